/*
 * Shows the next batch of questions of one questionnaire and sends the answers. The questionnaire
 * id and title come from the keys CuestionariosAdapter stores. The questions come from a POST
 * whose result maps keys to question objects, which become PreguntasTO rows in a PreguntasAdapter.
 * On send, a worker thread fetches the same batch again to learn which options trigger dependent
 * questions. It then reads each row's hidden fields and answer, fetching once more per row to turn
 * the chosen option text into its id. Counters shared across rows apply the dependency rule. All
 * answers go out in one save request. A final fetch decides between opening Sesion and restarting
 * this activity.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.Sesion;
import app.ixsabex.aplicacionfinal.TOs.PreguntasTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreguntasActivity extends AppCompatActivity  {

    ListView listView;
    Button enviarRespuestas;
    TextView Titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preguntas);

        //LISTVIEW
        listView = (ListView)findViewById(R.id.listaPreguntas);
        Titulo = (TextView) findViewById(R.id.nombreCuestionario);

        //BOTON ENVIAR RESPUESTAS
        enviarRespuestas = (Button) findViewById(R.id.enviarRespuestas);

        Spinner mySpinner = (Spinner) findViewById(R.id.spinnerPregunta);

        //LOGIN
        final SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Both keys default to null. JSONObject.put with a null value drops the key, so the body
        // would then be empty.
        String idCuestionarioPersona = prefs.getString("LngIdCuestionarioPersona",null);
        String nombreCuestionario = prefs.getString("StrDsCuestionario",null);
        Titulo.setText(nombreCuestionario);
        final String strLoginUsuarioLog = prefs.getString("strLoginUsuarioLog", "");
        final String contrasena = prefs.getString("Contrasena", "");

        final List<PreguntasTO> respuestas = new ArrayList<>();
        JSONObject postDataParams = new JSONObject();
        try {
            postDataParams.put("lngIdCuestionarioPersona", idCuestionarioPersona);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request object is only built here. It is executed on the worker thread below.
        ClassConectionPostWhitAuth preguntas = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerSiguientesPreguntasCuestionario", postDataParams, strLoginUsuarioLog, contrasena);
        // The questions are requested and parsed on a worker thread; each one joins the list, and
        // the list is shown, on the UI thread.
        new Thread(() -> {
            try {
                String result = preguntas.execute().get();
                // The result must be an object holding "mapPreguntasCuestionario". Each of its
                // values needs every field read below.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject mapPreguntasCuestionario = jsonObject.getJSONObject("mapPreguntasCuestionario");

                Iterator<String> iter = mapPreguntasCuestionario.keys();
                while (iter.hasNext()) {
                    // A fresh list per question, captured by that question's own UI task, so no
                    // two questions share options.
                    List<String> lstRespuestasTest = new ArrayList<>(Arrays.asList());
                    String key = iter.next();
                    Log.v("**********","**********");
                    Log.v("Pregunta:",key);
                    JSONObject keyValue = mapPreguntasCuestionario.getJSONObject(key);
                    String idSeccionPregunta = keyValue.getString("lngIdSeccionPregunta");
                    String intClTipoPregunta = keyValue.getString("intClTipoPregunta");
                    String strDsPregunta = keyValue.getString("strDsPregunta");
                    Boolean dependencia = keyValue.getBoolean("blnPreguntaTieneDependencia");
                    String blnPreguntaEsDependiente = keyValue.getString("blnPreguntaEsDependiente");
                    String strLeyendaDependencia = keyValue.getString("strLeyendaDependencia");
                    JSONArray lstRespuestas = keyValue.getJSONArray("lstRespuestas");
                    // Options are collected only for types "2" and "3". A type "1" question gets
                    // an empty option list.
                    if(intClTipoPregunta.equals("2")||intClTipoPregunta.equals("3")){
                        for (int i = 0; i < lstRespuestas.length(); i ++){
                            JSONObject propiedades = lstRespuestas.getJSONObject(i);
                            String strDsRespuesta = propiedades.getString("strDsRespuesta");
                            lstRespuestasTest.add(strDsRespuesta);
                            // Dependent-question data is only logged here. The triggers used on
                            // send are collected again in the click handler.
                            if(dependencia){
                                JSONArray preguntasDependientes = propiedades.getJSONArray("lstPreguntasDependientes");
                                if(preguntasDependientes.length() != 0){
                                    Log.i("Pregunta",strDsPregunta);
                                    Log.i("Respuesta Correcta",strDsRespuesta);
                                    Log.i("Array",Arrays.toString(new JSONArray[]{preguntasDependientes}));
                                }
                            }
                        }
                    }
                    // Each question posts its own task, which appends to respuestas and sets a new
                    // adapter, so respuestas is only changed on the UI thread. With three keys,
                    // three adapters are set in turn, and the last one holds all three questions.
                    runOnUiThread(() -> {
                        respuestas.add(new PreguntasTO(idSeccionPregunta, intClTipoPregunta, strDsPregunta,lstRespuestasTest, dependencia, strLeyendaDependencia, blnPreguntaEsDependiente));
                        Log.d("Respuestas",Arrays.toString(new List[]{lstRespuestasTest}));

                        ListView lista = (ListView)findViewById(R.id.listaPreguntas);
                        PreguntasAdapter adapter = new PreguntasAdapter(this, respuestas);
                        lista.setAdapter(adapter);
                    });
                }

            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }).start();

        // All work below runs on a worker thread. It makes one request for the triggers, one per
        // row, the save request and one final request. With 4 rows, that is 7 requests.
        enviarRespuestas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The requests are awaited on a worker thread, which also reads the answers from the
                // rows. The next screen is opened on the UI thread, unless this one was left first.
                new Thread(() -> {
                    // Collects, per question with dependents, the option texts that have dependent
                    // questions, in map order. The n-th question with dependents is paired with
                    // disparadores.get(n) through i234 below.
                    List<List<String>> disparadores = new ArrayList<>();
                    //CONOCER DISPARADORES
                    JSONObject postDataParams2 = new JSONObject();
                    try {
                        postDataParams2.put("lngIdCuestionarioPersona", idCuestionarioPersona);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth preguntas2 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerSiguientesPreguntasCuestionario", postDataParams2, strLoginUsuarioLog, contrasena);
                    try {
                        // The triggers come from a new response, not from the data loaded in
                        // onCreate.
                        String result2 = preguntas2.execute().get();
                        JSONObject jsonObject2 = new JSONObject(result2);
                        JSONObject mapPreguntasCuestionario2 = jsonObject2.getJSONObject("mapPreguntasCuestionario");

                        Iterator<String> iter2 = mapPreguntasCuestionario2.keys();
                        while (iter2.hasNext()) {
                            String key2 = iter2.next();
                            JSONObject keyValue2 = (JSONObject)mapPreguntasCuestionario2.getJSONObject(key2);

                            String intClTipoPregunta2 = keyValue2.getString("intClTipoPregunta");
                            Boolean blnPreguntaTieneDependencia2 = keyValue2.getBoolean("blnPreguntaTieneDependencia");
                            JSONArray lstRespuestas2 = keyValue2.getJSONArray("lstRespuestas");
                            List<String> disparadoresPregunta = new ArrayList<>();
                            // The entry is added before the options are scanned. A question with
                            // dependents therefore always takes one index, even if no option
                            // triggers anything or its type is "1". Its list is then empty and
                            // contains() is false.
                            if(blnPreguntaTieneDependencia2){
                                disparadores.add(disparadoresPregunta);
                            }
                            if(intClTipoPregunta2.equals("2")||intClTipoPregunta2.equals("3")){
                                for (int j = 0; j < lstRespuestas2.length(); j ++){
                                    JSONObject propiedades = lstRespuestas2.getJSONObject(j);
                                    String strDsRespuesta2 = propiedades.getString("strDsRespuesta");
                                    if(blnPreguntaTieneDependencia2){
                                        JSONArray preguntasDependientes = propiedades.getJSONArray("lstPreguntasDependientes");
                                        if(preguntasDependientes.length() != 0){
                                            disparadoresPregunta.add(strDsRespuesta2);
                                        }
                                    }
                                }
                            }
                        }

                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        return;
                    }
                    Log.i("Disparadores", Arrays.toString(new List[]{disparadores}));

                    JSONArray arrayPreguntas = new JSONArray();
                    // i234 starts at -1 and rises at each row whose dependency flag text is
                    // "true", pointing at that row's entry in disparadores. RC carries the option
                    // text of the last such row to the rows after it.
                    int i234 = -1;
                    String RC = null;
                    for(int i = 0; i < listView.getCount(); i++) {
                        // Rows are taken by list position, so their order is the order in which
                        // the questions were added in onCreate.
                        View view = getViewByPosition(i, listView);

                        // The hidden TextViews hold the question's fields as text. The flags are
                        // compared below as the strings "true".
                        TextView lngIdSeccionPregunta = (TextView) view.findViewById(R.id. lngIdSeccionPregunta);
                        String id = lngIdSeccionPregunta.getText().toString();

                        TextView intClTipoPregunta = (TextView) view.findViewById(R.id. intClTipoPregunta);
                        String tipo = intClTipoPregunta.getText().toString();

                        TextView blnPreguntaEsDependiente = (TextView) view.findViewById(R.id. blnPreguntaEsDependiente);
                        String esDependiente = blnPreguntaEsDependiente.getText().toString();

                        TextView blnPreguntaTieneDependencia = (TextView) view.findViewById(R.id. blnPreguntaTieneDependencia);
                        String tieneDependiente = blnPreguntaTieneDependencia.getText().toString();

                        TextView strDsPregunta = (TextView) view.findViewById(R.id. strDsPregunta);
                        String pregunta = strDsPregunta.getText().toString();

                        String respuesta = null;
                        String absoluta = null;
                        // Type "1" is answered in free text. Any other type uses the spinner's
                        // selected text, or null when nothing is selected.
                        if(tipo.equals("1")){
                            TextView editTextPregunta = (TextView) view.findViewById(R.id.editTextPregunta);
                            respuesta = editTextPregunta.getText().toString();
                        }
                        else{
                            Spinner spinnerPregunta = (Spinner)view.findViewById(R.id.spinnerPregunta);
                            Object seleccion = spinnerPregunta.getSelectedItem();
                            absoluta = seleccion != null ? seleccion.toString() : null;
                        }


                        JSONObject postDataParams3 = new JSONObject();
                        try {
                            postDataParams3.put("lngIdCuestionarioPersona", idCuestionarioPersona);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // One request per row, only to map the chosen option text to its id.
                        ClassConectionPostWhitAuth preguntas3 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerSiguientesPreguntasCuestionario", postDataParams3, strLoginUsuarioLog, contrasena);
                        String abso = null;
                        try {
                            String result3 = preguntas3.execute().get();
                            JSONObject jsonObject3 = new JSONObject(result3);
                            JSONObject mapPreguntasCuestionario3 = jsonObject3.getJSONObject("mapPreguntasCuestionario");

                            Iterator<String> iter3 = mapPreguntasCuestionario3.keys();
                            while (iter3.hasNext()) {
                                String key3 = iter3.next();
                                JSONObject keyValue3 = (JSONObject)mapPreguntasCuestionario3.getJSONObject(key3);
                                String id1 = keyValue3.getString("lngIdSeccionPregunta");
                                String tipo2 = keyValue3.getString("intClTipoPregunta");
                                Boolean dependencia = keyValue3.getBoolean("blnPreguntaTieneDependencia");
                                // The row's question is found by lngIdSeccionPregunta. abso gets
                                // the lngIdGrupoRespuesta of the option whose text equals the
                                // selection. If several texts match, the last one wins. abso stays
                                // null for type "1" or when no text matches.
                                if(id1.equals(id)){
                                    JSONArray lstRespuestas3 = keyValue3.getJSONArray("lstRespuestas");
                                    if(tipo2.equals("2")||tipo2.equals("3")){
                                        for (int j = 0; j < lstRespuestas3.length(); j ++){
                                            JSONObject propiedades = lstRespuestas3.getJSONObject(j);
                                            String strId = propiedades.getString("lngIdGrupoRespuesta");
                                            String strDsRespuesta2 = propiedades.getString("strDsRespuesta");
                                            if(strDsRespuesta2.equals(absoluta)){
                                                abso = strId;
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                            return;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            return;
                        }

                        JSONObject objeto = new JSONObject();
                        try {
                            // put with a null value drops the key, so a null abso leaves
                            // lngIdRespuestaSeleccion out of this object.
                            objeto.put("lngIdSeccionPregunta",id);
                            objeto.put("intClTipoPregunta", tipo);
                            objeto.put("strDsPregunta", pregunta);
                            // Only rows whose own flag is "true" move the index. A dependent row
                            // checks against the trigger list of the last such row.
                            if(tieneDependiente.equals("true")){
                                i234++;
                            }
                            else{
                                // A row without dependents takes the carried selection in place of
                                // its own. abso was already resolved from its own selection, so
                                // the id sent stays its own.
                                absoluta = RC;
                            }
                            // A dependent row sends its answer only when the carried selection equals
                            // one of its trigger texts. Otherwise both fields are sent as empty strings.
                            // Example: A (with dependents) answered "Sí", and disparadores[0] holds "Sí".
                            // A following dependent row B then keeps its own answer.
                            if(esDependiente.equals("true")){
                                if(disparadores.get(i234).contains(absoluta)){
                                    if(tipo.equals("2")||tipo.equals("3")){
                                        objeto.put("lngIdRespuestaSeleccion",abso);
                                    }
                                    else {
                                        objeto.put("lngIdRespuestaSeleccion", "");
                                    }
                                    if(tipo.equals("1")){
                                        objeto.put("strRespuestaSeleccion", respuesta);
                                    }
                                    else {
                                        objeto.put("strRespuestaSeleccion", "");
                                    }
                                }
                                else{
                                    if(tipo.equals("2")||tipo.equals("3")){
                                        objeto.put("lngIdRespuestaSeleccion", "");
                                    }
                                    else {
                                        objeto.put("lngIdRespuestaSeleccion", "");
                                    }
                                    if(tipo.equals("1")){
                                        objeto.put("strRespuestaSeleccion", "");
                                    }
                                    else {
                                        objeto.put("strRespuestaSeleccion", "");
                                    }
                                }
                                // For a dependent row without dependents, this stores the same
                                // carried value again. Only rows with dependents change what is
                                // carried.
                                RC = absoluta;

                            }
                            else{
                                // Example: A (with dependents) answered "No", and "No" is not in
                                // disparadores[0]. A dependent row B after A then sends "" for
                                // both fields, whatever it holds.
                                RC = absoluta;
                                if(tipo.equals("2")||tipo.equals("3")){
                                    objeto.put("lngIdRespuestaSeleccion",abso);
                                }
                                else {
                                    objeto.put("lngIdRespuestaSeleccion", "");
                                }
                                if(tipo.equals("1")){
                                    objeto.put("strRespuestaSeleccion", respuesta);
                                }
                                else {
                                    objeto.put("strRespuestaSeleccion", "");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        arrayPreguntas.put(objeto);
                    }


                    // Both values are read again from preferences, with null defaults.
                    JSONObject requestparams = new JSONObject();
                    String idCuestionario = prefs.getString("LngIdCuestionarioPersona",null);
                    String Usuario = prefs.getString("strLoginUsuarioLog",null);
                    try {
                        requestparams.put("strUsuario", Usuario);
                        requestparams.put("lngIdCuestionarioPersona", idCuestionario);
                        requestparams.put("lstPreguntasCuestionario", arrayPreguntas);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //Conectar al servicio de respuestas
                    ClassConectionPostWhitAuth postRespuestas = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/guardarRespuestasCuestionarioMovil", requestparams, Usuario, contrasena);
                    // Started without get(), so its result is not read. The next request is made
                    // without waiting for it.
                    postRespuestas.execute();

                    // Asks for the next batch to decide which screen follows the save.
                    JSONObject postDataParams4 = new JSONObject();
                    try {
                        postDataParams4.put("lngIdCuestionarioPersona", idCuestionario);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth preguntas4 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerSiguientesPreguntasCuestionario", postDataParams4, Usuario, contrasena);
                    try {
                        String result4 = preguntas4.execute().get();
                        // A body of "null" means no questions remain, so Sesion is opened. Otherwise
                        // this activity is restarted to show the next batch. finish() runs first so
                        // this instance leaves the back stack. A failed request (null) opens nothing.
                        boolean terminado = result4.equals("null");
                        runOnUiThread(() -> {
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            if (terminado) {
                                finish();
                                Intent intent = new Intent(getApplicationContext(), Sesion.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                            else {
                                finish();
                                Intent intent = new Intent(getApplicationContext(), PreguntasActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                        });

                    } catch (InterruptedException | NullPointerException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });

    }
    /**
     * For a position outside the on-screen rows, the adapter builds the row. Otherwise the
     * on-screen child is returned. Example: first visible 3 with 5 children gives last 7, and pos
     * 5 returns child 2.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, listView.getChildAt(pos), listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }
}
