/*
 * Drives a payment form from one onCreateView, whose listeners share the fields below (periodoo,
 * meses, anios, sumaas, longidconcepto, grantotal) and the local lists behind each spinner
 * adapter. Loading runs in a fixed order: the period descriptions, then the lngIdAlumnoPeriodo of
 * the selected period, then the concepts for that id. Picking a concept whose label contains
 * Colegiaturas also loads month and year pickers. Adding a concept looks up its id and unit amount
 * again by spinner position, appends a PagosElectronicosTO row and adds quantity times amount to
 * the running total. Paying rebuilds the request from the visible list rows, posts it, keeps the
 * returned address under urlPagos and resets the form.
 */
package app.ixsabex.aplicacionfinal.ui.pagoselectronicos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth;
import app.ixsabex.aplicacionfinal.Global;
import app.ixsabex.aplicacionfinal.R;
import app.ixsabex.aplicacionfinal.TOs.PagosElectronicosTO;
import app.ixsabex.aplicacionfinal.ui.pagoElectronico.AvisoPrivDialog;
import app.ixsabex.aplicacionfinal.ui.pagoElectronico.PagoWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen where the student picks a period and payment concepts, builds a list of charges with a
 * running total, and asks the server for a bank payment address that opens in PagoWebView. All
 * server calls wait for their result before continuing, and each is made only after a connectivity
 * check. Those made on opening and on a period or concept change wait on a worker thread.
 */
public class PagosElectronicosFragment extends Fragment {

    /**
     * Shows grantotal as text. The pay handler parses this same text back into totalDeposito, so
     * it must only ever hold a Float string or be empty after a reset.
     */
    private TextView total;
    /**
     * Quantity field. The watcher enables the add button only while it has text, and the add
     * handler parses its text with Integer.parseInt.
     */
    private EditText cantidadTexto;
    /**
     * lngIdConceptoPago of the concept most recently looked up by the add handler. It is copied
     * into the new PagosElectronicosTO row.
     */
    private String longidconcepto = "";
    /**
     * The chained assignment starts both at 0. totalprevio holds the last added row's total and
     * grantotal the running sum; both go back to 0 after a payment or a clear. Example: adding 2 ×
     * 150.0 gives totalprevio 300.0 and grantotal 300.0, then adding 1 × 50.0 gives totalprevio
     * 50.0 and grantotal 350.0.
     */
    private Float totalprevio, grantotal = totalprevio = 0F;
    /**
     * Unit "monto" of the concept most recently looked up, kept as the server's text and parsed
     * with Float.parseFloat when the row total is computed.
     */
    private String sumaas = "";
    private Button realizarPagos;
    private Button limpiarConcepto;
    private Button agregarConceptos;
    /**
     * Description of the currently selected period. Worker threads compare it with their own
     * frozen copy to drop results that arrive after the user has picked another period.
     */
    private String periodo = "";
    /**
     * Kept as a field so the period listener's lambda can use it as a loop counter.
     */
    private Integer forPeriodo;
    /**
     * lngIdAlumnoPeriodo of the selected period. It is sent as alumPer when concepts are
     * requested, both from the period listener and from the add handler.
     */
    private String periodoo;
    /**
     * Label of the selected concept. The month and year thread compares it with its frozen copy
     * before showing the pickers.
     */
    private String conceptoooo;
    /**
     * Month name and year text for the next row added. Both are cleared on every concept selection
     * and filled by the add handler's month and year lookups.
     */
    private String meses ="";
    private String anios ="";

    /**
     * Rows shown in the concept ListView. The field is final, so it is cleared rather than
     * replaced, and the add handler wraps the whole list in a new adapter each time.
     */
    private final List<PagosElectronicosTO> lstPagosElec = new ArrayList<>();
    /**
     * Used for the connectivity check and its alert dialog. The base address comes from the static
     * Global.servicio.
     */
    Global global =  new Global();

