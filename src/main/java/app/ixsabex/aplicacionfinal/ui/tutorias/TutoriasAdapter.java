/*
 * Builds one list row per TutoriasTO and lets the user sign or reject that tutoring session. The
 * sign and reject buttons are shown only when the preference "tutfirsi" holds "si". Either button
 * opens a confirmation dialog that cannot be dismissed outside its buttons. Confirming reads the
 * session id back from the row, posts it with the stored login to firmarTutoria or rechazarTutoria
 * on a worker thread, and on any response hides the row and removes its item from the adapter on
 * the UI thread. Credentials come from the shared "Preferences" store.
 */
package app.ixsabex.aplicacionfinal.ui.tutorias;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.TutoriasTO;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutoriasAdapter extends ArrayAdapter <TutoriasTO>{


    /**
     * Set by the constructor, then overwritten with the row's session id each time a sign or
     * reject is confirmed. It holds the last id sent.
     */
    public String idtut;

    private static final String TAG = "TutoriasAdapter";
    private final Context context;
    private final List<TutoriasTO> lstTutorias;
    /**
     * Reference to this adapter, used inside the listeners to remove confirmed items.
     */
    private final TutoriasAdapter adapter = this;

    public TutoriasAdapter(Context context, List<TutoriasTO> lstTutorias, String convertir, String idtut) {
        // -1 is passed as the layout resource because getView is overridden and inflates
        // adapter_tutoria itself.
        super(context, -1, lstTutorias);
        this.idtut = idtut;
        this.context = context;
        this.lstTutorias = lstTutorias;
    }
    /**
     * Inflates a fresh row on every call and ignores convertView. Each row therefore gets its own
     * listeners, which capture that row's model and views.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adapter_tutoria, parent, false);

        // Modelo de la fila actual
        final TutoriasTO to = lstTutorias.get(position);

        // Buscamos los widget a llenar
        RelativeLayout wrapper = (RelativeLayout) rowView.findViewById(R.id.wraper);
        TextView firmartutoria = (TextView) rowView.findViewById(R.id.firmar);
        TextView idTutoria = (TextView) rowView.findViewById(R.id.id);
        TextView ofertatutoria = (TextView) rowView.findViewById(R.id.textOfertaContenido);
        TextView fechatutoria = (TextView) rowView.findViewById(R.id.textFechaContenido);
        TextView numerotutoria = (TextView) rowView.findViewById(R.id.textNumeroContenido);
        TextView descripciontutoria = (TextView) rowView.findViewById(R.id.textDescripcionContenido);
        TextView tutortutoria = (TextView) rowView.findViewById(R.id.textTutorContenido);
        TextView estatustutoria = (TextView) rowView.findViewById(R.id.textEstatusContenido2);
        Button botonfirmar = (Button) rowView.findViewById(R.id.imageButtonFirmar);
        Button botonrechazar = (Button) rowView.findViewById(R.id.imageButtonRechazar);

        /* ---------------------------------------------*
         * 2.-  Recuperar información Local y de service*
         * ---------------------------------------------*/
        SharedPreferences preferences1 = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The default is null. "si".equals(...) is false for null, so a missing key hides both
        // buttons.
        String tutfirsino = preferences1.getString("tutfirsi", null);

        if ("si".equals(tutfirsino)) {
            botonfirmar.setVisibility(View.VISIBLE);
            botonrechazar.setVisibility(View.VISIBLE);
            botonfirmar.getVisibility();
            botonrechazar.getVisibility();

        }else {
            botonfirmar.setVisibility(View.GONE);
            botonrechazar.setVisibility(View.GONE);
            botonfirmar.getVisibility();
            botonrechazar.getVisibility();
        }

        /* ---------------------------------------------*
         * 3.-  Rellenamos con la informacion del model *
         * ---------------------------------------------*/
        wrapper.setVisibility(View.VISIBLE);
        // This TextView holds the session id. The confirm handlers read it back to build the
        // request.
        idTutoria.setText(to.getLngIdTutoriaAx());
        firmartutoria.setText(to.getFirmar());
        ofertatutoria.setText(to.getStrDsAsunto());
        fechatutoria.setText(to.getStrFcTutoria());
        numerotutoria.setText(to.getStrDsTutor());
        descripciontutoria.setText(to.getStrDsResumen());
        tutortutoria.setText(to.getStrDsEstatusTutoria());
        estatustutoria.setText(to.getStrDsTipoTutoria());

        // SI firma la tutoria------------------------------
        botonfirmar.setOnClickListener(v -> {
            // Get message
            AlertDialog dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIA).create();
            String mensaje = getContext().getResources().getString(R.string.tutoria_confirmacion_firmar);
            // Set alert dialog message
            dialogBuilder.setMessage(mensaje);
            // The user won't be able to cancel the dialog by clicking anywhere outside the dialog.
            dialogBuilder.setCanceledOnTouchOutside(false);
            // The user won't be able to cancel the dialog by pressing the back button.
            dialogBuilder.setCancelable(false);
            // Button SI
            dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(R.string.tut_si), (dialog, which) -> {
                adapter.getContext().getApplicationContext();

                // SharedPreferences base de datos local
                SharedPreferences preferences = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                // Both variables read the same key. The login is sent as strUsuario and is also
                // used as the request credential.
                final String strLoginUsuarioLogTUT = preferences.getString("strLoginUsuarioLog", "");
                final String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog","");
                final String Contrasena = preferences.getString("Contrasena","");

                // The id is taken from the row's text, which is the value that getLngIdTutoriaAx
                // set above.
                idtut = idTutoria.getText().toString();

                JSONObject json=new JSONObject();

                try {
                    // A JSONException here is only printed, and the request is sent with whatever
                    // was put.
                    json.put("idTutoria", idtut);
                    json.put("strUsuario", strLoginUsuarioLogTUT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Authenticated POST to the sign endpoint, with the stored login and password.
                ClassConectionPostWhitAuth classConectionPostWhitAuth = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/firmarTutoria", json, strLoginUsuarioLog, Contrasena);
                // Requires that the adapter was created with an Activity context. Any other
                // context makes this cast throw.
                final Activity activity = (Activity) getContext();
                new Thread(() -> {
                    try {
                        // get() waits on this worker thread until the response arrives. If the
                        // call fails first, the row stays visible.
                        String respuesta = classConectionPostWhitAuth.execute().get();

                        // The row is hidden, on the UI thread, before the response is parsed, so
                        // a body that is not a JSON array still hides it.
                        activity.runOnUiThread(() -> {
                            wrapper.setVisibility(View.GONE);
                            // remove also deletes the item from the list given to the constructor
                            // and, by default, refreshes the list view.
                            adapter.remove(to);
                        });

                        // The response is parsed only to log each element. A parse failure is
                        // printed and does not bring the row back.
                        JSONArray arr = new JSONArray(respuesta);
                        for (int i = 0; i < arr.length(); i++)
                        {
                            JSONObject objectInArray = arr.getJSONObject(i);
                            Log.e(TAG, "objectInArray:\n"+objectInArray);
                        }
                    } catch (Exception e){e.printStackTrace();}
                }).start();

            });
            // Choosing No only closes the dialog. Nothing is sent and the row stays.
            dialogBuilder.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.tut_no), (dialog, which) -> {
                adapter.getContext().getApplicationContext();
            });
            dialogBuilder.show();
        });
         // If Rechazar tutoria presionado---------------------
        botonrechazar.setOnClickListener(v -> {
            // Get message
            AlertDialog dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIA).create();
            // The reject flow matches the sign flow step for step. It differs only in the message
            // and the rechazarTutoria endpoint.
            String mensaje = getContext().getResources().getString(R.string.tutoria_confirmacion_rechazar);
            // Set alert dialog message
            dialogBuilder.setMessage(mensaje);
            // The user won't be able to cancel the dialog by clicking anywhere outside the dialog.
            dialogBuilder.setCanceledOnTouchOutside(false);
            // The user won't be able to cancel the dialog by pressing the back button.
            dialogBuilder.setCancelable(false);
            // Button SI
               dialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(R.string.tut_si), (dialog, which) -> {
                adapter.getContext().getApplicationContext();

                // SharedPreferences base de datos local
                SharedPreferences preferences = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final String strLoginUsuarioLogTUT = preferences.getString("strLoginUsuarioLog", "");
                final String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog","");
                final String Contrasena = preferences.getString("Contrasena","");

                idtut = idTutoria.getText().toString();

                JSONObject json=new JSONObject();

                try {
                    json.put("idTutoria", idtut);
                    json.put("strUsuario", strLoginUsuarioLogTUT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                ClassConectionPostWhitAuth classConectionPostWhitAuth = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/rechazarTutoria", json, strLoginUsuarioLog, Contrasena);
                final Activity activity = (Activity) getContext();
                new Thread(() -> {
                    try {
                        // Waits on this worker thread. If the call fails before this returns, the
                        // row stays visible.
                        String respuesta = classConectionPostWhitAuth.execute().get();

                        // As in the sign flow, the row is hidden and removed before the body is
                        // parsed.
                        activity.runOnUiThread(() -> {
                            wrapper.setVisibility(View.GONE);
                            adapter.remove(to);
                        });

                        JSONArray arr = new JSONArray(respuesta);
                        for (int i = 0; i < arr.length(); i++)
                        {
                            JSONObject objectInArray = arr.getJSONObject(i);
                            Log.d(TAG, "TUTORIAS frag - rechazarTutoria:\n"+objectInArray);
                        }
                        // Runs only when the body parsed as a JSON array. The row is already gone
                        // by then.
                        activity.runOnUiThread(() -> wrapper.setVisibility(View.GONE));
                    } catch (Exception e){e.printStackTrace();}
                }).start();

            });
            // No closes the dialog without sending anything.
            dialogBuilder.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.tut_no), (dialog, which) -> {
                adapter.getContext().getApplicationContext();
            });
            dialogBuilder.show();
        });




        // Each call returns a newly inflated row with its own data and listeners.
        return rowView;
    }
}
