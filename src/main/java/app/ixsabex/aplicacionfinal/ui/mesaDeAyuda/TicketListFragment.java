/*
 * Shows the help-desk tickets in a bottom sheet and lets the user filter them by ticket number,
 * description and status. When a connection exists, creation runs one ticket load with empty
 * filters and fills the status spinner from the status catalog service. Picking a status stores
 * its id, and the search button copies the two text fields into the same shared filter array
 * before reloading on a background thread. cargarLista reads that array and records failure in
 * errorCarga, and mostrarData then reads errorCarga, so cargarLista must run before mostrarData
 * for the toast to match the load.
 */
package app.ixsabex.aplicacionfinal.ui.mesaDeAyuda;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.TicketsTO;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListFragment extends BottomSheetDialogFragment {

    RecyclerView recyclerViewTickets;
    MesaAyudaAdapter mesaAyudaAdapter;
    /**
     * cargarLista appends to this list, so a new list is assigned before each search to keep
     * earlier results from piling up.
     */
    ArrayList<TicketsTO> listaTickets;
    /**
     * Filters sent by cargarLista: index 0 is the ticket number, 1 the description, 2 the status
     * id taken from the spinner catalog.
     */
    private final String[] infoTicket = new String[3];
    /** Set by cargarLista when the ticket request or its reply fails. */
    private boolean errorCarga;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Global global = new Global();

        View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        FragmentActivity activity = getActivity();

        recyclerViewTickets = view.findViewById(R.id.recyclerViewTicket);
        listaTickets = new ArrayList<>();

        // Starts every filter as an empty string, so the first request sends all three keys with
        // empty values instead of dropping them.
        infoTicket[0] = ""; infoTicket[1] = ""; infoTicket[2] = "";

        // Without a connection, no list is loaded and neither the spinner nor the button gets a
        // listener; only the connection alert is shown.
        if (global.hayConexion(requireContext())) {
            cargarLista();

            Button buttonBuscarTicket = view.findViewById(R.id.BtnBuscarTicket);
            Spinner spinnerTicketStatus = view.findViewById(R.id.spnr_stat_ticket);
            String[] lstStatPeticion = new String[]{};
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that the
            // catalog loop below can add to.
            List<String> listaSpinnerTicketStatus = new ArrayList<>(Arrays.asList(lstStatPeticion));
            ArrayAdapter<String> spinnerExerciseListAdapter = new ArrayAdapter<>(Objects.requireNonNull(activity), R.layout.spinner_ticketestatus, R.id.spinner_ticketestatus, listaSpinnerTicketStatus);
            // The stored login and password are passed with every request this fragment makes.
            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String usuar = sharedPreferences.getString("strLoginUsuarioLog", "");
            String cont = sharedPreferences.getString("Contrasena", "");

            JSONObject objetoObtenercatestatusticket = new JSONObject();

            // The catalog request carries only a placeholder key.
            try {objetoObtenercatestatusticket.put("default", "default");
            } catch (JSONException e) { e.printStackTrace();}

            ClassConectionPostWhitAuth obtenercatestatusticket = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerCatEstatusPeticiones",
                    objetoObtenercatestatusticket, usuar, cont);

            try {
                // Waits for the catalog response; a reply that is not a JSON array throws
                // JSONException, which is caught below, leaving the spinner empty.
                String respuestaobtenercatestatusticket = obtenercatestatusticket.execute().get();
                JSONArray statticketarr = new JSONArray(respuestaobtenercatestatusticket);

                for (int i = 0; i < statticketarr.length(); i++) {
                    JSONObject lstticketobj = statticketarr.getJSONObject(i);
                    // Items are added in catalog order, and onItemSelected relies on that order to
                    // map a spinner position back to a catalog entry.
                    listaSpinnerTicketStatus.add(lstticketobj.getString("strDsPeticion"));
                    spinnerExerciseListAdapter.notifyDataSetChanged();
                }
            } catch (ExecutionException | JSONException | InterruptedException e) {
                e.printStackTrace();
            }


            spinnerExerciseListAdapter.setDropDownViewResource(R.layout.spinner_ticketestatus);
            spinnerTicketStatus.setAdapter(spinnerExerciseListAdapter);
            spinnerTicketStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    JSONObject objetoObtenercatestatusticket = new JSONObject();
                    try {objetoObtenercatestatusticket.put("default", "default");
                    } catch (JSONException e) { e.printStackTrace(); }

                    if (global.hayConexion(requireContext())) {
                        // The catalog is fetched again to map the selected position to its status id
                        ClassConectionPostWhitAuth spinnerobtenercatpeticiones = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerCatEstatusPeticiones", objetoObtenercatestatusticket,usuar,cont);
                        try {
                            String respuestaspinnerobtenercatpeticiones = spinnerobtenercatpeticiones.execute().get();
                            JSONArray spinnerobtenerarr = new JSONArray(respuestaspinnerobtenercatpeticiones);
                            // If the catalog is shorter than position, getJSONObject throws. The
                            // exception is caught below and infoTicket[2] is cleared.
                            JSONObject spinnerobtenerobj = spinnerobtenerarr.getJSONObject(position);

                            infoTicket[2] = spinnerobtenerobj.getString("intStPeticiones");
                        } catch (ExecutionException | InterruptedException | JSONException e) {
                            e.printStackTrace();
                            // Cleared so that the next search sends an empty status rather than
                            // the one picked before the failure.
                            infoTicket[2] = "";
                            Toast.makeText(requireContext(), "No se pudo obtener el estatus seleccionado", Toast.LENGTH_SHORT).show();
                        }
                    } else {global.showAlertConex(requireContext());}
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });

            buttonBuscarTicket.setOnClickListener(new View.OnClickListener() {
                String noTicket;
                // These views are looked up once, when the listener is created, and then read on
                // every click.
                final EditText buscarNumero = view.findViewById(R.id.edtxt_No_ticket);
                String busquedaDescrip;
                final EditText buscarDescrip = view.findViewById(R.id.edtxt_descrip_ticket);

                @Override
                public void onClick(View v) {
                    // The button stays disabled while a search runs, so a second click cannot
                    // start an overlapping search; both branches below enable it again on the UI
                    // thread.
                    v.setEnabled(false);
                    new Thread(() -> {
                        noTicket = String.valueOf(buscarNumero.getText());
                        busquedaDescrip = String.valueOf(buscarDescrip.getText());
                        // A fresh list is assigned so cargarLista does not append to the previous
                        // results.
                        listaTickets = new ArrayList<>();

                        // The text fields are written into the shared filters before cargarLista
                        // reads them; the status in index 2 keeps whatever the spinner last set.
                        infoTicket[0] = noTicket;
                        infoTicket[1] = busquedaDescrip;

                        if (global.hayConexion(requireContext())) {
                            // cargarLista runs on this thread because it waits for the response.
                            // mostrarData runs on the UI thread because it sets the RecyclerView
                            // adapter and shows a toast.
                            cargarLista();
                            FragmentActivity actividad = getActivity();
                            // getActivity returns null once the fragment is detached, for example
                            // if the sheet was closed while the request was running; in that case
                            // nothing is shown.
                            if (actividad != null) {
                                actividad.runOnUiThread(() -> {
                                    mostrarData();
                                    v.setEnabled(true);
                                });
                            }
                        } else {
                            requireActivity().runOnUiThread(() -> v.setEnabled(true));
                            global.showAlertConex(requireContext());
                        }
                    }).start();
                }
            });
        } else {global.showAlertConex(requireContext());}

        return view;
    }

    /**
     * Sends the current filters together with the stored Persona id, waits for the reply, and
     * appends one TicketsTO per array element to listaTickets.
     */
    public void cargarLista(){
        FragmentActivity activity = requireActivity();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String usuar = sharedPreferences.getString("strLoginUsuarioLog", "");
        String cont = sharedPreferences.getString("Contrasena","");
        String person = sharedPreferences.getString("Persona","");

        JSONObject objetoObtenerticketsayuda = new JSONObject();
        try {
            objetoObtenerticketsayuda.put("strNumeroTicket", infoTicket[0]);
            objetoObtenerticketsayuda.put("strDescripcion", infoTicket[1]);
            objetoObtenerticketsayuda.put("intIdPersona",person);
            objetoObtenerticketsayuda.put("intBuscar", infoTicket[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ClassConectionPostWhitAuth obtenerticketsayuda = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTickets",
                objetoObtenerticketsayuda, usuar, cont);

        try {
            // Reset before every request, so a failure from an earlier load does not carry over to
            // this one.
            errorCarga = false;
            String respuestaobtenerticketsayuda = obtenerticketsayuda.execute().get();
            // If any element lacks one of the keys below, getString throws, the elements parsed
            // before it stay in the list, and errorCarga ends up true.
            JSONArray ticketarr = new JSONArray(respuestaobtenerticketsayuda);

            for (int i = 0; i < ticketarr.length(); i++) {
                JSONObject lstticketobj = ticketarr.getJSONObject(i);
                String infoIdTicket = lstticketobj.getString("intIdPeticion");
                String infoNumTicket = lstticketobj.getString("strNmTicket");
                String infoEstTicket = lstticketobj.getString("strDesStPeticion");
                String infoDescTicket = lstticketobj.getString("strDescripcion");
                String infoFSolTicket = lstticketobj.getString("strFcPeticion");
                String infoFLiberaTicket = lstticketobj.getString("strFcLiberacion");
                // The three permission flags are kept as strings, exactly as the service sends
                // them.
                String infoMTicket = lstticketobj.getString("blnPermitirModificar");
                String infoBorrarTicket = lstticketobj.getString("blnPermitirEliminar");
                String infoFirmarTicket = lstticketobj.getString("blnPermitirFirmar");
                listaTickets.add(new TicketsTO(infoIdTicket, infoNumTicket, infoEstTicket, infoDescTicket,
                        infoFSolTicket, infoFLiberaTicket,infoMTicket, infoBorrarTicket, infoFirmarTicket));
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorCarga = true;
        }
    }

    /**
     * Builds a new adapter over the current listaTickets on each call. A toast reports a failed
     * load, or a search that returned no tickets.
     */
    public void mostrarData(){
        recyclerViewTickets.setLayoutManager(new LinearLayoutManager(getContext()));
        mesaAyudaAdapter = new MesaAyudaAdapter(getContext(),listaTickets);
        // The failure message takes precedence over the empty-result message: a failed load with
        // zero tickets shows only "No se pudieron cargar".
        if(errorCarga){ Toast.makeText(requireContext(),"No se pudieron cargar los tickets de ayuda",Toast.LENGTH_SHORT).show(); }
        else if(listaTickets.size()<1){ Toast.makeText(requireContext(),"No se encontraron tickets de ayuda",Toast.LENGTH_SHORT).show(); }

        recyclerViewTickets.setAdapter(mesaAyudaAdapter);

        mesaAyudaAdapter.setOnClicListener(view -> {
        });
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
