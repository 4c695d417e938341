/*
 * Fills two spinners from the server, one with period names and one with status names, and on a
 * button press loads a list of records matching both choices into a ListView. onCreateView reads
 * the login, password and academic-history id from the "Preferences" SharedPreferences once, and
 * every request reuses them through ClassConectionPostWhitAuth. Each request blocks with get() on
 * a plain background thread, while UI changes are posted back through runOnUiThread. The spinners
 * hold only display text, so the button handler repeats the status and period requests to turn the
 * chosen texts back into the ids that the final obtenerTutoriasAlumno request needs.
 */
package app.ixsabex.aplicacionfinal.ui.tutorias;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.TutoriasTO;
import app.ixsabex.aplicacionfinal.ui.pagoElectronico.AvisoPrivDialog;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment with no fields: every view, list and credential is a local captured by the lambdas in
 * onCreateView, so each new view starts with fresh, empty spinner lists.
 */
public class TutoriasFragment extends Fragment {
    /**
     * Inflates the layout, starts the background fill of both spinners and wires the search
     * button, then returns the root at once, before any request has finished, so the spinners
     * start out empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.activity_tutorias_busqueda,
                container, false);
        final NestedProgress loaderTutorias = root.findViewById(R.id.loaderTutos);
        Spinner spinnerPeriodo = root.findViewById(R.id.spinnerPeriodos);
        Spinner spinnerEstatus = root.findViewById(R.id.spinnerEstatus);
        Button buttonGetTutorias = root.findViewById(R.id.buttontutorias);

        // The same Global instance serves for connectivity checks and connection alerts, both in
        // the initial load and in the click handler.
        Global global = new Global();
        //Primero armamos los spinners
        String[] strArrStringEstatus = {};
        // The backing list is a mutable ArrayList, because a bare Arrays.asList list is fixed-size
        // and add would throw. The adapter holds this same list, so rows added later in the thread
        // appear after notifyDataSetChanged.
        final List<String> nombreListEstatus = new ArrayList<>(Arrays.asList(strArrStringEstatus));
        ArrayAdapter<String> adapterEstatus = new ArrayAdapter<>(getActivity(), R.layout.spinner_estatustutorias,
                R.id.estatustutorias, nombreListEstatus);

        String[] strArrStringPeriod = {};
        final List<String> nombreListPeriod = new ArrayList<>(Arrays.asList(strArrStringPeriod));
        ArrayAdapter<String> adapterPeriod = new ArrayAdapter<>(getActivity(), R.layout.spinner_periodotutorias,
                R.id.periodoTutorias, nombreListPeriod);

        //Sacamos datos al shared para repartir los datos para peticiones
        SharedPreferences sp2 = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Missing keys default to empty strings, so the requests are still sent, with empty
        // credentials or history id, rather than skipped.
        String userLogin = sp2.getString("strLoginUsuarioLog", ""),
                passwordLogin = sp2.getString("Contrasena", ""),
                historial = sp2.getString("HistorialAcademico", "");

        //Petición a servicio obtenerPeriodosAlumno
        JSONObject strIdHistorialVVtuto = new JSONObject();
        try {
            // If this put threw, the body would stay empty, but the request below would still be
            // sent.
            strIdHistorialVVtuto.put("idHistorialAcademico", historial);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, only the alert is shown and the spinners stay empty, so the button handler
        // later returns early because neither spinner has a selection.
        if (global.hayConexion(requireContext())) {
            final FragmentActivity actividad = requireActivity();
            // execute().get() waits for the response, which is why both requests run here, one
            // after the other, off the main thread.
            new Thread(() -> {
                ClassConectionPostWhitAuth conexion = new ClassConectionPostWhitAuth(Global.servicio +
                        "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", strIdHistorialVVtuto, userLogin, passwordLogin);
                String resultado;
                JSONArray array;
                try {
                    resultado = conexion.execute().get();
                    // The response must parse as a JSON array of objects. On a network or parse
                    // failure, the period list keeps whatever rows were added before the failure.
                    array = new JSONArray(resultado);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String strDsPeriodo = jsonObject.getString("strDsPeriodo");
                        nombreListPeriod.add(strDsPeriodo);
                        // A notify is posted once for each added row, not once after the loop.
                        actividad.runOnUiThread(adapterPeriod::notifyDataSetChanged);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Hacemos la petición a obtenerEstatusTutorias
                JSONObject strIdHistorialTuto = new JSONObject();
                try {
                    // The status request needs no real parameter, so the body carries only a
                    // placeholder "default" key.
                    strIdHistorialTuto.put("default", "default");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ClassConectionPostWhitAuth conexionTuto = new ClassConectionPostWhitAuth(Global.servicio +
                        "/IXSABEX/api/servicios/moviles/obtenerEstatusTutorias", strIdHistorialTuto, userLogin, passwordLogin);
                String resultadoTuto;
                JSONArray arrayTuto;
                try {
                    resultadoTuto = conexionTuto.execute().get();
                    arrayTuto = new JSONArray(resultadoTuto);
                    for (int i = 0; i < arrayTuto.length(); i++) {
                        JSONObject jsonObject = arrayTuto.getJSONObject(i);
                        // Only the display text goes into the spinner; the matching code is looked
                        // up again when the button is clicked.
                        String lngIDTutoriaAlumno = jsonObject.getString("strDsEstatusTutoria");
                        nombreListEstatus.add(lngIDTutoriaAlumno);
                        actividad.runOnUiThread(adapterEstatus::notifyDataSetChanged);
                    }
                } catch (ExecutionException | JSONException | InterruptedException e) {
                    e.printStackTrace();
                }

                //Aqui le decimos como queremos que se vean
                adapterPeriod.setDropDownViewResource(R.layout.spinner_periodotutorias);
                //Aplicamos el spinner
                actividad.runOnUiThread(() -> spinnerPeriodo.setAdapter(adapterPeriod));

                //Aqui le decimos como queremos que se vean
                adapterEstatus.setDropDownViewResource(R.layout.spinner_estatustutorias);
                //Aplicamos el spinner
                actividad.runOnUiThread(() -> spinnerEstatus.setAdapter(adapterEstatus));
            }).start();
        } else {
            // This runs on the main thread, so the alert is shown directly.
            global.showAlertConex(requireContext());
        }
        buttonGetTutorias.setOnClickListener(v -> {
            // A spinner has no selected item while its list is empty, for example before the
            // initial load ends or after it failed, so the search is ignored.
            if (spinnerEstatus.getSelectedItem() == null || spinnerPeriodo.getSelectedItem() == null) {
                return;
            }
            // The loader is hidden when the first result row parses, on an empty result, when the
            // final request fails, or at once when offline.
            loaderTutorias.setVisibility(View.VISIBLE);
            if (global.hayConexion(requireContext())) {
                final FragmentActivity actividad = requireActivity();
                new Thread(() -> {
                    // intClEstatusTutoria and idTutoriaAlumno start as null and are set only if a
                    // server row matches the selection. Otherwise they stay null into the final
                    // request.
                    String intClEstatusTutoria = null,
                            idTutoriaAlumno = null,
                            idTutoria,
                            asunto,
                            resumenTuto,
                            tutor,
                            strStTutoria,
                            strFcTutoria,
                            tipoTuto;
                    // Both selections are read once, at the start of the search, so changing a
                    // spinner while the search runs does not affect it.
                    String dato_Scanner = spinnerEstatus.getSelectedItem().toString();
                    String dato_ScannerPeriodo = spinnerPeriodo.getSelectedItem().toString();

                    //Petición a servicio obtenerEstatusTutorias
                    JSONObject strIdHistorialVV = new JSONObject();
                    try {
                        strIdHistorialVV.put("default", "default");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Connectivity is checked again for each lookup. If it is lost, an alert is
                    // posted and that lookup is skipped, but the thread still goes on to the final
                    // request.
                    if (global.hayConexion(actividad)) {
                        ClassConectionPostWhitAuth conexion = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerEstatusTutorias", strIdHistorialVV, userLogin, passwordLogin);
                        JSONArray array;
                        String resultado;
                        try {
                            resultado = conexion.execute().get();
                            array = new JSONArray(resultado);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String lngIDTutoria = jsonObject.getString("intClEstatusTutoria");
                                String estatus = jsonObject.getString("strDsEstatusTutoria");
                                // Matching is by exact text. The loop never breaks, so if two rows
                                // share the selected description, the last one's
                                // intClEstatusTutoria wins. For example, if the selection equals
                                // the text of the second and fourth rows, the fourth row's code is
                                // used.
                                if (dato_Scanner.equals(estatus)) {
                                    intClEstatusTutoria = lngIDTutoria;
                                }
                            }
                        } catch (ExecutionException | JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        actividad.runOnUiThread(() -> global.showAlertConex(actividad));
                    }

                    //Peticion a servicio obtenerPeriodosAlumno
                    JSONObject strIdHistorial = new JSONObject();
                    try {
                        strIdHistorial.put("idHistorialAcademico", historial);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (global.hayConexion(actividad)) {
                        ClassConectionPostWhitAuth conexion = new ClassConectionPostWhitAuth(Global.servicio +
                                "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", strIdHistorial, userLogin, passwordLogin);
                        String resultado;
                        JSONArray array;
                        try {
                            resultado = conexion.execute().get();
                            array = new JSONArray(resultado);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // The lngIdAlumnoPeriodo of the row whose strDsPeriodo equals the
                                // selected text becomes the value sent below as lngIdPeriodo; with
                                // duplicate names the last match wins.
                                String lngIdTutoriaAlumnoPeriodo = jsonObject.getString("lngIdAlumnoPeriodo"),
                                        strDsPeriodo = jsonObject.getString("strDsPeriodo");
                                if (dato_ScannerPeriodo.equals(strDsPeriodo)) {
                                    idTutoriaAlumno = lngIdTutoriaAlumnoPeriodo;
                                }
                            }
                        } catch (ExecutionException | JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        actividad.runOnUiThread(() -> global.showAlertConex(actividad));
                    }

                    //Hacemos la petición a servicio obtenerTutoriasAlumno
                    List<TutoriasTO> tutoriasTO = new ArrayList<>();
                    JSONObject strIdHistorialVV1 = new JSONObject();
                    try {
                        strIdHistorialVV1.put("idHistorialAcademico", historial);
                        // In org.json, putting a null value removes the key. So an unmatched
                        // period or status drops lngIdPeriodo or intStTutoria from the body
                        // instead of sending null.
                        strIdHistorialVV1.put("lngIdPeriodo", idTutoriaAlumno);
                        strIdHistorialVV1.put("intStTutoria", intClEstatusTutoria);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This request runs whether or not the two lookups found a match.
                    ClassConectionPostWhitAuth conexion = new ClassConectionPostWhitAuth(Global.servicio +
                            "/IXSABEX/api/servicios/moviles/obtenerTutoriasAlumno", strIdHistorialVV1, userLogin, passwordLogin);
                    String resultado1;
                    JSONArray array1;
                    try {
                        resultado1 = conexion.execute().get();
                        array1 = new JSONArray(resultado1);
                        ArrayList<String> tuto = new ArrayList<>();
                        for (int i = 0; i < array1.length(); i++) {
                            JSONObject jsonObject = array1.getJSONObject(i);
                            idTutoria = jsonObject.getString("lngIdTutoriaAx");
                            asunto = jsonObject.getString("strDsAsunto");
                            resumenTuto = jsonObject.getString("strDsResumen");
                            tutor = jsonObject.getString("strDsTutor");
                            strFcTutoria = jsonObject.getString("strFcTutoria");
                            tipoTuto = jsonObject.getString("strDsTipoTutoria");
                            strStTutoria = jsonObject.getString("strDsEstatusTutoria");
                            // The loader is hidden as soon as the first row parses; the posts for
                            // later rows only repeat the same state.
                            actividad.runOnUiThread(() -> loaderTutorias.setVisibility(View.GONE));

                            String firmarsi;
                            // A status of FIRMADA or RECHAZADA gives "no", and any other status
                            // text gives "si". For example, a row whose strDsEstatusTutoria is
                            // "FIRMADA" gets firmarsi "no", which goes into its TutoriasTO.
                            if (strStTutoria.equals("FIRMADA") || strStTutoria.equals("RECHAZADA")) {
                                firmarsi = "no";
                            } else {
                                firmarsi = "si";
                            }

                            tuto.add(idTutoria);
                            tuto.add(asunto);
                            tuto.add(resumenTuto);
                            tuto.add(tutor);
                            tuto.add(strFcTutoria);
                            tuto.add(tipoTuto);
                            tuto.add(strStTutoria);
                            tuto.add(firmarsi);
                            tuto.add(idTutoria);
                            tuto.add("");

                            // tutfirsi is overwritten for every row, so after the loop it holds
                            // only the last row's flag; with no rows it keeps its earlier value.
                            SharedPreferences.Editor editor = sp2.edit();
                            editor.putString("tutfirsi", firmarsi);
                            editor.apply();

                            // idTutoria is passed twice, as both the first and the last
                            // constructor argument.
                            tutoriasTO.add(new TutoriasTO(idTutoria, asunto, resumenTuto, tutor, strStTutoria, tipoTuto, strFcTutoria, firmarsi, idTutoria));
                        }
                        //Aqui jalamos los datos con el adaptador para ponerlos en el listview
                        ListView lstVwTutorias = root.findViewById(R.id.Tutorias);

                        // On an empty result a toast is shown and the loader hidden. The adapter
                        // is still set below, so the empty list replaces any earlier results.
                        if (tutoriasTO.isEmpty()) {
                            actividad.runOnUiThread(() -> {
                                Toast.makeText(actividad.getApplicationContext(), "No se encontraron tutorías", Toast.LENGTH_LONG).show();
                                loaderTutorias.setVisibility(View.GONE);
                            });
                        }
                        // The adapter gets the activity, the parsed list and two empty strings.
                        TutoriasAdapter adapterTutoria = new TutoriasAdapter(actividad, tutoriasTO, "", "");
                        actividad.runOnUiThread(() -> lstVwTutorias.setAdapter(adapterTutoria));

                    } catch (ExecutionException | JSONException | InterruptedException e) {
                        e.printStackTrace();
                        // View.post runs the hide on the UI thread. After a failure the ListView
                        // keeps whatever adapter it had before.
                        loaderTutorias.post(() -> loaderTutorias.setVisibility(View.GONE));
                    }
                }).start();
            } else {
                global.showAlertConex(requireContext());
                // The offline path stays on the main thread, so the loader is hidden directly
                // right after the alert.
                loaderTutorias.setVisibility(View.GONE);
            }
        });
        return root;
    }

    /**
     * Shows an AvisoPrivDialog through the parent fragment manager, under the tag "Aviso de
     * privacidad".
     */
    public void openDialog() {
        AvisoPrivDialog adialog = new AvisoPrivDialog();
        adialog.show(getParentFragmentManager(), "Aviso de privacidad");
    }
}
