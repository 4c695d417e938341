/*
 * Loads the pending questionnaires for the person whose id is stored in shared preferences and
 * shows them in the screen's list. The login, password and person id are read from the
 * "Preferences" store. A GET request is built with generateUrl and run on a worker thread, and the
 * JSON array it returns is turned into CuestionariosTO items. Only after the whole array is parsed
 * is a CuestionariosAdapter set on the list, on the UI thread. seleccionarMenuPrincipal checks the
 * first item of navigationView's menu.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionGetWithAuthorization;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CuestionariosTO;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CuestionarioActivity extends AppCompatActivity  {

    private NavigationView navigationView;
    ListView listView;
    Button enviarRespuestas;
    TextView Titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuestionario);

        //LOGIN
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String Usuario = prefs.getString("strLoginUsuarioLog", "");
        String Contrasena = prefs.getString("Contrasena", "");

        // Login and password fall back to "" when they were never stored, so the request is still
        // made with empty credentials.
        ClassConectionGetWithAuthorization preguntas = new ClassConectionGetWithAuthorization(getApplicationContext(), Usuario, Contrasena);
        List<CuestionariosTO> lstCuestionario = new ArrayList<>();
        // The request and the parsing run on a worker thread; only the list is set on the UI thread.
        new Thread(() -> {
            try {
                // The person id is sent as the lngIdPersona query parameter. It is also "" when
                // absent.
                String url = generateUrl(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerCuestionariosPendientesAlumno?", prefs.getString("Persona", ""));
                // get() waits, on this worker thread, for the task's result before any JSON is parsed.
                String result = preguntas.execute(url).get();
                // The body must be a JSON array of objects. Each object needs all five keys read
                // below, or getString/getBoolean throw JSONException and nothing is shown.
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i ++){
                    JSONObject cuestionario = jsonArray.getJSONObject(i);
                    String strDsCuestionario = cuestionario.getString("strDsCuestionario");
                    String strPeriodo = cuestionario.getString("strPeriodo");
                    String strEstatus = cuestionario.getString("strEstatus");
                    Boolean blnPermiteContestar = cuestionario.getBoolean("blnPermiteContestar");
                    String lngIdCuestionarioPersona = cuestionario.getString("lngIdCuestionarioPersona");
                    lstCuestionario.add(new CuestionariosTO(strDsCuestionario, strPeriodo, strEstatus, blnPermiteContestar, lngIdCuestionarioPersona));
                }

                // lstCuestionario is filled only on the worker thread, and before this post, so
                // the UI thread reads a finished list.
                runOnUiThread(() -> {
                    ListView lista = (ListView)findViewById(R.id.cuestionariosLista);
                    // The application context is not an Activity, so CuestionariosAdapter adds
                    // FLAG_ACTIVITY_NEW_TASK when it opens PreguntasActivity.
                    CuestionariosAdapter adapter = new CuestionariosAdapter(getApplicationContext(), lstCuestionario);
                    lista.setAdapter(adapter);
                });

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Appends the id with no URL encoding, so baseUrl must already end in "?" or "&". Example:
     * "…/obtenerCuestionariosPendientesAlumno?" with "15" gives
     * "…/obtenerCuestionariosPendientesAlumno?lngIdPersona=15".
     */
    public static String generateUrl(String baseUrl, String idAlumno){

        String url = baseUrl + "lngIdPersona=" + idAlumno;

        return url;
    }

    public void seleccionarMenuPrincipal() {
        navigationView.getMenu().getItem(0).setChecked(true);
    }


}
