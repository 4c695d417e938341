/*
 * Turns each MateriasDocenteTO into a row showing program, subject, offer id and group. getView
 * inflates a new row on every call without reusing convertView. Each row's button hands its
 * subject to the grading screen through shared preferences.
 */
package app.ixsabex.aplicacionfinal.ui.calificaciones;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.MateriasDocenteTO;

import java.util.List;

/**
 * Una fila por materia del docente. Su boton guarda la oferta y la materia en las preferencias
 * (LngIdOferta, StrMateria), que lee CalificacionesAlumnosActivity, y la abre.
 */
public class MateriasCalificacionesAdapter extends ArrayAdapter<MateriasDocenteTO> {
    private final Context context;
    private final List<MateriasDocenteTO> lstMaterias;

    public MateriasCalificacionesAdapter(Context context, List<MateriasDocenteTO> lstMaterias) {
        // The resource id -1 is never inflated by the base class, because getView is overridden
        // and inflates its own layout.
        super(context, -1, lstMaterias);
        this.context = context;
        // This is the same list given to super, so position indexes it and the adapter's count
        // alike.
        this.lstMaterias = lstMaterias;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.adapter_materias_calificaciones, parent, false);

        // The row captures this item as final, so the click listener stores the values of the row
        // that was tapped.
        final MateriasDocenteTO materia = lstMaterias.get(position);

        TextView programa = rowView.findViewById(R.id.textProgEduContenido);
        TextView nombreMateria = rowView.findViewById(R.id.textMateriaContenido);
        TextView oferta = rowView.findViewById(R.id.textOfertaContenido);
        TextView grupo = rowView.findViewById(R.id.textGrupoContenido);
        Button botonCalificar = rowView.findViewById(R.id.imageButtonFirmar);

        programa.setText(materia.getStrProgramaEducativo());
        nombreMateria.setText(materia.getStrMateria());
        // The offer id is already a string, so setText shows it as is.
        oferta.setText(materia.getLngIdOferta());
        grupo.setText(materia.getStrGrupo());

        botonCalificar.setOnClickListener(v -> {
            SharedPreferences.Editor editor = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
            editor.putString("LngIdOferta", materia.getLngIdOferta());
            editor.putString("StrMateria", materia.getStrMateria());
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // activity started next reads the new values.
            editor.apply();
            context.startActivity(new Intent(context, CalificacionesAlumnosActivity.class));
        });

        return rowView;
    }
}
