/*
 * Fragment form of the notifications screen. It inflates fragment_notificaciones and reads the
 * person id and group from the "Preferences" store. Only when Global reports a connection does it
 * post them to the notifications service on a worker thread. The JSON array reply is parsed into
 * MensajesTO objects, an empty result brings up a toast, and the adapter is set on the UI thread
 * whether parsing worked or not. Without a connection, an alert is shown instead and no request is
 * made.
 */
package app.ixsabex.aplicacionfinal.ui.mensajes;

import android.app.Activity;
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

public class MensajesFragment extends Fragment {


    private final static String TAG = "MENSAJESFragment";

    ListView mLista;

    private MensajesFragment fragment = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_notificaciones, container, false);

        TextView texto = (TextView) view.findViewById(R.id.textMensaje);
        mLista = (ListView) (view.findViewById(R.id.listaMensajes));


        //  --- verificar conexion a internet --- //
        Global conexion = new Global();

        // Missing keys default to "0" for the person and "all" for the group.
        SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String id = preferences.getString("Persona", "0");
        String strGrupo = preferences.getString("strGrupo", "all");

        JSONObject parametroJSON = new JSONObject();

        try {
            parametroJSON.put("idPersona", id);
            parametroJSON.put("dsGrupo", strGrupo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is built and started only when hayConexion returns true for this context.
        if (conexion.hayConexion(requireContext())) {
            ClassConectionPOST classConectionPOST = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/obtenerNotificacionesMovil", parametroJSON);
            // Local list captured by the thread: it is filled in reply order and then passed to
            // the adapter, so a failed parse keeps the rows added before the error, e.g. if the
            // third element lacks "mensaje", the first two still show.
            List<MensajesTO> lstMensajes = new ArrayList<MensajesTO>();
            // The request and the parsing run on a worker thread; the toast and the list are shown on
            // the UI thread.
            Activity activity = requireActivity();
            new Thread(() -> {
                try {
                    String resultado = classConectionPOST.execute().get();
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
                        lstMensajes.add(new MensajesTO(idNotificacionMovil, strTitulo, strEstatus, strFecha, strMensaje));
                    }
                    // An empty reply array still reaches the adapter code below, giving an empty
                    // list plus this toast; the toast goes through the UI thread because this code
                    // runs on the worker thread.
                    if(lstMensajes.isEmpty()) {
                        activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "No has recibido notificaciones.", Toast.LENGTH_LONG).show());
                    }
                } catch (ExecutionException | JSONException | InterruptedException | NullPointerException e) {
                    e.printStackTrace();
                }
                // Set outside the try, so a failed load (null when the server cannot be reached)
                // still shows a list, possibly empty.
                activity.runOnUiThread(() -> {
                    // The activity captured before the thread started serves as the adapter's
                    // context.
                    MensajesAdapter adapter = new MensajesAdapter(activity, lstMensajes);
                    mLista.setAdapter(adapter);
                });
            }).start();
        } else {
            // No thread is started on this path, so mLista gets no adapter and stays empty.
            conexion.showAlertConex(requireContext());
        }

        return view;
    }


}
