package app.ixsabex.aplicacionfinal.ui.calificaciones;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;

import app.ixsabex.aplicacionfinal.R;

/**
 * Dialogo de espera (custom_dialog: barra de progreso y texto) que no se puede cancelar; quien lo
 * abre lo cierra con dismissdialog.
 */
public class LoadingDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void startLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.custom_dialog, null));
        builder.setCancelable(false);

        dialog = builder.create();
        dialog.show();
    }

    public void dismissdialog() {
        dialog.dismiss();
    }
}
