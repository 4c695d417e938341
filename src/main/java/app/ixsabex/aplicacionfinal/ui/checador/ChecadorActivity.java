/*
 * Runs the check-in screen for one scanned document. It reads the operator's login, password, area
 * and QR string from the "Preferences" store and asks obtenerConsultaDocAccesoFisico for the
 * document holder. The holder's data, photo and the access-area label are shown, and the holder's
 * ids are kept in fields. A second request, obtenerTiposAccesosFisicos, fills the access-type
 * spinner, and only if it succeeds is Registrar enabled; otherwise the activity finishes.
 * Registrar then posts guardarRegistroAcceso, built from those fields plus values re-read from
 * preferences, including the "blnDuenio" value that the vehicle switch keeps updated. It closes
 * the screen after either outcome.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import static com.android.volley.VolleyLog.TAG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecadorActivity extends AppCompatActivity {
    TextView text;
    private String accesoGlob  = "";
    private String accesoFisGlob = "";
    /**
     * Start index into the access-type reply: 1 skips the first row, 0 keeps all rows.
     */
    private int flag = 0;
    /**
     * Null until the types request ends. It is assigned before the UI runnable that reads it is
     * posted, so that runnable always sees true or false.
     */
    private Boolean flagSpinner;
    /**
     * These holder fields are written on the worker thread and read later by the Registrar click
     * handler, which can only run after the button is enabled.
     */
    private String lngIdPersona;
    private String lngIdVisitante;
    private String strTipo;
    private String strNombre;
    private String lngIdVehiculoPersonal;
    private String strTipoAcceso;
    private String strTokenMovilJefe;
    private String lngIdPersonaRegistroAcceso;
    private Switch switchOn;
    /**
     * Holds the text "true" or "false", the form it is stored and sent in, not a boolean.
     */
    private String blnDuenio;
    private String intIdAccesoFisicoArea;
    private String strDsAccesoFisicoArea;
    private String strDsTipoDuenio;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adapter_checador);
        switchOn = (Switch) findViewById(R.id.switch1);
        text = (TextView)findViewById(R.id.textView6qr);
        TextView textViewNombre = (TextView)findViewById(R.id.textViewNombreTexto);
        TextView textViewCurp = (TextView)findViewById(R.id.textViewCurpTexto);
        TextView textViewTipo = (TextView)findViewById(R.id.textViewTipoTexto);
        TextView textViewTipoAcceso =(TextView)findViewById(R.id.textViewTipoAccesoTexto);
        TextView textViewVigencia = (TextView)findViewById(R.id.textViewVigenciaTexto);
        TextView etiqueta = (TextView)findViewById(R.id.textViewEtiqueta);
        final ImageView fotografia = (ImageView)findViewById(R.id.imageFotoPersona);
        final Button buttonRegistrar = (Button)findViewById(R.id.buttonRegistrar);
        final Button buttonCancelar = (Button)findViewById(R.id.buttonCancelar);
        // Off until the holder's data and the access types arrive; it is turned on below.
        buttonRegistrar.setEnabled(false);
        // PorterDuff SRC replaces the button's background drawing with the solid primary color.
        buttonRegistrar.getBackground().setColorFilter(buttonRegistrar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
        final Spinner spinnerEntrada = (Spinner)findViewById(R.id.spinnerTiposAccesos);
        final Spinner spinnerAccesosFisicos =(Spinner)findViewById(R.id.spinnerAccesosFisicos);

        // Both lists start empty. The types list is filled on the UI thread as the reply is read,
        // and the adapters are attached to their spinners only after the types request ends.
        List<String> tiposAccesos = new ArrayList<>(Arrays.asList(new String[0]));
        ArrayAdapter<String> adapterTiposAccesos = new ArrayAdapter<>(Objects.requireNonNull(getApplicationContext()), R.layout.spinner_tipos_acceso, R.id.spinnerTiposAccesos, tiposAccesos);

        List<String> accesosFisicos = new ArrayList<>(Arrays.asList(new String[0]));
        ArrayAdapter<String> adapterAccesosFisicos = new ArrayAdapter<>(Objects.requireNonNull(getApplicationContext()), R.layout.spinner_accesos_fisicos, R.id.spinnerAccesosFisicos, accesosFisicos);


        /*Se recuperan las preferencias; login y contraseña; una vez recuperadas son usadas para generar conexión con el servicio en el cual necesitamos autenticación*/
        SharedPreferences pref = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Both credentials default to "" when absent and are passed to every authenticated
        // connection built in this method.
        String loginConexion = pref.getString("strLoginUsuarioLog", "");
        String passwordopt = pref.getString("Contrasena", "");


        JSONArray jsonArray = new JSONArray();
        JSONObject jsonParam = new JSONObject();
        String strCadenaQr = "";


        String strLogin = loginConexion;
        intIdAccesoFisicoArea = pref.getString("intIdAccesoFisicoArea", "");
        // The QR text sent is the one stored under "strCadenaQr"; onActivityResult below only
        // displays a scan and does not trigger a lookup.
        strCadenaQr = pref.getString("strCadenaQr", "");
        strDsAccesoFisicoArea = pref.getString("strDsAccesoFisicoArea", "");


        try {
            jsonParam.put("strLogin", strLogin);
            jsonParam.put("intIdAccesoFisicoArea", intIdAccesoFisicoArea);
            jsonParam.put("strCadenaQr", strCadenaQr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, intIdAccesoFisicoArea);
        String urlString = Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConsultaDocAccesoFisico";
        ClassConectionPostWhitAuth Connection = new ClassConectionPostWhitAuth(urlString, jsonParam, loginConexion, passwordopt); //crea conexión
        // The screen opens at once: both requests wait on a worker thread, one after the other,
        // and the views, the lists behind the adapters, the toasts and finish() change on the UI
        // thread.
        new Thread(() -> {
            try {
                // This waits on the worker thread until the reply arrives. Any exception aborts the
                // loop and shows the toast: network failure, a body that is not an array, a missing
                // key, or an undecodable photo. Fields set before the failure keep their values,
                // and the rest stay null.
                String response = Connection.execute().get();//hacemos el execute y esperamos que regrese la respuesta en formato JSON
                JSONArray respuesta = new JSONArray(response);
                for (int k = 0; k < respuesta.length(); k++) {
                    JSONObject users = respuesta.getJSONObject(k);
                    Log.e(TAG, response);
                    // Each row overwrites these fields, so with several rows the last row's ids,
                    // name and type are the ones Registrar sends.
                    lngIdPersona = users.getString("lngIdPersona");

                    strNombre = users.getString("strNombre");
                    String blbFotografia = users.getString("blbFotografia");
                    String strCurp = users.getString("strCurp");
                    lngIdVehiculoPersonal = users.getString("lngIdVehiculoPersonal");
                    lngIdVisitante = users.getString("lngIdVisitante");
                    String strVigencia = users.getString("strObservaciones");
                    strTipo = users.getString("strTipo");
                    String  fcImpresionDocumento   = users.getString("fcImpresionDocumento");
                    String strDsNivelEducativo = users.getString("strDsNivelEducativo");
                    String strDsProgramaEducativo = users.getString("strDsProgramaEducativo");
                    String strArea = users.getString("strArea");
                    String lngIdHistorialAcademico = users.getString("lngIdHistorialAcademico");
                    String lngIdHistorialLaboral = users.getString("lngIdHistorialLaboral");
                    strTipoAcceso = users.getString("strTipoAcceso"); // Entrada y/o salida está en este dato.
                    Log.e("strTipoAccesoSERVICE: ",strTipoAcceso);
                    strTokenMovilJefe = users.getString("strTokenMovilJefe");
                    String strColor = users.getString("strColor");
                    String lngNmFolioDocumento = users.getString("lngNmFolioDocumento");
                    String strEtiquetaDocumento = users.getString("strEtiqueta");
                    strDsTipoDuenio = users.getString("strTipoDuenio");
                    // The types request below overwrites the field, so the area shown is read now.
                    String strDsAcceso = strDsAccesoFisicoArea;
                    // The runnable captures only the row's values, so the UI thread never has to
                    // read the shared fields.
                    runOnUiThread(() -> {
                        etiqueta.setText(strEtiquetaDocumento);
                        textViewNombre.setText(strNombre);
                        textViewCurp.setText(strCurp);
                        textViewTipo.setText(strTipo);
                        textViewTipoAcceso.setText(strDsAcceso);
                        textViewVigencia.setText(strVigencia);

                            // A vehicle id other than "0" shows the switch and stores "true". From
                            // then on every toggle rewrites the stored value with the switch's
                            // checked state, which is what Registrar sends.
                            if (!lngIdVehiculoPersonal.equals("0")){
                                switchOn.setVisibility(View.VISIBLE);
                                blnDuenio = "true";
                                SharedPreferences pref2 = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor2 = pref2.edit();
                                Log.e("blnDuenioFst: ",blnDuenio);
                                editor2.putString("blnDuenio", blnDuenio);
                                editor2.commit();

                                Log.e("DUENIOOO: ",blnDuenio);
                                switchOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        Log.e("onCheckedChanged: After", String.valueOf(isChecked));
                                        editor.putString("blnDuenio", String.valueOf(isChecked));
                                        editor.commit();
                                    }
                                });
                            }else{
                                switchOn.setVisibility(View.GONE);
                                // The field and the stored value are both set to "false". Registrar
                                // sends the stored "blnDuenio", not this field.
                                blnDuenio = "false";
                                pref.edit().putString("blnDuenio", blnDuenio).commit();
                            }
                    });

                    // Drops everything up to the first comma, so "data:image/png;base64,QUJD"
                    // becomes "QUJD". When there is no comma, indexOf gives -1 and the whole
                    // string is kept.
                    String areaImagenBase64 = blbFotografia.substring(blbFotografia.indexOf(",") + 1);//le quitamos la cabezera a la cadena que viene en formato base 64

                    byte[] imagenBase64Bytes = areaImagenBase64.getBytes("UTF-8");//convertimos el String a un arreglo de bytes
                    byte[] imagenByte = Base64.decode(imagenBase64Bytes, Base64.DEFAULT);// decodificamos el base 64 a bytes
                    Bitmap bitmap= BitmapFactory.decodeByteArray(imagenByte, 0, imagenByte.length);//lo transformamos a un bitmap usable
                    // Scaled to a fixed 450 by 475 pixels, whatever the source size, so the aspect
                    // ratio can change. Filtering is off.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap,450, 475,false);
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap1);//lo transformamos a un drawable usado para las imageview

                    runOnUiThread(() -> {
                        fotografia.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        fotografia.setImageDrawable(drawable); //colocamos el drawable en nuestra imageview
                    });
                }

            }
            catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(),"No se pudieron obtener los datos.",Toast.LENGTH_LONG).show());
                e.printStackTrace();
            }
            Log.e("SWITCHHHHH", switchOn.getText().toString());
            Log.e("SWITCHHHHHEE", switchOn.getTextOn().toString());
            JSONObject jsonParam2 = new JSONObject();
            String urlString2 = Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTiposAccesosFisicos";
            // This request carries an empty JSON body and starts only after the first one has
            // finished.
            ClassConectionPostWhitAuth Connection2 = new ClassConectionPostWhitAuth(urlString2, jsonParam2, loginConexion, passwordopt); //crea una nueva constante que tendrá la nueva conexion con autenticación
            try {

                String response2 = Connection2.execute().get(); //hacemos el execute y esperamos que regrese la respuesta en formato JSON

                JSONArray respuesta2 = new JSONArray(response2); //creamos un arreglo de JSON para ver la respuesta de la variable String
                // strTipoAcceso is null if the first request failed before setting it, which
                // throws here and takes the failure branch. With a three-row reply, "Salida" in
                // any case adds rows 1 and 2; any other value adds rows 0, 1 and 2.
                if(strTipoAcceso.equalsIgnoreCase("Salida")){
                    flag = 1;
                    //Start desde el 2
                }else{
                    flag = 0;
                    //Start desde el 1
                }
                for (int k = flag; k < respuesta2.length(); k++) {

                    JSONObject users = respuesta2.getJSONObject(k); // obteniendo datos de json ( json -> java)
                    // These fields end up holding the last row's values. Registrar reads the area
                    // id and description from preferences, so they are not what gets sent.
                    intIdAccesoFisicoArea = users.getString("strId");
                    strDsAccesoFisicoArea = users.getString("strDescripcion");
                    Log.e(TAG, intIdAccesoFisicoArea);
                    Log.e(TAG, strDsAccesoFisicoArea);
                    runOnUiThread(() -> {
                        // Each added item is the holder's strTipoAcceso text, so the list holds
                        // that same text once per row read.
                        tiposAccesos.add(strTipoAcceso);
                        adapterTiposAccesos.notifyDataSetChanged();
                    });

                }
                flagSpinner =true;
                Log.e(TAG,response2);
                runOnUiThread(() -> {
                    // The spinner stays visible but disabled, so the user cannot change the
                    // selected type.
                    spinnerEntrada.setEnabled(false);
                    spinnerEntrada.setBackgroundColor(getResources().getColor(R.color.colorbotonapagado));
                });
            } catch (Exception e) {

                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "No se encontro el código, Qr invalido.", Toast.LENGTH_LONG).show()); //manda un mensaje al usuario si ocurrioo algún error
                // A false value here makes the UI runnable below finish the activity instead of
                // enabling Registrar.
                flagSpinner = false;
                e.printStackTrace();
            }
            // Runs after either branch. The type spinner gets its adapter and listener even when
            // the activity is about to finish.
            runOnUiThread(() -> {
                adapterTiposAccesos.setDropDownViewResource(R.layout.spinner_tipos_acceso);
                spinnerEntrada.setAdapter(adapterTiposAccesos);
                spinnerEntrada.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Only the selected text is kept in accesoGlob. The position is logged and
                        // not stored.
                        accesoGlob = spinnerEntrada.getSelectedItem().toString();
                        String Selected = accesoGlob;
                        Log.e("POSTIONNN", String.valueOf(position));
                        Log.e("SELECCIONADOOOW: ", Selected);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (flagSpinner) {
                    Log.i(TAG,"VERDADERO");
                    // The only place Registrar is enabled, so a registration can only follow a
                    // successful types request.
                    buttonRegistrar.setEnabled(true);
                    adapterAccesosFisicos.setDropDownViewResource(R.layout.spinner_accesos_fisicos);
                    spinnerAccesosFisicos.setAdapter(adapterAccesosFisicos);
                    Log.e("onCreate: ",String.valueOf(spinnerEntrada.getSelectedItem()));
                    spinnerAccesosFisicos.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            accesoFisGlob = spinnerAccesosFisicos.getSelectedItem().toString();
                            String Selected = accesoFisGlob;
                            Log.e("POSTIONNN", String.valueOf(position + 1));
                            Log.e("onItemSelected: ", Selected);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }else{
                    Log.i(TAG,"FALSO");
                    // onCreate has already returned, so the button listeners below are attached.
                    finish();
                }
            });
        }).start();

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e(TAG,"CANCELAR");
                finish();
            }
        });
        buttonRegistrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled and greyed at once, so a second tap cannot send a second registration
                // while the first is pending. The activity finishes after the reply, so the button
                // is never enabled again.
                buttonRegistrar.setEnabled(false);
                buttonRegistrar.getBackground().setColorFilter(buttonRegistrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                Log.e(TAG,"REGISTRAR");

                JSONArray jsonArray3 = new JSONArray();
                JSONObject jsonParam3 = new JSONObject();

                // The area comes from preferences, as stored before this screen opened. The
                // registering operator's id is read from the "Persona" key.
                String intId = pref.getString("intIdAccesoFisicoArea", "");
                String strDescripcion = pref.getString("strDsAccesoFisicoArea", "");
                lngIdPersonaRegistroAcceso = pref.getString("Persona", "");
                // Re-read at tap time so the switch's last position is sent. It is "" if nothing
                // was ever stored.
                blnDuenio = pref.getString("blnDuenio", "");
                Log.e("BLNDUENIO1: ",blnDuenio);
                String strLogin = loginConexion;

                try {
                    // The date has day precision only, with no time, and uses the device's default
                    // time zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    String fcRegistroAcceso = formatter.format(date);
                    System.out.println(fcRegistroAcceso);
                    jsonParam3.put("strLogin", strLogin );
                    jsonParam3.put("intIdAccesoFisicoArea", intId);
                    jsonParam3.put("lngIdPersona", lngIdPersona);
                    Log.e("lngIdPersona", lngIdPersona);
                    jsonParam3.put("lngIdVisitante",lngIdVisitante);
                    Log.e("lngIdVisitante",lngIdVisitante);
                    jsonParam3.put("lngIdVehiculoPersonal", lngIdVehiculoPersonal);
                    Log.e("lngIdVehiculoPersonal", lngIdVehiculoPersonal);
                    Log.e("strTipoAccesoREGISTRAR", strTipoAcceso);
                    jsonParam3.put("strTipoAcceso", strTipoAcceso);
                    jsonParam3.put("fcRegistroAcceso", fcRegistroAcceso);
                    jsonParam3.put("strTipoPersona", strTipo);
                    jsonParam3.put("lngIdPersonaRegistroAcceso", lngIdPersonaRegistroAcceso);
                    Log.e("lngIdPersonaRegis " , lngIdPersonaRegistroAcceso);
                    jsonParam3.put("strNombre",strNombre);
                    jsonParam3.put("strDsAccesoFisicoArea", strDescripcion);
                    jsonParam3.put("strTokenMovil", strTokenMovilJefe);
                    jsonParam3.put("blnEsDuenio",blnDuenio);
                    Log.e("BLNDUENIO: ", blnDuenio);
                    jsonParam3.put("strDsTipoPersonaDuenio",strDsTipoDuenio);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String urlString3 = Global.servicio + "/IXSABEX/api/servicios/moviles/guardarRegistroAcceso";
                ClassConectionPostWhitAuth Connection3 = new ClassConectionPostWhitAuth(urlString3, jsonParam3, loginConexion, passwordopt); //crea una nueva constante que tendrá la nueva conexion con autenticación
                // get() waits for the reply on a worker thread; the toasts and finish() run on the
                // UI thread.
                new Thread(() -> {
                    try {
                        String response3 = Connection3.execute().get();
                        Log.e(TAG, response3);
                        // A failed request gives null, an empty body or "Error: <code>"; any other reply is success.
                        if (!ClassConectionPostWhitAuth.fallo(response3)) {
                            Log.e(TAG,"SI REGISTRÓ");
                            runOnUiThread(() -> Toast.makeText(ChecadorActivity.this,"El registro se guardó exitosamente.",Toast.LENGTH_LONG).show());
                        } else {
                            Log.e(TAG,"ERROR AL REGISTRAR");
                            runOnUiThread(() -> Toast.makeText(ChecadorActivity.this,"No se pudo guardar el registro.",Toast.LENGTH_LONG).show());
                        }
                    } catch (Exception e3) {
                        Log.e(TAG,"ERROR AL REGISTRAR");
                        runOnUiThread(() -> Toast.makeText(ChecadorActivity.this,"No se pudo guardar el registro.",Toast.LENGTH_LONG).show());
                        e3.printStackTrace();
                    }
                    // Finishes whether the save succeeded, was rejected or threw, so each scan
                    // gets one registration attempt.
                    runOnUiThread(() -> finish());
                }).start();

            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        // Puts the scanned contents into the text view. A cancelled scan has null contents, which
        // clears the text.
        super.onActivityResult(requestCode, resultCode, intent);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        String contenido = result.getContents();
        text.setText(contenido);

    }
}
