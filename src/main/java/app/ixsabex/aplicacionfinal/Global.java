package app.ixsabex.aplicacionfinal;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

public class Global {

    //Variable de servicio.
    public static String servicio = "https://portal.example:8743";

    //Metodo que verifica la conexion a internet.
    public boolean hayConexion(Context context) {
        // Obtenemos una referencia al método de conectividad
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    //Foto en JPEG y base 64 sin saltos de linea, como la envian las pantallas que toman fotos.
    public static String fotoBase64(Bitmap foto) {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        foto.compress(Bitmap.CompressFormat.JPEG, 90, salida);
        return Base64.encodeToString(salida.toByteArray(), Base64.NO_WRAP);
    }

    //Abre la camara, que devuelve la foto en el extra "data" con codigoFoto. Con el permiso CAMERA en el
    //manifiesto solo se abre si el usuario lo concedio; si no, se pide con codigoPermiso y la respuesta va a camaraPermitida.
    public static void tomarFoto(Activity activity, int codigoFoto, int codigoPermiso) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, codigoPermiso);
        } else {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), codigoFoto);
        }
    }

    //Respuesta al permiso que pidio tomarFoto: concedido abre la camara, negado lo avisa.
    public static void camaraPermitida(Activity activity, int[] grantResults, int codigoFoto) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), codigoFoto);
        } else {
            Toast.makeText(activity, "Se necesita el permiso de la cámara para tomar la foto.", Toast.LENGTH_SHORT).show();
        }
    }

    //Envia la foto sin detener la pantalla. El servicio responde "true" si la guardo: se avisa con guardada y
    //la pantalla se cierra; si no, se avisa con error.
    public static void enviarFoto(Activity activity, ClassConectionPostWhitAuth conexion, String guardada, String error) {
        new Thread(() -> {
            String respuesta = null;
            try {
                respuesta = conexion.execute().get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
            boolean guardadaBien = "true".equals(respuesta);
            activity.runOnUiThread(() -> {
                Toast.makeText(activity.getApplicationContext(), guardadaBien ? guardada : error, Toast.LENGTH_LONG).show();
                if (guardadaBien) {
                    activity.finish();
                }
            });
        }).start();
    }

    //Alert cuando falle la conexion de red.
    public void showAlertConex(Context context){
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogSIIA).create();
        alertDialog.setTitle(context.getResources().getString(R.string.AlertConexErrTitle));
        alertDialog.setMessage(context.getResources().getString(R.string.AlertConexErr));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.reservations_default_ok),
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    //Alert cuando falle la excepcion de ejecucion.
    public void showAlertExecutionException(Context context){
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogSIIA).create();
        alertDialog.setTitle(context.getResources().getString(R.string.AlertConexErrTitle));
        alertDialog.setMessage(context.getResources().getString(R.string.AlertExecutionException));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.reservations_default_ok),
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    //Alert cuando falle la excepcion interrumpida.
    public void showAlertInterruptedException(Context context){
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogSIIA).create();
        alertDialog.setTitle(context.getResources().getString(R.string.AlertConexErrTitle));
        alertDialog.setMessage(context.getResources().getString(R.string.AlertInterruptedException));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.reservations_default_ok),
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    //Alert cuando falle la excepcion de JSON.
    public void showAlertJSONException(Context context){
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogSIIA).create();
        alertDialog.setTitle(context.getResources().getString(R.string.AlertConexErrTitle));
        alertDialog.setMessage(context.getResources().getString(R.string.AlertJSONException));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.reservations_default_ok),
                (dialog, which) -> {

                });
        alertDialog.show();
    }


}
