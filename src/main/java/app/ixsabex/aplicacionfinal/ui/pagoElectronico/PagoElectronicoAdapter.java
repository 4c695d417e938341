package app.ixsabex.aplicacionfinal.ui.pagoElectronico;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.PagosElectronicosTO;

import java.util.List;

/**
 * Renders each PagosElectronicosTO in the list as one row with seven text fields. The row shows
 * the concept, quantity, total, concept id, unit amount, start month and start year, each read
 * from the matching getter.
 */
public class PagoElectronicoAdapter extends ArrayAdapter<PagosElectronicosTO> {

    private static final String TAG = "adapterrrr";
    private final Context context;
    private final List<PagosElectronicosTO> lstPagoElectronico;
    private PagoElectronicoAdapter app  = this;
    public String idpagos;

    public PagoElectronicoAdapter(Context context, List<PagosElectronicosTO> lstPagoElectronico, String idpagos){
        // The -1 resource id is passed because getView inflates its own layout, so the base class
        // never creates views itself.
        super(context, -1, lstPagoElectronico);
        this.idpagos = idpagos;
        // idpagos is written to the log at error level each time an adapter is constructed.
        Log.e(TAG, idpagos);
        this.context = context;
        this.lstPagoElectronico = lstPagoElectronico;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.adapter_pagos_electronicos,parent, false);

        // position indexes the same list that was given to the base class, so it stays within the
        // count the base class reports.
        PagosElectronicosTO pagoElectronicoSelected = lstPagoElectronico.get(position);


        TextView textConceptoContenido = rowView.findViewById(R.id.textConceptoContenido);
        TextView textCantidadContenido = rowView.findViewById(R.id.textCantidadContenido);
        TextView textMontoContenido = rowView.findViewById(R.id.textMontoContenido);
        TextView textIdConcepto =rowView.findViewById(R.id.textIdConcepto);
        TextView textMontoSimple = rowView.findViewById(R.id.textMontoSimple);
        TextView textMesInit = rowView.findViewById(R.id.textMesInit);
        TextView textAnioInit = rowView.findViewById(R.id.textAnioInit);


        rowView.requestLayout();

        textConceptoContenido.setText(pagoElectronicoSelected.getConceptos());
        textCantidadContenido.setText(pagoElectronicoSelected.getCantidad());
        // The amount field shows getSumaas, while the unit amount goes to textMontoSimple below.
        textMontoContenido.setText(pagoElectronicoSelected.getSumaas());
        textIdConcepto.setText(pagoElectronicoSelected.getIdConcepto());
        textMontoSimple.setText(pagoElectronicoSelected.getMontosimple());
        textMesInit.setText(pagoElectronicoSelected.getMesinit());
        // The year field is filled from getStrAnioMesIni.
        textAnioInit.setText(pagoElectronicoSelected.getStrAnioMesIni());


        return rowView;
    }
}
