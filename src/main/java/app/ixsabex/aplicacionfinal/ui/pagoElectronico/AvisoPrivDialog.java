/*
 * Builds the privacy-notice dialog: it shows a title and a message from string resources, plus two
 * buttons. The positive button opens the full notice and the negative button opens the simplified
 * one. Each button opens a PDF under Global.servicio through an ACTION_VIEW intent, so another app
 * on the device displays the document.
 */
package app.ixsabex.aplicacionfinal.ui.pagoElectronico;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

public class AvisoPrivDialog extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog dialog = new AlertDialog.Builder(getContext(),R.style.AlertDialogSIIA2).create();
        dialog.setTitle(requireContext().getResources().getString(R.string.pag_elec_aviso_privacidad_titulo));
        dialog.setMessage(requireContext().getResources().getString(R.string.pag_elec_aviso_privacidad));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.pag_elec_aviso_privacidad_integral2), (dialog1, which) -> {
                    // The %20 sequences are the URL-encoded spaces in the document's file name.
                    Uri uri = Uri.parse(Global.servicio + "/SIIA/resources/documentos/AVISO%20DE%20PRIVACIDAD%20INTEGRAL.pdf");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getResources().getString(R.string.pag_elec_aviso_privacidad_simplificado2), (dialog12, which) -> {
                    Uri uri = Uri.parse(Global.servicio + "/SIIA/resources/documentos/AVISO%20DE%20PRIVACIDAD%20SIMPLIFICADO.pdf");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        return dialog;
    }

}
