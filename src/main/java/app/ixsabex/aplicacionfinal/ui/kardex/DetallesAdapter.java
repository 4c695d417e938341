/*
 * Turns a list of KardexDetallesTO records into list rows for the kardex screen, with one row per
 * record. Each row shows the subject, semester, period, grade with its description, accreditation
 * type and offer id, each read through the record's getters.
 */
package app.ixsabex.aplicacionfinal.ui.kardex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.KardexDetallesTO;

import java.util.List;

public class DetallesAdapter extends ArrayAdapter<KardexDetallesTO> {
    private final Context context;
    private final List<KardexDetallesTO> lstKardex;

    public DetallesAdapter(Context context, List<KardexDetallesTO> lstKardex) {
        // The resource id -1 is never used because getView builds every row itself. The list
        // passed to super gives the row count, and the same list is kept in lstKardex so getView
        // can index it by position.
        super(context, -1, lstKardex);
        this.context = context;
        this.lstKardex = lstKardex;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row from the row layout, passing false so the ListView does
        // the attaching to parent.
        View rowDetallesKardex = inflater.inflate(R.layout.adapter_kardex_detalles, parent, false);

        KardexDetallesTO kardex = lstKardex.get(position);

        TextView strMateria = rowDetallesKardex.findViewById(R.id.strMateria);
        TextView intSemestre = rowDetallesKardex.findViewById(R.id.intSemestre);
        TextView strPeriodo = rowDetallesKardex.findViewById(R.id.strPeriodo);
        TextView strNmCalificacion = rowDetallesKardex.findViewById(R.id.strNmCalificacion);
        TextView strTipoAcreditacion = rowDetallesKardex.findViewById(R.id.strTipoAcreditacion);
        TextView lngIdOferta = rowDetallesKardex.findViewById(R.id.lngIdOfertaKardex);

        strMateria.setText(kardex.getStrMateria());
        intSemestre.setText(kardex.getIntSemestre());
        strPeriodo.setText(kardex.getStrPeriodo());
        // The grade is followed by a space, the description in parentheses and a trailing space,
        // so grade "8" with description "B" shows "8 (B) ".
        strNmCalificacion.setText(kardex.getStrNmCalificacion().concat(" (" + kardex.getStrDsCalificacion() + ") "));
        strTipoAcreditacion.setText(kardex.getStrTipoAcreditacion());
        lngIdOferta.setText(kardex.getLngIdOferta());

        return rowDetallesKardex;
    }
}
