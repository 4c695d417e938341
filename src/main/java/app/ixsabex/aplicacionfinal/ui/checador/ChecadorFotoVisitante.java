package app.ixsabex.aplicacionfinal.ui.checador;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.databinding.ActivityChecadorFotoVisitanteBinding;

/**
 * Foto del visitante nuevo. La toma la camara del dispositivo (el intent estandar de captura), se
 * muestra en imageFoto y al guardar se entrega al formulario por las preferencias "Preferences":
 * "blobFotoQr" con la imagen en base 64 y "switchFoto" en "0" para que el formulario la muestre.
 */
public class ChecadorFotoVisitante extends AppCompatActivity {

    private static final String TAG = "ChecadorFotoVisitante";
    private static final int CODIGO_TOMAR_FOTO = 1;
    private static final int CODIGO_PERMISOS_CAMARA = 2;

    private ActivityChecadorFotoVisitanteBinding binding;
    private Bitmap fotoVisitante;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChecadorFotoVisitanteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonTomarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "TOMAR FOTO");
                Global.tomarFoto(ChecadorFotoVisitante.this, CODIGO_TOMAR_FOTO, CODIGO_PERMISOS_CAMARA);
            }
        });

        binding.GuardarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fotoVisitante == null) {
                    Toast.makeText(ChecadorFotoVisitante.this, "Primero tome la foto.", Toast.LENGTH_LONG).show();
                    return;
                }
                // La foto va en JPEG y base 64 sin saltos de linea; el formulario la decodifica
                // y la envia tal cual en blobDocumentoVisitante.
                String fotoBase64 = Global.fotoBase64(fotoVisitante);

                SharedPreferences.Editor editor = getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                editor.putString("blobFotoQr", fotoBase64);
                editor.putString("switchFoto", "0");
                editor.commit();
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODIGO_PERMISOS_CAMARA) {
            Global.camaraPermitida(this, grantResults, CODIGO_TOMAR_FOTO);
        }
    }

    /**
     * La camara devuelve la foto reducida en el extra "data".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CODIGO_TOMAR_FOTO && resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
            fotoVisitante = (Bitmap) intent.getExtras().get("data");
            binding.imageFoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.imageFoto.setImageBitmap(fotoVisitante);
        }
    }
}
