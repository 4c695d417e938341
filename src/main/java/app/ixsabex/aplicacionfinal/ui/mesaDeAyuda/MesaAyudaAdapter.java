/*
 * Shows a list of TicketsTO records as RecyclerView rows and connects each row's sign and delete
 * buttons to backend requests. onCreateViewHolder inflates a row and sends taps on it through the
 * adapter to an optional outside listener. onBindViewHolder fills the row's text views from the
 * model and shows or hides the two buttons from the record's "true"/"false" text flags. Signing
 * opens a dialog with two spinners loaded from catalogue services. The chosen ids go into
 * infoTicketFirmar, which all rows share, and are posted to the sign service, after which the row
 * is reloaded from the tickets service. Deleting posts the folio and then removes the row from
 * model.
 */
package app.ixsabex.aplicacionfinal.ui.mesaDeAyuda;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.TicketsTO;

import com.android.volley.VolleyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MesaAyudaAdapter  extends RecyclerView.Adapter<MesaAyudaAdapter.ViewHolder> implements View.OnClickListener  {
    /**
     * The constructors store the caller's list reference, so the removal in the delete handler
     * changes that same list, and getItemCount reads it directly.
     */
    ArrayList<TicketsTO> model;
    /**
     * Holds the outside row-tap listener. It stays null until setOnClicListener is called, and
     * taps are ignored while it is null.
     */
    private View.OnClickListener listener;
    LayoutInflater inflater;
    /**
     * Slot 0 holds the chosen evaluation id and slot 1 the chosen satisfaction-grade id, with ""
     * meaning the placeholder is selected. The adapter has one array for every row, so each sign
     * dialog writes into the same slots, and values from an earlier dialog stay until a spinner
     * selection replaces them. Both slots start as null.
     */
    private String [] infoTicketFirmar = new String[2];

    /**
     * The inflater built here is used to inflate rows and the sign dialog, and its context is used
     * for the connection checks and the "No hay conexión" toasts.
     */
    public MesaAyudaAdapter(Context context, ArrayList<TicketsTO> model){
        this.inflater= LayoutInflater.from(context);
        this.model=model;
    }
    /**
     * This constructor leaves inflater null, and onCreateViewHolder calls inflater.inflate without
     * a check, so this adapter can only create rows when built with the Context constructor.
     */
    public MesaAyudaAdapter(ArrayList<TicketsTO> model){
        this.model=model;
    }

    @Override
    public MesaAyudaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, because RecyclerView adds the row to the parent
        // itself.
        View view = inflater.inflate(R.layout.bottom_sheet_layout,parent,false);
        // The adapter is the click listener for every row and forwards taps in onClick. That
        // method reads listener when the tap happens, so a listener set after rows exist still
        // receives their taps.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    /**
     * Replaces any earlier listener. Passing null turns forwarding off.
     */
    public void setOnClicListener(View.OnClickListener listener){
        this.listener=listener;
    }
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "ResourceAsColor", "UnknownNullness"})
    @Override
    public void onBindViewHolder(ViewHolder holder,int position){
        // A new Global is made on each bind, and the button handlers below capture it so they can
        // check the connection.
        Global global = new Global();
        // The getter results are used as Strings below, and liberado, Firmar and eliminar are
        // called with equals. A null from any of those three getters therefore throws
        // NullPointerException during binding.
        String Folio = model.get(position).getFolio();
        String NoTicket = model.get(position).getNoTicket();
        String estatus = model.get(position).getEstatus();
        String descripcion = model.get(position).getDescripcion();
        String solicitado = model.get(position).getSolicitado();
        String liberado = model.get(position).getLiberado();
        String eliminar = model.get(position).getEliminar();
        String Firmar = model.get(position).getFirmar();
        // A release date that arrives as the text "null" is shown as "No liberado".
        if (liberado.equals("null")){
            liberado="No liberado";
        }
        holder.Folio.setText(Folio);
        holder.NoTicket.setText(NoTicket);
        holder.Estatus.setText(estatus);
        holder.Descripcion.setText(descripcion);
        holder.Solicitado.setText(solicitado);
        holder.Liberado.setText(liberado);
        // The flag is compared as text. A value other than "false" or "true" leaves the button as
        // the recycled holder last had it. The "false" branch makes the button invisible but keeps
        // any click listener set by an earlier bind.
        if (Firmar.equals("false")){
            holder.Firmar.setVisibility(View.INVISIBLE);
        }
        else if (Firmar.equals("true")){
            holder.Firmar.setVisibility(View.VISIBLE);
            // Each bind replaces the listener. The listener captures this row's Folio, NoTicket
            // and holder, and those are used for the request and the later refresh.
            holder.Firmar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is built only when global.hayConexion returns true for the
                    // inflater's context. Otherwise the toast below is shown.
                    if(global.hayConexion(inflater.getContext())){
                        String folioFirmar  =Folio;
                        String numeroFirmar = NoTicket;
                        // The dialog is created now but stays hidden until it has both spinners,
                        // its buttons and its view, and is shown at the end of this branch.
                        AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(),R.style.AlertDialog_SUCESS).create();
                        // Inflated with no parent because setView attaches this layout to the
                        // dialog before it is shown.
                        View dialogView = inflater.inflate(R.layout.dialog_spinner,null);
                        alertDialog.setTitle(view.getContext().getResources().getString(R.string.firmar_ticket));
                        Spinner spinnerCalificar = dialogView.findViewById(R.id.spinnerCalificar);
                        Spinner spinnerSatisfaccion = dialogView.findViewById(R.id.spinnerSatisfaccionn);
                        EditText observaciones =  dialogView.findViewById(R.id.editTextObserv);
                        //obtencion de listas desde servicios
                        String[] arrayEvaluaciones = new String[]{};
                        // The list starts with only the placeholder at index 0. Service entries
                        // are added after it, so spinner position p matches JSON element p-1.
                        List<String> listaEvaluaciones = new ArrayList<>(Arrays.asList(arrayEvaluaciones));
                        listaEvaluaciones.add("--Seleccione--");
                        ArrayAdapter<String> adapterEvaluaciones = new ArrayAdapter<>(Objects.requireNonNull(view.getContext()), R.layout.spinner_ticket_evaluacion_serv, R.id.spinner_ticket_evaluacion_serv, listaEvaluaciones);

                        //Consumir el servicio se obtienen las dos listas
                        SharedPreferences prefs = view.getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                        // The login and Contrasena strings come from the "Preferences" file,
                        // defaulting to "". They are passed as credentials on every request in
                        // this dialog.
                        String strLoginUsuarioLog=prefs.getString("strLoginUsuarioLog","");
                        String Contrasena=prefs.getString("Contrasena","");
                        // The body has a single "default" key. The same object is reused for both
                        // catalogue requests and for the repeat requests inside the spinner
                        // listeners.
                        JSONObject postDataParams = new JSONObject();
                        try {
                            postDataParams.put("default","default");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ClassConectionPostWhitAuth classConectionPostEvaluaciones = new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerCatEvaluaciones",postDataParams,strLoginUsuarioLog,Contrasena);
                        try {
                            // execute().get() waits for the response string before going on. If
                            // the request or JSON parsing fails, the stack trace is printed and
                            // the spinner keeps only the placeholder.
                            String response2 = classConectionPostEvaluaciones.execute().get();
                            JSONArray jsonArray2=new JSONArray(response2);
                            // Each element's strDescEvaluacionServicio is added in the order
                            // returned. For example, a two-element response gives [--Seleccione--,
                            // first, second].
                            for(int i=0;i < jsonArray2.length();i++){
                                JSONObject jsonObject=jsonArray2.getJSONObject(i);
                                listaEvaluaciones.add(jsonObject.getString("strDescEvaluacionServicio"));
                                adapterEvaluaciones.notifyDataSetChanged();//Actualizar la lista
                            }
                            Log.e(VolleyLog.TAG,response2);
                            Log.e("Lista del spinner", String.valueOf(listaEvaluaciones));

                        } catch (ExecutionException | JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }

                        // The dropdown rows use the same layout as the closed spinner.
                        adapterEvaluaciones.setDropDownViewResource(R.layout.spinner_ticket_evaluacion_serv);
                        spinnerCalificar.setAdapter(adapterEvaluaciones);
                        spinnerCalificar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Each selection requests the evaluations catalogue again and
                                // takes the id by position instead of keeping ids from the first
                                // load. The id chosen is only correct if the service returns the
                                // same order both times.
                                ClassConectionPostWhitAuth classConectionPostEvaluaciones=new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerCatEvaluaciones",postDataParams,strLoginUsuarioLog,Contrasena);
                                try {
                                    String response =classConectionPostEvaluaciones.execute().get();
                                    JSONArray jsonArray=new JSONArray(response);
                                    // Position 0 is the placeholder, so it stores "". For example,
                                    // position 2 reads JSON element 1 and stores its
                                    // idEvaluacionServicio.
                                    if(position==0){
                                        infoTicketFirmar[0]="";
                                    }
                                    else{
                                        // If the new response is shorter than the position,
                                        // getJSONObject throws JSONException. The catch prints it
                                        // and slot 0 keeps its previous value.
                                        JSONObject jsonObject = jsonArray.getJSONObject(position-1);
                                        infoTicketFirmar[0] =jsonObject.getString("idEvaluacionServicio");
                                        Log.e("Evaluacion: ",infoTicketFirmar[0]+"<- ID Evaluacion");
                                    }
                                } catch (ExecutionException | InterruptedException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }

                        });

                        String[] arrayGrados = new String[]{};
                        // Same layout as the evaluation list: the placeholder at index 0, then
                        // service entries, so position p again maps to element p-1.
                        List<String> listaGrados = new ArrayList<>(Arrays.asList(arrayGrados));
                        listaGrados.add("--Seleccione--");
                        ArrayAdapter<String> adapterGrados = new ArrayAdapter<>(Objects.requireNonNull(view.getContext()), R.layout.spinner_ticket_grados_satisf, R.id.spinner_ticket_grados_satisf, listaGrados);
                        try {

                            // Putting the same key again replaces it with the same value, so the
                            // body sent for grades matches the one sent for evaluations.
                            postDataParams.put("default","default");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ClassConectionPostWhitAuth classConectionPostGradosSatisf=new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerCatGradosSatisfaccion",postDataParams,strLoginUsuarioLog,Contrasena);
                        try {
                            String response = classConectionPostGradosSatisf.execute().get();
                            JSONArray jsonArray=new JSONArray(response);
                            // Each element adds its strdescGradoSatisfaccion text. A failed
                            // request or parse leaves only the placeholder, as with evaluations.
                            for(int i=0;i < jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                listaGrados.add(jsonObject.getString("strdescGradoSatisfaccion"));
                                adapterGrados.notifyDataSetChanged();//Actualizar la lista
                            }
                            Log.e(VolleyLog.TAG,response);
                            Log.e("Lista del spinner", String.valueOf(listaGrados));

                        } catch (ExecutionException | JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }
                        adapterGrados.setDropDownViewResource(R.layout.spinner_ticket_grados_satisf);
                        spinnerSatisfaccion.setAdapter(adapterGrados);
                        spinnerSatisfaccion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Requests the grades catalogue again on each selection, so the id
                                // chosen depends on the service returning the same order as when
                                // the list was filled.
                                ClassConectionPostWhitAuth classConectionPostGradosSatisf=new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/obtenerCatGradosSatisfaccion",postDataParams,strLoginUsuarioLog,Contrasena);
                                try {
                                    String response =classConectionPostGradosSatisf.execute().get();
                                    JSONArray jsonArray=new JSONArray(response);
                                    // Position 0 clears slot 1 to "". Any other position stores
                                    // intIdGradoSatisfaccion from element position-1.
                                    if(position==0){
                                        infoTicketFirmar[1]="";
                                    }
                                    else{
                                        JSONObject jsonObject = jsonArray.getJSONObject(position-1);
                                        infoTicketFirmar[1] =jsonObject.getString("intIdGradoSatisfaccion");
                                        Log.e("Satisfaccion: ",infoTicketFirmar[1]+"<- ID satisfaccion");
                                    }
                                } catch (ExecutionException | InterruptedException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }

                        });

                        // The negative button, with the default label, does the signing. The
                        // positive button further below has the cancel label and does nothing.
                        // AlertDialog buttons close the dialog when clicked, so a missing choice
                        // shows its toast after the dialog has already closed.
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, view.getContext().getResources().getString(R.string.doalog_ticket_default), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences prefs = view.getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                String strLoginUsuarioLog=prefs.getString("strLoginUsuarioLog","");
                                String Contrasena=prefs.getString("Contrasena","");
                                // "Persona" is read only for the refresh request made after a
                                // successful sign.
                                String idpersona = prefs.getString("Persona","");
                                //Preguntar si los dos spinner se llenaron
                                try {
                                    // The "" stored for a placeholder is the same literal compared
                                    // here, so choosing a placeholder in either spinner fails this
                                    // check. The else-if branches then report a missing evaluation
                                    // before a missing satisfaction grade.
                                    if (infoTicketFirmar[0] != "" && infoTicketFirmar[1] != "") {
                                        Log.e("t", "Se envía firma del ticket: " + folioFirmar + " con la evaluacion: " + infoTicketFirmar[0] + " el grado de satisfaccion:" + infoTicketFirmar[1] + " y observaciones: " + observaciones.getText());
                                        JSONObject dataJSON = new JSONObject();
                                        try {
                                            // The folio goes out as intIdPeticion. The two spinner
                                            // ids, the observations text and the login name
                                            // complete the payload.
                                            dataJSON.put("intIdPeticion", folioFirmar);//el id del ticket
                                            dataJSON.put("idEvaluacionServicio", infoTicketFirmar[0]);//el id de la evaluacion (spinner)
                                            dataJSON.put("intIdGradoSatisfaccion", infoTicketFirmar[1]);//el id de el grado de satisfaccion (spinner2)
                                            dataJSON.put("strObservaciones", observaciones.getText());//campo de observaciones
                                            dataJSON.put("strUsuarioAudit", strLoginUsuarioLog);//usuario autenticado (String)
                                            Log.e("tag", strLoginUsuarioLog);
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                        // Posts the sign payload with the same credentials and
                                        // waits for the reply with get().
                                        ClassConectionPostWhitAuth classConection = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/firmarTicket", dataJSON, strLoginUsuarioLog, Contrasena);//Se envia el json con todo lo anterior
                                        try {
                                            String response = classConection.execute().get();
                                            Log.e(VolleyLog.TAG, "->" + response + "<-Respuesta del servicio firmar ticket");
                                            // Only the exact reply text "true" counts as success.
                                            // Any other reply shows the error dialog, and a null
                                            // reply throws here and is caught by the outer
                                            // handler.
                                            if (response.equals("true")) {
                                                // Reloads the signed ticket, filtered by its number
                                                // and the stored persona id, with empty description
                                                // and intBuscar values.
                                                JSONObject dataObj = new JSONObject();
                                                try {
                                                    dataObj.put("strNumeroTicket", NoTicket);
                                                    dataObj.put("strDescripcion", "");
                                                    dataObj.put("intIdPersona", idpersona);
                                                    dataObj.put("intBuscar", "");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                ClassConectionPostWhitAuth obtenerTicketsConn = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTickets", dataObj, strLoginUsuarioLog, Contrasena);
                                                // These start empty, so if the reload fails or
                                                // returns an empty array, the row's text views are
                                                // cleared.
                                                String folioValue = "";
                                                String ticketValue = "";
                                                String estatusValue = "";
                                                String solicitadoValue = "";
                                                String liberadoValue = "";
                                                String descripcionValue = "";
                                                String firmarValue = "";
                                                String elimnarValue = "";

                                                try {
                                                    String responseTickets = obtenerTicketsConn.execute().get();
                                                    JSONArray jsonArrayTIcket =new JSONArray(responseTickets);
                                                    // Each element overwrites the values, so when
                                                    // several tickets match, the last one in the array
                                                    // is the one shown.
                                                    for(int i=0;i < jsonArrayTIcket.length();i++){
                                                        JSONObject jsonObjectTicket=jsonArrayTIcket.getJSONObject(i);
                                                        folioValue=jsonObjectTicket.getString("intIdPeticion");
                                                        ticketValue=(jsonObjectTicket.getString("strNmTicket"));
                                                        estatusValue=(jsonObjectTicket.getString("strDesStPeticion"));
                                                        descripcionValue=(jsonObjectTicket.getString("strDescripcion"));
                                                        solicitadoValue=(jsonObjectTicket.getString("strFcPeticion"));
                                                        liberadoValue=(jsonObjectTicket.getString("strFcLiberacion"));
                                                        elimnarValue=(jsonObjectTicket.getString("blnPermitirEliminar"));
                                                        firmarValue=(jsonObjectTicket.getString("blnPermitirFirmar"));
                                                        // Same "null" to "No liberado" mapping as in the
                                                        // bind.
                                                        if (liberadoValue.equals("null")){
                                                            liberadoValue="No liberado";
                                                        }
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                // These updates change only the captured holder's
                                                // views. model still holds the values read at bind
                                                // time, and those are what a later rebind of this
                                                // position shows.
                                                holder.Folio.setText(folioValue);
                                                holder.NoTicket.setText(ticketValue);
                                                holder.Estatus.setText(estatusValue);
                                                holder.Solicitado.setText(solicitadoValue);
                                                holder.Liberado.setText(liberadoValue);
                                                holder.Descripcion.setText(descripcionValue);
                                                // Only visibility changes here. The click listeners
                                                // set at bind time stay as they were.
                                                if (firmarValue.equals("false")){
                                                    holder.Firmar.setVisibility(View.INVISIBLE);
                                                }
                                                else if (firmarValue.equals("true")){
                                                    holder.Firmar.setVisibility(View.VISIBLE);
                                                }
                                                if (elimnarValue.equals("false")){
                                                    holder.Eliminar.setVisibility(View.INVISIBLE);
                                                }
                                                else if (elimnarValue.equals("true")){
                                                    holder.Eliminar.setVisibility(View.VISIBLE);
                                                }
                                                // Confirms the sign with the ticket number captured
                                                // at bind time. Its button only closes the dialog.
                                                AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(),R.style.AlertDialog_SUCESS).create();
                                                alertDialog.setTitle(view.getContext().getResources().getString(R.string.firmado_ticket));
                                                alertDialog.setMessage("El número de ticket "+numeroFirmar + " fue firmado");
                                                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, view.getContext().getResources().getString(R.string.doalog_ticket_default), new DialogInterface.OnClickListener() {
                                                    @SuppressLint("ResourceAsColor")
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                alertDialog.show();

                                            } else {
                                                // Failure dialog for any reply other than "true".
                                                // Its neutral button only closes it.
                                                AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(),R.style.AlertDialogSIIA).create();
                                                alertDialog.setTitle(view.getContext().getResources().getString(R.string.ticket_ERROR));
                                                alertDialog.setMessage(view.getContext().getResources().getString(R.string.firmar_ticket_ERROR));
                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, view.getContext().getResources().getString(R.string.doalog_ticket_default), new DialogInterface.OnClickListener() {
                                                    @SuppressLint("ResourceAsColor")
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                alertDialog.show();
                                            }

                                        } catch (ExecutionException | InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (infoTicketFirmar[0].equals("")){
                                        Toast.makeText(view.getContext(), "Elija una calificación", Toast.LENGTH_SHORT).show();
                                    } else if (infoTicketFirmar[1].equals("")) {
                                        Toast.makeText(view.getContext(), "Elija un grado de satisfacción", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                        // The cancel-labelled button has an empty handler, so the click only
                        // closes the dialog.
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, view.getContext().getResources().getString(R.string.doalog_ticket_default_cancelar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // The spinner layout must be set before show() for the dialog to display
                        // it.
                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }else{
                        Toast.makeText(inflater.getContext(),"No hay conexión",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // Same text-flag rule as Firmar: only "true" shows the button and sets its listener, and
        // other values leave the recycled state as it was.
        if (eliminar.equals("false")){
            holder.Eliminar.setVisibility(View.INVISIBLE);
        }
        else if (eliminar.equals("true")){
            holder.Eliminar.setVisibility(View.VISIBLE);
            holder.Eliminar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(global.hayConexion(inflater.getContext())){
                        String foli = Folio;
                        String numero = NoTicket;
                        // The position is read when the button is tapped, not taken from the bind,
                        // so it still matches this row after earlier rows were removed. It is
                        // captured before the confirmation dialog opens.
                        int posicion = holder.getAdapterPosition();
                        Log.e("Se selecciona"," la posicion "+posicion+" del recycler con el folio "+foli);
                        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext(),R.style.AlertDialogSIIA).create();
                        alertDialog.setTitle(v.getContext().getResources().getString(R.string.eliminar_ticket));
                        alertDialog.setMessage("¿Estas seguro que deseas eliminar el ticket "+numero+"?");
                        // The negative button, with the default label, confirms the delete. The
                        // positive, cancel-labelled button does nothing but close the dialog.
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, v.getContext().getResources().getString(R.string.doalog_ticket_default), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SharedPreferences prefs = v.getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                                String strLoginUsuarioLog=prefs.getString("strLoginUsuarioLog","");
                                String Contrasena=prefs.getString("Contrasena","");

                                JSONObject dataJSON = new JSONObject();
                                try{
                                    // The delete request carries only the bind-time Folio as
                                    // intIdPeticion.
                                    dataJSON.put("intIdPeticion",Folio);

                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                                ClassConectionPostWhitAuth classConection=new ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/eliminarTicket",dataJSON,strLoginUsuarioLog,Contrasena);
                                try {
                                    // The reply is only logged. The row is removed whenever the
                                    // request returns without throwing, whatever its text.
                                    String response = classConection.execute().get();
                                    Log.e(VolleyLog.TAG,response);
                                    // model.size() is logged before the removal, so it is the size
                                    // before deletion.
                                    Log.e("Se elimna el NoTicket"," "+NoTicket+", El nuevo tamaño es de: "+ model.size());
                                    // The list removal and notifyItemRemoved happen together, so
                                    // getItemCount and the displayed rows stay in step. If
                                    // posicion is no longer valid, remove throws and the catch
                                    // below only prints it.
                                    model.remove(posicion);
                                    notifyItemRemoved(posicion);
                                    Toast.makeText(v.getContext(),"Ticket eliminado",Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, v.getContext().getResources().getString(R.string.doalog_ticket_default_cancelar), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();
                    }else{
                        Toast.makeText(inflater.getContext(),"No hay conexión",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Reads the shared list directly, so it reflects removals made in the delete handler.
        return model.size();
    }

    @Override
    public void onClick(View v) {
        // Forwards a row tap only when a listener has been set. Button taps are handled by their
        // own listeners.
        if(listener!=null){
            listener.onClick(v);
        }
    }


    /**
     * Looks up the row's six text views and two buttons once per created row. The casts require
     * the layout views to have these types, or construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView Folio;
        TextView NoTicket;
        TextView Estatus;
        TextView Descripcion;
        TextView Solicitado;
        TextView Liberado;
        Button Eliminar;
        Button Firmar;
        public ViewHolder(View itemView){
            super(itemView);
            Folio=(TextView) itemView.findViewById(R.id.txt_folio);
            NoTicket=(TextView) itemView.findViewById(R.id.txt_No_ticket);
            Estatus=(TextView) itemView.findViewById(R.id.txt_estatusTicket);
            Descripcion=(TextView) itemView.findViewById(R.id.txt_descripcion);
            Solicitado=(TextView) itemView.findViewById(R.id.txt_solicitado);
            Liberado=(TextView) itemView.findViewById(R.id.txt_liberado);
            Eliminar=(Button) itemView.findViewById(R.id.imgEliminarTxt);
            Firmar=(Button) itemView.findViewById(R.id.imgFirmarTxt);
        }
    }
}
