/*
 * Loads and shows the student's current period and weekly class schedule. It reads credentials and
 * the academic-history id from the "Preferences" shared preferences. A worker thread then makes
 * two chained authenticated POSTs: the period request, whose first entry gives the label and the
 * student-period id, and the schedule request for that id. The schedule rows become
 * HorarioEstudianteTO entries shown through HorarioEstudianteAdapter, and all view changes are
 * posted to the UI thread. No connectivity check is made, and the only failure reported to the
 * user is a missing period.
 */
package app.ixsabex.aplicacionfinal.ui.horarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorarioEstudianteFragment extends Fragment {


    private static final String TAG = "HorarioEstFrag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_horarios, container, false);

        TextView textPeriodoHorarios = root.findViewById(R.id.textPeriodoLetra);
        ListView listViewHorarios = root.findViewById(R.id.HorariosEst);

        // Missing keys yield empty strings, and those are still sent as the user, password and id.
        SharedPreferences preferences = this.getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usuario = preferences.getString("strLoginUsuarioLog","");
        String contra = preferences.getString("Contrasena","");
        String HistorialAcademicoHorarios = preferences.getString("HistorialAcademico","");

        // The request body is built on the UI thread before the worker starts; a failed put is
        // only printed, and the request is still sent.
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("idHistorialAcademico", HistorialAcademicoHorarios);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // execute().get() blocks until each response arrives, so both requests run on a worker
        // thread and the views are set on the UI thread.
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            // Set only from entry 0 of the period list; if it stays null, the thread ends before
            // the schedule request.
            String IdPeriodo = null;
            ClassConectionPostWhitAuth objHttp = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno",jsonParam,usuario,contra);
            try {
                String response = objHttp.execute().get();

                // Both raw responses are logged at error level under this class's tag.
                Log.e(TAG,response);
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String idAlumnoPeriodo = jsonObject.getString("lngIdAlumnoPeriodo");
                    String Periodo = jsonObject.getString("strDsPeriodo");
                    // Every entry is parsed, but only the first sets the label and id. If a later
                    // entry lacks a key, it throws after the id is already set, so the schedule
                    // request still runs.
                    if (i == 0) {
                        Log.i("IdPeriodo",idAlumnoPeriodo);
                        activity.runOnUiThread(() -> textPeriodoHorarios.setText(Periodo));
                        IdPeriodo = idAlumnoPeriodo;
                    }

                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached when the period list is empty or when the request or parsing failed before
            // entry 0; this toast is the only visible sign.
            if (IdPeriodo == null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, "No se pudo obtener el periodo", Toast.LENGTH_LONG).show());
                return;
            }

            List<HorarioEstudianteTO> datosHorarios = new ArrayList<>();

            JSONObject jsonParam2 = new JSONObject();
            try {
                // The id sent here is the lngIdAlumnoPeriodo of the first period entry.
                jsonParam2.put("idAlumnoPeriodo", IdPeriodo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ClassConectionPostWhitAuth objHttp2 = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerHorarioEstudiante",jsonParam2,usuario,contra);
            try {
                String horariosresponse = objHttp2.execute().get();

                Log.e(TAG,horariosresponse);
                JSONArray jsonArray = new JSONArray(horariosresponse);


                // Every entry must carry all nine keys; one missing key aborts the loop, and no
                // adapter is set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String idOferta = jsonObject.getString("idOferta");
                    String horaInicio = jsonObject.getString("horaInicio");
                    String horaFin = jsonObject.getString("horaFin");
                    String idDia = jsonObject.getString("idDia");
                    String dsDia = jsonObject.getString("dsDia");
                    String nbDocente = jsonObject.getString("nbDocente");
                    String nbAula = jsonObject.getString("nbAula");
                    String dsMateria = jsonObject.getString("dsMateria");
                    String dsgrupo = jsonObject.getString("dsgrupo");

                    // Indice de cada dia de la semana
                    Map<String, Integer> mapIndex = new HashMap<String, Integer>();
                    String daysofWeek ="Lunes,Martes,Miercoles,Jueves,Viernes";
                    String[] daysArray = daysofWeek.split(",");
                    for (String daysArray1 : daysArray) {
                        mapIndex.put(daysArray1, mapIndex.size());
                    }

                    datosHorarios.add(new HorarioEstudianteTO(idOferta, horaInicio, horaFin, idDia, dsDia, nbDocente,nbAula, dsMateria, dsgrupo ));
                }

                // The adapter is created on the UI thread, and the ListView is looked up again
                // from root by the same id as listViewHorarios.
                activity.runOnUiThread(() -> {
                    HorarioEstudianteAdapter adapter = new HorarioEstudianteAdapter(activity, datosHorarios);
                    ListView listView = root.findViewById(R.id.HorariosEst);
                    listView.setAdapter(adapter);
                });


            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).start();


        return root;
    }


}
