/*
 * Shows the current teaching period and the teacher's weekly schedule. When a connection is
 * present, it starts one worker thread that makes two chained authenticated POSTs. The first
 * request sends the stored work-history id, and the first entry of the period list it returns
 * gives the period label and the template id. The second request sends that template id and
 * returns the schedule rows, which fill the ListView through HorarioDocenteAdapter. Credentials
 * and the id come from the "Preferences" shared preferences, and every view change and toast is
 * posted back to the UI thread.
 */
package app.ixsabex.aplicacionfinal.ui.horarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.HorarioEstudianteTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorarioDocenteFragment extends Fragment {

    /**
     * Raw body of the period request; it is written and read only on the worker thread.
     */
    private String response2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_horario_docente, container, false);

        TextView periodo = root.findViewById(R.id.textPeriodoLetra);
        ListView listHorarios = root.findViewById(R.id.HorariosDoc);
        //Instancia clase global para obtener ruta servicios
        Global global = new Global();

        // Missing keys yield empty strings, and those are still sent as the user, password and id.
        SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        String user = preferences.getString("strLoginUsuarioLog","");
        String pass = preferences.getString("Contrasena","");
        String idHistorialLaboral = preferences.getString("idHistorialLaboral","");

        if (global.hayConexion(requireContext())) {
            // The activity is fetched once on the UI thread and captured by the worker, which uses
            // it for every runOnUiThread call and toast.
            FragmentActivity activity = requireActivity();
            //Hilo para obtener el periodo actual y el horario del docente
            Thread thread1 = new Thread(() -> {
                // Stays null unless the period list yields entry 0; its value decides whether the
                // schedule request is made.
                String idPlantillaEmpleado = null;
                JSONObject jsonParam = new JSONObject();
                try{
                    jsonParam.put("idHistorialLaboral", idHistorialLaboral);
                }catch ( JSONException e){
                    // If the put fails, a toast is shown, but the request below is still sent with
                    // the parameter object as it stands.
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                            "Ocurrió un error, intentelo mas tarde",Toast.LENGTH_SHORT).show());
                }

                ClassConectionPostWhitAuth objHttp = new ClassConectionPostWhitAuth(global.servicio+"/IXSABEX/api/servicios/moviles/obtenerPeriodosPlantilla", jsonParam, user, pass);

                try {
                    // execute().get() blocks this worker until the task finishes, which is why the
                    // whole sequence runs off the UI thread.
                    response2 = objHttp.execute().get();

                    //aqui se parsea el JSONARRAY
                    JSONArray jsonArray = new JSONArray(response2);

                    // getString throws if any entry lacks either key. If that happens after entry
                    // 0, the label and id are already set and the schedule request still runs. For
                    // a first entry with idPlantillaEmpleado "7" and dsPeriodo "P1", the label
                    // becomes P1 and the id becomes 7.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //aqui se parsea cada objeto que se encuentra dentro del JSONARRAY
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String idPlantilla = jsonObject.getString("idPlantillaEmpleado");
                        String dsPeriodo = jsonObject.getString("dsPeriodo");
                        if(i == 0) {
                            String finalDsPeriodo = dsPeriodo;
                            activity.runOnUiThread(() -> periodo.setText(finalDsPeriodo));
                            idPlantillaEmpleado = idPlantilla;
                        }
                    }

                } catch (ExecutionException | InterruptedException | JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                            "Ocurrió un error, intentelo mas tarde",Toast.LENGTH_SHORT).show());
                }

                // The id is null when the list came back empty or the first request failed before
                // entry 0; in the failure case the user sees the error toast followed by this one.
                if(idPlantillaEmpleado == null)
                {
                    activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                            "No hay materias asignadas en el periodo actual.",Toast.LENGTH_LONG).show());
                } else {
                    // Rows collected here reach the adapter only after the loop ends, so a parse
                    // failure midway shows no schedule at all.
                    List<HorarioEstudianteTO> datosHorarios = new ArrayList<>();
                    JSONObject jsonParam2 = new JSONObject();
                    try {
                        jsonParam2.put("idPlantillaEmpleado", idPlantillaEmpleado);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                                "Ocurrió un error, intentelo mas tarde", Toast.LENGTH_SHORT).show());
                    }
                    // This request needs the template id from the first one, so the two calls must
                    // stay in this order.
                    ClassConectionPostWhitAuth objHttpCal = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerHorarioDocente", jsonParam2, user, pass);
                    try {
                        //Se genera consulta
                        String calificaciones = objHttpCal.execute().get();
                        JSONArray linksCaificaciones = new JSONArray(calificaciones);

                        //Lista con los datos de cada horario
                        ArrayList<String> dataHorarioDoc = new ArrayList<>();

                        //Ciclo para armar la lista de horarios
                        for (int i = 0; i < linksCaificaciones.length(); i++) {
                            JSONObject jsonObject = linksCaificaciones.getJSONObject(i);
                            String idOferta = jsonObject.getString("idOferta");
                            String horaInicio = jsonObject.getString("horaInicio");
                            String horaFin = jsonObject.getString("horaFin");
                            String idDia = jsonObject.getString("idDia");
                            String dsDia = jsonObject.getString("dsDia");
                            String nbDocente = jsonObject.getString("nbDocente");
                            String nbAula = jsonObject.getString("nbAula");
                            String dsMateria = jsonObject.getString("dsMateria");
                            String dsgrupo = jsonObject.getString("dsgrupo");

                            dataHorarioDoc.add(idOferta);
                            dataHorarioDoc.add(horaInicio);
                            dataHorarioDoc.add(horaFin);
                            dataHorarioDoc.add(idDia);
                            dataHorarioDoc.add(dsDia);
                            dataHorarioDoc.add(nbDocente);
                            dataHorarioDoc.add(nbAula);
                            dataHorarioDoc.add(dsMateria);
                            dataHorarioDoc.add("");

                            // The day id is stored in the entry even though the adapter shows only
                            // the day name.
                            datosHorarios.add(new HorarioEstudianteTO(idOferta, horaInicio, horaFin, idDia, dsDia, nbDocente,nbAula, dsMateria, dsgrupo ));
                        }

                        // The adapter is built on the worker from the finished list; only
                        // setAdapter touches the ListView, so that call is posted to the UI
                        // thread.
                        HorarioDocenteAdapter adapter = new HorarioDocenteAdapter(activity, datosHorarios);
                        activity.runOnUiThread( ( ) ->  listHorarios.setAdapter(adapter));


                    }
                    catch (ExecutionException | JSONException | InterruptedException e){
                        // Any failure here leaves the ListView without an adapter; the toast is
                        // the only sign the user gets.
                        e.printStackTrace();
                        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                                "Ocurrió un error, intentelo mas tarde",Toast.LENGTH_SHORT).show());
                    }
                }
            });
            thread1.start();
        } else {
            // No request is made in this case, so the fragment returns its layout with an empty
            // period label and list.
            global.showAlertConex(requireActivity());
        }
        return root;
    }

}
