/*
 * Searches for visitors by first name and both surnames. The Buscar button reads the three text
 * fields and the login and password saved in the "Preferences" store. It posts them as a JSON
 * object to the obtenerVisitante service and shows the matching records in the Visitantes list
 * through ChecadorAdapterVisitantes. The request and the parsing run on a background thread, and
 * each change to the shared list lstVisitantes and to the views is posted back to the UI thread
 * with runOnUiThread. Cancelar closes the screen.
 */
package app.ixsabex.aplicacionfinal.ui.checador;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.VisitantesTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecadorActivityVisitantes extends AppCompatActivity {

    private static final String TAG = "ChecadorActivVisitantes";

    private Integer[] imagen = {R.drawable.inewoger, R.drawable.inetest};

    String coco="";

    EditText strNombre, strApellidoPat, strApellidoMat;
    Button btnBuscar, btnCancelar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This layout must hold the three text fields, both buttons and the Visitantes ListView
        // that the search looks up later, or findViewById returns null and the first use of that
        // view throws.
        setContentView(R.layout.activity_checador_adapter_visitantes);


        strNombre = (EditText) findViewById(R.id.textNombreContenido);
        strApellidoPat = (EditText) findViewById(R.id.textApellidoPatContenido);
        strApellidoMat = (EditText) findViewById(R.id.textApellidoMatContenido);




        btnBuscar = (Button)findViewById(R.id.buttonBuscarVisitante);
        btnCancelar = (Button)findViewById(R.id.buttonCancelar);

        // Created once per onCreate and captured by the click listener, so the same list lives
        // across every search. It is effectively final, which the lambdas below need in order to
        // use it, and each search wraps a new adapter around this same list.
        List<VisitantesTO> lstVisitantes = new ArrayList<VisitantesTO>();


        btnCancelar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish() closes this activity and returns to the screen that opened it; no
                // search state is kept.
                finish();
            }
        });

        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are read at click time. An empty field is sent as an empty string,
                // not left out of the request.
                String Nombre = strNombre.getText().toString();

                Log.e("NAME: ",Nombre);

                String ApellidoPat = strApellidoPat.getText().toString();

                Log.e("APPAT: ",ApellidoPat);

                String ApellidoMat = strApellidoMat.getText().toString();

                Log.e("APMAT: ",ApellidoMat);

                //CREAR LA NUEVA CONEXION
                SharedPreferences preferences = getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                // A missing key yields "" by default. The same login goes both into the JSON body
                // as strLogin and into the credentials given to the connection.
                String Usuario = preferences.getString("strLoginUsuarioLog", "");
                String Contrasena = preferences.getString("Contrasena", "");

                // put with a String key and String value does not fail here, so the catch below
                // only logs.
                JSONObject oParametro = new JSONObject();
                try {

                    oParametro.put("strLogin",Usuario);
                    oParametro.put("strNbVisitante",Nombre);
                    Log.e("strNbVisitante", Nombre);
                    oParametro.put("strApPaterno",ApellidoPat);
                    oParametro.put("strApMaterno",ApellidoMat);

                } catch (JSONException e) {

                    e.printStackTrace();
                }

                // Built on the UI thread with the parameters of this click; it is executed from
                // the worker thread below.
                ClassConectionPostWhitAuth oConnectionContacto = new ClassConectionPostWhitAuth(
                        Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerVisitante",
                        oParametro, Usuario, Contrasena);

                // get() waits for the connection task, so the search runs on a worker thread; the
                // list behind the adapter, the adapter and the toasts change on the UI thread.
                new Thread(() -> {
                    String resultado = null;
                    try {

                        // execute() starts the request and get() blocks this worker thread until
                        // the reply string is available.
                        resultado = (String) oConnectionContacto.execute().get();

                        Log.d(TAG,"TUTORIAS frag");

                        Log.e(TAG,resultado);

                        // The response must be a JSON array of visitor objects. Anything else
                        // throws JSONException, and a null reply (server unreachable) throws
                        // NullPointerException, both caught below, so the earlier results stay
                        // and no new adapter is set.
                        JSONArray
                                aJsonArray = new JSONArray(resultado);
                        // Cleared first, on the UI thread once the reply is read, so that a second
                        // search replaces the earlier results instead of adding to them.
                        runOnUiThread(lstVisitantes::clear);
                        // Receives ten entries per visitor, the nine fields plus an empty string,
                        // so two visitors give twenty entries.
                        List<String> lstDatosContacto = new ArrayList<String>();

                        for (int i = 0; i < aJsonArray.length(); i++) {

                            JSONObject
                                    jsonObject = aJsonArray.getJSONObject(i);


                            // getString throws JSONException when any of these nine keys is
                            // missing from a record, which ends the loop at that record and skips
                            // the adapter step below.
                            String lngIdVisitante = jsonObject.getString("lngIdVisitante");
                            Log.e("lngIdVisitante", lngIdVisitante);

                            String strNbVisitante = jsonObject.getString("strNbVisitante");
                            Log.e("strNbVisitante", strNbVisitante);

                            String strCorreo = jsonObject.getString("strCorreo");
                            Log.e("strCorreo", strCorreo);

                            String strTelefono = jsonObject.getString("strTelefono");
                            Log.e("strTelefono", strTelefono);

                            String fcAlta = jsonObject.getString("fcAlta");
                            Log.e("fcAlta", fcAlta);

                            String fcBaja = jsonObject.getString("fcBaja");
                            Log.e("fcBaja", fcBaja);

                            String strDsEstatus = jsonObject.getString("strDsEstatus");
                            Log.e("strDsEstatus", strDsEstatus);

                            String strDsTipo = jsonObject.getString("strDsTipo");
                            Log.e("strDsTipo", strDsTipo);

                            String blnPermiteReenviar = jsonObject.getString("blnPermiteReenviar");
                            Log.e("blnPermiteReenviar", blnPermiteReenviar);

                            // The values are appended in the same order as they were read, so each
                            // visitor's block in lstDatosContacto begins with its id.
                            lstDatosContacto.add(lngIdVisitante);
                            Log.i(TAG, (String) lngIdVisitante);

                            lstDatosContacto.add(strNbVisitante);
                            Log.i(TAG, (String) strNbVisitante);

                            lstDatosContacto.add(strCorreo);
                            Log.i(TAG, (String) strCorreo);

                            lstDatosContacto.add(strTelefono);
                            Log.i(TAG, (String) strTelefono);

                            lstDatosContacto.add(fcAlta);
                            Log.i(TAG, (String) fcAlta);

                            lstDatosContacto.add(fcBaja);
                            Log.i(TAG, (String) fcBaja);

                            lstDatosContacto.add(strDsEstatus);
                            Log.i(TAG, (String) strDsEstatus);

                            lstDatosContacto.add(strDsTipo);
                            Log.i(TAG, (String) strDsTipo);

                            lstDatosContacto.add(blnPermiteReenviar);
                            Log.i(TAG, (String) blnPermiteReenviar);

                            lstDatosContacto.add("");

                            // Each record is posted on its own. Runnables posted from one thread
                            // run in the order they were posted, so the clear above runs before
                            // these adds and the adapter step below runs after all of them.
                            runOnUiThread(() -> lstVisitantes.add(new VisitantesTO(
                                    lngIdVisitante,
                                    strNbVisitante,
                                    strCorreo,
                                    strTelefono,
                                    fcAlta,
                                    fcBaja,
                                    strDsEstatus,
                                    strDsTipo,
                                    blnPermiteReenviar

                            )));

                        }

                        // Because it is posted after every add, this runnable sees the final list.
                        // For example, a reply of three records gives a list of three when isEmpty
                        // is checked.
                        runOnUiThread(() -> {
                            ListView list = findViewById(R.id.Visitantes);

                            // An empty array still reaches setAdapter, so the list is shown empty
                            // and the earlier results disappear, along with the "no results"
                            // toast.
                            if (lstVisitantes.isEmpty()) {
                                Toast.makeText(getApplicationContext().getApplicationContext(),"No se encontraron resultados", Toast.LENGTH_LONG).show();
                            }

                            // A new adapter is set on each successful search, each one over the
                            // same lstVisitantes list.
                            list.setAdapter(new ChecadorAdapterVisitantes(getApplicationContext(), lstVisitantes));
                        });

                    } catch (InterruptedException e) {
                        // Each of the three catch blocks shows the same failure toast on the UI
                        // thread, so the user cannot tell an interrupted wait from a bad reply.
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "No fue posible realizar la búsqueda", Toast.LENGTH_LONG).show());
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "No fue posible realizar la búsqueda", Toast.LENGTH_LONG).show());
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "No fue posible realizar la búsqueda", Toast.LENGTH_LONG).show());
                    }
                }).start();
            }
        });
    }
}
