/*
 * Shows the stored person's notifications in a list. onCreate reads the person id and group from
 * the "Preferences" store and posts them as JSON to the notifications service. A worker thread
 * parses the JSON array reply into MensajesTO objects. The filled lstMensajes is then wrapped in a
 * MensajesAdapter and set on the ListView from the UI thread, so the list appears only after the
 * request and the parsing finish.
 */
package app.ixsabex.aplicacionfinal.ui.mensajes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPOST;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.MensajesTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MensajesActivity extends AppCompatActivity {

    private final static String TAG = "MENSAJESACTIVITY";

    ListView listView;
    /**
     * Filled by the worker thread in reply order and then handed as is to the adapter; it starts
     * empty for each new activity instance.
     */
    List<MensajesTO> lstMensajes = new ArrayList<MensajesTO>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensajes);

        listView = (ListView) (findViewById(R.id.listaMensajes));

        // Missing keys fall back to "0" for the person and "all" for the group, so the request is
        // still sent with these default values.
        SharedPreferences preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        String id = preferences.getString("Persona", "0");
        String strGrupo = preferences.getString("strGrupo", "all");

        JSONObject parametroJSON = new JSONObject();

        try {
            parametroJSON.put("idPersona", id);
            parametroJSON.put("dsGrupo", strGrupo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint is the shared Global.servicio base plus the notifications path, with
        // parametroJSON as the body, e.g. idPersona "0" and dsGrupo "all" when nothing is stored.
        ClassConectionPOST classConectionPOST = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/obtenerNotificacionesMovil", parametroJSON);

        new Thread(() -> {
            try {
                // execute().get() waits for the POST result on this worker thread, so the list is
                // built only after the response arrives, and shown on the UI thread.
                String resultado = classConectionPOST.execute().get();
                // The reply must be a top-level JSON array, and every element needs all five keys;
                // otherwise getLong or getString throws JSONException, and the catch below skips
                // setting the adapter.
                JSONArray arreglo = new JSONArray(resultado);
                ArrayList<String> resultadoArray = new ArrayList<>();
                for (int i = 0; i < arreglo.length(); i++) {
                    JSONObject objectJSON = arreglo.getJSONObject(i);
                    Long idNotificacionMovil = objectJSON.getLong("idNotificacionMovil");
                    String strTitulo = objectJSON.getString("titulo");
                    String strEstatus = objectJSON.getString("estatusNotificacion");
                    String strFecha = objectJSON.getString("strFcNotificacion");
                    String strMensaje = objectJSON.getString("mensaje");
                    resultadoArray.add(idNotificacionMovil.toString());
                    resultadoArray.add(strTitulo);
                    resultadoArray.add(strEstatus);
                    resultadoArray.add(strFecha);
                    resultadoArray.add(strMensaje);
                    resultadoArray.add("");
                    // One MensajesTO per array element, so a two-element reply yields two rows in
                    // the same order.
                    lstMensajes.add(new MensajesTO(idNotificacionMovil, strTitulo, strEstatus, strFecha, strMensaje));
                }
                // Views may only be touched on the UI thread, so the adapter is created and set
                // there.
                runOnUiThread(() -> {
                    MensajesAdapter adapter = new MensajesAdapter(this, lstMensajes);
                    listView.setAdapter(adapter);
                });
            } catch (ExecutionException | JSONException | InterruptedException e) {
                e.printStackTrace();
            }
        }).start();


    }

}
