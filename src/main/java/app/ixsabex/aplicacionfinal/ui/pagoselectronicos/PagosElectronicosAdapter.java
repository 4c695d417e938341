/*
 * Builds one row per electronic-payment entry for a ListView, filling seven text fields from the
 * PagosElectronicosTO at each position. The constructor also keeps a caller-supplied string in the
 * public field idpagos and writes it to the error log. getView reads only the list, not that
 * string.
 */
package app.ixsabex.aplicacionfinal.ui.pagoselectronicos;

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

public class PagosElectronicosAdapter extends ArrayAdapter<PagosElectronicosTO>{

    private final Context context;
    private final List<PagosElectronicosTO> lstPagosElectronicos;
    private PagosElectronicosAdapter app;

    public PagosElectronicosAdapter(Context context, List<PagosElectronicosTO> lstPagosElectronicos, String idpagos) {

        // -1 is passed as the resource because getView inflates adapter_pagos_electronicos itself.
        super(context, -1, lstPagosElectronicos);
        this.app=this;
        this.idpagos=idpagos;
        // TAG is a static constant, so it is already set here even though it is declared further
        // down. idpagos must not be null, since Log.e rejects a null message.
        Log.e(TAG,idpagos);
        this.context = context;
        this.lstPagosElectronicos = lstPagosElectronicos;
    }

    private static final String TAG = "adapterrrr";
    /**
     * Public, and assigned once in the constructor; the row-building code below does not read it.
     */
    public String idpagos;
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is ignored.
        View rowView = inflater.inflate(R.layout.adapter_pagos_electronicos, parent, false);
        PagosElectronicosTO pet = lstPagosElectronicos.get(position);



        TextView conceptoContenido = rowView.findViewById(R.id.textConceptoContenido);
        TextView cantidadContenido = rowView.findViewById(R.id.textCantidadContenido);
        TextView montoContenido = rowView.findViewById(R.id.textMontoContenido);
        TextView idconcepto= rowView.findViewById(R.id.textIdConcepto);
        TextView montosimple= rowView.findViewById(R.id.textMontoSimple);
        TextView mesinit= rowView.findViewById(R.id.textMesInit);
        TextView anioInit= rowView.findViewById(R.id.textAnioInit);

        rowView.requestLayout();
        conceptoContenido.setText(pet.getConceptos());
        cantidadContenido.setText(pet.getCantidad());
        // The amount column shows getSumaas(), while textMontoSimple shows getMontosimple(); they
        // are filled from separate getters of the same record.
        montoContenido.setText(pet.getSumaas());
        idconcepto.setText(pet.getIdConcepto());
        montosimple.setText(pet.getMontosimple());
        mesinit.setText(pet.getMesinit());
        anioInit.setText(pet.getStrAnioMesIni());

        return rowView;
    }
}
