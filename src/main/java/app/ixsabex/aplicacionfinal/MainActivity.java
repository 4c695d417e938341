/*
 * Logs the user in by sending the typed user and password as JSON to the inicioSesion service
 * through ClassConectionPOST and waiting for the reply on a worker thread. A 200 reply holding a
 * one-element JSON array counts as success. Its fields and the password go into the "Preferences"
 * shared preferences, and the Sesion screen replaces this one. Every other outcome shows a toast
 * or the connection alert on the UI thread, and either text field hides the keyboard when it loses
 * focus.
 */
package app.ixsabex.aplicacionfinal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MainActivity extends AppCompatActivity {
    EditText usuario, contrasena;
    Button iniciar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // One editor is created here and reused by every login attempt through the click listener.
        SharedPreferences sharedPref = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        usuario = findViewById(R.id.usuario);
        contrasena = findViewById(R.id.contrasena);
        iniciar = findViewById(R.id.iniciar);

        //Ocultar teclado cuando se desenfoca
        usuario.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                quitMenu(v);
            }
        });

        contrasena.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                quitMenu(v);
            }
        });

        iniciar.setOnClickListener(v -> {

            Global cl = new Global();
            String strUsuario = usuario.getText().toString();
            String strContrasena = contrasena.getText().toString();
            JSONObject request = new JSONObject();
            try {
                request.put("strUsuario", strUsuario);
                request.put("strContrasena", strContrasena);

            } catch (JSONException e) {
                // If a put fails, the trace is printed and the request still goes out with the
                // keys already added.
                e.printStackTrace();
            }
            // A new task is built on each click, since an AsyncTask instance can be executed only
            // once.
            ClassConectionPOST post = new ClassConectionPOST(Global.servicio + "/IXSABEX/servicios/moviles/inicioSesion", request);
            // The login is awaited on a worker thread. Its messages are shown on the UI thread, and
            // the session is opened only while this screen is still open.
            new Thread(() -> {
                try {
                    //cm utilizado para obtener la informacion de la conexion
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                    JSONTokener token;
                    JSONArray json_data;
                    JSONObject jsonobject;
                    String resp;

                    //ni almacena la infromacion de la conexion
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // Without an active or connecting network no request is made, and the
                    // connection alert is shown instead.
                    if (ni != null && ni.isConnectedOrConnecting()) {

                        // get blocks this worker thread until doInBackground returns, so getCode
                        // below already holds the status.
                        resp = post.execute().get();

                        //VERIFICAR SI SE A REALIZADO SATISFACTORIAMENTE LA PETICIÓN.
                        if (post.getCode() ==  HttpURLConnection.HTTP_OK) {
                            //Se transforma la información almacenada en "resp" a JSONARRAY
                            token = new JSONTokener(resp);
                            // nextValue parses the first JSON value of the reply, and the login
                            // reply is cast to an array here.
                            json_data = (JSONArray) token.nextValue();
                            json_data.length();
                            Log.v("Tamaño",String.valueOf(json_data.length()));

                            //VERIFICAR QUE DEVUELVAEL SERVIDOR, ¿UNO EN CASO EXISTOSO O 0 EN CASO DE ERROR?
                            if (json_data.length() == 1) {
                                // getString throws JSONException when a key is missing, which ends
                                // in the generic login error toast.
                                jsonobject = json_data.getJSONObject(0);


                                String HistorialAcademico = jsonobject.getString("idHistorialAcademico");
                                String Persona = jsonobject.getString("lngIdPersona");
                                String strLoginUsuarioLog = jsonobject.getString("strLoginUsuarioLog");
                                String strGrupo = jsonobject.getString("strGrupo");
                                String idHistorialLaboral = jsonobject.getString("idHistorialLaboral");
                                String strCorreo = jsonobject.getString("strCorreo");
                                String strNombreCompleto = jsonobject.getString("strNombreCompleto");


                                // Each value is saved under the key shown, replacing the values
                                // from any earlier session.
                                editor.putString("HistorialAcademico", HistorialAcademico);
                                editor.putString("Persona", Persona);
                                editor.putString("strLoginUsuarioLog", strLoginUsuarioLog);
                                editor.putString("strGrupo", strGrupo);
                                editor.putString("idHistorialLaboral", idHistorialLaboral);
                                editor.putString("strCorreo", strCorreo);
                                editor.putString("strNombreCompleto", strNombreCompleto);
                                editor.putString("Contrasena", strContrasena);
                                // apply updates the in-memory preferences at once and saves them
                                // to disk in the background.
                                editor.apply();

                                runOnUiThread(() -> {
                                    // The reply may arrive after the user has left this screen, so
                                    // Sesion is not started from a finishing or destroyed
                                    // activity.
                                    if (isFinishing() || isDestroyed()) {
                                        return;
                                    }
                                    Intent intent = new Intent(v.getContext(), Sesion.class);
                                    startActivityForResult(intent, 0);
                                    // Finishing removes the login screen, so Back from Sesion does
                                    // not return to it.
                                    this.finish();
                                });

                            } else {
                                // Reached for an empty array or one with more than one element;
                                // both are reported as wrong credentials.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Contraseña o usuario incorrecto.", Toast.LENGTH_LONG).show());

                            }
                        }else {
                            // The status is appended, for example "Se ha presentado un error 401".
                            // When ClassConectionPOST caught an exception before any response, the
                            // code is still 0.
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Se ha presentado un error " + post.getCode(), Toast.LENGTH_LONG).show());
                        }
                    } else {
                        // Dialogs and toasts must be shown from the UI thread, hence runOnUiThread
                        // from this worker.
                        runOnUiThread(() -> cl.showAlertConex(MainActivity.this));
                    }
                } catch (ExecutionException | JSONException | InterruptedException e) {
                    e.printStackTrace();
                    // Parse errors and a failed or interrupted wait all end in the same generic
                    // message.
                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Se ha presentado un error al iniciar sesión.", Toast.LENGTH_LONG).show());
                }
            }).start();
        });
    }

    //Variable para designar el navigationview
    private NavigationView navigationView;

    //Metodo para quitar el teclado después de editar la edit text
    public void quitMenu(View view) {
        // Hiding the keyboard needs the window token of the view that had focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //Metodo para selecionar  la opcion de menu predeterminado
    public void seleccionarMenuPrincipal() {
        // Marks the first item of the navigation menu as checked.
        navigationView.getMenu().getItem(0).setChecked(true);
    }

}
