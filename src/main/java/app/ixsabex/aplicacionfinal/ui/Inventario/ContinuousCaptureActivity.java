/*
 * Runs a continuous barcode scan for one inventory space and sends each code, scanned or typed, to
 * a remote save service, then shows a dialog that depends on the reply. Both the scan callback and
 * the manual add button lead into guardarCodigo. It posts on a worker thread and then switches to
 * the UI thread to pause the scanner, show an info or delete prompt, and resume the scanner when
 * the user answers. The launching Intent supplies every request value and is read again on each
 * request. The finish button posts a separate closing request and leaves the screen when the
 * server replies "true".
 */
package app.ixsabex.aplicacionfinal.ui.Inventario;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * barcodeView is the state shared by everything here: the lifecycle callbacks, the public pause
 * and resume handlers and the dialogs in guardarCodigo all start and stop the same camera view, so
 * the last call made wins.
 */
public class ContinuousCaptureActivity extends AppCompatActivity{
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * Supplies the connectivity check and the service base URL that every request path is appended
     * to.
     */
    Global global = new Global();
    Vibrator vibrator;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private int CODIGO_PERMISOS_CAMARA = 2106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Asks for the camera permission when it is not yet granted; the answer arrives
        // asynchronously, so the scanner setup below runs before the user decides.
        checkPermission();
        super.onCreate(savedInstanceState);
        // Used only by the empty-result branch of the scan callback.
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        setContentView(R.layout.activity_continuous_capture);
        Button back = findViewById(R.id.back);
        Button finalizar = findViewById(R.id.finalizar);
        Button agregarManual = findViewById(R.id.agregarManual);
        EditText codigoManual = findViewById(R.id.codigoManual);

        barcodeView = findViewById(R.id.barcode_scanner);
        // Only QR and Code 39 barcodes are decoded; any other symbology in view is ignored.
        Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Scanner options can also come from extras in the launching Intent.
        barcodeView.initializeFromIntent(getIntent());
        // Continuous mode keeps calling callback for each decode until the view is paused.
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("Enfoque un código");

        beepManager = new BeepManager(this);

        // Inflated once and reused for every manual save, so the same image view can be handed to
        // several dialogs over time; guardarCodigo detaches it before each reuse.
        LayoutInflater inflaterAlert = LayoutInflater.from(this);
        View v = inflaterAlert.inflate(R.layout.image_alert, null);
        ImageView imagenBien = v.findViewById(R.id.imagenBien);

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The starting state depends on whether the input method manager reports itself active;
        // onResume runs after onCreate and calls resume in either case.
        if (imm.isActive()){
            barcodeView.pause();
        }else{barcodeView.resume();}

