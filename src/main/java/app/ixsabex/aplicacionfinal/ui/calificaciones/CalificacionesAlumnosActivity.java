/*
 * Lets a user pick one acta of the offer stored in shared preferences, list that acta's students
 * with their grades, and send the grades back with either a save or a save-and-close request.
 * onCreate fetches the acta list once on a worker thread to fill the spinner. Each selection
 * fetches the list again, copies the selected entry's id and flags into fields, then fetches that
 * acta's students into a CalificacionesAlumnosAdapter. The two click handlers read those fields
 * and the rows' CalificacionesTO objects to validate and build the request body, and
 * avisarGuardado reports each save's outcome. Save-and-close then reloads the acta and leaves both
 * buttons disabled and the list hidden.
 */
package app.ixsabex.aplicacionfinal.ui.calificaciones;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CalificacionesTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalificacionesAlumnosActivity extends AppCompatActivity {
    /**
     * Shows the offer id read from shared preferences, and materia shows the stored subject name;
     * neither text changes after onCreate sets it.
     */
    TextView oferta;
    TextView materia;
    /**
     * Rows for the save-and-close reload of an acta whose label contains "Ordinario". Only that
     * reload appends to this field, and the end of every save-and-close that passes validation
     * empties it. onItemSelected always builds a fresh local list instead.
     */
    private List<CalificacionesTO> lstAlumnos = new ArrayList<>();
    /**
     * idacta is the lngIdActa text of the loaded acta and is sent as lngIdActa to
     * obtenerAlumnosActas and in the save-and-close body. acta is the label of the selected
     * spinner item, read again at each selection and at each save-and-close.
     */
    String idacta,acta;
    /**
     * Set to "si" when the selected label contains "Ordinario" and to "no" otherwise, just before
     * that acta loads; its only reader is the preferences write under banderaCal.
     */
    String bandera;
    /**
     * Together with idacta, these hold the selected acta's blnPermiteCalificar, strClEstatusActa
     * and blnMostrarPromedio as strings. They are null until a selection has loaded an acta, and
     * again while a selection's acta fails to load; then both save buttons do nothing.
     */
    String permiteCalificar,estatusActa,promedio;
    /**
     * Both start in whatever state the layout gives them. Each selection disables them, and the
     * flag check that follows its two requests decides whether they come back on.
     */
    Button guardar,guardarYcerrar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calificaciones_alumnos);
        // Only save-and-close uses this dialog: it opens after the request is posted and closes
        // after a fixed delay.
        LoadingDialog loadingDialog = new LoadingDialog(CalificacionesAlumnosActivity.this);

        // The list the save handlers read. The student loaders later find it again by id as
        // listView, so the adapter they set is the one whose CalificacionesTO rows
        // getItemAtPosition returns here.
        ListView simpleList = findViewById(R.id.Estudiantes);

        simpleList.setVisibility(View.VISIBLE);

         oferta = findViewById(R.id.textOfertaContenido);
         materia = findViewById(R.id.textMateriaContenido);
         guardar = findViewById(R.id.imageButtonGuardar);
         guardarYcerrar = findViewById(R.id.imageButtonGuardaryCerrar);
        Spinner actaspinner = findViewById(R.id.spinnerActas);

        SharedPreferences prefe = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Both values come from the Preferences file and are null when their keys are absent. A
        // null idoferta makes JSONObject.put below remove lngIdOferta, so obtenerActasMaterias is
        // then called without it.
        String idoferta = prefe.getString("LngIdOferta", null);
        String materiaSelecc = prefe.getString("StrMateria", null);
        oferta.setText(idoferta);
        materia.setText(materiaSelecc);

        String[] noelementos = {};
        // Arrays.asList gives a fixed-size list, so it is wrapped in an ArrayList that can grow.
        // The spinner adapter is built on this list, and the first fetch appends one label per
        // acta to it.
        ArrayList<String> arrlistnoelementos = new ArrayList<String>( Arrays.asList(noelementos) );
        Context context = getApplicationContext();
        ArrayAdapter<String> actasadapt = new ArrayAdapter<String>(context, R.layout.spinner_actas_calificaciones,R.id.spinnerActasCalificaciones,arrlistnoelementos);
        // The stored login and password, or "" when absent, are passed to every request this
        // screen makes; the login also fills strUsuarioLogin in both save bodies.
        String loginmat = prefe.getString("strLoginUsuarioLog","");
        String paswm = prefe.getString("Contrasena","");

        // obtenerActasMaterias is called with lngIdOferta. The same actasm object is reused by
        // every selection and by every save-and-close to fetch the list again.
        JSONObject actasm = new JSONObject();
        try {
            actasm.put("lngIdOferta", idoferta);
        } catch (JSONException e) {e.printStackTrace();}
        // This one Global instance supplies the service base URL, every connectivity check and the
        // connection alert for the whole screen.
        final Global global = new Global();
        // The acta list is fetched only when hayConexion reports a connection, and at most once
        // per onCreate, because thread2 is the only place the spinner labels are added.
        if(global.hayConexion(getApplicationContext())) {
            Thread thread2 = new Thread(() -> {
                // Every endpoint this screen calls is built the same way, as the global.servicio
                // base followed by a path under /IXSABEX/api/servicios/moviles.
                ClassConectionPostWhitAuth hilocalificaciones = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                try {
                    // The worker thread waits here for the acta list. Any failure, such as a reply
                    // that is not a JSON array or an entry without strTipoAcreditacion, jumps to
                    // the catch; labels already added stay, and the adapter is still attached
                    // below.
                    String result = hilocalificaciones.execute().get();
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String tipoAcreditacion = jsonObject.getString("strTipoAcreditacion");

                        // Labels are appended in reply order, so spinner position i names array
                        // entry i. Selection code relies on this by reading the same index from a
                        // fresh copy of the list. Example: with three actas, choosing the third
                        // label gives position 2, and entry 2 of the next reply is the one loaded.
                        arrlistnoelementos.add(tipoAcreditacion);
                        actasadapt.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                actasadapt.setDropDownViewResource(R.layout.spinner_actas_calificaciones);
                // setAdapter runs on the UI thread. Once the adapter holds at least one item, the
                // spinner reports its first item as selected, so the first acta loads without a
                // tap.
                runOnUiThread(() -> actaspinner.setAdapter(actasadapt));

                actaspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                        if(global.hayConexion(getApplicationContext())) {
                            actaspinner.getSelectedItem();
                            acta = actaspinner.getSelectedItem().toString();
                            // For an ArrayAdapter an item's id equals its position, so this is the
                            // selected label's index as text, for example "2" for the third label;
                            // the copy loops parse it back to an int.
                            String posicionactas = String.valueOf(actaspinner.getSelectedItemId());

                            // The list is made visible again here because a save-and-close that
                            // passes validation hides it.
                            runOnUiThread(() -> simpleList.setVisibility(View.VISIBLE));
                            // The buttons stay off until this selection's acta and students have
                            // loaded. The two requests wait for their replies on a worker thread,
                            // and views change only through runOnUiThread.
                            guardar.setEnabled(false);
                            guardarYcerrar.setEnabled(false);
                            // The fields this thread writes are the ones the click handlers read,
                            // and the buttons that guard those handlers turn on only at its end.
                            new Thread(() -> {
                                // The two branches differ in how they read each student: this one
                                // also reads strDsCalificacion into the list shared by every row.
                                // The other leaves that list empty, logs the raw student reply and
                                // skips a label that is a single space.
                                if (acta.contains("Ordinario")) {
                                    bandera = "si";
                                    // The previous acta's data is dropped first, so a failed reload
                                    // leaves no acta loaded rather than the previous one.
                                    idacta = promedio = permiteCalificar = estatusActa = null;
                                    // The acta list is fetched again with the same actasm body
                                    // instead of being kept from the first fetch, so the copied
                                    // flags are those the service returns at selection time.
                                    ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                    try {
                                        String result = obtenderActas.execute().get();
                                        JSONArray jsonArray = new JSONArray(result);
                                        // Toma los datos del acta en la posición seleccionada
                                        for (int i = Integer.parseInt(posicionactas); i < jsonArray.length(); i++) {
                                            // Only the entry whose index equals the position is copied
                                            // into the fields; later entries are read and dropped. The
                                            // selected entry is always the first one read. If it lacks
                                            // one of these keys, getString throws before the copy and
                                            // the fields stay null. If the position is past the end of
                                            // the array, the loop does not run and the fields also
                                            // stay null.
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String idActa = jsonObject.getString("lngIdActa");
                                            String estatus = jsonObject.getString("strClEstatusActa");
                                            // getString turns a JSON boolean into the text "true"
                                            // or "false", which is the text the button check and
                                            // the save handlers compare against.
                                            String permitecal = jsonObject.getString("blnPermiteCalificar");
                                            String promedioc = jsonObject.getString("blnMostrarPromedio");
                                            if (i == Integer.parseInt(posicionactas)) {
                                                idacta = idActa;
                                                promedio = promedioc;
                                                permiteCalificar = permitecal;
                                                estatusActa = estatus;
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    JSONObject posiblesalu = new JSONObject();
                                    try {
                                        // If idacta is still null because the acta could not be
                                        // copied, JSONObject.put removes the key, and
                                        // obtenerAlumnosActas is called without lngIdActa.
                                        posiblesalu.put("lngIdActa", idacta);
                                    } catch (JSONException e) {e.printStackTrace();}
                                    // alumnos is new for each selection, so rows of two actas
                                    // never mix. arrlistnoelementosea is a single list passed to
                                    // every student's CalificacionesTO; after the loop it holds
                                    // one strDsCalificacion per student, in reply order.
                                    List<CalificacionesTO> alumnos = new ArrayList<>();
                                    String[] noelementosea = {};
                                    ArrayList<String> arrlistnoelementosea = new ArrayList<String>(Arrays.asList(noelementosea));


                                    ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu,loginmat, paswm);

                                    try {
                                        String result = listaalumnosact.execute().get();
                                        JSONArray jsonArray = new JSONArray(result);
                                        ArrayList<String> elementos = new ArrayList<String>();

                                        // Every element must carry all the keys read below, because
                                        // getString throws on a missing one. That skips the remaining
                                        // students and the adapter update, and the previous rows stay
                                        // on screen, but with no acta loaded, so they cannot be saved.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                            // getString also turns numbers into text, so each
                                            // grade reaches the row as a string, the same form the
                                            // save handlers later send back.
                                            String ordinario = jsonObject.getString("intClCalificacion");
                                            String ferecal = jsonObject.getString("intClCalificacionFinal");
                                            String dsCalificacion = jsonObject.getString("strDsCalificacion");
                                            String matricula = jsonObject.getString("strMatricula");
                                            String nombre = jsonObject.getString("strNombre");
                                            String apPaterno = jsonObject.getString("strApPaterno");
                                            String apMaterno = jsonObject.getString("strApMaterno");
                                            String promedio = jsonObject.getString("strPromedio");

                                            arrlistnoelementosea.add(dsCalificacion);
                                            elementos.add(matricula);
                                            elementos.add(nombre);
                                            elementos.add(apPaterno);
                                            elementos.add(apMaterno);
                                            elementos.add(ordinario);
                                            elementos.add(promedio);
                                            elementos.add(ferecal);
                                            elementos.add(promedio);
                                            elementos.add("");

                                            // The same five values are written once per student,
                                            // so they reach the Preferences file only when the
                                            // reply lists at least one student; with an empty
                                            // reply the stored values stay those of an earlier
                                            // acta. promedio needs the class qualifier because the
                                            // loop's local promedio holds strPromedio.
                                            SharedPreferences.Editor positions = prefe.edit();
                                            positions.putString("lngIdActaa", idacta);
                                            positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                            positions.putString("permiteCal", permiteCalificar);
                                            positions.putString("estatusActa", estatusActa);
                                            positions.putString("banderaCal", bandera);
                                            positions.apply();

                                            // ferecal and ordinario are each passed in two
                                            // argument positions. The save handlers later read the
                                            // row's grades through getCalAux and getCalAuxOrd and
                                            // its id through getLngIdAlumnoActa.
                                            alumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal,promedio,ordinario,  arrlistnoelementosea, ferecal,ordinario, idAlumnoActa));
                                        }


                                        ListView listView = findViewById(R.id.Estudiantes);

                                        // An empty reply only adds a toast: the empty adapter is
                                        // still set below, so earlier rows disappear, and if the
                                        // flags enable the buttons a save sends an empty
                                        // lstAlumnoActa.
                                        if(alumnos.isEmpty())
                                        {
                                            runOnUiThread(() -> {
                                                String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                            });
                                        }


                                        // The adapter is built on this worker thread; only the
                                        // setAdapter call is posted to the UI thread.
                                        CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), alumnos,CalificacionesAlumnosActivity.this);
                                        runOnUiThread(() -> listView.setAdapter(adapter));

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // The rows on screen are not this acta's students.
                                        idacta = promedio = permiteCalificar = estatusActa = null;
                                    }


                                } else {


                                    // A label that is a single space loads nothing. The fields are
                                    // not reset in that case, so the button check after this
                                    // branch uses the previous acta's permiteCalificar, and the
                                    // previous rows stay.
                                    if (!acta.equals(" ")) {

                                        runOnUiThread(() -> simpleList.setVisibility(View.VISIBLE));
                                        bandera = "no";
                                        idacta = promedio = permiteCalificar = estatusActa = null;
                                        ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                        try {
                                            String result = obtenderActas.execute().get();
                                            JSONArray jsonArray = new JSONArray(result);
                                            for (int i = Integer.parseInt(posicionactas); i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                String idActa = jsonObject.getString("lngIdActa");
                                                String estatus = jsonObject.getString("strClEstatusActa");
                                                String permitecal = jsonObject.getString("blnPermiteCalificar");
                                                String promedioc = jsonObject.getString("blnMostrarPromedio");
                                                if (i == Integer.parseInt(posicionactas)) {
                                                    idacta = idActa;
                                                    promedio = promedioc;
                                                    permiteCalificar = permitecal;
                                                    estatusActa = estatus;
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        JSONObject posiblesalu = new JSONObject();
                                        try {
                                            posiblesalu.put("lngIdActa", idacta);
                                        } catch (JSONException e) {e.printStackTrace();}
                                        String[] noelementosea = {};
                                        ArrayList<String> arrlistnoelementosea = new ArrayList<String>( Arrays.asList(noelementosea) );
                                        List<CalificacionesTO> alumnos = new ArrayList<>();

                                        ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu, loginmat, paswm);

                                        try {

                                            String result = listaalumnosact.execute().get();
                                            // Only this branch logs the raw student reply, at
                                            // error level, before parsing it.
                                            Log.e("Respuesta conexion", result);
                                            JSONArray jsonArray = new JSONArray(result);
                                            ArrayList<String> elementos = new ArrayList<String>();

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                                String ordinario = jsonObject.getString("intClCalificacion");
                                                String ferecal = jsonObject.getString("intClCalificacionFinal");
                                                String matricula = jsonObject.getString("strMatricula");
                                                String nombre = jsonObject.getString("strNombre");
                                                String apPaterno = jsonObject.getString("strApPaterno");
                                                String apMaterno = jsonObject.getString("strApMaterno");
                                                String promedio = jsonObject.getString("strPromedio");



                                                elementos.add(matricula);
                                                elementos.add(nombre);
                                                elementos.add(apPaterno);
                                                elementos.add(promedio);
                                                elementos.add(apMaterno);
                                                elementos.add(idAlumnoActa);
                                                elementos.add(ferecal);
                                                elementos.add("");

                                                SharedPreferences.Editor positions = prefe.edit();
                                                positions.putString("lngIdActaa", idacta);
                                                positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                                positions.putString("permiteCal", permiteCalificar);
                                                positions.putString("estatusActa", estatusActa);
                                                positions.putString("banderaCal", bandera);
                                                positions.apply();

                                                // strDsCalificacion is never read in this branch, so
                                                // every row receives the same empty
                                                // arrlistnoelementosea.
                                                alumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal, promedio,ordinario, arrlistnoelementosea,ferecal,ordinario, idAlumnoActa));
                                            }

                                            ListView listView = findViewById(R.id.Estudiantes);

                                            // As in the other branch, an empty reply still
                                            // replaces the rows with an empty adapter after the
                                            // toast.
                                            if(alumnos.isEmpty())
                                            {
                                                runOnUiThread(() -> {
                                                    String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                    Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                                });

                                            }
                                            CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), alumnos,CalificacionesAlumnosActivity.this);
                                            runOnUiThread(() -> listView.setAdapter(adapter));


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            idacta = promedio = permiteCalificar = estatusActa = null;
                                        }
                                    }


                                }

                                // Only the text of blnPermiteCalificar is tested. Any value containing
                                // "false", or none while no acta has loaded, disables both buttons;
                                // anything else, including "true", enables them. This runs after the
                                // student request, so the buttons and the rows reflect the same selection.
                                if (permiteCalificar == null || permiteCalificar.contains("false")) {
                                    runOnUiThread(() -> {
                                        guardar.setEnabled(false);
                                        guardarYcerrar.setEnabled(false);
                                        // PorterDuff.Mode.SRC paints the button background with
                                        // the color alone, so grey marks the disabled state; the
                                        // else branch paints colorPrimary the same way.
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    });
                                } else {
                                    runOnUiThread(() -> {

                                        guardar.setEnabled(true);
                                        guardarYcerrar.setEnabled(true);
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                    });
                                }
                            }).start();
                        }else{
                            // Offline at selection time, only the alert is shown; the fields, the
                            // rows and the buttons keep the state left by the previous selection.
                            global.showAlertConex(CalificacionesAlumnosActivity.this);
                        }

                }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            });
            thread2.start();
        }else{
            // Offline at start, only the alert is shown. The save listeners below are still
            // attached, but each returns at its null check because no acta is ever loaded.
            global.showAlertConex(this);
        }

        // Saves without closing: rows, fields and buttons are left as they are, so the user can
        // keep editing and save again.
        guardar.setOnClickListener(v -> {
            // With no acta loaded yet (promedio is still null) there is nothing to save.
            if (promedio == null) {
                return;
            }
            // validacion starts true and any row breaking the rule sets it false. When promedio is
            // exactly "false", only each row's final grade is required; any other text, such as
            // "true", requires both the final and the ordinary grade. Example: two rows, the
            // second with its ordinary grade still "--Selecciona--"; with promedio "false" the
            // save goes ahead, otherwise the toast stops it.
            boolean validacion=true;
            if(promedio.equals("false")){
                for (int i = 0; i < simpleList.getCount(); i++){
                    // Each student's grades are read from its CalificacionesTO, where the row's
                    // spinners write them, so rows off screen count too.
                    CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                    String valueSpinnerFinal = alumno.getCalAux();
                    // A row still holding "--Selecciona--" is treated as having no grade chosen,
                    // and the scan stops at the first such row.
                    if(valueSpinnerFinal.equals("--Selecciona--")){
                        validacion = false;
                        break;
                    }
                }
                if(validacion){
                    // Validation and building are two passes over the same rows with nothing run
                    // between them, so every row built here passed the check above.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < simpleList.getCount(); i++) {
                        CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                        String valueSpinnerFinal = alumno.getCalAux();

                        String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                        String valueIdAlumnoActa = alumno.getLngIdAlumnoActa();

                        JSONObject obj = new JSONObject();
                        try {
                            if(valueSpinnerOrdinario.equals("--Selecciona--")){
                                // JSONObject.put with a null value removes the key, so a row
                                // without an ordinary grade is sent with no intClCalificacion at
                                // all rather than a JSON null. Only this branch can reach it,
                                // since its validation ignores the ordinary grade.
                                obj.put("intClCalificacion", null);
                            }else {
                                obj.put("intClCalificacion", valueSpinnerOrdinario);
                            }
                            if (valueSpinnerFinal.equals("--Selecciona--")) {
                                obj.put("intClCalificacionFinal", null);
                            } else {
                                obj.put("intClCalificacionFinal", valueSpinnerFinal);
                            }
                            // lngIdAlumnoActa ties each grade pair to its student; it comes from
                            // the row object, not from the row's position in the list.
                            obj.put("lngIdAlumnoActa", valueIdAlumnoActa);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(obj);
                    }

                    // The guardarCalificaciones body carries the login, blnCerrar set to false and
                    // the rows; it carries no acta id, only the row ids.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("strUsuarioLogin", loginmat);
                        object.put("blnCerrar", false);
                        object.put("lstAlumnoActa",jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // execute() starts the request without waiting for it; avisarGuardado then
                    // waits on its own thread and shows the success toast or the connection alert.
                    ClassConectionPostWhitAuth connectionSQL = new ClassConectionPostWhitAuth(global.servicio +"/IXSABEX/api/servicios/moviles/guardarCalificaciones", object, loginmat, paswm);
                    connectionSQL.execute();
                    avisarGuardado(connectionSQL, global);

                }else{
                    // Shown when any row breaks the rule above; nothing is sent, and the rows keep
                    // their values.
                    Toast.makeText(getApplicationContext(), "\u00a1La calificaci\u00f3n final de todos los estudiantes es obligatoria!.", Toast.LENGTH_LONG).show();
                }
            }else{
                // Here both grades must be chosen in every row, so a row reaching the building
                // loop never holds the placeholder in either grade.
                for (int i = 0; i < simpleList.getCount(); i++){
                    CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                    String valueSpinnerFinal = alumno.getCalAux();

                    String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                    if(valueSpinnerFinal.equals("--Selecciona--") || valueSpinnerOrdinario.equals("--Selecciona--")){
                        validacion = false;
                        break;
                    }
                }
                if(validacion){
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < simpleList.getCount(); i++) {
                        CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                        String valueSpinnerFinal = alumno.getCalAux();

                        String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                        String valueIdAlumnoActa = alumno.getLngIdAlumnoActa();

                        JSONObject obj = new JSONObject();
                        try {
                            if(valueSpinnerOrdinario.equals("--Selecciona--")){
                                obj.put("intClCalificacion", null);
                            }else{
                                obj.put("intClCalificacion", valueSpinnerOrdinario);
                            }
                            if (valueSpinnerFinal.equals("--Selecciona--")) {
                                obj.put("intClCalificacionFinal", null);
                            } else {
                                obj.put("intClCalificacionFinal", valueSpinnerFinal);
                            }
                            obj.put("lngIdAlumnoActa", valueIdAlumnoActa);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(obj);
                    }

                    JSONObject object = new JSONObject();
                    try {
                        object.put("strUsuarioLogin", loginmat);
                        object.put("blnCerrar", false);
                        object.put("lstAlumnoActa",jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Same endpoint and body shape as the other branch; only the validation rule
                    // differs.
                    ClassConectionPostWhitAuth connectionSQL = new ClassConectionPostWhitAuth(global.servicio +"/IXSABEX/api/servicios/moviles/guardarCalificaciones", object, loginmat, paswm);
                    connectionSQL.execute();
                    avisarGuardado(connectionSQL, global);
                }else{
                    Toast.makeText(getApplicationContext(), "\u00a1La calificaci\u00f3n final de todos los estudiantes es obligatoria!.", Toast.LENGTH_LONG).show();
                }
            }

        });

        // Saves and closes after a confirmation dialog. The null check runs before the dialog is
        // built, so with no acta loaded the dialog never opens.
        guardarYcerrar.setOnClickListener(v -> {
            if (promedio == null) {
                return;
            }

            AlertDialog alertDialog = new AlertDialog.Builder(CalificacionesAlumnosActivity.this,R.style.AlertDialogSIIA).create();
            alertDialog.setTitle(getResources().getString(R.string.calif_guardarycerrar));
            alertDialog.setMessage(getResources().getString(R.string.calif_pregunta));

            // The positive button applies the same two validation rules as guardar, with promedio
            // read at the moment of the click, then posts to guardaryCerrarCalificaciones and
            // reloads the selected acta.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.pag_elec_boton_cerrarSesion_si),
                    (dialog, which) -> {
                        boolean validacion=true;
                        if(promedio.equals("false")){
                            for (int i = 0; i < simpleList.getCount(); i++){
                                CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                                String valueSpinnerFinal = alumno.getCalAux();
                                if(valueSpinnerFinal.equals("--Selecciona--")){
                                    validacion = false;
                                    break;
                                }
                            }
                            if(validacion){
                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0; i < simpleList.getCount(); i++) {
                                    CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                                    String valueSpinnerFinal = alumno.getCalAux();

                                    String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                                    String valueIdAlumnoActa = alumno.getLngIdAlumnoActa();

                                    JSONObject obj = new JSONObject();
                                    try {
                                        if(valueSpinnerOrdinario.equals("--Selecciona--")){
                                            obj.put("intClCalificacion", null);
                                        }else{
                                            obj.put("intClCalificacion", valueSpinnerOrdinario);
                                        }
                                        if(valueSpinnerFinal.equals("--Selecciona--"))
                                        {
                                            obj.put("intClCalificacionFinal", null);
                                        }else {
                                            obj.put("intClCalificacionFinal", valueSpinnerFinal);
                                        }
                                        obj.put("lngIdAlumnoActa", valueIdAlumnoActa);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(obj);
                                }

                                JSONObject object = new JSONObject();
                                try {
                                    object.put("strUsuarioLogin", loginmat);
                                    object.put("blnCerrar", false);
                                    object.put("lstAlumnoActa",jsonArray);
                                    // Unlike the plain save, this body also carries lngIdActa from
                                    // the loaded acta; blnCerrar is still false.
                                    object.put("lngIdActa", idacta);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ClassConectionPostWhitAuth connectionSQL = new ClassConectionPostWhitAuth(global.servicio +"/IXSABEX/api/servicios/moviles/guardaryCerrarCalificaciones", object, loginmat, paswm);
                                connectionSQL.execute();
                                // The loading dialog opens just after the request starts and a
                                // Handler on this thread closes it after a fixed 3500 ms, whether
                                // or not the reply has arrived; avisarGuardado reports the outcome
                                // separately.
                                loadingDialog.startLoadingDialog();
                                new Handler().postDelayed(loadingDialog::dismissdialog, 3500);
                                avisarGuardado(connectionSQL, global);

                                // Always true here, since this block sits inside the passing
                                // branch of the same check, so the reload below follows every
                                // save-and-close that passes validation.
                                if (validacion) {
                                    simpleList.setVisibility(View.VISIBLE);
                                    actaspinner.getSelectedItem();
                                    // The label and position are read again, so the reload targets
                                    // whichever acta the spinner shows now, using the same
                                    // position-to-index rule as onItemSelected.
                                    acta = actaspinner.getSelectedItem().toString();
                                    final String posicionactas = String.valueOf(actaspinner.getSelectedItemId());
                                    if (acta.contains("Ordinario")) {
                                        if (global.hayConexion(CalificacionesAlumnosActivity.this)) {
                                            bandera = "si";
                                            // This reload does not clear the fields first, so if
                                            // the acta request fails they keep the values loaded
                                            // before the save.
                                            ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                            try {
                                                String result = obtenderActas.execute().get();
                                                JSONArray jsonArray2 = new JSONArray(result);
                                                for (int i = Integer.parseInt(posicionactas); i < jsonArray2.length(); i++) {

                                                    JSONObject jsonObject = jsonArray2.getJSONObject(i);

                                                    String idActa = jsonObject.getString("lngIdActa");
                                                    String estatus = jsonObject.getString("strClEstatusActa");
                                                    String permitecal = jsonObject.getString("blnPermiteCalificar");
                                                    String promedioc = jsonObject.getString("blnMostrarPromedio");

                                                    if (i == Integer.parseInt(posicionactas)) {
                                                        idacta = idActa;
                                                        promedio = promedioc;
                                                        permiteCalificar = permitecal;
                                                        estatusActa = estatus;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            JSONObject posiblesalu = new JSONObject();
                                            try {
                                                // If idacta is null here, the key is removed and the
                                                // students are requested without lngIdActa.
                                                posiblesalu.put("lngIdActa", idacta);
                                            } catch (JSONException e) {e.printStackTrace();}
                                            String[] noelementosea = {};
                                            ArrayList<String> arrlistnoelementosea = new ArrayList<String>( Arrays.asList(noelementosea) );
                                            ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu, loginmat, paswm);
                                            try {

                                                String result = listaalumnosact.execute().get();
                                                JSONArray jsonArray2 = new JSONArray(result);
                                                ArrayList<String> elementos = new ArrayList<String>();

                                                for (int i = 0; i < jsonArray2.length(); i++) {
                                                    JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                                    String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                                    String ordinario = jsonObject.getString("intClCalificacion");
                                                    String ferecal = jsonObject.getString("intClCalificacionFinal");
                                                    String dsCalificacion = jsonObject.getString("strDsCalificacion");
                                                    String matricula = jsonObject.getString("strMatricula");
                                                    String nombre = jsonObject.getString("strNombre");
                                                    String apPaterno = jsonObject.getString("strApPaterno");
                                                    String apMaterno = jsonObject.getString("strApMaterno");
                                                    String promedio = jsonObject.getString("strPromedio");

                                                    arrlistnoelementosea.add(dsCalificacion);
                                                    elementos.add(matricula);
                                                    elementos.add(nombre);
                                                    elementos.add(apPaterno);
                                                    elementos.add(apMaterno);
                                                    elementos.add(ordinario);
                                                    elementos.add(promedio);
                                                    elementos.add(ferecal);
                                                    elementos.add(promedio);
                                                    elementos.add("");

                                                    // As in onItemSelected, the preference values are
                                                    // rewritten once per student, and only when at least
                                                    // one student is read.
                                                    SharedPreferences.Editor positions = prefe.edit();
                                                    positions.putString("lngIdActaa", idacta);
                                                    positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                                    positions.putString("permiteCal", permiteCalificar);
                                                    positions.putString("estatusActa", estatusActa);
                                                    positions.putString("banderaCal", bandera);
                                                    positions.apply();

                                                    // This branch appends to the lstAlumnos field rather
                                                    // than to a fresh local list; the field is empty
                                                    // here because each passing save-and-close clears it
                                                    // at its end.
                                                    lstAlumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal, promedio, ordinario,  arrlistnoelementosea,ferecal, ordinario, idAlumnoActa));
                                                }

                                                ListView listView = findViewById(R.id.Estudiantes);
                                                if(lstAlumnos.isEmpty())
                                                {
                                                    // The toast and setAdapter are called directly,
                                                    // because this dialog callback runs on the UI
                                                    // thread.
                                                    String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                    Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                                }
                                                CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), lstAlumnos,CalificacionesAlumnosActivity.this);
                                                listView.setAdapter(adapter);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }else{
                                            global.showAlertConex(CalificacionesAlumnosActivity.this);
                                        }


                                    } else {
                                        // A single-space label skips the reload and leaves the
                                        // fields as they were before the save.
                                        if (!acta.equals(" ")) {
                                            if (global.hayConexion(CalificacionesAlumnosActivity.this)) {
                                                simpleList.setVisibility(View.VISIBLE);
                                                bandera = "no";
                                                ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                                try {
                                                    String result = obtenderActas.execute().get();
                                                    JSONArray jsonArray2 = new JSONArray(result);
                                                    for (int i = Integer.parseInt(posicionactas); i < jsonArray2.length(); i++) {

                                                        JSONObject jsonObject = jsonArray2.getJSONObject(i);

                                                        String idActa = jsonObject.getString("lngIdActa");
                                                        String estatus = jsonObject.getString("strClEstatusActa");
                                                        String permitecal = jsonObject.getString("blnPermiteCalificar");
                                                        String promedioc = jsonObject.getString("blnMostrarPromedio");

                                                        if (i == Integer.parseInt(posicionactas)) {
                                                            idacta = idActa;
                                                            promedio = promedioc;
                                                            permiteCalificar = permitecal;
                                                            estatusActa = estatus;
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                JSONObject posiblesalu = new JSONObject();
                                                try {
                                                    posiblesalu.put("lngIdActa", idacta);
                                                } catch (JSONException e) {e.printStackTrace();}
                                                String[] noelementosea = {};
                                                ArrayList<String> arrlistnoelementosea = new ArrayList<String>( Arrays.asList(noelementosea) );
                                                List<CalificacionesTO> alumnos = new ArrayList<>();
                                                ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu, loginmat, paswm);
                                                try {

                                                    String result = listaalumnosact.execute().get();
                                                    JSONArray jsonArray2 = new JSONArray(result);
                                                    ArrayList<String> elementos = new ArrayList<String>();

                                                    // Students are read as in the non-"Ordinario" branch
                                                    // of onItemSelected: strDsCalificacion is skipped
                                                    // and the shared list stays empty.
                                                    for (int i = 0; i < jsonArray2.length(); i++) {

                                                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                                        String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                                        String ordinario = jsonObject.getString("intClCalificacion");
                                                        String ferecal = jsonObject.getString("intClCalificacionFinal");
                                                        String matricula = jsonObject.getString("strMatricula");
                                                        String nombre = jsonObject.getString("strNombre");
                                                        String apPaterno = jsonObject.getString("strApPaterno");
                                                        String apMaterno = jsonObject.getString("strApMaterno");
                                                        String promedio = jsonObject.getString("strPromedio");

                                                        elementos.add(matricula);
                                                        elementos.add(nombre);
                                                        elementos.add(apPaterno);
                                                        elementos.add(promedio);
                                                        elementos.add(apMaterno);
                                                        elementos.add(idAlumnoActa);
                                                        elementos.add(ferecal);
                                                        elementos.add("");

                                                        SharedPreferences.Editor positions = prefe.edit();
                                                        positions.putString("lngIdActaa", idacta);
                                                        positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                                        positions.putString("permiteCal", permiteCalificar);
                                                        positions.putString("estatusActa", estatusActa);
                                                        positions.putString("banderaCal", bandera);
                                                        positions.apply();

                                                        alumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal, promedio,ordinario, arrlistnoelementosea,ferecal,ordinario, idAlumnoActa));
                                                    }

                                                    ListView listView = findViewById(R.id.Estudiantes);
                                                    if(alumnos.isEmpty())
                                                    {
                                                        String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                        Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                                    }
                                                    CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), alumnos,CalificacionesAlumnosActivity.this);
                                                    listView.setAdapter(adapter);



                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }else{
                                                global.showAlertConex(this);
                                            }

                                        }
                                    }

                                    // The flag check from onItemSelected, applied to the values
                                    // just reloaded or kept; the lines after it set the final
                                    // state.
                                    if (permiteCalificar.contains("false")) {
                                        guardar.setEnabled(false);
                                        guardarYcerrar.setEnabled(false);
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    } else {
                                        guardar.setEnabled(true);
                                        guardarYcerrar.setEnabled(true);
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                    }

                                    // Whatever the check above chose, both buttons end disabled
                                    // and grey, lstAlumnos is emptied and the list is hidden. They
                                    // return only through onItemSelected, which shows the list
                                    // again and decides the buttons anew when another acta is
                                    // selected.
                                    guardar.setEnabled(false);
                                    guardarYcerrar.setEnabled(false);
                                    guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    lstAlumnos.clear();
                                    simpleList.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                Toast.makeText(getApplicationContext(), "\u00a1La calificaci\u00f3n final de todos los estudiantes es obligatoria!.", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // Both grades are required in every row here, as in the matching
                            // branch of guardar.
                            for (int i = 0; i < simpleList.getCount(); i++){
                                CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                                String valueSpinnerFinal = alumno.getCalAux();

                                String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                                if(valueSpinnerFinal.equals("--Selecciona--") || valueSpinnerOrdinario.equals("--Selecciona--")){
                                    validacion = false;
                                    break;
                                }
                            }
                            if(validacion){
                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0; i < simpleList.getCount(); i++) {
                                    CalificacionesTO alumno = (CalificacionesTO) simpleList.getItemAtPosition(i);
                                    String valueSpinnerFinal = alumno.getCalAux();

                                    String valueSpinnerOrdinario = alumno.getCalAuxOrd();

                                    String valueIdAlumnoActa = alumno.getLngIdAlumnoActa();

                                    JSONObject obj = new JSONObject();
                                    try {
                                        if(valueSpinnerOrdinario.equals("--Selecciona--")){
                                            obj.put("intClCalificacion", null);
                                        }else{
                                            obj.put("intClCalificacion", valueSpinnerOrdinario);
                                        }
                                        if(valueSpinnerFinal.equals("--Selecciona--"))
                                        {
                                            obj.put("intClCalificacionFinal", null);
                                        }else {
                                            obj.put("intClCalificacionFinal", valueSpinnerFinal);
                                        }
                                        obj.put("lngIdAlumnoActa", valueIdAlumnoActa);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(obj);
                                }

                                JSONObject object = new JSONObject();
                                try {
                                    object.put("strUsuarioLogin", loginmat);
                                    object.put("blnCerrar", false);
                                    object.put("lstAlumnoActa",jsonArray);
                                    // As in the other branch, lngIdActa is added for
                                    // guardaryCerrarCalificaciones.
                                    object.put("lngIdActa", idacta);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ClassConectionPostWhitAuth connectionSQL = new ClassConectionPostWhitAuth(global.servicio +"/IXSABEX/api/servicios/moviles/guardaryCerrarCalificaciones", object, loginmat, paswm);
                                connectionSQL.execute();
                                loadingDialog.startLoadingDialog();
                                new Handler().postDelayed(loadingDialog::dismissdialog, 3500);
                                avisarGuardado(connectionSQL, global);

                                // Also always true at this point; the reload and the final hiding
                                // follow every passing save-and-close.
                                if (validacion) {

                                    actaspinner.getSelectedItem();
                                    acta = actaspinner.getSelectedItem().toString();
                                    final String posicionactas = String.valueOf(actaspinner.getSelectedItemId());
                                    if (acta.contains("Ordinario")) {

                                        // Offline, only the alert is shown and no reload happens;
                                        // the fields keep the acta loaded before the save.
                                        if (global.hayConexion(CalificacionesAlumnosActivity.this)) {
                                            bandera = "si";
                                            ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                            try {
                                                String result = obtenderActas.execute().get();
                                                JSONArray jsonArray2 = new JSONArray(result);
                                                for (int i = Integer.parseInt(posicionactas); i < jsonArray2.length(); i++) {

                                                    JSONObject jsonObject = jsonArray2.getJSONObject(i);

                                                    String idActa = jsonObject.getString("lngIdActa");
                                                    String estatus = jsonObject.getString("strClEstatusActa");
                                                    String permitecal = jsonObject.getString("blnPermiteCalificar");
                                                    String promedioc = jsonObject.getString("blnMostrarPromedio");

                                                    if (i == Integer.parseInt(posicionactas)) {
                                                        idacta = idActa;
                                                        promedio = promedioc;
                                                        permiteCalificar = permitecal;
                                                        estatusActa = estatus;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            JSONObject posiblesalu = new JSONObject();
                                            try {
                                                posiblesalu.put("lngIdActa", idacta);
                                            } catch (JSONException e) {e.printStackTrace();}
                                            // This branch collects its rows in a fresh local list,
                                            // unlike the "Ordinario" branch of the other rule,
                                            // which appends to lstAlumnos.
                                            List<CalificacionesTO> alumnos = new ArrayList<>();
                                            String[] noelementosea = {};
                                            ArrayList<String> arrlistnoelementosea = new ArrayList<String>( Arrays.asList(noelementosea) );
                                            ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu, loginmat, paswm);
                                            try {

                                                String result = listaalumnosact.execute().get();
                                                JSONArray jsonArray2 = new JSONArray(result);
                                                ArrayList<String> elementos = new ArrayList<String>();

                                                for (int i = 0; i < jsonArray2.length(); i++) {

                                                    JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                                    String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                                    String ordinario = jsonObject.getString("intClCalificacion");
                                                    String ferecal = jsonObject.getString("intClCalificacionFinal");
                                                    String dsCalificacion = jsonObject.getString("strDsCalificacion");
                                                    String matricula = jsonObject.getString("strMatricula");
                                                    String nombre = jsonObject.getString("strNombre");
                                                    String apPaterno = jsonObject.getString("strApPaterno");
                                                    String apMaterno = jsonObject.getString("strApMaterno");
                                                    String promedio = jsonObject.getString("strPromedio");

                                                    arrlistnoelementosea.add(dsCalificacion);
                                                    elementos.add(matricula);
                                                    elementos.add(nombre);
                                                    elementos.add(apPaterno);
                                                    elementos.add(apMaterno);
                                                    elementos.add(ordinario);
                                                    elementos.add(promedio);
                                                    elementos.add(ferecal);
                                                    elementos.add(promedio);
                                                    elementos.add("");

                                                    SharedPreferences.Editor positions = prefe.edit();
                                                    positions.putString("lngIdActaa", idacta);
                                                    positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                                    positions.putString("permiteCal", permiteCalificar);
                                                    positions.putString("estatusActa", estatusActa);
                                                    positions.putString("banderaCal", bandera);
                                                    positions.apply();

                                                    alumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal, promedio, ordinario,  arrlistnoelementosea,ferecal, ordinario, idAlumnoActa));
                                                }


                                                ListView listView = findViewById(R.id.Estudiantes);
                                                if(alumnos.isEmpty())
                                                {
                                                    String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                    Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                                }
                                                CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), alumnos,CalificacionesAlumnosActivity.this);
                                                listView.setAdapter(adapter);


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }else{
                                            global.showAlertConex(this);
                                        }


                                    } else {
                                        if (!acta.equals(" ")) {

                                            if (global.hayConexion(CalificacionesAlumnosActivity.this)) {
                                                bandera = "no";
                                                // Same acta reload as the first rule's
                                                // non-"Ordinario" branch: the fields are not cleared
                                                // first, so a failed request keeps the previous
                                                // values.
                                                ClassConectionPostWhitAuth obtenderActas = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerActasMaterias", actasm, loginmat, paswm);
                                                try {
                                                    String result = obtenderActas.execute().get();
                                                    JSONArray jsonArray2 = new JSONArray(result);
                                                    for (int i = Integer.parseInt(posicionactas); i < jsonArray2.length(); i++) {

                                                        JSONObject jsonObject = jsonArray2.getJSONObject(i);

                                                        String idActa = jsonObject.getString("lngIdActa");
                                                        String estatus = jsonObject.getString("strClEstatusActa");
                                                        String permitecal = jsonObject.getString("blnPermiteCalificar");
                                                        String promedioc = jsonObject.getString("blnMostrarPromedio");

                                                        if (i == Integer.parseInt(posicionactas)) {
                                                            idacta = idActa;
                                                            promedio = promedioc;
                                                            permiteCalificar = permitecal;
                                                            estatusActa = estatus;
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                JSONObject posiblesalu = new JSONObject();
                                                try {
                                                    posiblesalu.put("lngIdActa", idacta);
                                                } catch (JSONException e) {e.printStackTrace();}
                                                String[] noelementosea = {};
                                                ArrayList<String> arrlistnoelementosea = new ArrayList<String>( Arrays.asList(noelementosea) );
                                                List<CalificacionesTO> alumnos = new ArrayList<>();
                                                ClassConectionPostWhitAuth listaalumnosact = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAlumnosActas", posiblesalu, loginmat, paswm);
                                                try {

                                                    String result = listaalumnosact.execute().get();
                                                    JSONArray jsonArray2 = new JSONArray(result);
                                                    ArrayList<String> elementos = new ArrayList<String>();

                                                    for (int i = 0; i < jsonArray2.length(); i++) {

                                                        JSONObject jsonObject = jsonArray2.getJSONObject(i);
                                                        String idAlumnoActa = jsonObject.getString("lngIdAlumnoActa");
                                                        String ordinario = jsonObject.getString("intClCalificacion");
                                                        String ferecal = jsonObject.getString("intClCalificacionFinal");
                                                        String matricula = jsonObject.getString("strMatricula");
                                                        String nombre = jsonObject.getString("strNombre");
                                                        String apPaterno = jsonObject.getString("strApPaterno");
                                                        String apMaterno = jsonObject.getString("strApMaterno");
                                                        String promedio = jsonObject.getString("strPromedio");

                                                        elementos.add(matricula);
                                                        elementos.add(nombre);
                                                        elementos.add(apPaterno);
                                                        elementos.add(promedio);
                                                        elementos.add(apMaterno);
                                                        elementos.add(idAlumnoActa);
                                                        elementos.add(ferecal);
                                                        elementos.add("");

                                                        SharedPreferences.Editor positions = prefe.edit();
                                                        positions.putString("lngIdActaa", idacta);
                                                        positions.putString("promedio", CalificacionesAlumnosActivity.this.promedio);
                                                        positions.putString("permiteCal", permiteCalificar);
                                                        positions.putString("estatusActa", estatusActa);
                                                        positions.putString("banderaCal", bandera);
                                                        positions.apply();

                                                        alumnos.add(new CalificacionesTO(matricula, nombre, apPaterno, apMaterno, ferecal, promedio,ordinario, arrlistnoelementosea,ferecal,ordinario, idAlumnoActa));
                                                    }

                                                    ListView listView = findViewById(R.id.Estudiantes);
                                                    if(alumnos.isEmpty())
                                                    {
                                                        String mensajelista = "No se encontraron alumnos para la materia seleccionada.";
                                                        Toast.makeText(getApplicationContext(), mensajelista, Toast.LENGTH_LONG).show();
                                                    }
                                                    // The adapter replaces the rows directly, since this
                                                    // callback runs on the UI thread.
                                                    CalificacionesAlumnosAdapter adapter = new CalificacionesAlumnosAdapter(getApplicationContext(), alumnos,CalificacionesAlumnosActivity.this);
                                                    listView.setAdapter(adapter);

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }else{
                                                global.showAlertConex(CalificacionesAlumnosActivity.this);
                                            }

                                        }
                                    }

                                    // As in the first branch, the lines after this check disable
                                    // both buttons, empty lstAlumnos and hide the list whatever
                                    // the check chose.
                                    if (permiteCalificar.contains("false")) {
                                        guardar.setEnabled(false);
                                        guardarYcerrar.setEnabled(false);
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    } else {
                                        guardar.setEnabled(true);
                                        guardarYcerrar.setEnabled(true);
                                        guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                        guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                                    }

                                    guardar.setEnabled(false);
                                    guardarYcerrar.setEnabled(false);
                                    guardar.getBackground().setColorFilter(guardar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    guardarYcerrar.getBackground().setColorFilter(guardarYcerrar.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                                    lstAlumnos.clear();
                                    simpleList.setVisibility(View.INVISIBLE);


                                }

                            }else{
                                Toast.makeText(getApplicationContext(), "\u00a1La calificaci\u00f3n final de todos los estudiantes es obligatoria!.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

            // The negative button only closes the dialog; nothing is sent and the rows keep their
            // values.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.pag_elec_boton_cerrarSesion_no),
                    (dialogInterface, i) -> {
                        //no hacer nada
                    });
            alertDialog.show();
        });

    }

    /**
     * Waits on a worker thread for the reply to a save already started. A failed request (null,
     * an empty body or "Error: <code>") shows the connection alert instead of the success toast.
     */
    private void avisarGuardado(ClassConectionPostWhitAuth connectionSQL, Global global) {
        // A separate thread is used because get() blocks until the request ends; only the outcome
        // is handed back to the UI thread.
        new Thread(() -> {
            String guardado = null;
            try {
                // An exception while waiting leaves guardado null, so it is reported the same way
                // as a failed reply.
                guardado = connectionSQL.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // fallo judges the reply text alone, and it is evaluated here on the worker thread
            // before anything is posted to the UI thread.
            boolean fallo = ClassConectionPostWhitAuth.fallo(guardado);
            runOnUiThread(() -> {
                if (!fallo) {
                    // The success toast uses the application context, so it can still appear after
                    // the activity has gone.
                    Toast.makeText(getApplicationContext(), "Calificaciones guardadas correctamente.", Toast.LENGTH_LONG).show();
                } else if (!isDestroyed()) {
                    global.showAlertConex(CalificacionesAlumnosActivity.this);
                }
            });
        }).start();
    }

}
