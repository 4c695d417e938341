/*
 * Lists the teacher's subjects for one chosen period. On creation, a worker thread fetches the
 * periods linked to the stored idHistorialLaboral and fills two parallel lists: period labels for
 * the spinner and the matching plantilla ids. The spinner adapter is attached on the UI thread.
 * Pressing the button maps the selected spinner position to its plantilla id, fetches that
 * plantilla's subjects on a second worker thread, and shows them through
 * MateriasCalificacionesAdapter. Both requests use the user and password stored in the
 * "Preferences" file.
 */
package app.ixsabex.aplicacionfinal.ui.calificaciones;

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
import app.ixsabex.aplicacionfinal.TOs.MateriasDocenteTO;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Materias (unidades de aprendizaje) del docente: elige un periodo de su plantilla y la lista
 * muestra las materias de ese periodo; el boton de cada fila abre la captura de calificaciones.
 */
public class CalificacionesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calificaciones, container, false);
        NestedProgress loaderCalif = root.findViewById(R.id.loaderCalif);
        Spinner spinnerPeriodos = root.findViewById(R.id.spinnerPeriodosCalificaciones);
        Button buscarMaterias = root.findViewById(R.id.buttonCalificaciones);
        ListView listaMaterias = root.findViewById(R.id.UnidadesDeAprendizaje);
        // A single Global instance serves the connectivity checks and the no-connection alert in
        // this method and in the click listener.
        Global global = new Global();

        // El spinner muestra el texto del periodo; el id de plantilla queda en la misma posicion de
        // la otra lista.
        ArrayList<String> periodos = new ArrayList<>();
        // Index i here always pairs with index i of periodos, because the loop below adds to both
        // lists in the same iteration.
        ArrayList<String> plantillas = new ArrayList<>();
        // The adapter wraps the periodos list itself, so labels added later by the worker appear
        // once the adapter is attached to the spinner.
        ArrayAdapter<String> adapterPeriodos = new ArrayAdapter<>(getActivity(), R.layout.spinner_boletaperiodo, R.id.Periodo, periodos);

        // Each missing key reads as an empty string, and that value is sent to the service as is.
        SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usuario = preferences.getString("strLoginUsuarioLog", "");
        String contrasena = preferences.getString("Contrasena", "");
        String idHistorialLaboral = preferences.getString("idHistorialLaboral", "");

        // With no connection, the spinner never gets an adapter, so the button sees position -1
        // (INVALID_POSITION) and shows the no-subjects toast.
        if (global.hayConexion(requireContext())) {
            //Hilo para obtener los periodos de la plantilla del docente
            new Thread(() -> {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("idHistorialLaboral", idHistorialLaboral);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ClassConectionPostWhitAuth objHttp = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosPlantilla", jsonParam, usuario, contrasena);
                try {
                    // execute().get() blocks this worker thread, not the UI, until the response
                    // string arrives.
                    JSONArray jsonArray = new JSONArray(objHttp.execute().get());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // If a key is missing, getString throws and the loop stops. Entries
                        // already read are kept, and plantillas may then hold one entry more than
                        // periodos, which no spinner position reaches.
                        plantillas.add(jsonObject.getString("idPlantillaEmpleado"));
                        periodos.add(jsonObject.getString("dsPeriodo"));
                    }
                } catch (ExecutionException | InterruptedException | JSONException e) {
                    e.printStackTrace();
                }
                FragmentActivity activity = getActivity();
                // The fragment may have been detached while the request was waiting. In that case
                // there is no activity to post the UI update to.
                if (activity == null) {
                    return;
                }
                // The adapter is set only after both lists are filled. An empty or failed response
                // leaves an empty spinner.
                activity.runOnUiThread(() -> {
                    adapterPeriodos.setDropDownViewResource(R.layout.spinner_boletaperiodo);
                    spinnerPeriodos.setAdapter(adapterPeriodos);
                });
            }).start();
        } else {
            global.showAlertConex(requireContext());
        }

        buscarMaterias.setOnClickListener(v -> {
            // This returns -1 when the spinner has no adapter or no items. That happens when
            // loading failed, when there was no connection, or while the periods are still
            // loading.
            int posicion = spinnerPeriodos.getSelectedItemPosition();
            // Sin periodos en el spinner no hay plantilla que consultar.
            if (posicion < 0) {
                Toast.makeText(requireActivity().getApplicationContext(), "No hay materias asignadas en el periodo actual.", Toast.LENGTH_LONG).show();
                return;
            }
            if (!global.hayConexion(requireContext())) {
                global.showAlertConex(requireContext());
                return;
            }
            // The spinner position indexes the parallel list filled together with periodos. For
            // example, position 2 gives the third idPlantillaEmpleado received.
            String idPlantillaEmpleado = plantillas.get(posicion);
            // The loader is hidden only in the UI runnable at the end of the worker.
            loaderCalif.setVisibility(View.VISIBLE);
            new Thread(() -> {
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("idPlantillaEmpleado", idPlantillaEmpleado);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On a failed request or bad JSON, this list stays partly or fully empty, and the
                // UI then shows an empty list and hides the loader.
                List<MateriasDocenteTO> materias = new ArrayList<>();
                ClassConectionPostWhitAuth objHttp = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerMateriasDocente", jsonParam, usuario, contrasena);
                try {
                    JSONArray jsonArray = new JSONArray(objHttp.execute().get());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // lngIdOferta is read as a string, and the adapter shows it and stores it
                        // as a string too.
                        String lngIdOferta = jsonObject.getString("lngIdOferta");
                        String strMateria = jsonObject.getString("strMateria");
                        String strProgramaEducativo = jsonObject.getString("strProgramaEducativo");
                        String strGrupo = jsonObject.getString("strGrupo");
                        materias.add(new MateriasDocenteTO(lngIdOferta, strMateria, strProgramaEducativo, strGrupo));
                    }
                } catch (ExecutionException | InterruptedException | JSONException e) {
                    e.printStackTrace();
                }
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The adapter is built on the worker thread with the activity context. Only
                // setAdapter and the loader change run on the UI thread.
                MateriasCalificacionesAdapter adapter = new MateriasCalificacionesAdapter(activity, materias);
                activity.runOnUiThread(() -> {
                    listaMaterias.setAdapter(adapter);
                    loaderCalif.setVisibility(View.GONE);
                });
            }).start();
        });
        // The view returns at once, and the spinner and list fill later from the worker threads.
        return root;
    }
}
