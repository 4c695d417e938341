/*
 * Shows the signed-in user's profile: the full name comes from the "Preferences" store, and the
 * email, phone and photo come from two authenticated web-service calls. onCreateView reads the
 * stored login, password and person id, checks connectivity, then starts one worker thread. That
 * thread runs the two requests in order, caches their results back into the same preferences, and
 * posts every view change through runOnUiThread. The edit-data button opens a Dialog fragment that
 * targets this fragment, and onActivityResult takes the edited email and phone back. The photo
 * button opens FotoPerfil only while a connection is available.
 */
package app.ixsabex.aplicacionfinal.ui.perfil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;

import com.sn.lib.NestedProgress;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfilFragment extends Fragment {
    // Código de solicitud del diálogo de edición de datos
    private static final int DATEPICKER_FRAGMENT = 1;
    /**
     * Kept as fields, not locals, because onActivityResult updates them after the edit dialog
     * returns, long after onCreateView has finished.
     */
    private TextView textCorreo, textTelefono;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        /* ---------------------------------------------*
         * 1.-  Vincular screen con las clases java     *
         * ---------------------------------------------*/
        final View root = inflater.inflate(R.layout.fragment_perfil, container, false);
        // Progress indicator for the photo. It is hidden when the photo request ends in any
        // branch, or at once when there is no connection.
        final NestedProgress pb = root.findViewById(R.id.pb3);
        final TextView textNombre = (TextView) root.findViewById(R.id.nombrePerfilContenido);
        textCorreo = (TextView) root.findViewById(R.id.txtCorreoContenido);
        textTelefono = (TextView) root.findViewById(R.id.txtTelefonoContenido);
        final ImageView customImage = (ImageView) root.findViewById(R.id.imageFoto);
        final CardView buttonEditarFoto = (CardView) root.findViewById(R.id.buttonEditarFoto);

        final Button buttonEditarDatos = (Button) root.findViewById(R.id.buttonEditarDatos);

        /* ---------------------------------------------*
         * 2.-  Recuperar información Local y de service*
         * ---------------------------------------------*/
        SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Each value defaults to an empty string when the key is missing, so an empty login and
        // password would still be sent to the service.
        final String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog","");
        final String Contrasena = preferences.getString("Contrasena","");
        final String Persona = preferences.getString("Persona","");
        final String strNombreCompleto = preferences.getString("strNombreCompleto","");

        /* --------------------------------------------------------------------*
         * VERIFICAR CONEXIÓN                                                  *
         * --------------------------------------------------------------------*/
        Global global = new Global();
        // With no connection neither request runs. The else branch below shows the alert and hides
        // the progress indicator.
        if (global.hayConexion(requireContext())) {

        // Captured before the thread starts, so the UI posts below have an activity to run on.
        final Activity activity = requireActivity();
        // The requests run off the main thread because each execute().get() waits until its
        // response arrives. Doing that on the main thread would freeze the screen for both calls.
        new Thread(() -> {
            // Inicializa la primera petición al WS
            ClassConectionPostWhitAuth classConectionPostWhitAuth;
            JSONObject parametrosJSON = new JSONObject();
            try {
                // If this put fails, a toast is shown, but the request below is still sent with
                // whatever the JSON holds.
                parametrosJSON.put("strLogin", strLoginUsuarioLog);
            } catch (JSONException e) {
                e.printStackTrace();
                requireActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "¡Ocurrió un error! intente mas tarde", Toast.LENGTH_SHORT).show());
            }

            classConectionPostWhitAuth = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerDatosPersona", parametrosJSON, strLoginUsuarioLog, Contrasena);
            try {
                // Waits on this worker thread for the first response, then parses it as a JSON
                // object.
                String respuesta = classConectionPostWhitAuth.execute().get();
                JSONObject jsonRespuesta = new JSONObject(respuesta);

                // getString throws JSONException when any of these four keys is missing. In that
                // case nothing is cached and the catch below shows the error toast.
                String lngIdPersonaCorreo = jsonRespuesta.getString("lngIdPersonaCorreo");
                String lngIdPersonaTelefono = jsonRespuesta.getString("lngIdPersonaTelefono");
                String dscorreo = jsonRespuesta.getString("dscorreo");
                String lngNmTelefono = jsonRespuesta.getString("lngNmTelefono");

                // El JSON regresa correo y número de celular de la persona
                SharedPreferences.Editor editor = preferences.edit();
                // onActivityResult later overwrites correopersona and telefonopersona when the
                // user edits them.
                editor.putString("correopersona", dscorreo);
                editor.putString("telefonopersona", lngNmTelefono);
                editor.putString("IdPersonaCorreo", lngIdPersonaCorreo);
                editor.putString("IdPersonaTelefono", lngIdPersonaTelefono);
                // apply() writes the values in the background and does not wait for the write to
                // finish.
                editor.apply();

                activity.runOnUiThread(() -> {
                    textCorreo.setText(dscorreo);
                    textTelefono.setText(lngNmTelefono);
                });
            } catch (ExecutionException | InterruptedException | JSONException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> Toast.makeText(activity, "¡Ocurrió un error! intente mas tarde", Toast.LENGTH_SHORT).show());
            }
            //Aqui termina la primera WS

            // Segunda petición al WS
            JSONObject parametrosJSON2 = new JSONObject();
            try {
                // The photo is looked up by the person id stored in preferences, not by the login.
                parametrosJSON2.put("lngIdPersona", Persona);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> Toast.makeText(activity, "¡Ocurrió un error! intente mas tarde", Toast.LENGTH_SHORT).show());
            }

            ClassConectionPostWhitAuth classConectionPostWhitAuth2 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerFotografia", parametrosJSON2, strLoginUsuarioLog, Contrasena);
            try {
                String respuesta2 = classConectionPostWhitAuth2.execute().get();
                JSONObject jsonRespuesta2 = new JSONObject(respuesta2);

                // All four keys are required. A missing one jumps to the catch-all at the end,
                // which hides the progress indicator.
                String lngIdFoto = jsonRespuesta2.getString("lngIdFoto");
                String boolPermiteCambiarFoto = jsonRespuesta2.getString("boolPermiteCambiarFoto");
                String strPeriodo = jsonRespuesta2.getString("strPeriodo");
                String fotografia = jsonRespuesta2.getString("fotografia");

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lngIdFoto", lngIdFoto);
                editor.putString("strPeriodo", strPeriodo);
                editor.apply();

                // org.json getString returns the text "null" for a JSON null, so this check covers
                // a user with no stored photo.
                if (!fotografia.equals("null")){
                    // Se descarta el prefijo anterior a la primera coma (data URI)
                    String base64Bytes = fotografia.substring(fotografia.indexOf(",") + 1);
                    // Decodes the remaining text. For "prefix,XYZ", indexOf(",") is 6, and the
                    // substring from index 7 is "XYZ". With no comma, indexOf gives -1, so the
                    // whole string is decoded.
                    byte[] imageBytes = Base64.decode(base64Bytes.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    // decodeByteArray returns null for bytes it cannot read. createScaledBitmap
                    // then throws, and the catch-all below handles it.
                    Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    // Scaled to a fixed 1000x1250 whatever the source proportions are. CENTER_CROP
                    // then fills the view from that bitmap.
                    Bitmap resized = Bitmap.createScaledBitmap(imageBitmap, 1000, 1250, false);
                    final Drawable customBitmap = new BitmapDrawable(activity.getResources(), resized);

                    activity.runOnUiThread(() -> {
                        // Asignamos la imagen al ImageView
                        customImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        customImage.setImageDrawable(customBitmap);
                        pb.setVisibility(View.GONE);
                    });
                    // The flag is compared as text, so only the exact string "true" shows the
                    // photo-edit button.
                    if(boolPermiteCambiarFoto.equals("true")) {
                        activity.runOnUiThread(() -> {
                            buttonEditarFoto.setEnabled(true);
                            buttonEditarFoto.setVisibility(View.VISIBLE);
                        });
                    } else {
                        activity.runOnUiThread(() -> {
                            buttonEditarFoto.setEnabled(false);
                            buttonEditarFoto.setVisibility(View.GONE);
                        });
                    }
                } else {
                    // With no photo, the visibility of the photo-edit button is left as the layout
                    // defines it.
                    activity.runOnUiThread(() -> {
                        pb.setVisibility(View.GONE);
                        Toast.makeText(activity, "No cuenta con fotografía", Toast.LENGTH_SHORT).show();
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> {
                    pb.setVisibility(View.GONE);
                    Toast.makeText(activity, "¡Ocurrió un error! intente mas tarde", Toast.LENGTH_SHORT).show();
                });
            }
            // Both click listeners are attached only after both requests have finished or failed,
            // so the buttons do nothing while loading.
            activity.runOnUiThread(() -> buttonEditarDatos.setOnClickListener(v ->requireActivity().runOnUiThread(this::openDialog)));

            activity.runOnUiThread(() -> buttonEditarFoto.setOnClickListener(v-> {
                requireActivity().runOnUiThread(() -> {
                    // Connectivity is checked again at click time, because it may have changed
                    // since the screen was built.
                    if(global.hayConexion(requireContext())) {
                        Intent intent = new Intent(getContext(), FotoPerfil.class);
                        startActivity(intent);
                    } else {requireActivity().runOnUiThread(() -> global.showAlertConex(requireContext()));}
                });
            }));

            // *----------------------------------------------------------------------------------------------*
            // Rellenamos la info en los TextView
            // *----------------------------------------------------------------------------------------------*
            activity.runOnUiThread(() -> textNombre.setText(strNombreCompleto));
        }).start();
    }else{
            // No-connection path: no thread is started, and the name, email and phone stay as the
            // layout defines them.
            global.showAlertConex(requireContext());
            pb.setVisibility(View.GONE);
        }

        return root;
    }

    /**
     * Opens the edit-data Dialog fragment. Its arguments carry pickerStyle "fancy", and its target
     * is this fragment with request code DATEPICKER_FRAGMENT (1), so that onActivityResult
     * receives what it returns.
     */
    private void openDialog() {
        Dialog datePickerFragment = new Dialog();
        Bundle bundle = new Bundle();
        bundle.putString("pickerStyle", "fancy");
        datePickerFragment.setArguments(bundle);
        datePickerFragment.setTargetFragment(PerfilFragment.this, DATEPICKER_FRAGMENT);
        datePickerFragment.show(getParentFragmentManager().beginTransaction(), "MyProgressDialog");
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Handles only request code 1 from the edit dialog. On RESULT_OK the intent is expected to
     * carry the extras "correo" and "tel". Other result codes are ignored, and a cancel is only
     * logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DATEPICKER_FRAGMENT) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scorreo = bundle.getString("correo");
                String scelular = bundle.getString("tel");
                Log.i("DIALOG", "Correo = " + scorreo + " y telefono = " + scelular + ", listo!");

                // The shown fields are updated at once, without calling the web service again.
                textCorreo.setText(scorreo);
                textTelefono.setText(scelular);

                SharedPreferences preferencies2 = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = preferencies2.edit();

                // Overwrites the values cached by the first request. The email is also stored
                // under strCorreo.
                editor2.putString("correopersona", scorreo);
                editor2.putString("telefonopersona", scelular);
                editor2.putString("strCorreo", scorreo);
                editor2.apply();

            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("DIALOG",", CANCELADO!");
            }
        }
    }

}
