/*
 * Builds an inventory-update screen where the user picks a terreno, then an edificio, then an
 * espacio from three chained spinners. Each spinner is filled by posting the login from shared
 * preferences to a server endpoint on a worker thread, with the results added on the UI thread.
 * The array escanear holds the chosen ids in order: terreno, edificio, espacio. Choosing an
 * espacio asks the server whether goods are already recorded there and sets the start button's
 * text to match. The start button opens a registration and launches the capture screen, and the
 * progress button loads the recorded goods into the RecyclerView through mostrarData.
 */
package app.ixsabex.aplicacionfinal.ui.Inventario;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.InventarioTO;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Actualizacion_Inventario extends Fragment {

    /**
     * Position 0 of every spinner holds a placeholder, so the entry at position n matches index n
     * - 1 of its ID list.
     */
    public Spinner spinnerTerreno,
            spinnerEdificio,
            spinnerEspacio;

    /**
     * comenzar switches between the "empezar" and "continuar" texts, depending on whether records
     * exist for the chosen espacio.
     */
    public Button comenzar,
            verAvance;
    /**
     * Replaced by a new adapter on every mostrarData call.
     */
    InventarioAdapter inventarioAdapter;
    private RecyclerView recyclerViewInventario;
    /**
     * Reassigned to a new list whenever the shown goods change, then handed to mostrarData, which
     * wraps it in a new adapter.
     */
    ArrayList<InventarioTO> listaBienes;
    /**
     * Set only when comenzar is pressed with an espacio chosen, and read later by the worker
     * thread that builds the capture intent.
     */
    private String idEspacio = null;
    /**
     * Holds the spinner text of the espacio chosen when comenzar was pressed, and is passed on to
     * the capture screen.
     */
    private String strNombre_Espacio = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This one Global instance serves the connection checks and alerts for every listener
        // created below.
        Global funcion = new Global();
        View root = inflater.inflate(R.layout.fragment_actualizacion__inventario, container, false);
        // The worker threads below use this activity to post results with runOnUiThread, and it is
        // passed to Objects.requireNonNull when the adapters are built.
        FragmentActivity activity = getActivity();

        // The login and password are read once here and captured by the lambdas, and an empty
        // string stands in when a key is absent. The progress button and existenRegistros read
        // them again at call time.
        SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
        final String Contrasena = preferences.getString("Contrasena", "");

        recyclerViewInventario = root.findViewById(R.id.recyclerViewInventario);
        // Slot 0 holds the terreno id, slot 1 the edificio id and slot 2 the espacio id, and a
        // listener writes "" into its slot while nothing real is chosen. The background answers
        // compare their own id with these slots to tell whether the selection has changed.
        final String[] escanear = new String[3];

        spinnerTerreno = root.findViewById(R.id.spnr_terreno_scan);
        spinnerEdificio = root.findViewById(R.id.spnr_edificio_scan);
        spinnerEspacio = root.findViewById(R.id.spnr_espacio_scan);

        comenzar = root.findViewById(R.id.btn_inic_scan);
        verAvance = root.findViewById(R.id.btn_ver_avance);
        FloatingActionButton floatingConsultar = root.findViewById(R.id.floatingConsultar);
        listaBienes = new ArrayList<>();
        // Attaches an adapter over an empty list straight away, so the RecyclerView has an adapter
        // before any progress is loaded.
        mostrarData(listaBienes);

        // Passes the stored credentials on to ConsultaBienActivity and starts it only while the
        // fragment still has an activity.
        floatingConsultar.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ConsultaBienActivity.class);
            intent.putExtra("strLoginUsuarioLog", strLoginUsuarioLog);
            intent.putExtra("Contrasena", Contrasena);
            if (getActivity() != null) {
                startActivity(intent);
            } else {
                Log.e("error", " Activity no encontrada");
            }
        });
        //----------------------------SPINNER TERRENO -- ADAPTER---------------------
        final List<String> TerrenoEscannerList = new ArrayList<>();
        // This placeholder sits at position 0, so the first real terreno is at position 1.
        TerrenoEscannerList.add("--Terreno--");
        final ArrayAdapter<String> spinnerArrayAdapterTerrenoScan = new ArrayAdapter<>(
                Objects.requireNonNull(activity),
                R.layout.inventario_spinner_terreno,
                R.id.inventario_spinner_terreno,
                TerrenoEscannerList);
        //---------------------------SPINNER EDIFICIO ADAPTER-----------------------------
        final List<String> EdificioEscannerList = new ArrayList<>();
        EdificioEscannerList.add("--Edificio--");
        final ArrayAdapter<String> spinnerArrayAdapterEdificioScan = new ArrayAdapter<>(
                Objects.requireNonNull(activity),
                R.layout.inventario_spinner_edificio,
                R.id.inventario_spinner_edificio,
                EdificioEscannerList);
        //---------------------------SPINNER ESPACIO ADAPTER------------------------------
        final List<String> EspacioEscannerList = new ArrayList<>();
        EspacioEscannerList.add("--Espacio--");
        final ArrayAdapter<String> spinnerArrayAdapterEspacioScan = new ArrayAdapter<>(
                Objects.requireNonNull(activity),
                R.layout.inventario_spinner_area,
                R.id.inventario_spinner_area,
                EspacioEscannerList);
        //---------------------------SPINNER ARRAY_LIST_IDS---------------------------------
        final List<String> Terreno_IDs_List = new ArrayList<>();
        final List<String> Edificio_IDs_List = new ArrayList<>();
        final List<String> Espacio_IDs_List = new ArrayList<>();
        //----------------------------BEGIN CODE SYNC SPINNER TERRENO------------------------
        JSONObject jsonObjectSyncScan = new JSONObject();
        try {
            jsonObjectSyncScan.put("strLogin", strLoginUsuarioLog);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When hayConexion is false, no request is made and the terreno adapter is never attached,
        // so spinnerTerreno stays without entries.
        if (funcion.hayConexion(requireContext())) {
            ClassConectionPostWhitAuth classConectionWithToken = new ClassConectionPostWhitAuth(
                    Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerTerrenosAdmin",
                    jsonObjectSyncScan,
                    strLoginUsuarioLog,
                    Contrasena
            );
            new Thread(() -> {
                try {
                    // get() waits for the response on this worker thread. Each terreno is added on the
                    // UI thread, to the adapter attached below. A failed response (null when the server
                    // cannot be reached) or a malformed one leaves only the placeholder.
                    String response = classConectionWithToken.execute().get();
                    JSONArray jsonArrayDptos = new JSONArray(response);
                    for (int i = 0; i < jsonArrayDptos.length(); i++) {
                        JSONObject jsonObjectResponse = jsonArrayDptos.getJSONObject(i);
                        final String strDsTerreno = jsonObjectResponse.getString("strDsBienPatrimonial");
                        final String intIdTerreno = jsonObjectResponse.getString("intIdTerreno");
                        // The ID and the name are added in the same runnable, so the two lists
                        // stay aligned entry by entry.
                        activity.runOnUiThread(() -> {
                            Terreno_IDs_List.add(intIdTerreno);
                            TerrenoEscannerList.add(strDsTerreno);
                            spinnerArrayAdapterTerrenoScan.notifyDataSetChanged();
                        });
                    }
                } catch (ExecutionException | JSONException | InterruptedException | NullPointerException ex) {
                    ex.printStackTrace();
                    // If parsing fails partway, the terrenos already posted stay in the spinner,
                    // and this toast is shown as well.
                    activity.runOnUiThread(() -> Toast.makeText(activity, "No fue posible obtener los terrenos", Toast.LENGTH_LONG).show());
                }
            }).start();
            // The dropdown rows reuse the layout of the closed spinner item.
            spinnerArrayAdapterTerrenoScan.setDropDownViewResource(R.layout.inventario_spinner_terreno);
            spinnerTerreno.setAdapter(spinnerArrayAdapterTerrenoScan);
        } else {
            funcion.showAlertConex(requireContext());
        }
        spinnerTerreno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentOne,
                                       View viewOne,
                                       final int positionOne,
                                       long idOne) {
                // Resets everything below the terreno first, so buildings from the previous
                // terreno can no longer be picked. Setting escanear[0] to "" also makes any
                // building answer still on its way for the old terreno discard itself.
                EdificioEscannerList.clear();
                EdificioEscannerList.add("--Edificio--");
                Edificio_IDs_List.clear();
                escanear[0] = "";
                spinnerArrayAdapterEdificioScan.notifyDataSetChanged();
                // Moves the edificio spinner back to its placeholder now that its list has been
                // rebuilt.
                spinnerEdificio.setSelection(0);
                comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                // Position 0 is the placeholder, so the building list keeps only "--Edificio--"
                // and no request is made.
                if (positionOne != 0) {
                    escanear[0] = Terreno_IDs_List.get(positionOne - 1);

                    JSONObject jsonObjectSyncScan = new JSONObject();
                    try {
                        jsonObjectSyncScan.put("strLogin", strLoginUsuarioLog);
                        // The terreno id goes out as an int under "intIdTerreno", next to the
                        // login.
                        jsonObjectSyncScan.put("intIdTerreno", Integer.parseInt(escanear[0]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (funcion.hayConexion(requireContext())) {
                        ClassConectionPostWhitAuth classConectionWithToken = new ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerEdificiosAdmin",
                                jsonObjectSyncScan,
                                strLoginUsuarioLog,
                                Contrasena
                        );
                        // The buildings are awaited on a worker thread and added on the UI thread,
                        // only while this terreno is still selected and no earlier answer for it
                        // filled the list.
                        final String idTerreno = escanear[0];
                        // The buildings are gathered into local lists first, so that if parsing
                        // fails partway, the entries read before the failure are still added in
                        // one step.
                        new Thread(() -> {
                            List<String> ids = new ArrayList<>();
                            List<String> nombres = new ArrayList<>();
                            try {
                                String response = classConectionWithToken.execute().get();
                                JSONArray jsonArrayDptos = new JSONArray(response);
                                for (int i = 0; i < jsonArrayDptos.length(); i++) {
                                    JSONObject jsonObjectResponse = jsonArrayDptos.getJSONObject(i);
                                    final String strDsEdificio = jsonObjectResponse.getString("strDsEdificio");
                                    final String intIdEdificio = jsonObjectResponse.getString("intIdEdificio");
                                    ids.add(intIdEdificio);
                                    nombres.add(strDsEdificio);
                                }
                            } catch (ExecutionException | JSONException | InterruptedException | NullPointerException ex) {
                                ex.printStackTrace();
                            }
                            activity.runOnUiThread(() -> {
                                // An answer is dropped if the terreno changed or the list was
                                // already filled. Example: the user picks 7, then 9, then 7 again;
                                // on the third pick the list is cleared, the first answer for 7
                                // fills it, and the second answer for 7 finds it non-empty and is
                                // skipped.
                                if (!idTerreno.equals(escanear[0]) || !Edificio_IDs_List.isEmpty()) {
                                    return;
                                }
                                Edificio_IDs_List.addAll(ids);
                                EdificioEscannerList.addAll(nombres);
                                spinnerArrayAdapterEdificioScan.notifyDataSetChanged();
                            });
                        }).start();
                    } else {
                        funcion.showAlertConex(requireContext());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //----------------------------BEGIN CODE SYNC SPINNER EDIFICIO------------------------
        spinnerArrayAdapterEdificioScan.setDropDownViewResource(R.layout.inventario_spinner_edificio);
        // Unlike the terreno adapter, the edificio adapter is attached whether or not there is a
        // connection.
        spinnerEdificio.setAdapter(spinnerArrayAdapterEdificioScan);
        spinnerEdificio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentOne,
                                       View viewOne,
                                       final int positionOne,
                                       long idOne) {
                // Resets the espacio list and escanear[1] in the same way the terreno listener
                // resets the buildings, before any new request is sent.
                EspacioEscannerList.clear();
                EspacioEscannerList.add("--Espacio--");
                Espacio_IDs_List.clear();
                escanear[1] = "";
                spinnerArrayAdapterEspacioScan.notifyDataSetChanged();
                spinnerEspacio.setSelection(0);
                comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                // Position 0 is the placeholder, so the espacio list keeps only "--Espacio--".
                if (positionOne != 0) {
                    escanear[1] = Edificio_IDs_List.get(positionOne - 1);

                    JSONObject jsonObjectSyncScan = new JSONObject();
                    try {
                        jsonObjectSyncScan.put("strLogin", strLoginUsuarioLog);
                        // The edificio id is sent as an int under "intIdEdificio".
                        jsonObjectSyncScan.put("intIdEdificio", Integer.parseInt(escanear[1]));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (funcion.hayConexion(requireContext())) {
                        ClassConectionPostWhitAuth classConectionWithToken = new ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerEspaciosEdifAdmin",
                                jsonObjectSyncScan,
                                strLoginUsuarioLog,
                                Contrasena
                        );
                        // Awaited and added the same way as the buildings, for this edificio.
                        final String idEdificio = escanear[1];
                        new Thread(() -> {
                            List<String> ids = new ArrayList<>();
                            List<String> nombres = new ArrayList<>();
                            try {
                                String response = classConectionWithToken.execute().get();
                                JSONArray jsonArrayDptos = new JSONArray(response);
                                for (int i = 0; i < jsonArrayDptos.length(); i++) {
                                    JSONObject jsonObjectResponse = jsonArrayDptos.getJSONObject(i);
                                    final String strDsEspacio = jsonObjectResponse.getString("strNbEspacio");
                                    final String intIdEspacio = jsonObjectResponse.getString("intIdEspacio");
                                    ids.add(intIdEspacio);
                                    nombres.add(strDsEspacio);
                                }
                            } catch (ExecutionException | JSONException | InterruptedException | NullPointerException ex) {
                                ex.printStackTrace();
                            }
                            activity.runOnUiThread(() -> {
                                // Uses the same rule as for the buildings: the answer is kept only
                                // if escanear[1] still matches and the espacio list is still
                                // empty.
                                if (!idEdificio.equals(escanear[1]) || !Espacio_IDs_List.isEmpty()) {
                                    return;
                                }
                                Espacio_IDs_List.addAll(ids);
                                EspacioEscannerList.addAll(nombres);
                                spinnerArrayAdapterEspacioScan.notifyDataSetChanged();
                            });
                        }).start();
                    } else {
                        funcion.showAlertConex(requireContext());
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //----------------------------BEGIN CODE SYNC SPINNER ESPACIO------------------------
        spinnerArrayAdapterEspacioScan.setDropDownViewResource(R.layout.inventario_spinner_area);
        spinnerEspacio.setAdapter(spinnerArrayAdapterEspacioScan);
        spinnerEspacio.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parentOne,
                                       View viewOne,
                                       final int positionOne,
                                       long idOne) {

                // Every change of espacio clears the goods on screen, so the list from another
                // espacio is never left showing.
                escanear[2] = "";
                listaBienes = new ArrayList<>();
                mostrarData(listaBienes);
                if (positionOne != 0) {
                    // Example: with Espacio_IDs_List ["12", "15"], position 1 gives index 0, so
                    // escanear[2] becomes "12".
                    escanear[2] = Espacio_IDs_List.get(positionOne - 1);
                    // The button text depends on whether the server already has goods recorded for
                    // this space: "continuar" if it does, "empezar" if not. The server is asked on
                    // a worker thread, and the text is set only while this espacio is still
                    // selected.
                    final String[] elegido = escanear.clone();
                    new Thread(() -> {
                        // existenRegistros waits on the network here. It returns false when there
                        // is no connection, when the response is null, or when an error is caught.
                        boolean existen = existenRegistros(elegido);
                        activity.runOnUiThread(() -> {
                            // Only the espacio id is compared, because a change of terreno or
                            // edificio also resets escanear[2].
                            if (!elegido[2].equals(escanear[2])) {
                                return;
                            }
                            if (existen) {
                                comenzar.setText(R.string.inventario_Titulo_boton_continuar);
                            } else {
                                comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                            }
                        });
                    }).start();
                } else {
                    // The placeholder was chosen, so the button shows the start text.
                    comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //------------------------ EVENT HANDLER -----------------------
        //----------------------------BOTON EMPEZAR------------------------
        comenzar.setOnClickListener(view -> {
            // The check uses the spinner position rather than escanear[2]; position 0 means no
            // espacio is chosen.
            if (spinnerEspacio.getSelectedItemPosition() != 0) {
                strNombre_Espacio = spinnerEspacio.getSelectedItem().toString();
                // Both values are copied into fields so that the worker thread below can read them
                // when it builds the intent.
                idEspacio = escanear[2];
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("login", strLoginUsuarioLog);
                    // The keys here are "login" and "idEspacio", with the id sent as a string,
                    // unlike the "strLogin" and int ids of the spinner requests.
                    jsonObject.put("idEspacio", idEspacio);
                } catch (JSONException j) {
                    j.printStackTrace();
                }
                if (funcion.hayConexion(requireContext())) {
                    ClassConectionPostWhitAuth classConection = new ClassConectionPostWhitAuth(
                            Global.servicio + "/IXSABEX/api/servicios/moviles/iniRegActInventario",
                            jsonObject,
                            strLoginUsuarioLog,
                            Contrasena
                    );
                    // The start is awaited on a worker thread, and the capture screen or the
                    // error is shown on the UI thread.
                    new Thread(() -> {
                        try {
                            String response = classConection.execute().get();
                            JSONObject jsonObjectUsuario = new JSONObject(response);
                            String valido = "";
                            String idRegistroActualizacionInven = "";
                            // The loop reads the same two keys on every pass, so afterwards they
                            // hold the values of blnValido and objeto. With an empty object the
                            // loop never runs, valido stays "", and nothing is started.
                            for (int i = 0; i < jsonObjectUsuario.length(); i++) {
                                valido = jsonObjectUsuario.getString("blnValido");
                                idRegistroActualizacionInven = jsonObjectUsuario.getString("objeto");
                            }
                            // Only the exact text "true" opens the capture screen. Any other
                            // value, such as "false", does nothing and shows no message.
                            if (valido.equals("true")) {
                                Intent intent = new Intent(activity, ContinuousCaptureActivity.class);
                                // The value of objeto from the answer is passed on under "Objeto",
                                // next to the espacio and the credentials.
                                intent.putExtra("Objeto", idRegistroActualizacionInven);
                                intent.putExtra("login", strLoginUsuarioLog);
                                intent.putExtra("idEspacio", idEspacio);
                                intent.putExtra("strNombre_Espacio", strNombre_Espacio);
                                intent.putExtra("strLoginUsuarioLog", strLoginUsuarioLog);
                                intent.putExtra("Contrasena", Contrasena);
                                activity.runOnUiThread(() -> {
                                    // The activity is started only if the fragment is still
                                    // attached when the runnable runs.
                                    if (getActivity() != null) {
                                        startActivity(intent);
                                    } else {
                                        Log.e("error", " Activity no encontrada");
                                    }
                                });
                            }
                        } catch (ExecutionException | InterruptedException | JSONException | NullPointerException e) {
                            e.printStackTrace();
                            // This is the one failure message for the start request, covering a
                            // wait error, bad JSON or a null value.
                            activity.runOnUiThread(() -> Toast.makeText(activity, "No fue posible iniciar el registro", Toast.LENGTH_LONG).show());
                        }
                    }).start();
                } else {
                    funcion.showAlertConex(requireContext());
                }
            } else {
                // Shown when the espacio spinner is still on its placeholder, even if a terreno
                // and an edificio have been chosen.
                Toast.makeText(getContext(), "Por favor seleccione un terreno, un edificio y un espacio",
                        Toast.LENGTH_LONG).show();
            }
        });

        //----------------------------BEGIN CODE BOTON VER AVANCES------------------------
        verAvance.setOnClickListener(view -> {
            if (spinnerEspacio.getSelectedItemPosition() != 0) {
                FragmentActivity activity1 = requireActivity();
                // The credentials are read from preferences again at click time rather than taken
                // from the values captured when the view was built.
                SharedPreferences preferences1 = activity1.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                final String strLoginUsuarioLog1 = preferences1.getString("strLoginUsuarioLog", "");
                final String Contrasena1 = preferences1.getString("Contrasena", "");

                JSONObject jsonObjectAvances = new JSONObject();
                try {
                    jsonObjectAvances.put("login", strLoginUsuarioLog1);
                    jsonObjectAvances.put("idEspacio", escanear[2]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The field gets a new empty list, but the RecyclerView keeps its current adapter
                // until an answer arrives.
                listaBienes = new ArrayList<>();
                if (funcion.hayConexion(requireContext())) {
                    ClassConectionPostWhitAuth classConectionWithToken = new ClassConectionPostWhitAuth(
                            Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAvanceActualizacionInven",
                            jsonObjectAvances,
                            strLoginUsuarioLog1,
                            Contrasena1
                    );
                    // The progress is awaited and read on a worker thread, and shown on the UI
                    // thread only while the fragment is shown and this espacio is still selected.
                    final String espacio = escanear[2];
                    new Thread(() -> {
                        try {
                            String response = classConectionWithToken.execute().get();
                            String idBienPatrimonial = "";
                            String sinRegistro = "";
                            // A null response shows nothing and gives no message.
                            if (response != null) {
                                JSONObject jsonObjectDptos = new JSONObject(response);
                                // As with the start request, every pass reads the same keys, so
                                // the last read holds objeto and objetoExtra.
                                for (int i = 0; i < jsonObjectDptos.length(); i++) {
                                    idBienPatrimonial = jsonObjectDptos.getString("objeto");
                                    sinRegistro = jsonObjectDptos.getString("objetoExtra");
                                }
                                ArrayList<InventarioTO> bienes = new ArrayList<>();
                                // objeto arrives as JSON text. The exact text "[]" means no goods,
                                // and any other text is parsed again as an array.
                                if (!idBienPatrimonial.equals("[]")) {
                                    JSONArray jsonArrayLogin = new JSONArray(idBienPatrimonial);
                                    for (int i = 0; i < jsonArrayLogin.length(); i++) {
                                        JSONObject jsonObjectResponse = jsonArrayLogin.getJSONObject(i);
                                        String idBien = jsonObjectResponse.getString("idBienPatrimonial");
                                        String descripcionBien = jsonObjectResponse.getString("dsBienPatrimonial");
                                        // Every row needs all four keys; getString throws
                                        // JSONException if one is missing, which ends the thread
                                        // without showing anything.
                                        String permiteEliminar = jsonObjectResponse.getString("permiteeliminar");
                                        String idDetalle = jsonObjectResponse.getString("idDetalleActualizacion");
                                        bienes.add(new InventarioTO(idBien, descripcionBien, permiteEliminar, idDetalle));
                                    }
                                }
                                // These final copies let the UI runnable read the values picked up
                                // in the loop.
                                final String objeto = idBienPatrimonial, mensaje = sinRegistro;
                                activity.runOnUiThread(() -> {
                                    // The answer is dropped if the fragment is no longer added or
                                    // a different espacio has been chosen since the click.
                                    if (!isAdded() || !espacio.equals(escanear[2])) {
                                        return;
                                    }
                                    // When goods exist, they replace the shown list and the button
                                    // switches to "continuar".
                                    if (!objeto.equals("[]")) {
                                        listaBienes = bienes;
                                        mostrarData(listaBienes);
                                        comenzar.setText(R.string.inventario_Titulo_boton_continuar);
                                    } else if (!mensaje.equals("") && !mensaje.equals("null")) {
                                        comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                                        listaBienes = new ArrayList<>();
                                        mostrarData(listaBienes);
                                        // The OK button's listener is empty, so pressing it only
                                        // closes the dialog.
                                        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIA).create();
                                        dialog.setTitle(R.string.inventario_alert_SinRegistros);
                                        dialog.setMessage(mensaje);
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                                requireContext().getResources().getString(R.string.reservations_default_ok),
                                                (dialog12, which) -> {
                                                });
                                        dialog.show();
                                    } else if (mensaje.equals("null") || mensaje.equals("")) {
                                        listaBienes = new ArrayList<>();
                                        mostrarData(listaBienes);
                                        Toast.makeText(getContext(), "No existen registros", Toast.LENGTH_LONG).show();
                                        comenzar.setText(R.string.inventario_Titulo_boton_empezar);
                                    }
                                });
                            }
                        } catch (ExecutionException | JSONException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    funcion.showAlertConex(requireContext());
                }
            } else {
                // This message appears when the espacio spinner is still on its placeholder.
                Toast.makeText(getContext(), "Seleccione un espacio", Toast.LENGTH_LONG).show();
            }
        });
        return root;
    }

    public void mostrarData(ArrayList<InventarioTO> listaBienes) {
        // Each call builds a new layout manager and adapter, so the list given to the adapter is
        // what the screen shows from then on.
        recyclerViewInventario.setLayoutManager(new LinearLayoutManager(getContext()));
        inventarioAdapter = new InventarioAdapter(getContext(), listaBienes);

        recyclerViewInventario.setAdapter(inventarioAdapter);

        // The click listener is set but its body is empty, so taps on items have no effect here.
        inventarioAdapter.setOnClicListener(view -> {

        });
    }

    //----------------------------BEGIN CODE INICIAR BUSQUEDA Y VALIDAR REGISTROS------------------------
    // Waits on the network, so it is called from a worker thread.
    public boolean existenRegistros(String[] escanear) {
        // Sends the same progress request as the progress button and returns true only when objeto
        // is not the text "[]". When there is no connection, when the response is null, or when an
        // exception is caught, it falls through and returns false.
        boolean existeRegistro;
        String idBienPatrimonial = "";
        Global funcion = new Global();
        FragmentActivity activity = requireActivity();
        // The credentials are read again from preferences instead of from the values captured by
        // onCreateView.
        SharedPreferences preferences1 = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        final String strLoginUsuarioLog = preferences1.getString("strLoginUsuarioLog", "");
        final String Contrasena = preferences1.getString("Contrasena", "");

        JSONObject jsonObjectAvances = new JSONObject();
        try {
            jsonObjectAvances.put("login", strLoginUsuarioLog);
            // Only escanear[2] is used, so the caller passes a copy of the whole array and the
            // espacio id is read from slot 2.
            jsonObjectAvances.put("idEspacio", escanear[2]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (funcion.hayConexion(requireContext())) {
            ClassConectionPostWhitAuth classConectionWithToken = new ClassConectionPostWhitAuth(
                    Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAvanceActualizacionInven",
                    jsonObjectAvances,
                    strLoginUsuarioLog,
                    Contrasena
            );
            try {
                String response = classConectionWithToken.execute().get();

                if (response != null) {
                    JSONObject jsonObjectDptos = new JSONObject(response);
                    // Every pass reads the same key, so idBienPatrimonial ends up holding objeto;
                    // if the object is empty it stays "", which is not "[]", so the method returns
                    // true.
                    for (int i = 0; i < jsonObjectDptos.length(); i++) {
                        idBienPatrimonial = jsonObjectDptos.getString("objeto");
                    }

                    if (!idBienPatrimonial.equals("[]")) {
                        existeRegistro = true;
                        return existeRegistro;
                    } else {
                        existeRegistro = false;
                        Log.e("Boolean", "existen Registros? R= NO EXISTEN REGISTROS");
                        return existeRegistro;
                    }
                }
            } catch (ExecutionException | JSONException | InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // The method runs on a worker thread, so the connection alert is posted to the UI
            // thread.
            activity.runOnUiThread(() -> funcion.showAlertConex(activity));
        }
        // This line is reached on no connection, on a null response, or after a caught exception,
        // and in every one of these cases the answer is false.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the base setup runs here; every view and listener is built in onCreateView.
        super.onCreate(savedInstanceState);

    }
}
