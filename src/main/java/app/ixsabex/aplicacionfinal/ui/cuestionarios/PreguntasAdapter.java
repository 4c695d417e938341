/*
 * Builds one row per question of a questionnaire, showing the question's fields and either a
 * free-text box or a spinner of answers. getView inflates a fresh row on every call and ignores
 * convertView, so the user's input would be lost when a row is rebuilt. Two maps keyed by row
 * position keep that input. The text watcher and the spinner listener write into those maps, and
 * getView reads them back before it returns the row.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.PreguntasTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saved input is keyed by list position, so it stays matched to the right question only while the
 * order and size of lstPreguntas do not change.
 */
public class PreguntasAdapter extends ArrayAdapter<PreguntasTO> {
    private final Context context;
    private final List<PreguntasTO> lstPreguntas;
    // Posicion seleccionada en el spinner de cada pregunta
    private final Map<Integer, Integer> myMap = new HashMap<>();
    // Texto escrito en cada pregunta abierta
    private final Map<Integer, String> textosMap = new HashMap<>();


    public PreguntasAdapter(Context context, List<PreguntasTO> lstPreguntas) {
        // -1 is passed as the row resource because getView below inflates adapter_preguntas itself
        // and never asks the base class for a view.
        super(context, -1, lstPreguntas);
        this.context = context;
        this.lstPreguntas = lstPreguntas;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adapter_preguntas, parent, false);

        PreguntasTO preguntasList = lstPreguntas.get(position);
        TextView lngIdSeccionPregunta  = rowView.findViewById(R.id.lngIdSeccionPregunta);
        TextView intClTipoPregunta = rowView.findViewById(R.id.intClTipoPregunta);
        TextView strDsPregunta = rowView.findViewById(R.id.strDsPregunta);
        TextView blnPreguntaTieneDependencia = rowView.findViewById(R.id.blnPreguntaTieneDependencia);
        TextView blnPreguntaEsDependiente = rowView.findViewById(R.id.blnPreguntaEsDependiente);
        TextView notaDep = rowView.findViewById(R.id.notaDep);
        final Spinner spinnerPregunta = rowView.findViewById(R.id.spinnerPregunta);
        EditText editTextPregunta = rowView.findViewById(R.id.editTextPregunta);
        // The saved text is restored before the watcher is attached, so this setText does not
        // write the same value back into textosMap.
        if (textosMap.containsKey(position)) {
            editTextPregunta.setText(textosMap.get(position));
        }
        editTextPregunta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is the final parameter captured by this watcher, so each keystroke
                // replaces the whole saved string for that question; an emptied box stores an
                // empty string rather than removing the key.
                textosMap.put(position, s.toString());
            }
        });

        // The answer options come from the question itself; spinner_respuestas with its
        // strRespuestas text view draws each option, and the same layout is set for the dropdown
        // below.
        final ArrayAdapter adaptadorSpinnerP = new ArrayAdapter<>(getContext(),
                R.layout.spinner_respuestas,
                R.id.strRespuestas,
                preguntasList.getLstRespuestas());


        adaptadorSpinnerP.notifyDataSetChanged();
        adaptadorSpinnerP.setDropDownViewResource(R.layout.spinner_respuestas);
        spinnerPregunta.setAdapter(adaptadorSpinnerP);

        if (myMap.containsKey(position)){
            // The stored value is an index into this question's answer list, so it points at the
            // intended answer only while that list is unchanged.
            spinnerPregunta.setSelection(myMap.get(position));
        }
        spinnerPregunta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int posicion, long id) {

                // The outer position is the question row and the inner posicion is the answer
                // index; picking the second answer of the third question stores 2 -> 1.
                myMap.put(position, posicion);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        lngIdSeccionPregunta.setText(preguntasList.getLngIdSeccionPregunta());
        notaDep.setText(preguntasList.getNotaDep());
        intClTipoPregunta.setText(preguntasList.getIntClTipoPregunta());
        // The dependency flags are shown through String.valueOf, so the labels show the flags'
        // text form.
        blnPreguntaEsDependiente.setText(String.valueOf(preguntasList.getBlnPreguntaEsDependiente()));
        blnPreguntaTieneDependencia.setText(String.valueOf(preguntasList.getBlnPreguntaTieneDependencia()));
        strDsPregunta.setText(preguntasList.getStrDsPregunta());

        // The dependency note is hidden only when the flag holds the text "null"; any other value
        // leaves notaDep with the visibility the layout gives it.
        if (preguntasList.getBlnPreguntaEsDependiente().equals("null"))
        {
            notaDep.setVisibility(View.GONE);
        }

        // Only type "1" makes the text box visible, and every other type makes the spinner
        // visible; the other control keeps the visibility set in the layout.
        if (preguntasList.getIntClTipoPregunta().equals("1")){
            editTextPregunta.setVisibility(View.VISIBLE);
        } else {
            spinnerPregunta.setVisibility(View.VISIBLE);
        }

        return rowView;
    }


}
