/*
 * Shows a student's report card. On creation it fetches the accreditation types and the student's
 * periods from the server on a background thread, and fills two spinners with their descriptions.
 * The search button then maps the chosen descriptions back to server ids and requests the grades
 * for that pair. Each request is a ClassConectionPostWhitAuth task whose result is awaited with
 * get() on a worker thread, while runOnUi posts adapter and view changes to the main thread.
 * Credentials and the academic-history id come from the "Preferences" shared preferences, and the
 * grade rows are handed to BoletasAdapter for display.
 */
package app.ixsabex.aplicacionfinal.ui.boleta;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.BoletasTO;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields; all state lives in locals of onCreateView that the lambdas capture.
 */
public class BoletaFragment extends Fragment {

    /**
     * Returns the inflated root at once while the spinner data is still loading, so the spinners
     * start empty.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_boleta, container, false);
        NestedProgress loaderBoleta = (NestedProgress) root.findViewById(R.id.loaderBoleta);
        Global global = new Global();
        Spinner spinnerAcreditaciones = (Spinner) root.findViewById(R.id.spinnerAcreditacion);
        Spinner spinnerPeriodos = (Spinner) root.findViewById(R.id.spinnerPeriodo);
        Button buscarBoleta = (Button) root.findViewById(R.id.buscarBoleta);
        ListView listaBoleta = (ListView) root.findViewById(R.id.boletaCalificaciones);
        // Arrays.asList() returns a fixed-size list, so it is copied into an ArrayList that can
        // grow as items arrive; the adapter wraps that same list, and later additions appear after
        // notifyDataSetChanged.
        List acreditacionesList = Arrays.asList();
        ArrayList acreditaciones = new ArrayList(acreditacionesList);
        ArrayAdapter<String> adapterAcreditaciones = new ArrayAdapter<>(getActivity(), R.layout.spinner_boletaacreditacion, R.id.tipoAcreditacion, acreditaciones);
        List periodosList =  Arrays.asList();
        ArrayList periodos = new ArrayList(periodosList);
        ArrayAdapter<String> adapterPeriodos = new ArrayAdapter<>(getActivity(), R.layout.spinner_boletaperiodo, R.id.Periodo, periodos);
        // Missing keys yield empty strings, and those are still passed as the credentials of every
        // request below.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usuario = sharedPreferences.getString("strLoginUsuarioLog", "");
        String contrasena = sharedPreferences.getString("Contrasena", "");
        JSONObject params = new JSONObject();
        try {
            // This endpoint takes no real arguments, so the body carries a single placeholder
            // pair.
            params.put("default", "default");
        } catch (JSONException e){
            e.printStackTrace();
        }
        // Without a connection no thread starts and the spinners never get an adapter, so their
        // selected items stay null and the search button does nothing.
        if (global.hayConexion(requireContext())){
            new Thread(() ->{
                ClassConectionPostWhitAuth obtenerAcreditaciones = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTiposAcreditacion", params, usuario, contrasena);
                try {
                    // get() waits for the task's result on this worker thread, so the two requests
                    // run one after the other.
                    String acreditacionesServicio = obtenerAcreditaciones.execute().get();
                    JSONArray acreditacionesJsonArray = new JSONArray(acreditacionesServicio);
                    for (int i = 0; i < acreditacionesJsonArray.length(); i++){
                        JSONObject acreditacion = acreditacionesJsonArray.getJSONObject(i);
                        // Only the description is kept and intId is dropped, which is why the
                        // search handler must fetch this list again to turn the chosen text back
                        // into an id.
                        acreditaciones.add(acreditacion.getString("strTipoAcreditacion"));
                        runOnUi(adapterAcreditaciones::notifyDataSetChanged);
                    }
                }catch (ExecutionException | JSONException | InterruptedException e){
                    e.printStackTrace();
                }
                // The academic-history id limits the period list to this student.
                String idHistorial = sharedPreferences.getString("HistorialAcademico", "");
                JSONObject paramsPeriodos = new JSONObject();
                try {
                    paramsPeriodos.put("idHistorialAcademico", idHistorial);
                } catch (JSONException e){
                    e.printStackTrace();
                }
                ClassConectionPostWhitAuth obtenerPeriodos = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", paramsPeriodos, usuario, contrasena);
                try{
                    String periodosServicio = obtenerPeriodos.execute().get();
                    JSONArray periodosJsonArray = new JSONArray(periodosServicio);
                    for (int j = 0; j < periodosJsonArray.length() ; j++){
                        JSONObject periodo = periodosJsonArray.getJSONObject(j);
                        periodos.add(periodo.getString("strDsPeriodo"));
                        runOnUi(adapterPeriodos::notifyDataSetChanged);
                    }
                }catch (ExecutionException | JSONException | InterruptedException e){
                    e.printStackTrace();
                }
                // Adapters are attached only after both requests have finished, and the dropdown
                // rows reuse the layout of the closed spinner.
                runOnUi( () -> {
                    adapterAcreditaciones.setDropDownViewResource(R.layout.spinner_boletaacreditacion);
                    spinnerAcreditaciones.setAdapter(adapterAcreditaciones);
                    adapterPeriodos.setDropDownViewResource(R.layout.spinner_boletaperiodo);
                    spinnerPeriodos.setAdapter(adapterPeriodos);
                });
            }).start();
        }else{
            global.showAlertConex(requireContext());
        }
        buscarBoleta.setOnClickListener( v -> {
            // Nothing is searched until both spinners have a selection, which requires their lists
            // to have loaded.
            if (spinnerAcreditaciones.getSelectedItem() == null || spinnerPeriodos.getSelectedItem() == null){
                return;
            }
            // The loader is hidden again on success, on failure and with no connection.
            loaderBoleta.setVisibility(ProgressBar.VISIBLE);
            new Thread(() ->{
                // Connectivity is checked again at click time, using the loader view's context.
                if (global.hayConexion(loaderBoleta.getContext())){
                    // Both ids stay empty when no fetched entry matches the selected text, and
                    // they are then sent empty in the grade request.
                    String idAcreditacion = "";
                    String acreditacion = spinnerAcreditaciones.getSelectedItem().toString();
                    String idPeriodo = "";
                    String periodo = spinnerPeriodos.getSelectedItem().toString();
                    JSONObject obtenerAcreditaciones = new JSONObject();
                    try {
                        obtenerAcreditaciones.put("default", "default");
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth obtenerTiposAcreditacion = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTiposAcreditacion", obtenerAcreditaciones, usuario, contrasena);
                    try {
                        String tiposAcreditacionServicio = obtenerTiposAcreditacion.execute().get();
                        JSONArray acreditacionesJsonArray = new JSONArray(tiposAcreditacionServicio);
                        for (int i = 0; i < acreditacionesJsonArray.length(); i++){
                            JSONObject acreditacionJson = acreditacionesJsonArray.getJSONObject(i);
                            String id = acreditacionJson.getString("intId");
                            String acreditacionJsonLocal = acreditacionJson.getString("strTipoAcreditacion");
                            // Matching is by displayed text, and a later match overwrites an
                            // earlier one; with entries {1, "X"} and {2, "X"}, selecting "X" gives
                            // id 2.
                            if (acreditacion.equals(acreditacionJsonLocal)){
                                idAcreditacion = id;
                            }
                        }
                    }catch (ExecutionException | JSONException | InterruptedException e){
                        e.printStackTrace();
                    }
                    String idHistorial = loaderBoleta.getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("HistorialAcademico", "");
                    JSONObject obtenerPeriodoJson = new JSONObject();
                    try {
                        obtenerPeriodoJson.put("idHistorialAcademico", idHistorial);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth obtenerPeriodos = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", obtenerPeriodoJson, usuario, contrasena);
                    try{
                        String periodosServicio = obtenerPeriodos.execute().get();
                        JSONArray periodosJSONArray = new JSONArray(periodosServicio);
                        for (int j = 0; j < periodosJSONArray.length(); j++) {
                            JSONObject periodoJSON = periodosJSONArray.getJSONObject(j);
                            // lngIdAlumnoPeriodo is the value later sent as alumPer, not a period
                            // id shown to the user.
                            String idPe = periodoJSON.getString("lngIdAlumnoPeriodo");
                            String per = periodoJSON.getString("strDsPeriodo");
                            if (periodo.equals(per)){
                                idPeriodo = idPe;
                            }
                        }
                    }catch (ExecutionException | JSONException | InterruptedException e){
                        e.printStackTrace();
                    }
                    List<BoletasTO> calificaciones = new ArrayList<>();
                    JSONObject obtencionBoleta = new JSONObject();
                    try {
                        // The grade request pairs the student-period id with the
                        // accreditation-type id resolved above.
                        obtencionBoleta.put( "alumPer", idPeriodo);
                        obtencionBoleta.put( "tipoAcred", idAcreditacion);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth obtenerBoleta = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerBoleta", obtencionBoleta, usuario, contrasena);
                    try{
                        String boletaServicio = obtenerBoleta.execute().get();
                        JSONObject boleta = new JSONObject(boletaServicio);
                        // The response must be an object holding a "calificaciones" array; if the
                        // key is missing, JSONException sends control to the failure branch below.
                        JSONArray materiasCalificacionesJson = boleta.getJSONArray("calificaciones");
                        for (int k = 0; k < materiasCalificacionesJson.length(); k++){
                            JSONObject materiaCalificacionJson = materiasCalificacionesJson.getJSONObject(k);
                            String idOferta = materiaCalificacionJson.getString("lngIdOferta");
                            String materiaReal = materiaCalificacionJson.getString("strMateriaReal");
                            String docenteMateria = materiaCalificacionJson.getString("strDocente");
                            String calificacionFinal = materiaCalificacionJson.getString("intClCalificacionFinal");
                            String calificacionTexto = materiaCalificacionJson.getString("strDsCalificacion");
                            String acreditacionMateria = materiaCalificacionJson.getString("strDsTipoAcreditacion");
                            String estatusActa = materiaCalificacionJson.getString("strClEstatusActa");
                            // Act status codes C and A are turned into words; any other code is
                            // shown unchanged.
                            if (estatusActa.equals("C")){
                                estatusActa = "Cerrada";
                            }if (estatusActa.equals("A")){
                                estatusActa = "Abierta";
                            }
                            // A JSON null read with getString comes back as the text "null", so it
                            // is blanked and the row shows no grade number.
                            if (calificacionFinal.equals("null")){
                                calificacionFinal = "";
                            }
                            calificaciones.add(new BoletasTO(materiaReal, docenteMateria, calificacionFinal, acreditacionMateria, estatusActa, idOferta, calificacionTexto));
                        }
                        // The toast only informs; the empty adapter is still set below, which
                        // clears rows from a previous search.
                        if (calificaciones.isEmpty()){
                            runOnUi(() -> Toast.makeText(loaderBoleta.getContext().getApplicationContext(),"No se encontraron resultados.", Toast.LENGTH_LONG).show());
                        }
                        // The adapter is built on the worker thread but attached to the list only
                        // on the main thread.
                        BoletasAdapter boletasAdapter = new BoletasAdapter(loaderBoleta.getContext(), calificaciones);
                        runOnUi(() -> {
                            listaBoleta.setAdapter(boletasAdapter);
                            loaderBoleta.setVisibility(ProgressBar.GONE);
                        });
                    }catch (ExecutionException | JSONException | InterruptedException e){
                        e.printStackTrace();
                        runOnUi(() -> {
                            loaderBoleta.setVisibility(ProgressBar.GONE);
                            Toast.makeText(loaderBoleta.getContext(), "No se pudo obtener la boleta.", Toast.LENGTH_LONG).show();
                        });
                    }
                }else{
                    runOnUi(()->{
                        loaderBoleta.setVisibility(ProgressBar.GONE);
                        global.showAlertConex(loaderBoleta.getContext());
                    });
                }
            }).start();
        });
        return root;
    }

    /**
     * Posts the action to the main thread, or drops it when the fragment is no longer attached, so
     * results that arrive after the user leaves are discarded rather than dereferencing a null
     * activity.
     */
    private void runOnUi(Runnable accion) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(accion);
        }
    }

}
