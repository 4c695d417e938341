package app.ixsabex.aplicacionfinal.ui.perfil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cambio de la fotografía del perfil (PerfilFragment la abre cuando boolPermiteCambiarFoto es
 * "true"). La foto se toma con la cámara o se elige de la galería, se ve en la vista previa y se
 * guarda en el servicio; el perfil la muestra al abrirse de nuevo.
 */
public class FotoPerfil extends AppCompatActivity {
    // Códigos de solicitud de la cámara, la galería y el permiso de la cámara
    private static final int CODIGO_CAMARA = 1;
    private static final int CODIGO_GALERIA = 2;
    private static final int CODIGO_PERMISOS_CAMARA = 3;

    private ImageView imageFoto;
    private Button guardarFoto;
    /**
     * La foto de la vista previa; Guardar se habilita cuando hay una.
     */
    private Bitmap fotoNueva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adapter_perfil_foto);

        TextView textoFoto = findViewById(R.id.foto);
        imageFoto = findViewById(R.id.imageFoto);
        Button buttonTomarFoto = findViewById(R.id.buttonTomarFoto);
        Button buttonGaleria = findViewById(R.id.Galeria);
        guardarFoto = findViewById(R.id.GuardarFoto);

        // El periodo lo guardó PerfilFragment al leer la fotografía actual
        SharedPreferences preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        textoFoto.setText(getString(R.string.perfil_foto_periodo, preferences.getString("strPeriodo", "")));

        buttonTomarFoto.setOnClickListener(v -> Global.tomarFoto(this, CODIGO_CAMARA, CODIGO_PERMISOS_CAMARA));

        buttonGaleria.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CODIGO_GALERIA);
        });

        guardarFoto.setOnClickListener(v -> guardar());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODIGO_PERMISOS_CAMARA) {
            Global.camaraPermitida(this, grantResults, CODIGO_CAMARA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Si el usuario cancela, la vista previa se queda como estaba
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == CODIGO_CAMARA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == CODIGO_GALERIA && data.getData() != null) {
            try (InputStream entrada = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(entrada);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap != null) {
            fotoNueva = bitmap;
            imageFoto.setImageBitmap(bitmap);
            guardarFoto.setEnabled(true);
        } else {
            Toast.makeText(this, "No se pudo leer la imagen.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Envía la foto como data URI JPEG, a 400x500 (la proporción 4:5 con la que la muestra el
     * perfil). El servicio responde true si la guardó.
     */
    private void guardar() {
        Global global = new Global();
        if (!global.hayConexion(this)) {
            global.showAlertConex(this);
            return;
        }
        SharedPreferences preferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
        String contrasena = preferences.getString("Contrasena", "");

        String fotografia = "data:image/jpeg;base64," + Global.fotoBase64(Bitmap.createScaledBitmap(fotoNueva, 400, 500, true));

        JSONObject parametrosJSON = new JSONObject();
        try {
            parametrosJSON.put("lngIdPersona", preferences.getString("Persona", ""));
            parametrosJSON.put("lngIdFoto", preferences.getString("lngIdFoto", ""));
            parametrosJSON.put("fotografia", fotografia);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClassConectionPostWhitAuth conexion = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/guardarFotografia", parametrosJSON, strLoginUsuarioLog, contrasena);
        Global.enviarFoto(this, conexion, "Fotografía guardada correctamente.", "No se pudo guardar la fotografía, intentelo mas tarde.");
    }
}