    /**
     * Builds and wires the whole screen. Every listener below captures locals from this method
     * (views, adapters, backing lists, parmHisto and credentials), so all behaviour is tied to
     * this one inflated root.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false. The add handler looks the ListView up again through
        // this root, and the pay handler reads the total's text through it.
        View root = inflater.inflate(R.layout.fragment_pagos_electronicos, container, false);

        //EditText
        cantidadTexto = root.findViewById(R.id.editTextCantidad);
        //TextView
        total = root.findViewById(R.id.textTotalConceptosContenido);
        //MES
        TextView mes = root.findViewById(R.id.mes);
        //Año
        TextView anio = root.findViewById(R.id.anio);
        //Relative De Año
        RelativeLayout rAnio = root.findViewById(R.id.relAnio);
        //Relative De MES
        RelativeLayout rMes = root.findViewById(R.id.relmes);
        //Spinner Mes
        Spinner spinnerMes = root.findViewById(R.id.spinnerMes);
        //Spinner Año
        Spinner spinnerAnio = root.findViewById(R.id.spinnerAno);
        //Spinner Periodos
        Spinner spinnerPeriodo = root.findViewById(R.id.spinnerPeriodos);
        //Spinner Conceptos
        Spinner spinnerConceptos = root.findViewById(R.id.spinnerConceptos);
        //TextView de cantidad de conceptos de la listview
        TextView noConceptoTN =  root.findViewById(R.id.NoConcepto);

        //Boton
        Button avisoPrivacidad = root.findViewById(R.id.buttonAvisoPrivacidad);
        //Botones de limpiar
        Button btnlimpiarConceptos = root.findViewById(R.id.buttonLimpiarConceptos);

        //Boton de realizar pagos
        Button btnrealizarPagos = root.findViewById(R.id.buttonRealizarPago);

        //Boton de realizar pagos (campo)
        realizarPagos = root.findViewById(R.id.buttonRealizarPago);

        //Boton de limpiar conceptos
        limpiarConcepto = root.findViewById(R.id.buttonLimpiarConceptos);

        //Boton de agregar conceptos
        agregarConceptos = root.findViewById(R.id.buttonAgregarConcepto);
        //ListView de conceptos
        ListView  concepto =  root.findViewById(R.id.Conceptos);

        //disable initial button limpiar conceptos
        limpiarConcepto.setEnabled(false);
        // A disabled look is given by tinting. PorterDuff SRC replaces the background pixels with
        // the flat colorbotonapagado color, and the same pattern with colorPrimary marks a button
        // as active.
        limpiarConcepto.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
        //disable initial button realizar pago
        realizarPagos.setEnabled(false);
        realizarPagos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
        //initial color of button agregar concepto
        agregarConceptos.setEnabled(false);
        // The add button stays off until the quantity watcher sees text. Clear and pay stay off
        // until the first concept is added.
        agregarConceptos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);

        //SPINNER PERIODOS
        String[] periodoArray = new String[] {};

        // The adapter keeps a reference to this mutable ArrayList. The fixed-size list from
        // Arrays.asList is copied so that later addAll and clear calls followed by
        // notifyDataSetChanged can change what the spinner shows.
        List<String> periodoItems = new ArrayList<String>(Arrays.asList(periodoArray));
        ArrayAdapter<String> spinnerArrayAdapterPeriodo = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_periodo_pagos_electronicos, R.id.periodoPagosElectronicos, periodoItems);

        //SPINNER Conceptos de pagos
        String[] conceptoArray = new String[] {};

        // Cleared and refilled by the period listener each time the concepts of a newly selected
        // period arrive.
        List<String> ConceptosList = new ArrayList<String>(Arrays.asList(conceptoArray));
        ArrayAdapter<String> spinnerArrayAdapterConceptos = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_conceptos_pagos_electronicos, R.id.conceptosPagosElectronicos, ConceptosList);

        //SPINNER MES
        String[] mesArray = new String[] {};

        // Filled on the UI thread when a concept containing Colegiaturas is chosen. Its adapter is
        // only attached to the month spinner at that point.
        List<String> MesList = new ArrayList<String>(Arrays.asList(mesArray));
        ArrayAdapter<String> spinnerArrayAdapterMes = new ArrayAdapter<String>(getActivity(),R.layout.spinner_mes_pagos_electronicos,R.id.mesPagosElectronicos,MesList);


        //SPINNER Año
        String[] anioArray = new String[] {};

        // Filled like MesList but from obtenerAniosPagos. Each entry is the intIdAnio text of one
        // row.
        List<String> AnioList = new ArrayList<String>(Arrays.asList(anioArray));
        ArrayAdapter<String> spinnerArrayAdapterAnio = new ArrayAdapter<String>(getActivity(),R.layout.spinner_anio_pagos_electronicos,R.id.anioPagosElectronicos,AnioList);

        //PREFERENCES
        SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // Credentials are read once here and passed to the requests made from onCreateView, the
        // add handler and the pay handler. The period and concept listeners read their own copies
        // on each selection.
        String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
        String strContrasena = preferences.getString("Contrasena", "");
        //PREFERENCES

        //Parametro de consumo en todos los metodos
        String parmHisto=preferences.getString("HistorialAcademico","");
        //-SERVICIO PERIODOS
        JSONObject paramPeriodo = new JSONObject();
        try{
            paramPeriodo.put("idHistorialAcademico", parmHisto);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The fragment's activity, for posting to the UI thread from the worker threads below.
        FragmentActivity activity = requireActivity();
        // The period load starts only if the connectivity check passes. Otherwise an alert is
        // shown and the period spinner stays empty with no adapter, so no later selection events
        // happen.
        if(global.hayConexion(requireContext())) {
        ClassConectionPostWhitAuth conPeriodo =  new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", paramPeriodo, strLoginUsuarioLog, strContrasena);
        // Both period requests are awaited on a worker thread. The periods are added and the
        // adapter attached on the UI thread once periodoo is resolved, so the selection listener
        // never runs before that.
        new Thread(() -> {
            // The body runs once: i starts at 1 and the loop ends when i reaches 0.
            for (int i = 1; i > 0; i--) {
                // Filled on the worker thread and only added to periodoItems in the UI post below,
                // so the adapter's list is changed only on the UI thread.
                List<String> periodos = new ArrayList<>();
                try {
                    // get() blocks this worker thread until the request finishes and yields the
                    // response text.
                    String result =  conPeriodo.execute().get();

                    // Expects a JSON array of period rows, each with strDsPeriodo. If parsing
                    // fails part way, periodos keeps the rows read before the failure.
                    JSONArray  jsonPeriodo  =  new JSONArray(result);
                    for (int j = 0; j < jsonPeriodo.length(); j++) {
                        JSONObject jsonPeriodoList = jsonPeriodo.getJSONObject(j);
                        String periodoConsulta = jsonPeriodoList.getString("strDsPeriodo");
                        periodos.add(periodoConsulta);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // setAdapter below leaves the first loaded period selected, so this is the
                // description of the first period returned.
                String selectedItemPeriodo = periodos.isEmpty() ? "" : periodos.get(0);
                // A second request to the same endpoint with the same body. Its rows are scanned
                // for the lngIdAlumnoPeriodo of the description chosen above.
                JSONObject parmAObtenerPeriodosAlmno = new JSONObject();
                try {
                    parmAObtenerPeriodosAlmno.put("idHistorialAcademico", parmHisto);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ClassConectionPostWhitAuth conAObtenerPeriodosAlmno = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", parmAObtenerPeriodosAlmno, strLoginUsuarioLog, strContrasena);
                JSONArray jsonArrayAObtenerPeriodosAlmno;
                try {
                    String result = conAObtenerPeriodosAlmno.execute().get();
                    jsonArrayAObtenerPeriodosAlmno = new JSONArray(result);
                    for (int i1 = 0; i1 < jsonArrayAObtenerPeriodosAlmno.length(); i1++) {
                        JSONObject jsonObject = jsonArrayAObtenerPeriodosAlmno.getJSONObject(i1);
                        String id = jsonObject.getString("lngIdAlumnoPeriodo");
                        String periodoDescr = jsonObject.getString("strDsPeriodo");
                        // Matching is by exact description. If several rows share it, the scan
                        // keeps going and the last match's id ends up in periodoo.
                        if (selectedItemPeriodo.equals(periodoDescr)) {
                            periodoo = id;
                            activity.runOnUiThread(spinnerArrayAdapterPeriodo::notifyDataSetChanged);
                        }
                    }
                }catch (ExecutionException | JSONException | InterruptedException e) {
                    e.printStackTrace();
                }
                // The adapter is attached only after periodoItems is filled. With a non-empty list
                // the spinner then selects position 0 and calls the selection listener registered
                // below, which loads that period's concepts.
                activity.runOnUiThread(() -> {
                    periodoItems.addAll(periodos);
                    spinnerArrayAdapterPeriodo.notifyDataSetChanged();
                    spinnerArrayAdapterPeriodo.setDropDownViewResource(R.layout.spinner_periodo_pagos_electronicos);
                    spinnerPeriodo.setAdapter(spinnerArrayAdapterPeriodo);
                });
            }
        }).start();
        } else {
            // Without a connection nothing is requested, and the only feedback is the alert.
            global.showAlertConex(requireContext());
        }
        // Runs on each period selection, including the first one after the adapter is attached. It
        // resolves the period id and reloads the concept spinner for it.
        spinnerPeriodo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set at once on the UI thread, so any earlier worker still running will see a
                // different value and drop its concept list.
                periodo = spinnerPeriodo.getSelectedItem().toString();

                // Frozen copy of this selection, used for the id match and the staleness check of
                // this thread.
                String pPeriodo = periodo;

                // Local copies that shadow the outer preferences and credentials, read again on
                // every selection.
                SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
                String strContrasena = preferences.getString("Contrasena", "");

                //-SERVICIO PERIODOS
                JSONObject paramPeriodo2 = new JSONObject();
                try{
                    paramPeriodo2.put("idHistorialAcademico", parmHisto);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // The requests below are awaited on a worker thread, which keeps the period id it
                // resolves in alumPer. periodoo and the concepts are set on the UI thread, only
                // while this period is still selected.
                String[] alumPer = {periodoo};
                new Thread(() -> {
                    // Connectivity is checked on the worker thread with the activity as context.
                    // Each failed check posts its alert to the UI thread, since a dialog has to be
                    // shown there.
                    if(global.hayConexion(activity)) {

                    // Only drives redraws: the loop below posts one notifyDataSetChanged per row
                    // from position onward and leaves the list unchanged. Example: position 1 with
                    // 3 rows posts 2 redraws.
                    ClassConectionPostWhitAuth conPeriodo2 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", paramPeriodo2,
                            strLoginUsuarioLog, strContrasena);
                    try {
                        String result = conPeriodo2.execute().get();
                        JSONArray jsonArray = new JSONArray(result);
                        for(forPeriodo = position; forPeriodo < jsonArray.length();forPeriodo++){
                            activity.runOnUiThread(spinnerArrayAdapterPeriodo::notifyDataSetChanged);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    } else {
                        activity.runOnUiThread(() -> global.showAlertConex(activity));
                    }
                    // Re-reads the selection on the UI thread. If the user has since moved on,
                    // periodo now differs from pPeriodo and the final post will drop this thread's
                    // concepts.
                    activity.runOnUiThread(() -> {
                        spinnerArrayAdapterPeriodo.setDropDownViewResource(R.layout.spinner_periodo_pagos_electronicos);
                        periodo = spinnerPeriodo.getSelectedItem().toString();
                    });

                    JSONObject parmAObtenerPeriodosAlmno1  = new JSONObject();
                    try{
                        parmAObtenerPeriodosAlmno1.put("idHistorialAcademico", parmHisto);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    if(global.hayConexion(activity)) {

                        ClassConectionPostWhitAuth conAObtenerPeriodosAlmno1 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", parmAObtenerPeriodosAlmno1, strLoginUsuarioLog, strContrasena);
                        JSONArray jsonArrayAObtenerPeriodosAlmno;
                        try{
                            String result = conAObtenerPeriodosAlmno1.execute().get();
                            jsonArrayAObtenerPeriodosAlmno = new JSONArray(result);
                            // The scan starts at the spinner position, so it relies on this
                            // response having the same row order as the period list. A matching
                            // row before position would not be found.
                            for(int i = position; i < jsonArrayAObtenerPeriodosAlmno.length(); i++) {
                                JSONObject jsonObject = jsonArrayAObtenerPeriodosAlmno.getJSONObject(i);
                                String idAlumnoPeriodo = jsonObject.getString("lngIdAlumnoPeriodo");
                                String periodoDescr = jsonObject.getString("strDsPeriodo");
                                if (pPeriodo.equals(periodoDescr)) {
                                    // Stored in the thread's own array rather than in periodoo.
                                    // periodoo is updated only in the final UI post, after the
                                    // staleness check passes.
                                    alumPer[0] = idAlumnoPeriodo;
                                    activity.runOnUiThread(spinnerArrayAdapterPeriodo::notifyDataSetChanged);
                                }

                            }
                        }catch (ExecutionException | JSONException | InterruptedException e){
                            e.printStackTrace();
                        }
                    } else {
                        activity.runOnUiThread(() -> global.showAlertConex(activity));
                    }
                    // Built on the worker thread and handed to ConceptosList only inside the UI
                    // post.
                    List<String> conceptos = new ArrayList<>();

                    //Verificar Pagos
                    JSONObject paramVerificarPagos = new JSONObject();
                    try {
                        paramVerificarPagos.put("idHistorialAcademico", parmHisto);
                        // alumPer[0] must already hold the id resolved just above. Otherwise the
                        // concepts of the previous period would be requested.
                        paramVerificarPagos.put("alumPer", alumPer[0]);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }

                    if(global.hayConexion(activity)) {

                    // Requests the payable concepts of the period in alumPer. If this fails,
                    // conceptos stays empty and the concept spinner is set to an empty list.
                    ClassConectionPostWhitAuth conAObtenerConceptosPagos = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConceptosPagos", paramVerificarPagos, strLoginUsuarioLog, strContrasena);
                    JSONArray jsonArrayConceptoPagos;

                    try{
                        String result = conAObtenerConceptosPagos.execute().get();
                        jsonArrayConceptoPagos = new JSONArray(result);
                        for(int i = 0; i < jsonArrayConceptoPagos.length(); i++){
                            JSONObject jsonObject = jsonArrayConceptoPagos.getJSONObject(i);
                            String descrip = jsonObject.getString("strDescripcion");
                            String monto = jsonObject.getString("monto");
                            String montoformato = jsonObject.getString("montoConFormato");
                            // The label is the description followed by the formatted amount in
                            // parentheses, so description X with amount Y gives "X (Y)". The add
                            // handler's duplicate check, the Colegiaturas test and the
                            // strDescripcion sent when paying all use this full label.
                            conceptos.add(descrip.concat(" (" + montoformato + ")"));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    } else {
                        activity.runOnUiThread(() -> global.showAlertConex(activity));
                    }
                    // Example: the user picks period A and then period B. When A's thread finishes
                    // it sees periodo equal to B and returns, so only B's concepts and id are
                    // applied.
                    activity.runOnUiThread(() -> {
                        if (!pPeriodo.equals(periodo)) {
                            return;
                        }
                        // periodoo changes only for the period still selected. If no row matched,
                        // alumPer[0] still holds the id that periodoo had when this selection
                        // began.
                        periodoo = alumPer[0];
                        ConceptosList.clear();
                        ConceptosList.addAll(conceptos);
                        spinnerArrayAdapterConceptos.notifyDataSetChanged();
                        spinnerArrayAdapterConceptos.setDropDownViewResource(R.layout.spinner_conceptos_pagos_electronicos);
                        // Attaching the adapter again with items selects position 0 and fires the
                        // concept listener, which resets meses and anios for the new list.
                        spinnerConceptos.setAdapter(spinnerArrayAdapterConceptos);
                    });
                }).start();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Runs on each concept selection. A label containing Colegiaturas loads and shows month
        // and year pickers; any other label hides them at once with no request.
        spinnerConceptos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object obj = spinnerConceptos.getSelectedItem();
                // The full label, amount included, is kept here and compared later with elegido to
                // drop stale picker results.
                conceptoooo = spinnerConceptos.getSelectedItem().toString();
                // Cleared on every pick so that a row added for one concept does not reuse the
                // month or year found for another.
                meses="";
                anios="";
                // The test is a substring match on the displayed label, so the formatted amount in
                // parentheses has no effect on it.
                if (conceptoooo.contains("Colegiaturas")){

                    SharedPreferences preferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                    String strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", "");
                    String strContrasena = preferences.getString("Contrasena", "");

                    //meses de pago
                    JSONObject paramPeriodo1 = new JSONObject();
                    try{
                        paramPeriodo1.put("idHistorialAcademico", parmHisto);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // The months and years are awaited on a worker thread. The pickers are shown
                    // on the UI thread, only while this concept is still selected.
                    String elegido = conceptoooo;
                    new Thread(() -> {
                        if(global.hayConexion(activity)) {

                        // Both picker requests run one after the other on this worker. Each one's
                        // list is handed to its adapter on the UI thread as soon as it parses.
                        ClassConectionPostWhitAuth conPeriodoMes = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerMesesPagos", paramPeriodo1, strLoginUsuarioLog, strContrasena);
                        try {
                            String result = conPeriodoMes.execute().get();
                            JSONArray jsonArrayMes = new JSONArray(result);

                            List<String> mesesRecibidos = new ArrayList<>();
                            for (int mes = 0; mes < jsonArrayMes.length(); mes++) {
                                JSONObject jsonMesList = jsonArrayMes.getJSONObject(mes);
                                // The pay handler turns these names into month numbers with an
                                // exact-match switch, so strMes values must match its upper-case
                                // names or the month is sent as 0.
                                String resultMes = jsonMesList.getString("strMes");
                                mesesRecibidos.add(resultMes);
                            }
                            activity.runOnUiThread(() -> {
                                MesList.clear();
                                MesList.addAll(mesesRecibidos);
                                spinnerArrayAdapterMes.notifyDataSetChanged();
                            });
                        } catch(Exception e){
                            // On failure MesList keeps whatever it held before, so the month
                            // spinner can show the previous concept's months.
                            e.printStackTrace();
                        }
                    } else {
                            activity.runOnUiThread(() -> global.showAlertConex(activity));
                        }
//Año de pago
                        JSONObject paramPeriodo2 = new JSONObject();
                        try {
                            paramPeriodo2.put("idHistorialAcademico", parmHisto);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(global.hayConexion(activity)) {

                            ClassConectionPostWhitAuth conPeriodoAnio = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAniosPagos", paramPeriodo2, strLoginUsuarioLog, strContrasena);
                            try {
                                String result = conPeriodoAnio.execute().get();
                                JSONArray jsonArrayAnio = new JSONArray(result);
                                List<String> aniosRecibidos = new ArrayList<>();
                                for (int anos = 0; anos < jsonArrayAnio.length(); anos++) {
                                    JSONObject jsonAnioList = jsonArrayAnio.getJSONObject(anos);
                                    // Years are kept as text. The pay handler parses them with
                                    // Integer.parseInt, and an empty value becomes 0.
                                    String resultAnio = jsonAnioList.getString("intIdAnio");
                                    aniosRecibidos.add(resultAnio);
                                }
                                activity.runOnUiThread(() -> {
                                    AnioList.clear();
                                    AnioList.addAll(aniosRecibidos);
                                    spinnerArrayAdapterAnio.notifyDataSetChanged();
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            activity.runOnUiThread(() -> global.showAlertConex(activity));
                        }

                        // Shows the pickers only if the concept has not changed while the requests
                        // ran. If the user moved to another concept, that concept's own listener
                        // call has already set the visibility.
                        activity.runOnUiThread(() -> {
                            if (!elegido.equals(conceptoooo)) {
                                return;
                            }
                            spinnerArrayAdapterMes.setDropDownViewResource(R.layout.spinner_mes_pagos_electronicos);
                            // Attaching an adapter with items selects position 0, so the add
                            // handler's month and year lookups use index 0 unless the user picks
                            // another entry.
                            spinnerMes.setAdapter(spinnerArrayAdapterMes);

                            spinnerArrayAdapterAnio.setDropDownViewResource(R.layout.spinner_anio_pagos_electronicos);
                            spinnerAnio.setAdapter(spinnerArrayAdapterAnio);
                            mes.setVisibility(View.VISIBLE);
                            anio.setVisibility(View.VISIBLE);

                            rAnio.setVisibility(View.VISIBLE);
                            rMes.setVisibility(View.VISIBLE);

                            rAnio.getVisibility();
                            rMes.getVisibility();
                            mes.getVisibility();
                            anio.getVisibility();
                        });
                    }).start();
                }
                else {
                   // No request is made for other concepts. The month and year spinners keep any
                   // adapter they already had, and only their rows are hidden.
                   meses="";
                   anios="";
                    rAnio.setVisibility(View.GONE);
                    rMes.setVisibility(    View.GONE);

                    mes.setVisibility(View.GONE);
                    anio.setVisibility(View.GONE);

                    mes.getVisibility();
                    anio.getVisibility();

                    rAnio.getVisibility();
                    rMes.getVisibility();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        //edittext de agregar concepto
        cantidadTexto.addTextChangedListener(agregarBotonWatcher);
        /*---------------------Botón aviso de privacidad - inicio------------------*/

