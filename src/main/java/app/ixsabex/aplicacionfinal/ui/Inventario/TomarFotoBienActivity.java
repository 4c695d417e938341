package app.ixsabex.aplicacionfinal.ui.Inventario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.databinding.ActivityTomarFotoBienBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toma la foto de un bien con la cámara del dispositivo, la muestra y la guarda en el servidor
 * para el código recibido en el extra "resultText". Cancelar regresa a la captura sin guardar.
 */
public class TomarFotoBienActivity extends AppCompatActivity {
    private static final int CODIGO_TOMAR_FOTO = 2107;
    private static final int CODIGO_PERMISOS_CAMARA = 2108;
    private ActivityTomarFotoBienBinding binding;
    Global global = new Global();
    // La foto tomada; queda en null hasta que la cámara devuelve una.
    private Bitmap fotoBien;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTomarFotoBienBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String codigo = getIntent().getStringExtra("resultText");

        // La cámara es la aplicación del dispositivo: devuelve la foto en el extra "data".
        binding.btnTomarFotoBien.setOnClickListener(v -> Global.tomarFoto(this, CODIGO_TOMAR_FOTO, CODIGO_PERMISOS_CAMARA));

        binding.btnGuardarFotoBien.setOnClickListener(v -> {
            if (fotoBien == null) {
                Toast.makeText(getApplicationContext(), "Tome la foto del bien", Toast.LENGTH_LONG).show();
                return;
            }
            SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String login = preferences.getString("strLoginUsuarioLog", "");
            String Contrasena = preferences.getString("Contrasena", "");
            // La foto viaja como JPEG en base64, igual que las fotos que el servidor devuelve.
            String fotoBase64 = Global.fotoBase64(fotoBien);
            JSONObject jsonFoto = new JSONObject();
            try {
                jsonFoto.put("login", login);
                jsonFoto.put("idBienPatrimonial", codigo);
                jsonFoto.put("strFotoBien", fotoBase64);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (global.hayConexion(TomarFotoBienActivity.this)) {
                ClassConectionPostWhitAuth ConexionFoto = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/guardarFotoBienActInv", jsonFoto, login, Contrasena);
                // Como al finalizar un espacio, solo el texto "true" es éxito.
                Global.enviarFoto(this, ConexionFoto, "Foto guardada", "¡Ah ocurrido un error!\nIntente nuevamente.");
            } else {
                Toast.makeText(TomarFotoBienActivity.this, "No hay conexión", Toast.LENGTH_SHORT).show();
            }
        });

        binding.btnCancelarFotoBien.setOnClickListener(v -> finish());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODIGO_PERMISOS_CAMARA) {
            Global.camaraPermitida(this, grantResults, CODIGO_TOMAR_FOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODIGO_TOMAR_FOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            fotoBien = (Bitmap) data.getExtras().get("data");
            binding.imageViewBien.setImageBitmap(fotoBien);
        }
    }
}
