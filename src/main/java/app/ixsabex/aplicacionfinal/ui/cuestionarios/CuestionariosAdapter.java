/*
 * Shows one row per CuestionariosTO, with its description, period and status. It also shows an
 * answer button when the item allows answering. A click writes the questionnaire's id and
 * description to the "Preferences" store. It then starts PreguntasActivity, which reads those same
 * two keys in its onCreate. The context given to the constructor is used both to inflate rows and
 * to start the activity.
 */
package app.ixsabex.aplicacionfinal.ui.cuestionarios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.CuestionariosTO;

import java.util.List;

public class CuestionariosAdapter extends ArrayAdapter<CuestionariosTO> {
    /**
     * Used both for inflation and to start PreguntasActivity. Whether it is an Activity decides
     * the intent flags.
     */
    private final Context context;
    /**
     * The same list passed to super, so get(position) here matches the adapter's count.
     */
    private final List<CuestionariosTO> lstCuestionarios;

    public CuestionariosAdapter(Context context, List<CuestionariosTO> values) {
        // The resource id -1 is never used to build rows, because getView inflates its own layout.
        super(context, -1, values);
        this.context = context;
        this.lstCuestionarios = values;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call, so the views read below always belong to this
        // position.
        View rowView = inflater.inflate(R.layout.adapter_cuestionarios, parent, false);

        final CuestionariosTO cuestionarioIteracion = lstCuestionarios.get(position);
        TextView strDsCuestionario = (TextView) rowView.findViewById(R.id.strDsCuestionario);
        TextView strPeriodo = rowView.findViewById(R.id.strPeriodo);
        TextView strEstatus = rowView.findViewById(R.id.strEstatus);
        Button botonContestar = rowView.findViewById(R.id.botonContestar);

        strDsCuestionario.setText(cuestionarioIteracion.getStrDsCuestionario());
        strPeriodo.setText(cuestionarioIteracion.getStrPeriodo());
        strEstatus.setText(cuestionarioIteracion.getStrEstatus());


        // When not allowed, the button keeps the visibility set in the layout.
        if (cuestionarioIteracion.getBlnPermiteContestar().equals(true)) {
            botonContestar.setVisibility(View.VISIBLE);
        }

        botonContestar.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getContext().getSharedPreferences("Preferences",Context.MODE_PRIVATE).edit();
                editor.putString("LngIdCuestionarioPersona",cuestionarioIteracion.getLngIdCuestionarioPersona());
                editor.putString("StrDsCuestionario",cuestionarioIteracion.getStrDsCuestionario());
                // commit() writes at once, so both keys are stored before PreguntasActivity reads
                // them.
                editor.commit();
                Intent i = new Intent(context, PreguntasActivity.class);
                // Starting an activity from a non-Activity context, such as the application
                // context from CuestionarioActivity, needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(i);
            }
        });
        return rowView;
    }
}
