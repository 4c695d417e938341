/*
 * Binds a list of inventory items to rows that show the item id and description, with a delete
 * button shown or hidden per item. Deleting asks for confirmation and posts the delete with
 * credentials read from shared preferences. A worker thread waits for the reply; then, on the main
 * thread, the same item object is removed from the list and the server's text is shown. A click on
 * a row is forwarded to the listener set through setOnClicListener.
 */
package app.ixsabex.aplicacionfinal.ui.Inventario;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.InventarioTO;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter registers itself as each row's click listener and passes clicks on, so callers get
 * row clicks without touching view holders.
 */
public class InventarioAdapter extends RecyclerView.Adapter<InventarioAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Only the constructor taking a Context sets inflater, and onCreateViewHolder needs it.
     */
    LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so removals made here change that list too.
     */
    ArrayList<InventarioTO> model;
    private View.OnClickListener listener;
    public InventarioAdapter(ArrayList<InventarioTO> itemList) {
        this.model = itemList;
    }

    public InventarioAdapter(Context context, ArrayList<InventarioTO> model) {
        this.inflater = LayoutInflater.from(context);
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.plantilla_lista_inventario, parent, false);
        view.setOnClickListener(this);
        return new InventarioAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String dsBienPatrimonial =  model.get(position).getDsBienPatrimonial();
        String idBienPatrimonial = model.get(position).getIdBienPatrimonial();
        String permiteEliminar = model.get(position).getPermiteeliminar();
        String idDetalleActualizacion = model.get(position).getidDetalleActualizacion();
        Global global = new Global();
        holder.idBienPatrimonial.setText(idBienPatrimonial);
        holder.DsBienPatrimonial.setText(dsBienPatrimonial);
        // Only the exact strings "false" and "true" change visibility; any other value keeps
        // whatever visibility the recycled row had.
        if(permiteEliminar.equals("false")){
            holder.permiteeliminar.setVisibility(View.INVISIBLE);
        }else if(permiteEliminar.equals("true")){
            holder.permiteeliminar.setVisibility(View.VISIBLE);
        }

        // Each bind sets a new listener, replacing the one from the row's previous item.
        holder.permiteeliminar.setOnClickListener(mIgualListener -> {
            // The position is read at click time, not bind time, so earlier removals do not point
            // it at the wrong item.
            int position2 = holder.getAdapterPosition();
            AlertDialog ventana = new AlertDialog.Builder(mIgualListener.getContext(), R.style.AlertDialogSIIA).create();
            ventana.setTitle(R.string.inventario_Titulo_Alert_EliminarBien);
            ventana.setMessage("Se eliminará el registro " + idBienPatrimonial);
            ventana.setButton(AlertDialog.BUTTON_POSITIVE, mIgualListener.getContext().getResources().getString(R.string.inventario_Boton_Alert_cancelar),
                    (dialogo1, id) -> {});
            ventana.setButton(AlertDialog.BUTTON_NEGATIVE, mIgualListener.getContext().getResources().getString(R.string.inventario_Boton_Alert_aceptar),
                    (dialogo1, id) -> {
                        // Credentials come from the "Preferences" file; missing keys become empty
                        // strings.
                        SharedPreferences preferencias = mIgualListener.getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                        String Login = preferencias.getString("strLoginUsuarioLog", "");
                        String Contrasena = preferencias.getString("Contrasena", "");
                        JSONObject jsonObjectDos = new JSONObject();
                        try {
                            jsonObjectDos.put("login", Login);
                            jsonObjectDos.put("idDetalleActualizacion", idDetalleActualizacion);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (global.hayConexion(ventana.getContext())) {
                            @SuppressWarnings("deprecation")
                            ClassConectionPostWhitAuth Conexion = new ClassConectionPostWhitAuth(global.servicio + "/IXSABEX/api/servicios/moviles/eliminarBienActInv", jsonObjectDos, Login, Contrasena);
                            // The item object is kept rather than its index, because the list can
                            // change while the request runs.
                            InventarioTO bien = model.get(position2);
                            // execute starts the request, and the worker thread below blocks on
                            // get so the main thread does not wait.
                            Conexion.execute();
                            new Thread(() -> {
                                try {
                                    String respuesta = Conexion.get();
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        // Example: if the item was at 3 and an earlier row was
                                        // removed in the meantime, indexOf now returns 2; -1 means
                                        // it is already gone and nothing is removed.
                                        int posicion = model.indexOf(bien);
                                        if (posicion >= 0) {
                                            // The row is removed after any completed request,
                                            // whatever text the server returned.
                                            model.remove(posicion);
                                            notifyItemRemoved(posicion);
                                        }
                                        AlertDialog ventanaMensage = new AlertDialog.Builder(mIgualListener.getContext(), R.style.AlertDialogSIIA).create();
                                        ventanaMensage.setTitle(R.string.inventario_Titulo_Alert_BienEliminado);
                                        ventanaMensage.setMessage(respuesta);
                                        ventanaMensage.setButton(AlertDialog.BUTTON_POSITIVE, mIgualListener.getContext().getResources().getString(R.string.inventario_Boton_Alert_aceptar),
                                                (dialogo12, id1) -> {});
                                        ventanaMensage.show();
                                    });
                                } catch (ExecutionException | InterruptedException executionException) {
                                    // A failed or interrupted wait leaves the list unchanged and
                                    // shows a short toast.
                                    executionException.printStackTrace();
                                    new Handler(Looper.getMainLooper()).post(() ->
                                            Toast.makeText(ventana.getContext(), "No se pudo eliminar el registro", Toast.LENGTH_SHORT).show());
                                }
                            }).start();
                        } else {
                            Toast.makeText(ventana.getContext(), "No hay conexión", Toast.LENGTH_SHORT).show();
                        }
                    });
            ventana.show();
        });
    }

    /**
     * Stores the listener that onClick forwards row clicks to; with null, clicks are dropped.
     */
    public void setOnClicListener(View.OnClickListener listener){
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idBienPatrimonial;
        TextView DsBienPatrimonial;
        Button permiteeliminar;
        public ViewHolder(View itemView) {
            super(itemView);
            idBienPatrimonial = (TextView) itemView.findViewById(R.id.txt_idBienPatrimonial);
            DsBienPatrimonial = (TextView) itemView.findViewById(R.id.txt_dsBienPatrimonial);
            permiteeliminar = (Button) itemView.findViewById(R.id.btnElimBien);
        }
    }

    @Override
    public void onClick(View view) {
        if(listener != null){
            listener.onClick(view);
        }
    }
}
