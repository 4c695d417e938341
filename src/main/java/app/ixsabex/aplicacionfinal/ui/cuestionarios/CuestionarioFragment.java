/*
 * Fills the questionnaire list inside a fragment, with a progress loader and a connectivity check
 * before any request. With no connection, Global shows its alert and the loader is hidden.
 * Otherwise a POST whose JSON body carries the stored person id runs on a worker thread. Its array
 * result becomes CuestionariosTO items. The adapter, the empty-list message and the error message
 * are all posted to the UI thread through the host activity, which is checked for null first.
 * Every path that reaches the UI thread hides the loader.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CuestionariosTO;

import com.sn.lib.NestedProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CuestionarioFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragment_cuestionario, container, false);
        NestedProgress loaderCuestionarios = vista.findViewById(R.id.loaderCuestionarios);

        //LOGIN
        SharedPreferences prefs = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String Usuario = prefs.getString("strLoginUsuarioLog", "");
        String Contrasena = prefs.getString("Contrasena", "");
        String Persona = prefs.getString("Persona", "");
        // An instance is needed because hayConexion and showAlertConex are called on it.
        Global global = new Global();

        final List<CuestionariosTO> lstCuestionarios = new ArrayList<>();
        // The id is sent as a string, "" when absent. If put fails, the body is sent without the
        // id.
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("lngIdPersona", Persona);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the branch so that both the offline path and the request path can hide it.
        loaderCuestionarios.setVisibility(View.VISIBLE);

        // Offline, no request is made and the list stays without an adapter.
        if(global.hayConexion(requireContext())) {

            String url = Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerCuestionariosPendientesAlumno";

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Unlike CuestionarioActivity, the person id travels in the POST body, not in
                    // the query string.
                    ClassConectionPostWhitAuth preguntas = new ClassConectionPostWhitAuth(url, postDataParams, Usuario, Contrasena);
                    try {
                        // get() blocks this worker thread until the request's result is ready.
                        String result = preguntas.execute().get();

                        // Each array element must hold all five keys below. A missing key throws
                        // JSONException and jumps to the error message.
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject cuestionario = jsonArray.getJSONObject(i);
                            String strDsCuestionario = cuestionario.getString("strDsCuestionario");
                            String strPeriodo = cuestionario.getString("strPeriodo");
                            String strEstatus = cuestionario.getString("strEstatus");
                            Boolean blnPermiteContestar = cuestionario.getBoolean("blnPermiteContestar");
                            String lngIdCuestionarioPersona = cuestionario.getString("lngIdCuestionarioPersona");
                            lstCuestionarios.add(new CuestionariosTO(strDsCuestionario, strPeriodo, strEstatus, blnPermiteContestar, lngIdCuestionarioPersona));
                        }

                        // getActivity() returns null once the fragment is detached. The result is
                        // then dropped with no message.
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // On an empty list, a message is shown and the loader hidden. The code
                        // does not return here, so the empty adapter below is still set.
                        if (lstCuestionarios.isEmpty()) {
                            activity.runOnUiThread(() -> {
                                Context context = activity.getApplicationContext();
                                int duration = Toast.LENGTH_LONG;
                                String text = "No hay cuestionarios pendientes";
                                Toast toast = Toast.makeText(context, text, duration);
                                toast.show();
                                loaderCuestionarios.setVisibility(View.GONE);
                            });
                        }

                        // The activity is passed as context, so CuestionariosAdapter starts
                        // PreguntasActivity without FLAG_ACTIVITY_NEW_TASK.
                        ListView lista = vista.findViewById(R.id.cuestionariosLista);
                        CuestionariosAdapter adapter = new CuestionariosAdapter(activity, lstCuestionarios);
                        activity.runOnUiThread(() -> {
                            lista.setAdapter(adapter);
                            loaderCuestionarios.setVisibility(View.GONE);
                        });

                    } catch (ExecutionException | JSONException | InterruptedException e) {
                        // On any of these errors only a message is posted back, so the list is left
                        // without an adapter.
                        e.printStackTrace();
                        // Checked again because the fragment may have been detached while the
                        // request ran.
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity.getApplicationContext(), "No se pudieron cargar los cuestionarios", Toast.LENGTH_LONG).show();
                                loaderCuestionarios.setVisibility(View.GONE);
                            });
                        }
                    }
                }
            }).start();

        }
        else{
            // The loader is hidden right away because no worker thread will do it.
            global.showAlertConex(requireContext());
            loaderCuestionarios.setVisibility(View.GONE);
        }

        return vista;
    }
}
