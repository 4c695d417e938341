/*
 * Supplies one grade-entry row per student, with identifiers, name, recorded grades and average,
 * plus spinners for the final and ordinary grade. Each getView inflates a new row and starts a
 * worker thread that fetches the grade types for the acta stored in SharedPreferences. That thread
 * posts the options, then the student's current selection, to the UI thread. Spinner choices are
 * written back into the student's CalificacionesTO, so the list passed in holds what the user
 * picked. Preference flags decide whether the spinners are enabled, whether the average is shown
 * and whether the ordinary column appears.
 */
package app.ixsabex.aplicacionfinal.ui.calificaciones;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class CalificacionesAlumnosAdapter extends ArrayAdapter<CalificacionesTO> {
    private final Context context;
    private final List<CalificacionesTO> lstAlumnos;
    private Activity activity;
    /**
     * Holds the raw reply of the latest grade-type request; the thread of every row writes to this
     * one field.
     */
    private String response2 = null;

    public CalificacionesAlumnosAdapter(Context _context, List<CalificacionesTO> _lstAlumnos, Activity _activity) {
        // The layout resource is -1 because getView inflates its own row layout and never uses the
        // ArrayAdapter's.
        super(_context, -1, _lstAlumnos);
        context = _context;
        lstAlumnos = _lstAlumnos;
        activity = _activity;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so every call inflates a new row, fetches the grade types
        // again and attaches new listeners.
        View rowView = inflater.inflate(R.layout.adapter_alumnos_calificaciones_ordinario, parent, false);
        final CalificacionesTO objAlumno = lstAlumnos.get(position);
        TextView txtMatricula = rowView.findViewById(R.id.textMatriculaContenido);
        TextView txtNombre = rowView.findViewById(R.id.textNombreContenido);
        TextView txtCalifTest = rowView.findViewById(R.id.textCalifTest);
        TextView txtCalifOrdTest = rowView.findViewById(R.id.textCalifOrdTest);
        TextView txtProm = rowView.findViewById(R.id.Prom);
        TextView txtActa = rowView.findViewById(R.id.Acta);
        TextView txtPromedio = rowView.findViewById(R.id.textPromedio);
        TextView txtPromedioContenido = rowView.findViewById(R.id.textPromedioContenido);
        TextView txtOrdinario = rowView.findViewById(R.id.textCalifOrdinario);
        Spinner spinnerCalificaciones = rowView.findViewById(R.id.spinnerCalificacionesFinales);
        Spinner spinnerOrd = rowView.findViewById(R.id.spinnerCalificacionesOrdinario);
        // Both option lists start empty and are filled only by tasks posted from the worker
        // thread.
        String strCalificaciones[] = {};
        final List<String> CalList = new ArrayList<>(Arrays.asList(strCalificaciones));
        String strCalificaciones2[] = {};
        final List<String> CalList2 = new ArrayList<>(Arrays.asList(strCalificaciones2));
        final ArrayAdapter<String> adapterCalificaciones = new ArrayAdapter<>(getContext(),
                R.layout.spinner_calificaciones_alumnos, R.id.spinnerCalificacionesAlumnos, CalList);
        String strCalificacionesOrd[] = {};
        final List<String> CalOrdList = new ArrayList<>(Arrays.asList(strCalificacionesOrd));
        final ArrayAdapter<String> adapterCalificacionesOrd = new ArrayAdapter<>(getContext(),
                R.layout.spinner_calificacion_ordinario, R.id.spinnerCalificacionesOrdinario, CalOrdList);

        // Every row reads the same preferences, so the acta id, flags and credentials are the same
        // for all students in the list.
        SharedPreferences prefe = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        // With no stored id this is null, and JSONObject.put with a null value leaves lngIdActa
        // out of the request.
        final String acta = prefe.getString("lngIdActaa", null);
        final String banderaCal = prefe.getString("banderaCal", "");
        final String permiteCal = prefe.getString("permiteCal", "");
        final String promedio = prefe.getString("promedio", "");
        final String strLoginUsuarioLog = prefe.getString("strLoginUsuarioLog", "");
        final String Contrasena = prefe.getString("Contrasena", "");

        // Read before the spinners get any item, since each selection fires onItemSelected,
        // which overwrites CalAux.
        final String numCal = objAlumno.getCalAux();
        final String numCalOrd = objAlumno.getCalAuxOrd();
        Global gb = new Global();

        if (gb.hayConexion(getContext())) {
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = new JSONObject();
                    try {

                        obj.put("lngIdActa", acta);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sends the acta id with the stored login and password; get() blocks this
                    // worker thread until the reply arrives.
                    ClassConectionPostWhitAuth conexionWS = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTiposCalificaciones", obj, strLoginUsuarioLog, Contrasena);
                    try {
                        response2 = conexionWS.execute().get();
                        JSONArray jresponse = new JSONArray(response2);
                        String strCal = null;
                        // For abbreviations A, B, C, index 0 holds A and posts "--Selecciona--",
                        // and index 1 posts A, then B. Index 2 posts C, so the lists end as
                        // --Selecciona--, A, B, C. A single space in strCal marks the held value
                        // as already added.
                        for (int i = 0; i < jresponse.length(); i++) {
                            JSONObject jobject = jresponse.getJSONObject(i);
                            final String calaux = jobject.getString("strAbreviaturaCalificacion");
                            if (i == 1) {
                                if (!strCal.equals(" ")) {
                                    // Adapter lists change only on the UI thread. Posted tasks run
                                    // in posting order, which keeps the list order. The held value
                                    // is read here, on this thread, where index 0 stored it.
                                    final String primera = strCal;
                                    activity.runOnUiThread(() -> {
                                        CalList.add(primera);
                                        CalList2.add(primera);
                                        adapterCalificaciones.notifyDataSetChanged();
                                        CalOrdList.add(primera);
                                        adapterCalificacionesOrd.notifyDataSetChanged();

                                    });
                                    strCal = " ";

                                }
                            }

                            if (i == 0) {
                                strCal = calaux;
                                activity.runOnUiThread(() -> {
                                    CalList.add("--Selecciona--");
                                    adapterCalificaciones.notifyDataSetChanged();
                                    CalOrdList.add("--Selecciona--");
                                    adapterCalificacionesOrd.notifyDataSetChanged();
                                });

                            } else {
                                activity.runOnUiThread(() -> {
                                    CalList.add(calaux);
                                    adapterCalificaciones.notifyDataSetChanged();
                                    CalOrdList.add(calaux);
                                    adapterCalificacionesOrd.notifyDataSetChanged();
                                });
                            }
                        }
                        // Covers a reply with exactly one type, where index 1 never ran: A is
                        // still held and goes after the placeholder, giving --Selecciona--, A. An
                        // empty reply leaves strCal null and the lists empty.
                        if (strCal != null && !strCal.equals(" ")) {
                            final String unica = strCal;
                            activity.runOnUiThread(() -> {
                                CalList.add(unica);
                                CalList2.add(unica);
                                adapterCalificaciones.notifyDataSetChanged();
                                CalOrdList.add(unica);
                                adapterCalificacionesOrd.notifyDataSetChanged();
                            });
                        }
                        // Posted after the additions, so the student's grades are found in the lists.
                        activity.runOnUiThread(() -> {
                            spinnerCalificaciones.setSelection(obtenerPosicionItemFinal(spinnerCalificaciones, numCal));
                            spinnerOrd.setSelection(obtenerPosicionItemOrdinario(spinnerOrd, numCalOrd));
                        });


                    } catch (Exception e) {
                        // Any failure, such as an unreadable reply or a missing key, is only
                        // printed, and the spinners keep whatever options were already posted.
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        } else {
            gb.showAlertConex(getContext());
        }

        // Runs when the selection is set in code as well as on user taps, each time writing the
        // selected item's text into the student's CalAux.
        spinnerCalificaciones.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerCalificaciones.getSelectedItem();

                final String selecionado = spinnerCalificaciones.getSelectedItem().toString();
                objAlumno.setCalAux(selecionado);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Same write-back as the final-grade spinner, into CalAuxOrd.
        spinnerOrd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerOrd.getSelectedItem();
                final String selecionado = spinnerOrd.getSelectedItem().toString();
                objAlumno.setCalAuxOrd(selecionado);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        adapterCalificaciones.setDropDownViewResource(R.layout.spinner_calificaciones_alumnos);
        spinnerCalificaciones.setAdapter(adapterCalificaciones);
        // getView runs on the UI thread, so the posted additions have not run yet. The list is
        // empty here; the selection is set again once the grade types have arrived.
        spinnerCalificaciones.setSelection(obtenerPosicionItemFinal(spinnerCalificaciones, numCal));

        adapterCalificacionesOrd.setDropDownViewResource(R.layout.spinner_calificacion_ordinario);
        spinnerOrd.setAdapter(adapterCalificacionesOrd);
        spinnerOrd.setSelection(obtenerPosicionItemOrdinario(spinnerOrd, numCalOrd));

        // Only the exact text "false" disables the spinners; any other value, the empty default
        // included, leaves them enabled.
        if (permiteCal.equals("false")) {
            spinnerCalificaciones.setEnabled(false);
            spinnerCalificaciones.setBackgroundColor(getContext().getResources().getColor(R.color.colorbotonapagado));
            spinnerOrd.setEnabled(false);
            spinnerOrd.setBackgroundColor(getContext().getResources().getColor(R.color.colorbotonapagado));
        } else {
            spinnerCalificaciones.setEnabled(true);
            spinnerCalificaciones.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlanco));
            // setBackgroundResource replaces the white color set just before it, so the spinner
            // drawable is the background that shows.
            spinnerCalificaciones.setBackgroundResource(R.drawable.spinner);
            spinnerOrd.setEnabled(true);
            spinnerOrd.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlanco));
            spinnerOrd.setBackgroundResource(R.drawable.spinner);
        }

        // Only "false" hides the average; the empty default keeps it visible.
        if (promedio.equals("false")) {
            txtPromedio.setVisibility(View.GONE);
            txtPromedioContenido.setText(objAlumno.getStrPromedio());
            txtPromedioContenido.setVisibility(View.GONE);
        }

        // The ordinary label and spinner are made visible only for "si"; otherwise they keep the
        // visibility the layout gives them.
        if (banderaCal.equals("si")) {
            txtOrdinario.setVisibility(View.VISIBLE);
            spinnerOrd.setVisibility(View.VISIBLE);
        }

        txtMatricula.setText(objAlumno.getStrMatricula());
        // The name is shown as paternal surname, maternal surname and given name, joined by single
        // spaces.
        txtNombre.setText(objAlumno.getStrApPaterno().concat(" " + objAlumno.getStrApMaterno()).concat(" " + objAlumno.getStrNombre()));
        txtCalifTest.setText(objAlumno.getIntClCalificacionFinal());
        txtCalifOrdTest.setText(objAlumno.getIntClCalificacion());
        txtPromedioContenido.setText(objAlumno.getStrPromedio());
        txtProm.setText(objAlumno.getStrPromedio());
        txtActa.setText(objAlumno.getLngIdAlumnoActa());

        return rowView;
    }

    /**
     * Returns the position of the last item whose text equals value ignoring case, or 0 when none
     * does, which is the placeholder once options are loaded. For items --Selecciona--, 10, 9 and
     * value "9" it returns 2. A null value never matches and gives 0.
     */
    public static int obtenerPosicionItemFinal(Spinner spinner, String value) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                index = i;
            }

        }
        return index;
    }

    /**
     * Same search as obtenerPosicionItemFinal, used for the ordinary-grade spinner.
     */
    public static int obtenerPosicionItemOrdinario(Spinner spinner, String value) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                index = i;
            }

        }
        return index;
    }


}
