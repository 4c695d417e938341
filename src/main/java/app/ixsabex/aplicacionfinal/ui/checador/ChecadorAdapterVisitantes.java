/*
 * Shows each VisitantesTO of a list as an adapter_visitantes row with its id, name, email, phone,
 * dates, status and resend flag, and lets the user resend the visitor's email. getView reads the
 * blnPermiteReenviar preference to show or hide the row buttons. A resend click posts the
 * visitor's data, with the login and password stored in preferences, to reenviarCorreoVisitante on
 * a worker thread. The outcome is reported with a toast on the main thread.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.VisitantesTO;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChecadorAdapterVisitantes extends ArrayAdapter<VisitantesTO> {

    private ChecadorAdapterVisitantes self = this;
    private static final String TAG = "VisitantesAdapter";

    private Context context;
    /**
     * This is the same list passed to the base adapter, so get(position) here agrees with the
     * count and positions the list view uses.
     */
    private List<VisitantesTO> lstVisitantes;

    public ChecadorAdapterVisitantes(Context context, List<VisitantesTO> lstVisitantes){
        // Passes -1 as the layout resource because getView is overridden and inflates its own
        // layout, so the base class never inflates that resource.
        super(context, -1, lstVisitantes);
        this.context = context;
        this.lstVisitantes = lstVisitantes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call. attachToRoot is false because the list view adds the
        // row to itself.
        final View rowView = inflater.inflate(R.layout.adapter_visitantes, parent, false);

        final VisitantesTO visitanteIteracion = lstVisitantes.get(position);

        final TextView textLngIdVisitante = (TextView) rowView.findViewById(R.id.textIdVisitanteContenido);
        final TextView textStrNombreVisitante = (TextView) rowView.findViewById(R.id.textNombreVisitanteContenido);
        final TextView textStrCorreoVisitante = (TextView) rowView.findViewById(R.id.textCorreoContenido);
        final TextView textStrTelefonoVisitante= (TextView) rowView.findViewById(R.id.textTelefonoContenido);
        final TextView textStrFcAlta = (TextView) rowView.findViewById(R.id.textFechaAltaContenido);
        final TextView textStrFcBaja = (TextView) rowView.findViewById(R.id.textFechaBajaContenido);
        final TextView textStrDsEstatus = (TextView) rowView.findViewById(R.id.textDsEstatusContenido);
        final TextView textStrPermiteReenviar = (TextView) rowView.findViewById(R.id.textPermiteEnviarContenido);
        final ImageView imageFotoVisitantes = (ImageView) rowView.findViewById(R.id.imageFotoVisitantes);
        final Button btnReenviar = (Button) rowView.findViewById(R.id.imageButtonReenviar);
        Button btnCancelar = (Button) rowView.findViewById(R.id.buttonCancelar);


        SharedPreferences prefDatosUsuario = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        //validación de privilegios
        String validacionPermisoReenviar = prefDatosUsuario.getString("blnPermiteReenviar", null);
        if(validacionPermisoReenviar != null){
            if(validacionPermisoReenviar.equals("true")){

                btnReenviar.setVisibility(View.VISIBLE);
                btnCancelar.setVisibility(View.VISIBLE);
                btnReenviar.getVisibility();
                btnCancelar.getVisibility();

            }else{

                btnReenviar.setVisibility(View.GONE);
                btnCancelar.setVisibility(View.GONE);
                btnCancelar.getVisibility();
                btnReenviar.getVisibility();

            }
        }

        // The getters' strings are shown as they are. A null value shows an empty text.
        textLngIdVisitante.setText(visitanteIteracion.getStrLngIdVisitante());
        textStrNombreVisitante.setText(visitanteIteracion.getStrNombreVisitante());
        textStrCorreoVisitante.setText(visitanteIteracion.getStrCorreo());
        textStrTelefonoVisitante.setText(visitanteIteracion.getStrTelefono());
        textStrFcAlta.setText(visitanteIteracion.getStrFcAlta());
        textStrFcBaja.setText(visitanteIteracion.getStrFcBaja());
        textStrDsEstatus.setText(visitanteIteracion.getStrDsEstatus());
        textStrPermiteReenviar.setText(visitanteIteracion.getStrPermiteReenviar());

        btnReenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"REENVIAR");
                Log.e("TIPO",visitanteIteracion.getStrDsTipo());

                SharedPreferences prefDatosUsuario = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final String strLoginUsuarioLog = prefDatosUsuario.getString("strLoginUsuarioLog", "");
                final String Contrasena = prefDatosUsuario.getString("Contrasena", "");
                // The payload names the visitor by id, email, type and name, plus the current
                // login. The id is sent as the string from getStrLngIdVisitante.
                JSONObject dataJSONObj = new JSONObject();
                try {
                    dataJSONObj.put("strLogin", strLoginUsuarioLog);
                    dataJSONObj.put("lngIdVisitante", visitanteIteracion.getStrLngIdVisitante());
                    dataJSONObj.put("strCorreo", visitanteIteracion.getStrCorreo());
                    dataJSONObj.put("strDsTipo", visitanteIteracion.getStrDsTipo());
                    dataJSONObj.put("strNbVisitante", visitanteIteracion.getStrNombreVisitante());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final JSONObject postDataParams = dataJSONObj;


                ClassConectionPostWhitAuth mClasspostOb = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/reenviarCorreoVisitante", postDataParams, strLoginUsuarioLog, Contrasena);

                // get() waits for the reply, so the request runs on a worker thread and the toast
                // is posted to the main thread.
                new Thread(() -> {
                    String strResult= null;

                    try {
                        // Blocks until the request finishes, which is why this runs on the worker
                        // thread.
                        strResult = mClasspostOb.execute().get();
                        // A failed request gives null, an empty body or "Error: <code>"; any other reply is success.
                        if (!ClassConectionPostWhitAuth.fallo(strResult)) {
                            Log.e(TAG,"SI REGISTRÓ");
                            // An adapter has no runOnUiThread, so a Handler on the main looper
                            // posts the toast. The application context is used for it.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext().getApplicationContext(), "Se reenvio el correo exitosamente.", Toast.LENGTH_LONG).show());
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext().getApplicationContext(), "No se pudo reenviar el correo.", Toast.LENGTH_LONG).show());
                        }


                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG,"TUTORIAS frag");

                    Log.e(TAG,String.valueOf(strResult));
                }).start();

            }
        });

        // Each row's resend listener captures that row's own VisitantesTO, so a click always acts
        // on the visitor shown in that row.
        return rowView;
    }

}
