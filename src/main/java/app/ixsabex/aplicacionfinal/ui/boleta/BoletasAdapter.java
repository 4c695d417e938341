/*
 * Turns each BoletasTO of a list into one report-card row: subject, teacher, grade with its text,
 * accreditation type, act status and offer id. Each getView call inflates a new row from
 * adapter_boletas and fills its text views from the item at that position.
 */
package app.ixsabex.aplicacionfinal.ui.boleta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.BoletasTO;

import java.util.List;

public class BoletasAdapter extends ArrayAdapter<BoletasTO> {

    private final Context context;
    private final List<BoletasTO> lstBoletas;

    public BoletasAdapter(Context context, List<BoletasTO> lstBoletas) {
        // The resource id -1 is never used for inflation because getView builds its own rows;
        // passing the list to the base class makes getCount and getItem follow it.
        super(context, -1, lstBoletas);
        this.context = context;
        this.lstBoletas = lstBoletas;
    }

    @Override
    public View getView(int position, View converview, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View materiaView = inflater.inflate(R.layout.adapter_boletas, parent, false);
        BoletasTO boletasTO = lstBoletas.get(position);
        TextView materia = (TextView) materiaView.findViewById(R.id.strMateriaReal);
        TextView docente = (TextView) materiaView.findViewById(R.id.strDocente);
        TextView calificacionFinal = (TextView) materiaView.findViewById(R.id.intClCalificacionFinal);
        TextView acreditacion = (TextView) materiaView.findViewById(R.id.strDsTipoAcreditacion);
        TextView estatusActa = (TextView) materiaView.findViewById(R.id.strClEstatusActa);
        TextView idOferta = (TextView) materiaView.findViewById(R.id.lngIdOferta);
        materia.setText(boletasTO.getStrMateriaReal());
        docente.setText(boletasTO.getStrDocente());
        // Shows the numeric grade followed by its description in parentheses; a grade "8" with
        // description "Good" shows "8 (Good) ", and a blanked grade shows " (Good) ".
        calificacionFinal.setText(boletasTO.getIntClCalificacionFinal().concat(" (" + boletasTO.getStrDsCalificacion() + ") "));
        acreditacion.setText(boletasTO.getStrDsTipoAcreditacion());
        estatusActa.setText(boletasTO.getStrClEstatusActa());
        idOferta.setText(boletasTO.getLngIdOferta());
        return materiaView;
    }

}
