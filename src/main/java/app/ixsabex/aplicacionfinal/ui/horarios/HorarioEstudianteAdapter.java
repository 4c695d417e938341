/*
 * Maps each student schedule entry to one row of adapter_horario_estudiante. It copies the offer
 * id, day name, subject, teacher, start and end time, room and group into their text views. It
 * fills the same row layout with the same fields as the teacher schedule adapter.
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

public class HorarioEstudianteAdapter extends ArrayAdapter<HorarioEstudianteTO> {

    private final Context context;
    private final List<HorarioEstudianteTO> lstHorarioEst;
    private HorarioEstudianteAdapter app = this;
    private static final String TAG = "adapterrrr";

    /**
     * The list goes to the base class, which counts rows from it, and is kept here so getView
     * reads entries from the same list.
     */
    public HorarioEstudianteAdapter(Context context, List<HorarioEstudianteTO> lstHorarioEst) {
        super(context, -1, lstHorarioEst);
        this.context = context;
        this.lstHorarioEst = lstHorarioEst;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call without attaching it to the parent, and convertView
        // is ignored.
        View rowView = inflater.inflate(R.layout.adapter_horario_estudiante, parent, false);

        // position indexes the list given to the constructor, so that list must not shrink while
        // the ListView still shows the old count.
        HorarioEstudianteTO horarioEstu = lstHorarioEst.get(position);

        TextView idOferta = rowView.findViewById(R.id.textOfertaContenido2);
        TextView ds_day = rowView.findViewById(R.id.textDiaContenido);
        TextView materia = rowView.findViewById(R.id.textMateriaContenido);
        TextView docente = rowView.findViewById(R.id.textDocenteContenido);
        TextView inicio = rowView.findViewById(R.id.textHoraContenido);
        TextView fin = rowView.findViewById(R.id.textHoraContenido2);
        TextView aula = rowView.findViewById(R.id.textAulaContenido);
        TextView grupo = rowView.findViewById(R.id.textGrupoContenido);


        idOferta.setText(horarioEstu.getIdOferta());
        ds_day.setText(horarioEstu.getDsDia());
        materia.setText(horarioEstu.getDsMateria());
        docente.setText(horarioEstu.getNbDocente());
        inicio.setText(horarioEstu.getHoraInicio());
        fin.setText(horarioEstu.getHoraFin());
        aula.setText(horarioEstu.getNbAula());
        grupo.setText(horarioEstu.getDsgrupo());



        return rowView;
    }
}
