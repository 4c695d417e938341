/*
 * Turns each teacher schedule entry into one list row. It inflates the same row layout that the
 * student schedule uses and copies the entry's offer id, day name, subject, teacher, start and end
 * time, room and group into its text views. Rows are looked up by position, and a new row is built
 * on every call.
 */
package app.ixsabex.aplicacionfinal.ui.horarios;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.HorarioEstudianteTO;

import java.util.List;

public class HorarioDocenteAdapter extends ArrayAdapter<HorarioEstudianteTO>{
    private final Context context;
    private final List<HorarioEstudianteTO> lstHorarioEst;
    private HorarioDocenteAdapter app = this;
    private static final String TAG="adapterrrr";

    /**
     * The same list is handed to the base class, which counts rows from it, and is kept here for
     * getView, so both work from one data set.
     */
    public HorarioDocenteAdapter( Context context, List<HorarioEstudianteTO> lstHorarioEst){
        super(context, -1, lstHorarioEst);
        this.context = context;
        this.lstHorarioEst = lstHorarioEst;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without attaching it to the parent so the ListView can attach it
        // itself; convertView is not reused.
        View rowView = inflater.inflate(R.layout.adapter_horario_estudiante, parent, false);

        HorarioEstudianteTO horarioDocente = lstHorarioEst.get(position);

        // The entry's day id has no view in this row; only the day name is shown.
        TextView idOferta = rowView.findViewById(R.id.textOfertaContenido2);
        TextView ds_dia = rowView.findViewById(R.id.textDiaContenido);
        TextView ds_materia = rowView.findViewById(R.id.textMateriaContenido);
        TextView nb_docente = rowView.findViewById(R.id.textDocenteContenido);
        TextView hora_inicio = rowView.findViewById(R.id.textHoraContenido);
        TextView hora_fin = rowView.findViewById(R.id.textHoraContenido2);
        TextView nb_aula = rowView.findViewById(R.id.textAulaContenido);
        TextView ds_grupo = rowView.findViewById(R.id.textGrupoContenido);

        idOferta.setText(horarioDocente.getIdOferta());
        ds_dia.setText(horarioDocente.getDsDia());
        ds_materia.setText(horarioDocente.getDsMateria());
        nb_docente.setText(horarioDocente.getNbDocente());
        hora_inicio.setText(horarioDocente.getHoraInicio());
        hora_fin.setText(horarioDocente.getHoraFin());
        nb_aula.setText(horarioDocente.getNbAula());
        ds_grupo.setText(horarioDocente.getDsgrupo());

        return rowView;
    }
}
