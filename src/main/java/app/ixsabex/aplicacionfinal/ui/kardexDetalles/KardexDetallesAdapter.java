/*
 * Builds the rows of the list in KardexDetalles from KardexDetallesTO records, one row per list
 * position. It inflates the same row layout as DetallesAdapter but fills only the subject,
 * semester, period, grade and accreditation type.
 */
package app.ixsabex.aplicacionfinal.ui.kardexDetalles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.KardexDetallesTO;

import java.util.List;

public class KardexDetallesAdapter extends ArrayAdapter<KardexDetallesTO> {
    private final Context context;
    private final List<KardexDetallesTO> lstKardex;

    public KardexDetallesAdapter(Context context, List<KardexDetallesTO> lstKardex) {
        // The -1 resource is never used, since getView builds every row itself, and the row count
        // comes from the list passed here.
        super(context, -1, lstKardex);
        this.context = context;
        this.lstKardex = lstKardex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row from the shared row layout, without attaching it to parent.
        View rowDetallesKardex = inflater.inflate(R.layout.adapter_kardex_detalles, parent, false);

        KardexDetallesTO kardex = lstKardex.get(position);

        TextView strMateria = rowDetallesKardex.findViewById(R.id.strMateria);
        TextView intSemestre = rowDetallesKardex.findViewById(R.id.intSemestre);
        TextView strPeriodo = rowDetallesKardex.findViewById(R.id.strPeriodo);
        TextView strNmCalificacion = rowDetallesKardex.findViewById(R.id.strNmCalificacion);
        TextView strTipoAcreditacion = rowDetallesKardex.findViewById(R.id.strTipoAcreditacion);

        strMateria.setText(kardex.getStrMateria());
        intSemestre.setText(kardex.getIntSemestre());
        strPeriodo.setText(kardex.getStrPeriodo());
        // The grade and its description are joined with no separator, so "8" and "B" display as
        // "8B".
        strNmCalificacion.setText(kardex.getStrNmCalificacion().concat(kardex.getStrDsCalificacion()));
        strTipoAcreditacion.setText(kardex.getStrTipoAcreditacion());

        return rowDetallesKardex;
    }
}
