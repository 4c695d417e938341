/*
 * Runs a login screen: the user and password typed into two fields are sent as JSON to a remote
 * session service, and a reply holding exactly one record is stored in the "Preferences" shared
 * preferences. After that an FCM registration token is requested, and the Sesion activity is
 * opened. The request is built on the UI thread and awaited on a worker thread, and every toast is
 * posted back through the captured activity. One preferences editor is shared by these callbacks
 * and applied twice: once with the record and once with the token. Focus changes hide the
 * keyboard, and an icon switches password masking.
 */
package app.ixsabex.aplicacionfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MainFragment extends Fragment{

    ImageView showPasswd;
    EditText usuario, contrasena;
    Button iniciar;
    /**
     * Starts false, so the first click on showPasswd applies the password mask and the visible
     * icon, and each later click flips the state again.
     */
    private boolean esVisible =false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        //Al usar los fragments, se debe de agregar .getShareferences a comparación del MainActivity
        SharedPreferences sharedPref = this.requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // This single editor is captured by the click and token callbacks below, and each apply()
        // commits whatever has been put into it by then.
        SharedPreferences.Editor editor = sharedPref.edit();

        usuario = rootView.findViewById(R.id.usuario);
        contrasena = rootView.findViewById(R.id.contrasena);
        iniciar = rootView.findViewById(R.id.iniciar);
        showPasswd = rootView.findViewById(R.id.showPasswd);

        // When either field loses focus, the soft keyboard is hidden through that field's window
        // token. One listener passes the activity and the other the context, and both reach the
        // same system service.
        usuario.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                quitMenu(requireActivity(), v);
            }
        });

        contrasena.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                quitMenu(requireContext(), v);
            }
        });

        // When esVisible is false, PasswordTransformationMethod turns the characters into dots and
        // the flag becomes true. When it is true, HideReturnsTransformationMethod shows the typed
        // text again and the flag becomes false.
        showPasswd.setOnClickListener(v -> {
            if (!esVisible) {
                contrasena.setTransformationMethod(PasswordTransformationMethod.getInstance());
                esVisible = true;
                showPasswd.setImageResource(R.drawable.kardex_head_visible);
            } else {
                contrasena.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                esVisible = false;
                showPasswd.setImageResource(R.drawable.kardex_head_non_visible);
            }
        });

        iniciar.setOnClickListener(v -> {
            new Global();

            String usuariotxt = usuario.getText().toString();
            String contrasenatxt = contrasena.getText().toString();
            // The request body is a flat object with the two keys strUsuario and strContrasena. A
            // failed put is only logged, and the request is still sent.
            JSONObject myObject = new JSONObject();

            try {
                myObject.put("strUsuario", usuariotxt);
                myObject.put("strContrasena", contrasenatxt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The endpoint is built by adding the login path to the base address held in
            // Global.servicio.
            ClassConectionPOST editAsynctask = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/inicioSesion", myObject);
            // The login is awaited on a worker thread. Its messages are shown on the UI thread, and
            // the session is opened only while this screen is still shown.
            Activity activity = requireActivity();
            // The activity is taken before the thread starts because requireActivity() throws once
            // the fragment is detached, and the thread only uses this captured reference.
            new Thread(() -> {
                try {
                    // get() blocks only this worker thread until the response arrives. An
                    // interrupt or a failed execution lands in the catch below.
                    String response = editAsynctask.execute().get();

                    // codeParm is read only after get() has returned, so it holds the status of
                    // this request.
                    if (editAsynctask.codeParm == HttpURLConnection.HTTP_OK) {

                        JSONTokener parser = new JSONTokener(response);
                        JSONArray respObject = (JSONArray) parser.nextValue();

                        int tamaño = respObject.length();
                        Log.v("Tamaño", String.valueOf(tamaño));

                        // A result of exactly one record means success. Zero records (no match) or
                        // two or more both show the same credentials error.
                        if (respObject.length() != 1) {
                            activity.runOnUiThread(() -> Toast.makeText(activity, "Contraseña o usuario incorrecto.", Toast.LENGTH_LONG).show());
                        } else {
                            // All eight fields are read before any put. If one key is missing,
                            // getString throws and the catch shows the generic error, so no
                            // partial record is written.
                            JSONObject registro = respObject.getJSONObject(0);
                            String HistorialAcademico = registro.getString("idHistorialAcademico");
                            String Vigilante = registro.getString("intVigilante");
                            String Persona = registro.getString("lngIdPersona");
                            String Usuario = registro.getString("strLoginUsuarioLog");
                            String Grupo = registro.getString("strGrupo");
                            String HistorialLaboral = registro.getString("idHistorialLaboral");
                            String Correo = registro.getString("strCorreo");
                            String Nombre = registro.getString("strNombreCompleto");

                            editor.putString("HistorialAcademico", HistorialAcademico);
                            editor.putString("intVigilante", Vigilante);
                            editor.putString("Persona", Persona);
                            editor.putString("strLoginUsuarioLog", Usuario);
                            editor.putString("strGrupo", Grupo);
                            editor.putString("idHistorialLaboral", HistorialLaboral);
                            editor.putString("strCorreo", Correo);
                            editor.putString("strNombreCompleto", Nombre);

                            editor.putString("Contrasena", contrasenatxt);

                            editor.apply();

                            // This listener has no executor, so it runs on the main thread and the
                            // Handler and UI calls inside it run there too.
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(task -> {
                                        // Without a registration token the session still opens; only the token is not kept.
                                        String token = null;
                                        if (!task.isSuccessful()) {
                                            Log.w("Error", "Fetching FCM registration token failed", task.getException());
                                        } else {
                                            // Get new FCM registration token
                                            token = task.getResult();
                                            // The token is kept both in preferences and in the
                                            // intent extra. When the fetch fails, the extra
                                            // carries null.
                                            editor.putString("tokenFirebase", token);
                                            editor.apply();
                                            guardarToken(token);
                                        }

                                        Intent intent = new Intent(v.getContext(), Sesion.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("tokenFirebase", token);
                                        intent.putExtras(bundle);

                                        Handler handler = new Handler(Looper.getMainLooper());
                                        // After 500 ms the fragment is checked again. If it is no
                                        // longer added, navigation is skipped. Otherwise Sesion
                                        // starts and the host activity finishes, so Back does not
                                        // return to this login screen.
                                        handler.postDelayed(() -> {
                                            if (!isAdded()) {
                                                return;
                                            }
                                            startActivityForResult(intent, 0);
                                            requireActivity().finish();
                                        }, 500);
                                    });
                        }
                    } else {
                        // Any status other than 200 is shown in the toast, for example "Se ha
                        // presentado un error 500".
                        activity.runOnUiThread(() -> Toast.makeText(activity, "Se ha presentado un error " + editAsynctask.codeParm, Toast.LENGTH_LONG).show());
                    }
                } catch (ExecutionException | JSONException | InterruptedException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Se ha presentado un error al iniciar sesión.", Toast.LENGTH_LONG).show());
                }
            }).start();
        });

        return rootView;
    }

    /**
     * Hides the soft keyboard of the window that holds the given view, with no hide flags (0). It
     * is static so it can be called with either an activity or a plain context.
     */
    public static void quitMenu(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void guardarToken(String token) {
    }
}