        back.setOnClickListener(mIgualListener -> onBackPressed());
        // Finish flow: confirm, post the close request with the login and update id, and leave
        // only on an exact "true" reply.
        finalizar.setOnClickListener(mIgualListener -> {
            String nombreEspacio = getIntent().getStringExtra("strNombre_Espacio");
            AlertDialog ventana = new AlertDialog.Builder(ContinuousCaptureActivity.this, R.style.AlertDialogSIIA).create();
            ventana.setTitle(R.string.inventario_Titulo_Alert_Finalizar_Captura);
            ventana.setMessage("¿Esta seguro que desea finalizar la captura del espacio: " + nombreEspacio + "?");
            // The positive slot carries the cancel label and does nothing; the accept action sits
            // on the negative slot.
            ventana.setButton(AlertDialog.BUTTON_POSITIVE, mIgualListener.getContext().getResources().getString(R.string.inventario_Boton_Alert_cancelar),
                    (dialogo1, id) -> {});
            ventana.setButton(AlertDialog.BUTTON_NEGATIVE, mIgualListener.getContext().getResources().getString(R.string.inventario_Boton_Alert_aceptar),
                    (dialogo1, id) -> {
                        String objetoActualizacion = getIntent().getStringExtra("Objeto");
                        String login = getIntent().getStringExtra("login");
                        String loginUsuarioLog = getIntent().getStringExtra("strLoginUsuarioLog");
                        String Contrasena = getIntent().getStringExtra("Contrasena");
                        // A failed put is only logged, so the request can still go out with fewer
                        // fields.
                        JSONObject jsonGenCodigo = new JSONObject();
                        try {
                            jsonGenCodigo.put("login", login);
                            jsonGenCodigo.put("idActualizacion", objetoActualizacion);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Without a connection no request is made and the dialog just closes.
                        if (global.hayConexion(ContinuousCaptureActivity.this)) {
                            @SuppressWarnings("deprecation")
                            ClassConectionPostWhitAuth ConexionAct = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/finRegActInventario", jsonGenCodigo, loginUsuarioLog, Contrasena);
                            try {
                                // get() waits for the background request, so this click handler
                                // does not return until the server answers.
                                String respuesta = ConexionAct.execute().get();
                                // Any reply other than the exact text "true", including null,
                                // shows the retry message and stays on this screen.
                                if ("true".equals(respuesta)) {
                                    Toast.makeText(getApplicationContext(), "Area finalizada", Toast.LENGTH_LONG).show();
                                    onBackPressed();
                                }else {Toast.makeText(getApplicationContext(), "¡Ah ocurrido un error!\nIntente nuevamente.", Toast.LENGTH_LONG).show();}
                            } catch (ExecutionException | InterruptedException e) {
                                // A failed or interrupted wait is only logged; no message is
                                // shown.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(ContinuousCaptureActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
                        }
                    });
            ventana.show();
        });

        agregarManual.setOnClickListener(mIgualListener -> {
            // The length is checked on the text after whitespace is removed.
            if(String.valueOf(codigoManual.getText()).replaceAll("\\s+", "").length() > 0) {
                // Example: " 12 34 " becomes "1234"; whitespace anywhere is removed, not only at
                // the ends.
                String codigo = String.valueOf(codigoManual.getText()).replaceAll("\\s+", "");
                try {
                    if (global.hayConexion(ContinuousCaptureActivity.this)) {
                        // Manual entries reuse the views inflated in onCreate.
                        guardarCodigo(codigo, codigoManual, v, imagenBien);
                    } else {
                        Toast.makeText(ContinuousCaptureActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else{Toast.makeText(getApplicationContext(), "No ingreso ningun codigo", Toast.LENGTH_LONG).show();}
        });

    }

    /**
     * Receives each decoded barcode; every call inflates a fresh dialog view, so scanned saves
     * never share an image view with each other or with manual saves.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            EditText codigoManual = (EditText)findViewById(R.id.codigoManual);
            LayoutInflater inflaterAlert = LayoutInflater.from(ContinuousCaptureActivity.this);
            View v = inflaterAlert.inflate(R.layout.image_alert, null);
            ImageView imagenBien = v.findViewById(R.id.imagenBien);
            // A result without text vibrates, shows a toast and then sleeps two seconds on the
            // calling thread before returning.
            if(result.getText()==null){
                vibrator.vibrate(400);
                Toast toast1 = Toast.makeText(getApplicationContext(),
                        "No se ha escaneado nada", Toast.LENGTH_LONG);
                toast1.show();
                try {
                    TimeUnit.SECONDS.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }else {
                if (result.getText() != null) {
                    // Echoes the code in the status line and beeps before the save starts.
                    barcodeView.setStatusText(result.getText());
                    beepManager.playBeepSound();
                    String getTxt = result.getText();
                    try {
                        if (global.hayConexion(ContinuousCaptureActivity.this)) {
                            // Sends the scanned text as is, without the whitespace stripping used
                            // for manual entries.
                            guardarCodigo(getTxt, codigoManual, v, imagenBien);
                        } else {
                            Toast.makeText(ContinuousCaptureActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }           }
        }

        // Candidate points are not used.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Posts the code with the login, update id and space id to the save service, then reacts on
     * the UI thread. An objeto of "null" means a new save, shown with an optional photo and a
     * photo button. Any other objeto is treated as an existing detail id and offered for deletion.
     * Every dialog button clears codigoManual so the next entry starts empty.
     */
    private void guardarCodigo(String codigo, EditText codigoManual, View v, ImageView imagenBien) throws UnsupportedEncodingException {
        // The save is awaited on a worker thread, and its outcome is shown on the UI thread.
        new Thread(() -> {
            // These are the values used when the response cannot be read. fondo is replaced by the
            // server's "objetoExtra3".
            String mensaje = "", fondo = "0xB8DCEB", valido = "";
            // A missing extra is put as null, and JSONObject.put with null removes the key, so
            // that field is left out of the request.
            String objetoActualizacion = getIntent().getStringExtra("Objeto");
            String login = getIntent().getStringExtra("login");
            String idEspacio = getIntent().getStringExtra("idEspacio");
            String loginUsuarioLog = getIntent().getStringExtra("strLoginUsuarioLog");
            String Contrasena = getIntent().getStringExtra("Contrasena");
            String objeto = "", foto = "", mensajesValidacion = "";
            JSONObject jsonGenCodigo = new JSONObject();
            try {
                jsonGenCodigo.put("login", login);
                jsonGenCodigo.put("idBienPatrimonial", codigo);
                jsonGenCodigo.put("idActualizacion", objetoActualizacion);
                jsonGenCodigo.put("idEspacio", idEspacio);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            @SuppressWarnings("deprecation")
            ClassConectionPostWhitAuth ConexionAct = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/guardarBienActInv", jsonGenCodigo, loginUsuarioLog, Contrasena);
            try {
                String respuesta = ConexionAct.execute().get();
                // A null reply or text that is not a JSON object throws into the catch below,
                // leaving every value at its default.
                JSONObject couchtoppings = new JSONObject(respuesta);
                // Each pass reads the same five keys, so after the loop the values are the
                // response's fields; an empty object leaves the defaults, and a missing key throws
                // before the keys after it are read.
                for (int i = 0; i < couchtoppings.length(); i++) {
                    valido = couchtoppings.getString("blnValido");
                    mensajesValidacion = couchtoppings.getString("lstMensajesValidacion");
                    objeto = couchtoppings.getString("objeto");
                    foto = couchtoppings.getString("objetoExtra2");
                    fondo = couchtoppings.getString("objetoExtra3");
                }

                // lstMensajesValidacion holds the text of a JSON array of objects with a "mensaje"
                // field. An empty array leaves mensaje empty.
                JSONArray jsonArray = new JSONArray(mensajesValidacion);

                // The last validation message is the one shown
                for (int a = 0; a < jsonArray.length(); a++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(a);
                    mensaje = jsonObject.getString("mensaje");
                }

            } catch (ExecutionException | InterruptedException | JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // The dialogs read final copies of the values, and are not shown once the screen is
            // closing.
            final String mensajeDos = mensaje, colorFondo = fondo, blnValido = valido, objetoExtra1 = objeto, objetoExtra2 = foto;
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Example: an unparseable reply leaves objeto as "", so only the error toast
                // appears and the scanner keeps running.
                if (objetoExtra1.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "¡Ah ocurrido un error!\nIntente nuevamente.", Toast.LENGTH_LONG).show();
                    return;
                }
                String idCodigo = objetoExtra1;
                // The literal text "null" marks a new save; getString returns that text for a JSON
                // null.
                if(idCodigo.equals("null")) {
                    // Stops scanning until an accept button resumes it.
                    barcodeView.pause();
                    // Any other objetoExtra2 is taken as base64 image text, with or without a
                    // data-URI prefix, and shown above the message.
                    if(!objetoExtra2.equals("null")){
                        ConvertirImagen(objetoExtra2, imagenBien);
                        AlertDialog ventana = new AlertDialog.Builder(ContinuousCaptureActivity.this, R.style.AlertDialog_SUCESS).create();
                        ventana.setTitle(R.string.titulo_info);
                        ventana.setMessage(mensajeDos);
                        ventana.setView(v);
                        // Accept confirms the save, clears the field and restarts scanning.
                        ventana.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.inventario_Boton_Alert_aceptar), (dialogo1, id) -> {
                            Toast.makeText(getApplicationContext(), "Código guardado", Toast.LENGTH_LONG).show();
                            codigoManual.setText("");
                            barcodeView.resume();
                        });
                        // Not cancelable, so only a button can close it and decide whether
                        // scanning resumes.
                        ventana.setCancelable(false);
                        ventana.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.inventario_Boton_Alert_Actualizar_Foto),
                                (dialogo1, id) -> {
                                    Toast.makeText(getApplicationContext(), "Código guardado", Toast.LENGTH_LONG).show();
                                    codigoManual.setText("");
                                    // This button does not resume the scanner; the lifecycle resumes
                                    // it when the photo screen returns.
                                    Intent intent = new Intent(getApplicationContext(), TomarFotoBienActivity.class);
                                    intent.putExtra("resultText", codigo);
                                    startActivity(intent);
                                });
                        // v may still be attached to an earlier dialog from a previous manual
                        // save, and a view with a parent cannot be added again, so it is detached
                        // before show adds it.
                        if (v.getParent() != null) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                        ventana.show();
                        // Only a valid reply recolors the dialog: the multiply term clears the
                        // background's red, green and blue, and the add term fills them with the
                        // decoded color, so the background takes the server's color.
                        if(blnValido.equals("true")){
                            try {
                                // Integer.decode accepts "0x" hex, "#" hex or decimal text;
                                // unparseable or empty text throws NumberFormatException and the
                                // dialog keeps its style color.
                                int color = Integer.decode(colorFondo);
                                ventana.getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, color));
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    else{
                        // Without a photo the dialog has no image view and offers taking a first
                        // photo rather than updating one.
                        AlertDialog ventana = new AlertDialog.Builder(ContinuousCaptureActivity.this, R.style.AlertDialog_SUCESS).create();
                        ventana.setTitle(R.string.titulo_info);
                        ventana.setMessage(mensajeDos);
                        ventana.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.inventario_Boton_Alert_aceptar), (dialogo1, id) -> {
                            Toast.makeText(getApplicationContext(), "Código guardado", Toast.LENGTH_LONG).show();
                            codigoManual.setText("");
                            barcodeView.resume();
                        });
                        ventana.setCancelable(false);
                        ventana.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.inventario_Boton_Alert_Tomar_Foto),
                                (dialogo1, id) -> {
                                    Toast.makeText(getApplicationContext(), "Código guardado", Toast.LENGTH_LONG).show();
                                    codigoManual.setText("");
                                    Intent intent = new Intent(getApplicationContext(), TomarFotoBienActivity.class);
                                    // The photo screen gets the code as sent, under "resultText".
                                    intent.putExtra("resultText", codigo);
                                    startActivity(intent);
                                });
                        ventana.show();
                        if(blnValido.equals("true")){
                            try {
                                int color = Integer.decode(colorFondo);
                                ventana.getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, color));
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                }else{
                    // Any other objeto is an existing detail id, so the reply message is followed
                    // by a delete prompt.
                    barcodeView.pause();
                    AlertDialog ventana = new AlertDialog.Builder(ContinuousCaptureActivity.this, R.style.AlertDialogSIIA).create();
                    ventana.setTitle(R.string.titulo_info);
                    ventana.setMessage(mensajeDos + "\n¿Desea eliminar el registro?");
                    // Cancel keeps the record, clears the field and resumes scanning.
                    ventana.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.inventario_Boton_Alert_cancelar), (dialogo1, id) ->{
                        codigoManual.setText("");
                        barcodeView.resume();
                    });
                    ventana.setCancelable(false);
                    ventana.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.inventario_Boton_Alert_aceptar), (dialogo1, id) -> {
                        // The delete sends the user from strLoginUsuarioLog as login, not the
                        // login extra used for the save.
                        JSONObject jsonElimDet = new JSONObject();
                        try {
                            jsonElimDet.put("login", loginUsuarioLog);
                            jsonElimDet.put("idDetalleActualizacion", idCodigo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        @SuppressWarnings("deprecation")
                        ClassConectionPostWhitAuth ConexionElimDet = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/eliminarBienActInv", jsonElimDet, loginUsuarioLog, Contrasena);
                        try {
                            // get() waits on the UI thread for the delete reply, and its raw text
                            // becomes the result dialog's message.
                            String respuestaElimDet = ConexionElimDet.execute().get();
                            AlertDialog ventanaElimDet = new AlertDialog.Builder(ContinuousCaptureActivity.this, R.style.AlertDialog_SUCESS).create();
                            ventanaElimDet.setTitle(R.string.inventario_Titulo_Alert_EliminarBien);
                            ventanaElimDet.setMessage(respuestaElimDet);
                            ventanaElimDet.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.inventario_Boton_Alert_aceptar),
                                    (dialogo, id1) -> {});
                            ventanaElimDet.show();
                        } catch (ExecutionException | InterruptedException executionException) {
                            executionException.printStackTrace();
                        }
                        // The field is cleared and scanning resumes whether or not the delete
                        // request succeeded.
                        codigoManual.setText("");
                        barcodeView.resume();
                    });
                    ventana.show();
                    if(blnValido.equals("true")){
                        try {
                            int color = Integer.decode(colorFondo);
                            ventana.getWindow().getDecorView().getBackground().setColorFilter(new LightingColorFilter(0xFF000000, color));
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            });
        }).start();
    }

    /**
     * Takes the text after the first comma, so a "data:image/...;base64," prefix is dropped and
     * bare base64 is used whole (indexOf gives -1, plus 1 is 0). The bytes must decode to an
     * image, because a null bitmap fails the scaling step. The bitmap is stretched to 450 by 475
     * pixels without filtering and then center-cropped into the view.
     */
    private void ConvertirImagen(String imagenBaseEncode, ImageView imagenBien) {
        String imagenData = imagenBaseEncode.substring(imagenBaseEncode.indexOf(",") + 1);
        byte[] ByteData = android.util.Base64.decode(imagenData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        Bitmap BitmapImagen = BitmapFactory.decodeByteArray(ByteData, 0,ByteData.length);
        Bitmap BitMapEscalado = Bitmap.createScaledBitmap(BitmapImagen, 450, 475, false);
        BitmapDrawable Logooo = new BitmapDrawable(getResources(), BitMapEscalado);
        imagenBien.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imagenBien.setImageDrawable(Logooo);
    }

    /**
     * Requests the camera permission only when it is missing; the result arrives later in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(this.getApplicationContext()),
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {
                    android.Manifest.permission.CAMERA
            }, CODIGO_PERMISOS_CAMARA);
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(Objects.requireNonNull(this.getApplicationContext()),
                    android.Manifest.permission.CAMERA);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are passed on to the superclass.
        if (CODIGO_PERMISOS_CAMARA == requestCode) {
            int acceso = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the scanner view's drawing cache as the screen goes away.
        barcodeView.destroyDrawingCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // guardarCodigo also restarts the camera directly through barcodeView after a dialog closes.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // guardarCodigo also stops the camera directly through barcodeView while a dialog is open.
        barcodeView.pause();
    }

    /**
     * These public methods take a View, the signature used by layout onClick attributes.
     */
    public void pause(View view) {
        barcodeView.pause();
    }

    public void resume(View view) {
        barcodeView.resume();
    }

    /**
     * Decodes one result through the same callback, so a single scan goes through the same save
     * flow.
     */
    public void triggerScan(View view) {
        barcodeView.decodeSingle(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not handle reach the default
        // activity handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