        avisoPrivacidad.setOnClickListener(v -> openDialog());

        /*---------------------Botón aviso de privacidad - fin------------------*/

        /*-----------------Boton Agregar Concepto - inicio---------------*/

        //manejo de la cantidad, nombre, monto y montototal de concepto de pago
        agregarConceptos.setOnClickListener(v -> {
            // Each add first passes the connectivity check. This click listener runs on the UI
            // thread, so each request below is awaited there before the next step.
            if (global.hayConexion(requireContext())) {
                // An empty string when the concept spinner has no selection, which then never
                // matches a listed row.
                String conceptoEscogido = spinnerConceptos.getSelectedItem() == null ? "" : spinnerConceptos.getSelectedItem().toString();
                String cantidadEscogida = cantidadTexto.getText().toString();
                // ArrayAdapter uses the position as the item id, so this is the selected position
                // as text. With no selection it is INVALID_ROW_ID, which Integer.parseInt rejects
                // below, so the catch shows the toast and nothing is added.
                String idEscogido = String.valueOf(spinnerConceptos.getSelectedItemId());

                // Made visible on each add because paying and clearing set it to INVISIBLE.
                concepto.setVisibility(View.VISIBLE);

                boolean band = false;

                // Duplicate check: each row's concept label is read through getViewByPosition, so
                // off-screen rows are checked too.
                for (int i = 0; i < concepto.getCount(); i++) {

                    View view = getViewByPosition(i, concepto);
                    TextView conceptoConcat = view.findViewById(R.id.textConceptoContenido);
                    String conceptoNombre = conceptoConcat.getText().toString();
                    // Matching is on the whole label only, so the same concept chosen again with a
                    // different month or year still counts as a duplicate.
                    if (conceptoNombre.equals(conceptoEscogido)) {
                        band = true;
                        break;
                    }
                }

                if (!band) {

                    //VERIFICAR SUMA
                    JSONObject paramVerificarPagos1 = new JSONObject();
                    try {
                        paramVerificarPagos1.put("idHistorialAcademico", parmHisto);
                        // periodoo must already hold the id set by the period listener; otherwise
                        // concepts of another period would be looked up.
                        paramVerificarPagos1.put("alumPer", periodoo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ClassConectionPostWhitAuth conAObtenerConceptosPagos = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConceptosPagos", paramVerificarPagos1, strLoginUsuarioLog, strContrasena);
                    JSONArray jsonArrayConceptoPagos;
                    try {
                        String result = conAObtenerConceptosPagos.execute().get();
                        jsonArrayConceptoPagos = new JSONArray(result);
                        // The loop starts at the selected position, and only the row at exactly
                        // that index is kept. Example: position 2 stores row 2's lngIdConceptoPago
                        // and monto; later rows are read but ignored. If the response has fewer
                        // rows, both fields keep their previous values.
                        for (int i = Integer.parseInt(idEscogido); i < jsonArrayConceptoPagos.length(); i++) {
                            JSONObject jsonObject = jsonArrayConceptoPagos.getJSONObject(i);
                            String idconcepto = jsonObject.getString("lngIdConceptoPago");
                            String simpleas = jsonObject.getString("monto");
                            if (i == Integer.parseInt(idEscogido)) {
                                longidconcepto = idconcepto;
                                sumaas = simpleas;
                            }
                            spinnerArrayAdapterConceptos.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure of the lookup, including the parse of an invalid position,
                        // stops the add with a toast. Totals, the list and the buttons stay as
                        // they were.
                        Toast.makeText(getActivity(), "No fue posible obtener el concepto, intentelo de nuevo mas tarde.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //VERIFICAR MES
                    String idEscogidoMes = String.valueOf(spinnerMes.getSelectedItemId());
                    JSONObject paramPeriodo11 = new JSONObject();
                    try{
                        paramPeriodo11.put("idHistorialAcademico", parmHisto);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(global.hayConexion(requireContext())) {

                        ClassConectionPostWhitAuth conPeriodoMesEscogido = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerMesesPagos", paramPeriodo11, strLoginUsuarioLog, strContrasena);
                        try {
                            String result = conPeriodoMesEscogido.execute().get();
                            JSONArray jsonArrayMes = new JSONArray(result);

                            // Only the row at the selected index sets meses. Later rows are only
                            // read.
                            for (int indiceMes = Integer.parseInt(idEscogidoMes); indiceMes < jsonArrayMes.length(); indiceMes++) {
                                JSONObject jsonMesList = jsonArrayMes.getJSONObject(indiceMes);
                                String resultMes = jsonMesList.getString("strMes");
                                if(indiceMes == Integer.parseInt(idEscogidoMes)){
                                    meses = resultMes;
                                }
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // Without a connection an alert is shown but the add continues, with meses
                        // left as it was.
                        global.showAlertConex(requireContext());
                    }
                    //VERIFICAR AÑO
                    String idEscogidoAnio = String.valueOf(spinnerAnio.getSelectedItemId());
                    JSONObject paramPeriodo22 = new JSONObject();
                    try{
                        paramPeriodo22.put("idHistorialAcademico", parmHisto);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    if(global.hayConexion(requireContext())) {

                        ClassConectionPostWhitAuth conPeriodoAnioEscogido = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAniosPagos", paramPeriodo22, strLoginUsuarioLog, strContrasena);
                        try {
                            String result = conPeriodoAnioEscogido.execute().get();
                            JSONArray jsonArrayAnio = new JSONArray(result);
                            for (int anos = Integer.parseInt(idEscogidoAnio); anos < jsonArrayAnio.length(); anos++) {
                                JSONObject jsonAnioList = jsonArrayAnio.getJSONObject(anos);
                                String resultAnio = jsonAnioList.getString("intIdAnio");
                                if(anos == Integer.parseInt(idEscogidoAnio)){
                                    anios = resultAnio;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        global.showAlertConex(requireContext());
                    }


                    //habilitar boton de realizar pago y limpiar conceptos
                    btnrealizarPagos.setEnabled(true);
                    btnlimpiarConceptos.setEnabled(true);
                    realizarPagos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
                    limpiarConcepto.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);



                    // Row total is quantity times unit amount. Example: quantity "3" and monto
                    // "1250.5" give 3751.5. The quantity text must parse as an int and sumaas as a
                    // float at this point.
                    float multa = (Integer.parseInt(cantidadEscogida) * Float.parseFloat(sumaas));
                    totalprevio = multa; //total montoTotal
                    // Float text of the row total, for example "3751.5". The pay handler parses it
                    // back from the row view as montoTotal.
                    String totalSuma = String.valueOf(totalprevio);
                    // Adds the row to the running sum. Float.toString puts text such as "350.0" in
                    // the total field, which the pay handler parses again.
                    grantotal = totalprevio + grantotal;
                    total.setText(grantotal.toString());
                    //periodo spinner bloqueado
                    spinnerPeriodo.setEnabled(false);
                    spinnerPeriodo.setBackgroundColor(requireContext().getResources().getColor(R.color.colorbotonapagado));

                    //Conceptos de seguimiento
                    lstPagosElec.add(new PagosElectronicosTO(conceptoEscogido, cantidadEscogida, totalSuma,longidconcepto,sumaas,anios,meses));

                    final ListView lConceptos = root.findViewById(R.id.Conceptos);

                    // A new adapter is built over the whole list on each add, so the ListView
                    // always shows every row in lstPagosElec.
                    lConceptos.setAdapter(new PagosElectronicosAdapter(getContext(), lstPagosElec,""));

                    //limpiar campo cantidad
                    cantidadTexto.setText("");

                    //contador    para las listas
                    noConceptoTN.setText(String.valueOf(lConceptos.getCount()));

                    agregarConceptos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);

                    //regresar el spinner al primer concepto
                    spinnerConceptos.setSelection(0);
                } else {
                    // The duplicate case changes nothing, and the quantity text stays in the
                    // field.
                    Toast.makeText(getActivity(), " El concepto ya se encuentra en el listado.\n", Toast.LENGTH_LONG).show();
                }
            } else {
                global.showAlertConex(requireContext());
            }
        });

        /*-----------------Boton Agregar Concepto - fin---------------*/

        /*-----------------Boton Realizar Pago - inicio---------------*/
        btnrealizarPagos.setOnClickListener(v -> {
            // Builds the payment request from the rows as displayed, asks the server for the bank
            // address and opens PagoWebView if it is valid.
            if (global.hayConexion(requireContext())) {
                System.out.println("lista " + concepto.getCount());

                SharedPreferences preferenc = requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

                JSONArray jsonArrayConceptoPagos1 = new JSONArray();
                // Each row's values are read back from its view's text fields, not from
                // lstPagosElec. Every numeric field must therefore hold parseable text.
                for (int i = 0; i < concepto.getCount(); i++) {
                    View view = getViewByPosition(i, concepto);
                    TextView conceptoConcat = view.findViewById(R.id.textConceptoContenido);
                    String conceptoNombre = conceptoConcat.getText().toString();
                    TextView idConceptoCont = view.findViewById(R.id.textIdConcepto);
                    String idConceptoPago = idConceptoCont.getText().toString();
                    int intIdConceptoPago = Integer.parseInt(idConceptoPago);
                    TextView cantidadPagosCont = view.findViewById(R.id.textCantidadContenido);
                    String cantidadPagos = cantidadPagosCont.getText().toString();
                    int intCantidadPagos = Integer.parseInt(cantidadPagos);
                    TextView montoTCont = view.findViewById(R.id.textMontoContenido);
                    String montoT = montoTCont.getText().toString();
                    float floatMontoT = Float.parseFloat(montoT);
                    TextView montoSCont = view.findViewById(R.id.textMontoSimple);
                    String montoS = montoSCont.getText().toString();
                    float floatMontoS = Float.parseFloat(montoS);
                    // Read as they stand: the month name comes from textAnioInit and the year from
                    // textMesInit.
                    TextView mesInitCont = view.findViewById(R.id.textAnioInit);
                    String mesInit = mesInitCont.getText().toString();
                    int paresarId = 0;
                    // Maps an upper-case month name to 1 through 12. Any other text, including an
                    // empty one, leaves 0.
                    switch (mesInit) {
                        case "ENERO":
                            paresarId = 1;
                            break;

                        case "FEBRERO":
                            paresarId = 2;
                            break;

                        case "MARZO":
                            paresarId = 3;
                            break;

                        case "ABRIL":
                            paresarId = 4;
                            break;

                        case "MAYO":
                            paresarId = 5;
                            break;

                        case "JUNIO":
                            paresarId = 6;
                            break;

                        case "JULIO":
                            paresarId = 7;
                            break;

                        case "AGOSTO":
                            paresarId = 8;
                            break;

                        case "SEPTIEMBRE":
                            paresarId = 9;
                            break;

                        case "OCTUBRE":
                            paresarId = 10;
                            break;

                        case "NOVIEMBRE":
                            paresarId = 11;
                            break;

                        case "DICIEMBRE":
                            paresarId = 12;
                            break;
                    }
                    TextView anioInitCont = view.findViewById(R.id.textMesInit);
                    String anioInit = anioInitCont.getText().toString();
                    int paresarAnioInit = 0;
                    // Rows with no year text send 0, avoiding a parse of an empty string.
                    if (!anioInit.equals("")) {
                        paresarAnioInit = Integer.parseInt(anioInit);
                    }

                    JSONObject paramEnviarListadoConceptosPagar = new JSONObject();
                    try {
                        // Rows whose concept id equals 2 get blnEscolegiatura true plus numeric
                        // start month and year. Every other row sends empty strings for both
                        // fields.
                        paramEnviarListadoConceptosPagar.put("blnEscolegiatura", intIdConceptoPago == 2);
                        if (intIdConceptoPago == 2) {
                            paramEnviarListadoConceptosPagar.put("intAnioInicio", paresarAnioInit);
                        } else {
                            paramEnviarListadoConceptosPagar.put("intAnioInicio", "");
                        }
                        paramEnviarListadoConceptosPagar.put("intCantidad", intCantidadPagos);
                        if (intIdConceptoPago == 2) {
                            paramEnviarListadoConceptosPagar.put("intMesInicio", paresarId);
                        } else {
                            paramEnviarListadoConceptosPagar.put("intMesInicio", "");
                        }
                        paramEnviarListadoConceptosPagar.put("strDescripcion", conceptoNombre);
                        paramEnviarListadoConceptosPagar.put("strAnioMesFin", "");
                        paramEnviarListadoConceptosPagar.put("strAnioMesIni", "");
                        paramEnviarListadoConceptosPagar.put("lngIdConceptoPago", intIdConceptoPago);
                        // monto is the unit amount and montoTotal the row total (quantity ×
                        // monto), both as floats.
                        paramEnviarListadoConceptosPagar.put("monto", floatMontoS);
                        paramEnviarListadoConceptosPagar.put("montoTotal", floatMontoT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsonArrayConceptoPagos1.put(paramEnviarListadoConceptosPagar);
                }

                JSONObject paramEnviarGenerarPagos = new JSONObject();
                String strCorreoUsuario = preferenc.getString("strCorreo", "");
                // Both preferences must hold whole-number text for these parses to succeed.
                int lngIdHistorialAcad = Integer.parseInt(preferenc.getString("HistorialAcademico", ""));
                String strLoginUsuarioLog1 = preferenc.getString("strLoginUsuarioLog", "");
                int lngIdPersona = Integer.parseInt(preferenc.getString("Persona", ""));
                // The deposit total is parsed from the displayed running sum, for example "350.0"
                // becomes 350.0f.
                float totalDeposito = Float.parseFloat(((TextView) root.findViewById(R.id.textTotalConceptosContenido)).getText().toString());
                // This is the period's description, not an id. The lookup below turns it into both
                // ids.
                String strIdPeriodo1 = spinnerPeriodo.getSelectedItem().toString();

                //obteniendo el strid dependiendo el periodo seleccionado
                //Variablees necesarias
                String pPeriod = strIdPeriodo1;
                String pIdPeriodo = null;

                JSONObject paramPeriodoIdPeriod = new JSONObject();
                try{
                    paramPeriodoIdPeriod.put("idHistorialAcademico", parmHisto);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // Looks up the period once more so the request carries both lngIdAlumnoPeriodo and
                // strIdPeriodo for the selected description.
                ClassConectionPostWhitAuth conPeriodoIdPeriod = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno", paramPeriodoIdPeriod,
                        strLoginUsuarioLog1, strContrasena);
                String idEscogido = null;
                try {
                    String result = conPeriodoIdPeriod.execute().get();
                    JSONArray jsonArray = new JSONArray(result);

                    // Scans every row from the start. If several rows share the description, the
                    // last match wins.
                    for(int h = 0; h < jsonArray.length(); h++){
                        JSONObject jsonObject = jsonArray.getJSONObject(h);
                        String id = jsonObject.getString("lngIdAlumnoPeriodo");
                        String strIdPeriodo = jsonObject.getString("strIdPeriodo");
                        String pPeriodoEscogido = jsonObject.getString("strDsPeriodo");
                        // The selected period is matched by description to get both
                        // lngIdAlumnoPeriodo and strIdPeriodo. If no row matches, idEscogido stays
                        // null and the payment is not sent.
                        if(pPeriod.equals(pPeriodoEscogido)){
                            idEscogido = id;
                            pIdPeriodo = strIdPeriodo;
                        }

                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                if (idEscogido == null) {
                    Toast.makeText(getActivity(), "No fue posible obtener el periodo, intentelo de nuevo mas tarde.", Toast.LENGTH_LONG).show();
                    return;
                }
                int intIdAlumnoPeriodo = Integer.parseInt(idEscogido);

                try {
                    // Payment body: ids from preferences and the period lookup, the auditing user,
                    // the deposit total, the e-mail and the concept rows built above.
                    paramEnviarGenerarPagos.put("lnLngIdHistorialAcad", lngIdHistorialAcad);
                    paramEnviarGenerarPagos.put("intIdAlumnoPeriodo", intIdAlumnoPeriodo);
                    paramEnviarGenerarPagos.put("lnLngIdPersona", lngIdPersona);
                    paramEnviarGenerarPagos.put("strIdPeriodo", pIdPeriodo);
                    paramEnviarGenerarPagos.put("strUsuarioAudit", strLoginUsuarioLog1);
                    paramEnviarGenerarPagos.put("totalDeposito", totalDeposito);
                    paramEnviarGenerarPagos.put("strCorreoUsuario", strCorreoUsuario);
                    paramEnviarGenerarPagos.put("lstConceptos", jsonArrayConceptoPagos1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(global.hayConexion(requireContext())) {

                    ClassConectionPostWhitAuth service2 = new ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/generarPagoBanco",
                            paramEnviarGenerarPagos, strLoginUsuarioLog1, strContrasena);
                    try {
                        // The response text is stored as it arrives. Only ExecutionException and
                        // InterruptedException are caught here, and either one stops the payment
                        // with a toast.
                        String resultService2 = service2.execute().get();

                        // Logs the task object and the raw response.
                        Log.e("servicetask", String.valueOf(service2));
                        Log.i("Url pagos", resultService2);
                        SharedPreferences.Editor editor = preferenc.edit();
                        // The intent below carries no extras. The address is left in preferences
                        // under urlPagos.
                        editor.putString("urlPagos", resultService2);
                        editor.apply();
                    }catch(ExecutionException | InterruptedException e){
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "No fue posible generar el pago, intentelo de nuevo mas tarde.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else {
                    global.showAlertConex(requireContext());
                    return;
                }
                //Comprobamos si la cadena es una URL válida.
                String idurl = preferenc.getString("urlPagos","");
                // A response that is a JSON string literal arrives wrapped in double quotes.
                // Removing every quote character leaves the bare address for the check.
                idurl = idurl.replace("\"","") ;
                Uri url = Uri.parse(idurl);
                if (URLUtil.isValidUrl(String.valueOf(url)))
                {

                    Intent intent = new Intent(getContext(), PagoWebView.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(getActivity(), "Dirección URL no válida, intentelo de nuevo mas tarde.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Limpiar la lista del Listview - inicio
                int size = lstPagosElec.size();
                // The form is reset only after PagoWebView has been started. Any failure before
                // this point leaves rows, totals and the locked period in place.
                lstPagosElec.clear();
                // Limpiar la lista del Listview - fin

                //ocultar la listview
                concepto.setVisibility(View.INVISIBLE);

                //limpieza de los botones
                btnlimpiarConceptos.setEnabled(false);
                btnlimpiarConceptos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                realizarPagos.setEnabled(false);
                realizarPagos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);

                // Totals go back to empty text and 0, so the next add starts a new sum.
                total.setText("");
                noConceptoTN.setText("0");
                grantotal = 0F;
                totalprevio = 0F;
                spinnerPeriodo.setEnabled(true);
                spinnerPeriodo.setBackgroundColor(getContext().getResources().getColor(R.color.colorBlanco));
                // The background resource set here replaces the plain colour set on the line
                // before, so the spinner ends up with its drawable.
                spinnerPeriodo.setBackgroundResource(R.drawable.spinner);

            } else {
                global.showAlertConex(requireContext());
            }
        });
        /*-----------------Boton Realizar Pago - Fin---------------*/

        /*-----------------Boton Limpiar Conceptos - inicio---------------*/

        //cuadro de dialogo de limpieza
        btnlimpiarConceptos.setOnClickListener(v -> {
            // The dialog cannot be dismissed by touching outside it or by going back; the user
            // must answer yes or no.
            AlertDialog alertBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogSIIA).create();

            alertBuilder.setTitle(requireContext().getResources().getString(R.string.pag_elec_boton_limpiar) );
            alertBuilder.setMessage(requireContext().getResources().getString(R.string.pag_elec_boton_limpiar_mensaje));

            alertBuilder.setCanceledOnTouchOutside(false);
            alertBuilder.setCancelable(false);
            // Yes performs the same reset as a successful payment, without any request.
            alertBuilder.setButton(AlertDialog.BUTTON_POSITIVE, requireContext().getResources().getString(R.string.pag_elec_boton_limpiar_mensaje_si), (dialog, which) -> {


                // Limpiar la lista del Listview - inicio

                int size = lstPagosElec.size();

                lstPagosElec.clear();
                // Limpiar la lista del Listview - fin

                //ocultar la listview
                concepto.setVisibility(View.INVISIBLE);

                //limpieza de los botones
                btnlimpiarConceptos.setEnabled(false);
                btnlimpiarConceptos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);
                realizarPagos.setEnabled(false);
                realizarPagos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC);

                total.setText("");
                noConceptoTN.setText("0");
                // Both totals reset to 0, so the next add begins a new running sum.
                totalprevio = grantotal = 0F;
                spinnerPeriodo.setEnabled(true);
                spinnerPeriodo.setBackgroundColor(requireContext().getResources().getColor(R.color.colorBlanco));
                spinnerPeriodo.setBackgroundResource(R.drawable.spinner);

            });

            // No closes the dialog and leaves the list and totals unchanged.
            alertBuilder.setButton(AlertDialog.BUTTON_NEGATIVE, requireContext().getResources().getString(R.string.pag_elec_boton_limpiar_mensaje_no), (dialog, which) -> {

            });
            alertBuilder.show();
        });
        /*-----------------Boton Limpiar Conceptos - fin---------------*/
        // edittext focuses
        cantidadTexto.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                quitMenu(v);
            }
        });
        return root;
    }

    /*--------------Opens the privacy notice dialog-------------------*/

    public void openDialog() {
        // Shows the privacy notice as a dialog fragment under the tag "Aviso de privacidad", using
        // the parent fragment manager.
        AvisoPrivDialog avisodialogo = new AvisoPrivDialog();
        avisodialogo.show(getParentFragmentManager(), "Aviso de privacidad");
        }

    /**
     * Returns the row view for pos. An on-screen row is returned as it is; otherwise the adapter
     * builds one. Example: first visible 3 with 4 children covers 3 to 6, so pos 5 returns child
     * 2, and pos 8 is built by getView.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, listView.getChildAt(pos), listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /*--------------Fields validation - inicio-------------------*/

    private TextWatcher agregarBotonWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Enabled state follows whether the field has text, but the tint is set to colorPrimary on
        // every change, even when the field is empty. That is why the add handler re-tints after
        // clearing the field.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String CantidadInput = cantidadTexto.getText().toString();
            agregarConceptos.setEnabled(!CantidadInput.isEmpty());
            agregarConceptos.getBackground().setColorFilter(agregarConceptos.getContext().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC);
        }

        public void afterTextChanged(Editable s) {
        }
    };

   //ocultar TECLADO
    /*--------------------------- Method that hides the keyboard - inicio---------------------------------*/

    public void quitMenu(View view) {
        // Hides the soft keyboard using the token of the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
