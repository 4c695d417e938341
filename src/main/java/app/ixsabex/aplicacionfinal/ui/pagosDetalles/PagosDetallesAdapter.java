/*
 * Turns each payment record into a row for a ListView, filling seven text fields from the record's
 * getters and tinting the row according to its colour string. PagosDetallesFragment builds the
 * list from the server's JSON and passes it in. The adapter keeps that same list reference and
 * reads from it by position in getView.
 */
package app.ixsabex.aplicacionfinal.ui.pagosDetalles;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.PagosDetallesTO;

import java.util.List;

public class PagosDetallesAdapter extends ArrayAdapter<PagosDetallesTO> {

    private final Context context;
    private final List<PagosDetallesTO> lstPagos;

    public PagosDetallesAdapter(Context context, List<PagosDetallesTO> lstPagos) {
        // -1 is passed as the layout resource because getView inflates adapter_pagos_detalles
        // itself instead of using ArrayAdapter's default row creation.
        super(context, -1, lstPagos);
        this.context = context;
        this.lstPagos = lstPagos;
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated for every position, and convertView is not consulted.
        View rowView = inflater.inflate(R.layout.adapter_pagos_detalles, parent, false);
        PagosDetallesTO pel = lstPagos.get(position);

        TextView lngIdPago = rowView.findViewById(R.id.lngIdPago);
        TextView strFcImpresion = rowView.findViewById(R.id.strFcImpresion);
        TextView montoPago = rowView.findViewById(R.id.montoPago);
        TextView strConceptos = rowView.findViewById(R.id.strConceptos);
        TextView strFcPago = rowView.findViewById(R.id.strFcPago);
        TextView strBanco = rowView.findViewById(R.id.strBanco);
        TextView strEstatus = rowView.findViewById(R.id.strEstatus);

        // Only the two exact strings below change the background. The text "null" (a JSON null as
        // the fragment keeps it) and any other value leave the layout's default. getStrColor()
        // must not return a Java null, or equals throws here.
        if(!pel.getStrColor().equals("null"))
        {
            if(pel.getStrColor().equals("green;color:white"))
                rowView.setBackgroundColor(Color.parseColor("#99cc99"));
            else if(pel.getStrColor().equals("red;color:white"))
                rowView.setBackgroundColor(Color.parseColor("#eacccc"));
        }

        lngIdPago.setText(pel.getLngIdPago());
        strFcImpresion.setText(pel.getStrFcImpresion());
        // montoPago shows the record's total, which the fragment reads from the JSON "total"
        // field.
        montoPago.setText(pel.getTotalPagos());
        strConceptos.setText(pel.getStrConceptos());
        strFcPago.setText(pel.getStrFcPago());
        strBanco.setText(pel.getStrBanco());
        strEstatus.setText(pel.getStrEstatus());

        return rowView;
    }
}
