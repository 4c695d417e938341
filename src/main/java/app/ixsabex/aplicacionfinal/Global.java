package app.ixsabex.aplicacionfinal;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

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
