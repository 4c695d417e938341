/*
 * Lets a user choose a day and an hour for a dining-hall reservation, then sends it to the server.
 * The list of days is fetched once when the view is built and shown after a placeholder entry.
 * Choosing a day fetches its hours and fills the second spinner. Choosing an hour looks up that
 * hour's id, and the save button posts the chosen date, hour id and stored user data. Network
 * waits run on plain worker threads and spinner changes go back to the main thread, while the
 * reservation array and message fields carry the choices between the listeners and the save
 * thread.
 */
package app.ixsabex.aplicacionfinal.ui.Comedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.android.volley.VolleyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReservationFragment extends Fragment {

    /**
     * Written by the day listener (0 and 1) and the hour listener (2), and read by the save
     * thread; each entry stays null until one of the listeners sets it.
     */
    private String[] reservation = new String[3]; // 0->fecha real, 1-> fecha del spinner 2-> hora
    /**
     * diamsg and horamsg are copied from reservation by the save thread so the confirmation dialog
     * can show the chosen day label and hour.
     */
    private String diamsg;
    private String horamsg;
    /**
     * Replaced with the latest hours response each time an hour is selected.
     */
    JSONArray jsonArrHora = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_reservation, container, false);
        Activity activity = getActivity();

        Spinner spinner = (Spinner) rootView.findViewById(R.id.spinner_Dia);
        Spinner spinner2 = (Spinner) rootView.findViewById(R.id.spinner_Hora);
        Button btnConocelo = (Button) rootView.findViewById(R.id.btnConocelo);
        Button btnGuardar = (Button) rootView.findViewById(R.id.btn_Guardar);
        Button btnNav = (Button) rootView.findViewById(R.id.btn_Reservaciones);

        // The day list starts empty and the placeholder added below sits at position 0, so the
        // server day at array index i appears at spinner position i+1.
        String[] dias = new String[0];// DIAS
        List<String> DiaReservaList = new ArrayList<>(Arrays.asList(dias));
        //Agregamos este mensaje para que se lee como predeterminado para que no se pueda guardar sin elegir un dìa
        DiaReservaList.add("--Seleccione--");
        // The hour list has no placeholder, so an hour spinner position equals the index of that
        // hour in the server's hours array, which the hour listener relies on.
        String[] horas = new String[0];//HORAS
        List<String> HoraReservaList = new ArrayList<>(Arrays.asList(horas));
        // Each adapter is built on its own list, so the code changes a list and then calls
        // notifyDataSetChanged to refresh the spinner.
        final ArrayAdapter<String> spinnerArrayAdapterDia = new ArrayAdapter<>(
                Objects.requireNonNull(activity),
                R.layout.spinner_dia_reservations,
                R.id.spinner_dia_reservations,
                DiaReservaList
        );
        final ArrayAdapter<String> spinnerArrayAdapterHora = new ArrayAdapter<>(
                Objects.requireNonNull(activity),
                R.layout.spinner_hora_reservations,
                R.id.spinner_hora_reservations,
                HoraReservaList
        );
        // Login name, password and description are read from the app's private preferences and
        // reused by every request in this fragment.
        SharedPreferences sharedPref = requireActivity().
                getSharedPreferences("Preferences",
                        Context.MODE_PRIVATE);

        String strLoginUsuarioLog = sharedPref.getString("strLoginUsuarioLog", "");
        String Contrasena = sharedPref.getString("Contrasena", "");
        String descripcion = sharedPref.getString("strDescripcion", "");
        // DiaHora reads the same key as descripcion; its only use is a log line in the hour
        // listener.
        String DiaHora = sharedPref.getString("strDescripcion", "");
        Global globalVariable = new Global();
        // Without a connection no adapter or selection listener is attached and only the alert is
        // shown, but the save and navigation buttons below are still wired.
        if (globalVariable.hayConexion(requireContext())) {
            JSONObject postDatos = new JSONObject();
            try {
                // The description is the only field of the days request, and the day listener
                // reuses this same object when it asks for the days again.
                postDatos.put("strDescripción", descripcion);
            } catch (JSONException e) {
                e.printStackTrace();
            }// End try-catch

            ClassConectionPostWhitAuth conection = new ClassConectionPostWhitAuth(
                    Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerDias",
                    postDatos,
                    strLoginUsuarioLog,
                    Contrasena);
            // The wait on the days response happens on this worker thread so the main thread is
            // never blocked.
            new Thread(() -> {
            List<String> diasServicio = new ArrayList<>();
            try {

                //recibimos el JSONArray que nos devuelve el back
                String arr = conection.execute().get();
                // The response is expected to be a JSON array of objects that each carry
                // strDescripcion.
                JSONArray jsonArr = new JSONArray(arr);

                //ciclo for en el que se obtienen uno por uno a los objetos de dicho array,en esta ocasion
                //a cada objeto dentro del rray se obtiene el valor que esta con la key strDescripcion y
                //se guarda en un String que indica la descripci´´on o el nombre de ese objeto
                for (int i = 0; i < jsonArr.length(); i++) {
                    String descripciondia = jsonArr.getJSONObject(i).getString("strDescripcion");
                    //esta lista es un array de string donde se van guardando todas las descripciones obtenidas,por ende
                    //cada una de ellas equivale a los nombres que ira mostrando en el spinner
                    diasServicio.add(descripciondia);
                }
            } catch (Exception e) {
                // Any failure is only printed; diasServicio keeps whatever was parsed before it,
                // so the spinner may show just the placeholder or a partial list.
                e.printStackTrace();
            }//End Try-catch
            // The list behind the adapter is changed on the main thread, after which the adapter
            // is notified so the day spinner redraws.
            activity.runOnUiThread(() -> {
                DiaReservaList.addAll(diasServicio);
                spinnerArrayAdapterDia.notifyDataSetChanged();
            });
            }).start();

            spinnerArrayAdapterDia.setDropDownViewResource(R.layout.spinner_dia_reservations);
            spinner.setAdapter(spinnerArrayAdapterDia);


            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                String fecha = "";
                int aux;
                String fechaSpinner = "";

                /*En esta reescritura de onItemselected se utiliza la posicion del item seleccionado
                * para obtener el objeto que se encuentra en esa misma posicion en el JSONARRAY, una vez
                * obteneido se le pide al obejtpo el valor que contiene la key fecha.
                *
                * Al obtener dicho objeto, se recuperan las claves correspondientes de este mismo
                * para hacer la peticion a otro servicio que devuelve las horas disponibles en base
                * al día seleccionado.
                *  */
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Clearing the stored hour id means an hour picked for the previous day cannot
                    // be saved with the new day until the hour listener sets it again.
                    fecha = "";
                    fechaSpinner = "";
                    HoraReservaList.clear();
                    reservation[2] = "";
                    if (!globalVariable.hayConexion(requireContext())) {
                        globalVariable.showAlertConex(requireContext());
                    } else {
                        // The day list is requested again with the same body, and the selected
                        // position is resolved against this fresh array, not the one used to fill
                        // the spinner.
                        ClassConectionPostWhitAuth conection2 = new ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerDias",
                                postDatos,
                                strLoginUsuarioLog,
                                Contrasena);
                        // Both requests are awaited off the main thread; the spinners are updated on it.
                        new Thread(() -> {
                        try {
                            String jsonDatosDias = conection2.execute().get();
                            JSONArray jsonArr2 = new JSONArray(jsonDatosDias);

                            // Position 0 is the placeholder, so no hours are requested; the stored
                            // choices and hour list are cleared instead.
                            if (position == 0) {
                                activity.runOnUiThread(() -> {
                                // Skips the update if the user has moved the day spinner while the
                                // request was pending.
                                if (spinner.getSelectedItemPosition() != position) {
                                    return;
                                }
                                Toast.makeText(activity, "Seleccione un día", Toast.LENGTH_SHORT).show();
                                // All three reservation entries end up empty, so a later save
                                // falls through to the "select a date and hour" branch.
                                for (int i = 0; i <= 2; i++) {
                                    reservation[i] = "";
                                    HoraReservaList.clear();
                                    spinnerArrayAdapterHora.notifyDataSetChanged();
                                }
                                });

                            } else {
                                // Undoes the placeholder shift: selecting spinner position 3 gives
                                // aux 2, the third object of the days array.
                                aux = position - 1;
                                //obtenemos el objeto en la posicion seleccionada seleccionada en el spinner
                                JSONObject objeto = jsonArr2.getJSONObject(aux);
                                //recuperamos la descripcion ligada al campo "fecha"
                                String fechaDia = objeto.getString("fecha");
                                // fecha is the value sent to the server, while strDescripcion is
                                // the label the user saw; both are kept.
                                String fechaDescripcion = objeto.getString("strDescripcion");
                                fecha = fechaDia;
                                fechaSpinner = fechaDescripcion;

                                Log.e("r", fecha + "<- Fecha obtenida");

                                //asignaciones del spinner de las horas
                                JSONObject postData = new JSONObject();

                                //camos a enviar el JSON con la fecha del día seleccionado para obtener sus horas
                                try {
                                    // The hours request carries only the date of the chosen day.
                                    postData.put("fechaDia", fechaDia);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ClassConectionPostWhitAuth conectionhora = new ClassConectionPostWhitAuth(
                                        Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerHoras",
                                        postData,
                                        strLoginUsuarioLog,
                                        Contrasena);
                                // Filled on this worker thread; if the hours request or parsing
                                // fails, the list keeps what was parsed so far, possibly nothing.
                                List<String> horasServicio = new ArrayList<>();
                                try {
                                    String datos = conectionhora.execute().get();
                                    Log.d(VolleyLog.TAG, "JSON Horas \n" + datos);
                                    JSONArray jsArrHora = new JSONArray(datos);
                                    String descripcionhora;

                                    for (int i = 0; i < jsArrHora.length(); i++) {
                                        descripcionhora = jsArrHora.getJSONObject(i).getString("strDescripcion");
                                        horasServicio.add(descripcionhora);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }//end try catch
                                activity.runOnUiThread(() -> {
                                // An answer for a day that is no longer selected is dropped.
                                if (spinner.getSelectedItemPosition() != position) {
                                    return;
                                }
                                // Clearing again here drops anything added to the list since the
                                // earlier clear, so the spinner shows exactly the hours from this
                                // response.
                                HoraReservaList.clear();
                                HoraReservaList.addAll(horasServicio);
                                spinnerArrayAdapterHora.notifyDataSetChanged();
                                spinnerArrayAdapterHora.setDropDownViewResource(R.layout.spinner_hora_reservations);
                                // The hour adapter is attached only once a real day's hours
                                // arrive, so the hour listener can only fire after that.
                                spinner2.setAdapter(spinnerArrayAdapterHora);

                                //Esto es para checar el dìa que seleccionò el usuario y corroborar que todo esté bien con el formato
                                Log.d("Formato: ", fechaDia + " prueba de variable fecha");
                                // The chosen date and its label are stored only once the matching
                                // hours are on screen and the day is still selected.
                                reservation[0] = fechaDia;
                                reservation[1] = fechaDescripcion;
                                });
                            }//End If ..else
                        } catch (ExecutionException | InterruptedException | JSONException e) {
                            e.printStackTrace();
                        }//End try..catch
                        }).start();
                    }//End If...Else
                }//End OnItemSelected

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // Turns the selected hour's spinner position into the hour's server id by asking for
            // the same day's hours again.
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    final JSONObject postData2 = new JSONObject();
                    try {
                        // Uses the date stored by the day listener, so the hours are looked up for
                        // whichever day was last confirmed on screen.
                        postData2.put("fechaDia", reservation[0]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.i("DAY", DiaHora);
                    }
                    if (!globalVariable.hayConexion(requireContext())) {
                        globalVariable.showAlertConex(requireContext());
                    } else {
                        ClassConectionPostWhitAuth conection3 = new ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerHoras",
                                postData2,
                                strLoginUsuarioLog,
                                Contrasena);
                        // Waits for the hours on a worker thread; reservation[2] is written from
                        // here, not on the main thread.
                        new Thread(() -> {
                        try {
                            final String horasSpinner = conection3.execute().get();
                            jsonArrHora = new JSONArray(horasSpinner);
                            Log.d("pos", "Posicion spinner hora: " + position + " Current date " + reservation[0]);
                            // The hour list has no placeholder, so position indexes the array
                            // directly: selecting the third hour (position 2) stores the strId of
                            // the third object.
                            String idHora = jsonArrHora.getJSONObject(position).getString("strId");
                            reservation[2] = idHora;

                        } catch (ExecutionException | InterruptedException | JSONException e) {
                            // If the lookup fails, for example when position is past the end of a
                            // shorter response, reservation[2] keeps its previous value.
                            e.printStackTrace();
                        }
                        }).start();
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            globalVariable.showAlertConex(requireContext());
        }//End if..else
        //inicio del onClic para hacer la reservación
        btnGuardar.setOnClickListener(v -> {
            // Preferences are read again at click time, so the latest stored person, login and
            // academic-history values are sent.
            SharedPreferences sharedPref1 = requireActivity().
                    getSharedPreferences("Preferences",
                            Context.MODE_PRIVATE);
            String strPersona = sharedPref1.getString("Persona", "");
            String strUsuario = sharedPref1.getString("strLoginUsuarioLog", "");
            String Contrasena1 = sharedPref1.getString("Contrasena", "");
            String idHistorial = sharedPref1.getString("HistorialAcademico", "");

            if (!globalVariable.hayConexion(requireContext())) {
                globalVariable.showAlertConex(requireContext());
            } else {
                // The save request and its wait run off the main thread; every dialog and toast
                // below is posted back to the main thread.
                Thread hilo = new Thread(() -> {
                    JSONObject postData13 = new JSONObject();
                    try {
                        Log.e("t", "Se envía la fecha: " + reservation[0] + " A las: " + reservation[2]);
                        // The current choices are copied into locals and into diamsg/horamsg once,
                        // at the start of the save.
                        String fecha = reservation[0];
                        String fechaSpinner = reservation[1];
                        String hora = reservation[2];
                        diamsg = fechaSpinner;
                        horamsg = hora;

                        //todos esto datos se envian como JSON al servicio para guardar la reservación
                        postData13.put("strFechaReservacion", fecha);
                        postData13.put("strHoraReservacion", hora);
                        postData13.put("lngIdPersona", strPersona);
                        postData13.put("strUsuarioAudit", strUsuario);
                        postData13.put("idHistorialAcademico", idHistorial);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }//End try-catch
                    // The request is sent even if filling the body failed, with whichever fields
                    // were added.
                    ClassConectionPostWhitAuth conection4 = new ClassConectionPostWhitAuth(
                            Global.servicio + "/IXSABEX/api/servicios/moviles/guardarReservacion",
                            postData13,
                            strUsuario,
                            Contrasena1);
                    try {
                        // The service answers with a plain string, and only the exact text "true"
                        // counts as success.
                        String datos = conection4.execute().get();
                        Log.e(VolleyLog.TAG, "->" + datos + "<-Respuesta del servicio");

                        //si la respuesta obtenida del servicio es "true" y si existe una hora se muestra un
                        // alert dialog que indicará que la reservación se a realizado
                        if (datos.equals("true") && horamsg != null) {
                            requireActivity().runOnUiThread(() -> {
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIAReservations).create();
                                alertDialog.setTitle(requireContext().getResources().getString(R.string.reservations_mensaje_confirmacion));
                                alertDialog.setMessage("Tu reservación esta confirmada para el día " + diamsg + " a las " + horamsg + ":00 horas.\n" + requireContext().getResources().getString(R.string.reservations_mensaje_confirmacion_msg) + "\n¡GRACIAS!");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.reservations_default_ok), (dialog, which) -> {

                                });
                                alertDialog.show();
                                Toast.makeText(activity, "Reservación exitosa", Toast.LENGTH_LONG).show();
                            });
                        } else if (!reservation[0].equals("-->Seleccione<--") && !reservation[2].equals("")) {
                            requireActivity().runOnUiThread(() -> {
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIA).create();
                                alertDialog.setTitle(requireContext().getResources().getString(R.string.reservations_error));
                                alertDialog.setMessage("La reservación no pudo ser guardada, verifica que no tengas una reservación guardada para este día.");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.reservations_default_ok), (dialog, which) -> {

                                });
                                alertDialog.show();
                            });
                        } else {
                            requireActivity().runOnUiThread(() -> {
                                Toast toast = Toast.makeText(activity, "Por favor seleccione una fecha y una hora.", Toast.LENGTH_LONG);
                                TextView firstLine = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
                                // The message is centred only when the toast has its own view;
                                // text toasts may have none. It is shown in either case.
                                if (firstLine != null) {
                                    firstLine.setGravity(Gravity.CENTER);
                                }
                                toast.show();
                            });
                        }
                    } catch (Exception e) {
                        // Any failure while waiting, comparing or showing the result ends here,
                        // and the failure toast is posted to the main thread.
                        activity.runOnUiThread(() -> Toast.makeText(activity, "No se pudo guardar su reservación", Toast.LENGTH_LONG).show());
                        Log.e(VolleyLog.TAG, "Exception ERROR");
                        e.printStackTrace();
                    }//End try-catch
                });
                hilo.start();
            }//End If..else
        });//Fin boton Guardar
        btnConocelo.setOnClickListener(view -> {
            // The dining-hall protocol PDF is opened from the same server base address used by the
            // services, through whatever app handles ACTION_VIEW for that link.
            String Pdf = "/SIIA/resources/documentos/PROTOCOLO%20DEL%20COMEDOR.pdf";
            Uri webpage = Uri.parse(Global.servicio+Pdf);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        });

        // Moves to the reservation list through the navigation graph's action.
        btnNav.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.nav_reservacion_to_list));
        return rootView;
    }


}//Fin de la clase
