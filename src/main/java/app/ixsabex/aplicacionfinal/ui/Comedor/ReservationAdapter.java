package app.ixsabex.aplicacionfinal.ui.Comedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.ReservationTO;

import java.util.ArrayList;

/*
 * Se crea el adapter para posteriormente crear un nuevo modelo(La clase modelo)
 * Se extiende del recycleview y se implementan los metodos
 *
 * */
public class ReservationAdapter extends RecyclerView.Adapter<ReservationAdapter.ViewHolder>
implements View.OnClickListener{

    /**
     * Single row-click listener set by the owner. While it is null, taps are ignored.
     */
    private View.OnClickListener listener;

    LayoutInflater inflater;
    ArrayList<ReservationTO> model;

    /**
     * model is kept by reference, so the adapter counts and binds whatever the caller later puts
     * in that same list.
     */
    public ReservationAdapter(Context context, ArrayList<ReservationTO> model){//Constructor de la clase
        this.inflater = LayoutInflater.from(context);
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lista_reservaciones,parent,false);
        // Every row forwards its taps to this adapter, which relays them to listener.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void setOnClicListener(View.OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String id = model.get(position).getId();
        String Fecha = model.get(position).getFecha();
        String hora = model.get(position).getHora();
        String estatus = model.get(position).getEstatus();
        String espermitirCancelar = model.get(position).getCancelar();

        holder.id.setText(id);
        holder.fecha.setText(Fecha);
        holder.hora.setText(hora);
        holder.estatus.setText(estatus);
        // Only "false" hides the cancel icon and only "true" shows it. Any other value leaves the
        // visibility as it was.
        if(espermitirCancelar.equals("false")){
            holder.cancelar.setVisibility(View.INVISIBLE);
        }else if(espermitirCancelar.equals("true")){
            holder.cancelar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){
            listener.onClick(view);
        }

    }

    /*
    * El viewHolder sirve para mostrar el archivo que contiene lo que se va a mostrar
    * Es en si lo que une todo y hace mostrar el RecyclerView
    * Extendemos del RecyclerView.ViewHolder
    * Obtenemos y mostramos cada objeto del .xml
    * */
    public static class ViewHolder extends RecyclerView.ViewHolder{//Se crea el viewholder para mostrar cada dato en un campo especifico (view)

        /**
         * These fields are looked up by the ids in lista_reservaciones. cancelar is the icon
         * toggled by the cancel flag.
         */
        TextView id, fecha, hora, estatus;
        ImageView cancelar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.txt_id);
            fecha = itemView.findViewById(R.id.txt_fecha);
            hora = itemView.findViewById(R.id.txt_hora);
            estatus = itemView.findViewById(R.id.txt_estatus);
            cancelar = itemView.findViewById(R.id.img_Cancel);
        }
    }
}
