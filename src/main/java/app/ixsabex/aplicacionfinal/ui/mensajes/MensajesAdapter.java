/*
 * Turns each MensajesTO into one row of the notifications list. getView inflates the
 * adapter_notificaciones layout and copies the title, date, status and message text into its four
 * TextViews. The list passed in is also given to ArrayAdapter, so the row count and the position
 * lookups use the same data.
 */
package app.ixsabex.aplicacionfinal.ui.mensajes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.MensajesTO;

import java.util.List;

public class    MensajesAdapter extends ArrayAdapter<MensajesTO> {
    private final Context context;
    private final List<MensajesTO> lstMensajes;

    public MensajesAdapter(Context context, List<MensajesTO> lstMensajes){
        // The resource id -1 is never used to build views, because getView is overridden and
        // inflates its own layout.
        super(context, -1, lstMensajes);
        this.context = context;
        this.lstMensajes = lstMensajes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored; the annotation silences
        // the lint warning about this.
        @SuppressLint("ViewHolder")
        View rowView = inflater.inflate(R.layout.adapter_notificaciones, parent, false);

        MensajesTO mensajem = lstMensajes.get(position);


        TextView txtTitulo = (TextView) rowView.findViewById(R.id.textOfertaContenido);
        TextView txtFecha = (TextView) rowView.findViewById(R.id.textFechaContenido);
        TextView txtEstatus = (TextView) rowView.findViewById(R.id.textEstatusMensaje);
        TextView txtMensaje = (TextView) rowView.findViewById(R.id.textMensaje);

        txtTitulo.setText(mensajem.getStrTitulo());
        txtFecha.setText(mensajem.getStrFcFecha());
        txtEstatus.setText(mensajem.getStrEstatus());
        txtMensaje.setText(mensajem.getStrMensaje());


        return rowView;
    }
}
