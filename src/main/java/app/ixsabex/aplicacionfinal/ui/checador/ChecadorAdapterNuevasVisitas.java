/*
 * Registers a new visitor from a form of name, surnames, email, phone, age, an optional enrolment
 * number and a visitor type, and posts it with a stored photo to the
 * guardarRegistroAccesoVisitante service. onCreate does all the wiring: it resets the shared
 * "Preferences" photo keys, asks for the camera permission, fills the type spinner from
 * obtenerTiposVisitante on a worker thread, and sets the listeners. The photo does not arrive
 * through an activity result. onResume and the save button both read it from the blobFotoQr
 * preference, which onCreate clears first. Network calls block on worker threads and hand UI
 * changes back through runOnUiThread.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecadorAdapterNuevasVisitas  extends AppCompatActivity {
    EditText strNombre;
    EditText strApellidoPat;
    EditText strApellidoMat;
    EditText strCorreo;
    EditText strTelefono;
    TextView strMatriculaTitulo;
    EditText strMatricula;
    EditText intEdad;
    ImageView imgVisitante;

    Button btnTomarFoto;
    Button btnGuardarVisitantes;
    Button btnCancelar;

    /**
     * Text of the spinner's selected type, sent as strDsTipo. It is null until the first
     * selection.
     */
    String acceso4;
    /**
     * Bytes of the photo decoded in onResume. They are kept in a field, so a failed decode leaves
     * the earlier bytes in place.
     */
    private byte[] decodedBytes2;
    Spinner spinnerTipoVisitante;
    /**
     * Selected type that the matrícula visibility check compares against. It starts empty.
     */
    private String tipoVisitanteGlob ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checador_adapter_nuevas_visitas);

        spinnerTipoVisitante = (Spinner) findViewById(R.id.spinnerTiposVisitantes);
        String[] elementsLabels = new String[0];
        // Wrapping Arrays.asList in an ArrayList makes the list growable, so entries can be added
        // later. It starts empty, so the spinner shows nothing until the service reply arrives.
        final List<String> arraySpinner = new ArrayList<>(Arrays.asList(elementsLabels));

        // This is the same list object the adapter holds. Adding to items and then calling
        // notifyDataSetChanged makes the new entries appear in the spinner.
        final List<String> items = arraySpinner;
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getApplicationContext()),
                R.layout.spinner_tipo_visitante, R.id.spinnerTiposVisitantes, arraySpinner);


        imgVisitante = (ImageView) findViewById(R.id.imageFoto);

        btnTomarFoto = (Button) findViewById(R.id.btnTomarFoto);
        btnGuardarVisitantes = (Button) findViewById(R.id.guardarVisitante);
        btnCancelar = (Button) findViewById(R.id.buttonCancelar);

        strNombre = (EditText) findViewById(R.id.textNombreContenido);
        strApellidoPat = (EditText) findViewById(R.id.textApellidoPatContenido);
        strApellidoMat = (EditText) findViewById(R.id.textApellidoMatContenido);
        strCorreo = (EditText) findViewById(R.id.textCorreoContenido);
        strTelefono = (EditText) findViewById(R.id.textTelefonoContenido);
        strMatriculaTitulo = (TextView) findViewById(R.id.textMatricula);
        strMatricula = (EditText) findViewById(R.id.textMatriculaContenido);
        intEdad = (EditText) findViewById(R.id.textEdadContenido);


        Log.e("TAGIMAGEN: ", imgVisitante.getTag().toString());

        final SharedPreferences pref = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editPrefer = pref.edit();

        // switchFoto is set to "1" and any earlier photo is removed on each creation. commit()
        // writes synchronously, so the check below always hides the image at start. A save before
        // a new photo then sends an empty photo string.
        editPrefer.putString("switchFoto","1");
        editPrefer.remove("blobFotoQr");
        editPrefer.commit();

        if(pref.getString("switchFoto", "").equals("1")){
            imgVisitante.setVisibility(View.GONE);
        }else {
            imgVisitante.setVisibility(View.VISIBLE);
        }


        // Request code 100. The result is not handled beyond the default callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Si no se dan los permisos, se vuelven a pedir.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        }


        SharedPreferences prefDatosUsuario = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String strLoginUsuarioLog = prefDatosUsuario.getString("strLoginUsuarioLog", "");
        final String Contrasena = prefDatosUsuario.getString("Contrasena", "");
        // Empty request body. The spinner listener's request reuses the same object.
        JSONObject dataJSONObj4 = new JSONObject();

        final JSONObject postDataParams4 = dataJSONObj4;


        ClassConectionPostWhitAuth mClasspostOb4 = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerTiposVisitante", postDataParams4, strLoginUsuarioLog, Contrasena);
        // execute().get() blocks until the reply arrives, so the call runs off the main thread.
        // Each array element needs strId and strDescripcion, or getString throws. Only the
        // description is shown; the id is only logged.
        new Thread(() -> {
            try {
                //Obtiene la respuesta del web service
                String strResult = mClasspostOb4.execute().get();
                JSONArray jsonArray = new JSONArray(strResult);
                for(int i = 0; i< jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    String productId = object.getString("strId");
                    String productName = object.getString("strDescripcion");

                    Log.e(VolleyLog.TAG,productId);
                    Log.e(VolleyLog.TAG,productName);

                    final int n = i;
                    // The backing list is changed on the UI thread because a view reads it. n is
                    // copied so the lambda captures an effectively final value.
                    runOnUiThread(() -> {
                        items.add(productName);
                        adapter.notifyDataSetChanged();
                        Log.e("COUNTERDEACCFIS: ",String.valueOf(adapter.getItemId(n)));
                    });

                }
                Log.e(VolleyLog.TAG,strResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();


        adapter.setDropDownViewResource(R.layout.spinner_tipo_visitante);
        spinnerTipoVisitante.setAdapter(adapter);
        spinnerTipoVisitante.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                tipoVisitanteGlob = spinnerTipoVisitante.getSelectedItem().toString();
                acceso4 = tipoVisitanteGlob;
                SharedPreferences prefDatosUsuario = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final SharedPreferences.Editor prefEditor4 = prefDatosUsuario.edit();

                // Requests the type list again with the same empty body. The reply's contents are
                // not used for the decision below, only the number of elements it has.
                ClassConectionPostWhitAuth mClasspostOb4 = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerTiposVisitante", postDataParams4, strLoginUsuarioLog, Contrasena);


                new Thread(() -> {
                    try {
                        //Obtiene la respuesta del web service
                        String strResult = mClasspostOb4.execute().get();
                        JSONArray jsonArray = new JSONArray(strResult);
                        for(int i = 0; i< jsonArray.length(); i++)
                        {

                            JSONObject object = jsonArray.getJSONObject(i);

                            String productId = object.getString("strId");
                            String productName = object.getString("strDescripcion");

                            Log.e(VolleyLog.TAG,productId);
                            Log.e(VolleyLog.TAG,productName);

                            // Posted once per array element, with the same outcome each time. The
                            // matrícula fields appear only for an exact, case-sensitive "Egresado"
                            // or "Exalumno". An empty array or a failed call leaves their
                            // visibility unchanged.
                            runOnUiThread(() -> {
                                if(tipoVisitanteGlob.equals("Egresado") || tipoVisitanteGlob.equals("Exalumno") ){
                                    strMatricula.setVisibility(View.VISIBLE);
                                    strMatriculaTitulo.setVisibility(View.VISIBLE);
                                }else{
                                    strMatricula.setVisibility(View.GONE);
                                    strMatriculaTitulo.setVisibility(View.GONE);
                                }
                            });

                        }

                        Log.e(VolleyLog.TAG,strResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });


        // Starts the photo screen without waiting for a result. On return, onResume runs and reads
        // the photo preferences again.
        btnTomarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("coco","TOMAR FOTO");

                Intent intentImage = new Intent(getApplicationContext(), ChecadorFotoVisitante.class);
                startActivity(intentImage);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("coco","CANCELAR");
                // Closes the form without sending anything.
                finish();
            }
        });

        imgVisitante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("imageViewFoto");

                Object tags = imgVisitante.getTag();
                Log.e("IMAGEVIEWFOTOOO: ", String.valueOf(tags));


            }
        });


        btnGuardarVisitantes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are read as typed, with no validation. Age and phone are sent as strings.
                String strNombrevisit = strNombre.getText().toString();
                String strApellidoPat = ChecadorAdapterNuevasVisitas.this.strApellidoPat.getText().toString();
                String strApellidoMat = ChecadorAdapterNuevasVisitas.this.strApellidoMat.getText().toString();
                String strCorreovisit = strCorreo.getText().toString();
                String intTelefonoVisit = strTelefono.getText().toString();
                String intEdadVisit = intEdad.getText().toString();
                String strMatriculavisit = strMatricula.getText().toString();

                // Uses the preferences captured in onCreate. The value is an empty string when no
                // photo has been stored since creation.
                String fotoVisit = pref.getString("blobFotoQr", "");

                SharedPreferences prefs = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final String userlogin = prefs.getString("strLoginUsuarioLog","");
                final String userpass = prefs.getString("Contrasena","");

                JSONObject dataJSON = new JSONObject();
                try {
                    // The formatted date is only printed and is not added to the payload.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String fechaActual = format.format(new Date());
                    System.out.println(fechaActual);

                    // JSONObject.put replaces an existing key, so a repeated key keeps its last
                    // value. For example, blobDocumentoVisitante is set to "" here and then
                    // overwritten with fotoVisit further down.
                    dataJSON.put("strLogin", userlogin);
                    dataJSON.put("strNbVisitante", strNombrevisit);
                    dataJSON.put("strApPaterno", strApellidoPat);
                    dataJSON.put("strApPaterno", strApellidoPat);
                    dataJSON.put("strApMaterno", strApellidoMat);
                    dataJSON.put("blobDocumentoVisitante", "");
                    dataJSON.put("strCorreo", strCorreovisit);
                    dataJSON.put("strTelefono", intTelefonoVisit);
                    // If no type was ever selected, acceso4 is null, and Android's JSONObject.put
                    // with a null value removes the key, so strDsTipo is left out.
                    dataJSON.put("strDsTipo", acceso4);
                    Log.e("strDsTipo ",String.valueOf(acceso4));
                    dataJSON.put("strMatricula", strMatriculavisit);
                    dataJSON.put("strLogin", userlogin);

                    dataJSON.put("intEdad", intEdadVisit);
                    dataJSON.put("intEdad", intEdadVisit);

                    dataJSON.put("blobDocumentoVisitante", fotoVisit);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final JSONObject postDataParamsFinal = dataJSON;

                ClassConectionPostWhitAuth mClasspostObj = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/guardarRegistroAccesoVisitante", postDataParamsFinal, userlogin, userpass);

                // get() waits for the reply on a worker thread; the toasts and finish() run on the
                // UI thread.
                new Thread(() -> {
                    try {

                        String strResult = mClasspostObj.execute().get();

                        Log.e(VolleyLog.TAG,strResult);
                        // A failed request gives null, an empty body or "Error: <code>"; any other reply is success.
                        if (!ClassConectionPostWhitAuth.fallo(strResult)) {
                            Log.e(VolleyLog.TAG,"SI REGISTRÓ");
                            // The screen closes only after a successful reply. On failure the form
                            // stays open with its data, so the user can retry.
                            runOnUiThread(() -> {
                                Toast.makeText(ChecadorAdapterNuevasVisitas.this, "El registro se guardó exitosamente.", Toast.LENGTH_LONG).show();

                                finish();
                            });
                        } else {
                            Log.e(VolleyLog.TAG,"ERROR AL REGISTRAR");
                            runOnUiThread(() -> Toast.makeText(ChecadorAdapterNuevasVisitas.this, "No se pudo guardar el registro.", Toast.LENGTH_LONG).show());
                        }

                    } catch (Exception e) {
                        Log.e(VolleyLog.TAG,"ERROR AL REGISTRAR");
                        runOnUiThread(() -> Toast.makeText(ChecadorAdapterNuevasVisitas.this, "No se pudo guardar el registro.", Toast.LENGTH_LONG).show());
                        e.printStackTrace();
                    }
                }).start();

                // Logged right away, before the worker thread gets its reply.
                Log.e("coco","GUARDAR Visit");



            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private boolean isValidEmail(String email) {
        String regex = "(?:[^<>()\\[\\].,;:\\s@\"]+(?:\\.[^<>()\\[\\].,;:\\s@\"]+)*|\"[^\\n\"]+\")@(?:[^<>()\\[\\].,;:\\s@\"]+\\.)+[^<>()\\[\\].,;:\\s@\"]{2,63}";
        if (!email.matches(regex))
            return false;
        else
            return true;
    }


    @Override
    protected void onResume(){
        super.onResume();
        Log.e(VolleyLog.TAG, "SE RESUMIOOOO ");
        Log.e("TAGIMAGEN: ", imgVisitante.getTag().toString());


        SharedPreferences pref = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);


        // Any value other than "1" shows the image and decodes the stored photo into it.
        if(pref.getString("switchFoto", "").equals("1")){
            imgVisitante.setVisibility(View.GONE);
        }else {
            imgVisitante.setVisibility(View.VISIBLE);

            String imageViewFotos = pref.getString("blobFotoQr","");

            // Keeps only the text after the first comma, which drops a prefix such as
            // "data:image/png;base64,". With no comma, indexOf gives -1, so substring(0) keeps the
            // whole string.
            String base64Image = imageViewFotos.substring(imageViewFotos.indexOf(",")+1);

            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run.
                decodedBytes2 = Base64.decode(base64Image.getBytes("UTF-8"), Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes2, 0 ,decodedBytes2.length);
            // Forces a 500 by 500 size without filtering and without keeping the aspect ratio.
            // CENTER_CROP then fills the view from that square.
            bitmap = Bitmap.createScaledBitmap(bitmap, 500,500, false);


            BitmapDrawable drawable = new BitmapDrawable(getResources(),bitmap);

            imgVisitante.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imgVisitante.setImageDrawable(drawable);

        }



    }



}
