/*
 * Looks up an inventory asset by its code and shows its id, classification with description,
 * status, custodians and location in five text views. The code comes either from the camera,
 * decoded continuously as QR or Code 39, or from a text field with a button. Both paths check
 * connectivity and then call ConsultarBien, which posts the login taken from the launching intent
 * together with the code. A background thread waits for the JSON array reply and writes the fields
 * back on the UI thread. The camera view is paused and resumed with the activity lifecycle.
 */
package app.ixsabex.aplicacionfinal.ui.Inventario;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultaBienActivity extends AppCompatActivity {
    private BeepManager beepManager;
    Vibrator vibrator;
    Global global = new Global();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private int CODIGO_PERMISOS_CAMARA = 2106;
    private DecoratedBarcodeView barcodeView;

    /**
     * Receives results from both decodeContinuous and decodeSingle, and looks up the five result
     * views again on each call.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(final BarcodeResult result) {
            TextView ETIdBien = (TextView) findViewById(R.id.tv_IdBien_info);
            TextView ETDsBien = (TextView) findViewById(R.id.tv_DsBien_info);
            TextView ETstrNbEstatusBienPatrimonial = (TextView) findViewById(R.id.tv_strNbEstatusBienPatrimonial_info);
            TextView ETResguardante = (TextView) findViewById(R.id.tv_Resguardante_info);
            TextView ETEspacio = (TextView) findViewById(R.id.tv_TerrEdifEsp_info);

            // With no text there is no query: it vibrates, shows a toast, then blocks the calling
            // thread for two seconds.
            if (result.getText() == null) {
                vibrator.vibrate(400);
                Toast.makeText(getApplicationContext(), "No se ha escaneado nada", Toast.LENGTH_LONG).show();

                try {
                    TimeUnit.SECONDS.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else if (result.getText() != null) {
                // The scanned text goes to ConsultarBien unchanged, with no whitespace removal,
                // unlike the manual path.
                barcodeView.setStatusText(result.getText());
                beepManager.playBeepSound();
                String codigo = result.getText();
                try {
                    // When hayConexion reports no connection, only a toast is shown and the fields
                    // keep their previous values.
                    if (global.hayConexion(ConsultaBienActivity.this)) {
                        ConsultarBien(codigo, ETIdBien, ETDsBien, ETstrNbEstatusBienPatrimonial, ETResguardante, ETEspacio);
                    } else {
                        Toast.makeText(ConsultaBienActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is set; the scanner below is configured whatever the answer to
        // the permission request turns out to be.
        checkPermission();
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setContentView(R.layout.activity_consulta_bien);
        Button buttonRegresar = (Button) findViewById(R.id.regresar);
        Button buttonAutorizar = (Button) findViewById(R.id.consultarManual);
        EditText ETCodigoConsultarManual = (EditText) findViewById(R.id.codigoConsultaManual);
        TextView ETIdBien = (TextView) findViewById(R.id.tv_IdBien_info);
        TextView ETDsBien = (TextView) findViewById(R.id.tv_DsBien_info);
        TextView ETstrNbEstatusBienPatrimonial = (TextView) findViewById(R.id.tv_strNbEstatusBienPatrimonial_info);
        TextView ETResguardante = (TextView) findViewById(R.id.tv_Resguardante_info);
        TextView ETEspacio = (TextView) findViewById(R.id.tv_TerrEdifEsp_info);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // Only these two formats are decoded; other barcodes produce no callback.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scanner settings carried by the launching intent before decoding starts.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("Enfoque un código");
        beepManager = new BeepManager(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // If an input method is active at creation the scanner starts paused, but onResume, which
        // follows onCreate, resumes it anyway.
        if (imm.isActive()) {
            barcodeView.pause();
        } else {
            barcodeView.resume();
        }
        buttonRegresar.setOnClickListener(v -> {
            onBackPressed();
        });
        buttonAutorizar.setOnClickListener(v -> {
            // Length is checked before whitespace is stripped, so an input of only spaces passes
            // here, becomes "" and is then rejected inside ConsultarBien with "Escriba un código".
            if (ETCodigoConsultarManual.length() > 0) {
                // Removes every whitespace run, inner ones included: "12 34 " becomes "1234".
                String codigo = String.valueOf(ETCodigoConsultarManual.getText()).replaceAll("\\s+","");
                try {
                    if (global.hayConexion(ConsultaBienActivity.this)) {
                        ConsultarBien(codigo, ETIdBien, ETDsBien, ETstrNbEstatusBienPatrimonial, ETResguardante, ETEspacio);
                    } else {
                        Toast.makeText(ConsultaBienActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), "No ingreso ningun codigo", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void ConsultarBien(String codigo, TextView ETIdBien, TextView ETDsBien, TextView ETstrNbEstatusBienPatrimonial, TextView ETResguardante, TextView ETEspacio) throws UnsupportedEncodingException {
        // Clearing first means a failed or empty query leaves blank fields rather than the
        // previous asset's data.
        ETIdBien.setText("");
        ETDsBien.setText("");
        ETstrNbEstatusBienPatrimonial.setText("");
        ETResguardante.setText("");
        ETEspacio.setText("");
        // Caller must put both extras in the launching intent; the login goes into the body and
        // both values are given to the connection class.
        String usuario = getIntent().getStringExtra("strLoginUsuarioLog");
        String contrasena = getIntent().getStringExtra("Contrasena");
        JSONObject parametrosAutorizacion = new JSONObject();
        // An empty code returns here before any JSON is built or any request is made.
        if (codigo.length() == 0) {
            Toast.makeText(ConsultaBienActivity.this, "Escriba un código", Toast.LENGTH_SHORT).show();
            return;
        } else {
            try {
                parametrosAutorizacion.put("strLogin", usuario);
                // The code is sent as a string under this key, exactly as scanned or typed.
                parametrosAutorizacion.put("lngIdBienPatrimonial", codigo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Endpoint is the Global.servicio base followed by a fixed path.
        ClassConectionPostWhitAuth classConexion = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/consultarBienAdmin", parametrosAutorizacion, usuario, contrasena);
        // A separate thread is used so the blocking get() below never runs on the UI thread.
        new Thread(() -> {
            try {
                // The fields below are filled from the returned text, so this worker thread waits
                // here for the task's result and then fills them on the UI thread.
                String cargarUsuarios = classConexion.execute().get();
                // The reply must parse as a JSON array; anything else throws JSONException and
                // ends in the generic failure toast.
                JSONArray jsonArrayUsuario = new JSONArray(cargarUsuarios);
                String idStrNbClasificacion = "";
                String idBien = "";
                String idStrNbEstatusBienPatrimonial = "";
                String strNbEspacio = "";
                String strNbTerreno = "";
                String strNbEdificio = "";
                String strResguardantes = "";
                String strDsBienPatrimonial="";
                // Each element overwrites the same variables, so with several elements the last
                // one wins; with an empty array everything stays "" and the location shows " --
                // -- ".
                for (int index = 0; index < jsonArrayUsuario.length(); index++) {
                    JSONObject jsonObject = jsonArrayUsuario.getJSONObject(index);
                    // getString throws JSONException when a key is missing, and returns the text
                    // "null" for a JSON null, which the location check below tests for.
                    idBien = jsonObject.getString("lngIdBienPatrimonial");
                    idStrNbClasificacion = jsonObject.getString("strNbClasificacion");
                    strDsBienPatrimonial = jsonObject.getString("strDsBienPatrimonial");
                    idStrNbEstatusBienPatrimonial = jsonObject.getString("strNbEstatusBienPatrimonial");
                    strResguardantes = jsonObject.getString("strResguardantes");
                    strNbTerreno = jsonObject.getString("strNbTerreno");
                    strNbEdificio = jsonObject.getString("strNbEdificio");
                    strNbEspacio = jsonObject.getString("strNbEspacio");
                }
                // For example, "MESA" and "DE MADERA" give "MESA DE MADERA".
                String juntarStrClasificacionDesc = idStrNbClasificacion.concat(" ").concat(strDsBienPatrimonial);
                // Default dash format, ordered space, building, land; kept when the condition
                // below matches.
                String juntarStrTerrEdificEspa = strNbEspacio.concat(" -- ").concat(strNbEdificio).concat(" -- ").concat(strNbTerreno);
                // The sum equals "" only when all three are empty, so one empty part does not keep
                // the dashes: land "T1", building "E2" and space "" give "Se encuentra en: T1, en
                // el edificio E2, y el espacio ".
                if((strNbTerreno+strNbEdificio+strNbEspacio).equals("") || strNbTerreno.equals("null") || strNbEdificio.equals("null") || strNbEspacio.equals("null")){
                    // si falta algún dato se conserva el formato con guiones
                }else{
                    juntarStrTerrEdificEspa="Se encuentra en: ".concat(strNbTerreno).concat(", en el edificio ").concat(strNbEdificio).concat(", y el espacio ").concat(strNbEspacio);
                }
                // Lambdas can only capture effectively final locals, and these variables are
                // reassigned in the loop, so they are copied first.
                final String bien = idBien, estatus = idStrNbEstatusBienPatrimonial, resguardantes = strResguardantes, ubicacion = juntarStrTerrEdificEspa;
                // The views are touched only from the UI thread.
                runOnUiThread(() -> {
                    ETIdBien.setText(bien);
                    ETDsBien.setText(juntarStrClasificacionDesc);
                    ETstrNbEstatusBienPatrimonial.setText(estatus);
                    ETResguardante.setText(resguardantes);
                    ETEspacio.setText(ubicacion);
                });
            } catch (ExecutionException | JSONException | InterruptedException | NullPointerException e) {
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(ConsultaBienActivity.this, "No se pudo consultar el bien", Toast.LENGTH_LONG).show());
            }
        }).start();
    }

    //otorgar permisos de cámara
    private void checkPermission() {
        // A permission request is issued only when the camera permission is not already granted.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()),
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives asynchronously in onRequestPermissionsResult with
            // CODIGO_PERMISOS_CAMARA.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CODIGO_PERMISOS_CAMARA);
        } else {
            ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()),
                    Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int result;
        // Other request codes are passed on to the superclass.
        if (CODIGO_PERMISOS_CAMARA == requestCode) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        barcodeView.destroyDrawingCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera preview and decoding each time the activity returns to the
        // foreground.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera while the activity is not in the foreground.
        barcodeView.pause();
    }

    /**
     * Takes a View so its signature fits a click handler; it pauses scanning without leaving the
     * activity.
     */
    public void pause(View view) {
        barcodeView.pause();
    }

    /**
     * Counterpart of pause, restarting the camera preview and decoding.
     */
    public void resume(View view) {
        barcodeView.resume();
    }

    /**
     * Asks for one more decode, delivered to the same callback and therefore to the same query
     * path.
     */
    public void triggerScan(View view) {
        barcodeView.decodeSingle(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the scanner view first, and only keys it does not consume get the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
