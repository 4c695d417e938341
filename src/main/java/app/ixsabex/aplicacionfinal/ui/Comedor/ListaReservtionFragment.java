/*
 * Shows the signed-in person's dining reservations in a dialog and lets them cancel the ones the
 * server marks as cancellable. When a connection is available, onCreateView starts cargarLista. It
 * posts the person id with the stored credentials on a background thread, parses the JSON array
 * into ReservationTO items in listaReservations, then has mostrarData bind that list to the
 * RecyclerView on the UI thread. The click handler set in mostrarData reads the tapped row's
 * cancel flag, asks for confirmation with the date written out, and sends the cancel request on
 * another thread before reloading.
 */
package app.ixsabex.aplicacionfinal.ui.Comedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.ReservationTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaReservtionFragment extends DialogFragment {
    RecyclerView recyclerViewRes;
    /**
     * Shared state: the loading thread appends to it, while the adapter and the click handler read
     * it by adapter position.
     */
    ArrayList<ReservationTO> listaReservations;//Lista para elementos

    ReservationAdapter reservationAdapter;


    public static ListaReservtionFragment newInstance(String param1, String param2) {
        ListaReservtionFragment fragment = new ListaReservtionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lista_reservtion, container, false);
        Global global = new Global();
        recyclerViewRes = view.findViewById(R.id.recyclerView);//Obtenemos el ID del RecycelView
        // A new empty list each time the view is created, so a recreated view does not keep rows
        // from before.
        listaReservations = new ArrayList<>();

        // Without a connection nothing is loaded and mostrarData is never called, so the
        // RecyclerView is left with no adapter.
        if(global.hayConexion(requireContext())){
            cargarLista();
        }else{
            global.showAlertConex(requireContext());
        }
        return view;
    }
    public  void cargarLista (){
        // The work runs on a new thread because execute().get() blocks until the response arrives.
        // Missing preference keys read as empty strings.
        new Thread(()-> {
            SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String personaActual = preferences.getString("Persona", "");
            String usuario = preferences.getString("strLoginUsuarioLog", "");
            String pass = preferences.getString("Contrasena", "");

            JSONObject request = new JSONObject();
            try {
                request.put("lngIdPersona", personaActual);
            }catch (Exception e){
                e.printStackTrace();
            }
            ClassConectionPostWhitAuth classConectionPostWhitAuth =
                    new ClassConectionPostWhitAuth(
                            Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerReservaciones",
                            request, usuario, pass
                    );

            try {
                // Any failure here, including a body that is not a JSON array, falls to the catch
                // below. Rows already added before the failure stay in the list.
                String response = classConectionPostWhitAuth.execute().get();
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each field is read with getString, so a missing key throws and ends the loop
                    // at that element. The cancel flag is kept as text, which is later compared
                    // with "true" and "false".
                    String idReservation = jsonObject.getString("lngIdCitaComedor");
                    String fechaReservation = jsonObject.getString("strFechaReservacion");
                    String horaReservation = jsonObject.getString("strHoraReservacion");
                    String estatusReservation = jsonObject.getString("strEstatus");
                    String espermitirCancelar = jsonObject.getString("blnPermiteCancelar");

                    listaReservations.add(new ReservationTO(idReservation, fechaReservation, horaReservation, estatusReservation, espermitirCancelar));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // If the fragment was detached while the request ran, getActivity() returns null and
            // the result is dropped instead of touching views.
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::mostrarData);
            }
        }).start();
    }

    public void mostrarData(){

        // A new layout manager and a new adapter are set on every call, so calling this again
        // rebinds the whole list.
        recyclerViewRes.setLayoutManager(new LinearLayoutManager(getContext()));//LayoutManager para recyclerview

        reservationAdapter = new ReservationAdapter(getContext(), listaReservations);//Instanciamos la clase con los datos
        recyclerViewRes.setAdapter(reservationAdapter);//Enviamos la informacion a mostrar

        reservationAdapter.setOnClicListener(view -> {
            // getChildAdapterPosition maps the clicked row view back to its index in
            // listaReservations. Rows whose flag is neither "true" nor "false" do nothing.
            String espermitirCancelar = listaReservations.get(recyclerViewRes.getChildAdapterPosition(view)).getCancelar();
            if(espermitirCancelar.equals("false")){
                Toast.makeText(getContext(), "No es posible cancelar", Toast.LENGTH_SHORT).show();
            }else if(espermitirCancelar.equals("true")){

                String fecha = listaReservations.get(recyclerViewRes.getChildAdapterPosition(view)).getFecha();
                String idCita = listaReservations.get(recyclerViewRes.getChildAdapterPosition(view)).getId();
                // The server date is read as day/month/year and rewritten in the device locale as
                // the weekday, the day, "de", the month name, "de" and the year for the question.
                SimpleDateFormat formatoOriginal = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date date = null;
                try {
                    date = formatoOriginal.parse(fecha);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat nuevoFormato = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());
                String fechaFormateada = nuevoFormato.format(date);

                AlertDialog alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCancelReservation).create();

                alertDialog.setTitle(requireContext().getResources().getString(R.string.reservations_cancelar_reservation));
                alertDialog.setMessage("¿Estas seguro que deseas cancelar la reservación del día "+fechaFormateada+"?");
                // The positive button carries the "no" label and only closes the dialog; the
                // negative button carries "yes" and performs the cancellation.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,requireContext().getResources().getString(R.string.reservations_cancelar_reservation_no),(dialog, which) -> {
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,requireContext().getResources().getString(R.string.reservations_cancelar_reservation_si),(dialog, which) -> {
                    SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    String personaActual = preferences.getString("Persona", "");
                    String usuario = preferences.getString("strLoginUsuarioLog", "");
                    String pass = preferences.getString("Contrasena", "");

                    JSONObject request = new JSONObject();
                    try {
                        // The person id is sent as the audit user, together with the reservation
                        // id taken from the row when it was tapped.
                        request.put("strUsuarioAudit", personaActual);
                        request.put("lngIdCitaComedor", idCita);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    ClassConectionPostWhitAuth classConectionPostWhitAuth =
                            new ClassConectionPostWhitAuth(
                                    Global.servicio + "/IXSABEX/api/servicios/moviles/cancelarReservacion",
                                    request, usuario, pass
                            );

                    // The request waits on a worker thread, and the results are handed back to
                    // the UI thread.
                    Activity activity = requireActivity();
                    new Thread(() -> {
                        try {
                            // get() blocks this worker thread, not the UI, until the request
                            // finishes.
                            String response = classConectionPostWhitAuth.execute().get();
                            Log.e("True->>", response);
                            // A failed request (an empty body or "Error: <code>") is reported as
                            // the error it is, not as a cancellation.
                            if (ClassConectionPostWhitAuth.fallo(response)) throw new IllegalStateException(response);
                            // The activity was captured before the thread started, so the toast
                            // can still be shown after the fragment has gone.
                            activity.runOnUiThread(() -> {
                                Toast.makeText(activity, "Reservación cancelada", Toast.LENGTH_LONG).show();
                                // A dialog closed meanwhile has no list to reload.
                                if (!isAdded()) return;
                                // Clearing first keeps cargarLista's appends from duplicating old
                                // rows. mostrarData then sets a new adapter over the same list
                                // object.
                                listaReservations.clear();
                                cargarLista();
                                mostrarData();
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, including a failed response, is shown as a generic
                            // error toast on the UI thread.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "A ocurrido un error", Toast.LENGTH_LONG).show());
                        }
                    }).start();

                });
                alertDialog.show();
            }
        });
    }
}
