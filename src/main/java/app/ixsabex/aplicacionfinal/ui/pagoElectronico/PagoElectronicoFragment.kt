/*
 * Builds a list of payment concepts for the logged-in student and asks the server for a bank
 * payment URL, which PagoWebView then opens. onCreateView inflates the binding, and onViewCreated
 * reads session values from the "Preferences" store once before wiring a chain of spinners: the
 * period spinner loads first, choosing a period loads its concepts, and choosing a concept whose
 * label contains "Colegiaturas" loads month and year pickers. The Add button appends a
 * PagosElectronicosTO to lstPagosElec and recomputes the total. The Generate button turns that
 * list into JSON, looks up the chosen period again, posts the payment and stores the reply under
 * "urlPagos". Requests run on plain threads, and view changes are posted back with runOnUiThread,
 * so values such as validarCampo, valores and periodoSeleccionado are read and written across
 * threads.
 */
package app.ixsabex.aplicacionfinal.ui.pagoElectronico

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.TOs.ConceptosPagoTO
import app.ixsabex.aplicacionfinal.TOs.PagosElectronicosTO
import app.ixsabex.aplicacionfinal.databinding.FragmentPagoElectronicoBinding

import com.sn.lib.NestedProgress

import java.util.concurrent.ExecutionException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragmento para seleccionar conceptos de pagos electronicos
 */
class PagoElectronicoFragment : Fragment() {

    /**
     * Backing field for the view binding. It is set only in onCreateView, and nothing shown here
     * sets it back to null.
     */
    private var _binding: FragmentPagoElectronicoBinding? = null
    /**
     * Non-null accessor for _binding; reading it before onCreateView has run throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * The cart of concepts the user has added. The Add button appends to it after a duplicate-id
     * check, Limpiar and a valid payment URL clear it, and Generate reads it to build lstConceptos
     * and the deposit total.
     */
    private val lstPagosElec: MutableList<PagosElectronicosTO> = java.util.ArrayList()

    /**
     * Concepts loaded for the selected period. Position i of the concepts spinner shows the label
     * built from element i, so the Add button can use the spinner position directly as an index
     * here.
     */
    private val listConceptosTO: MutableList<ConceptosPagoTO> = java.util.ArrayList()

    /**
     * Provides hayConexion, which is checked before each request, and showAlertConex, which is
     * shown when that check fails; the base address comes from the static Global.servicio.
     */
    var global = Global()


    /**
     * Only delegates to the superclass; all setup happens in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    /**
     * Inflates the layout with attachToParent false, because the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPagoElectronicoBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        return root
    }

    /**
     * Cuando la vista ha sido creada se obtienen las vistas, se establecen valores,
     * se hacen las conexiones a la API ([ClassConectionPostWhitAuth]) y se establecen
     * las acciones de los spinners y botones
     *
     * @param view Vista del fragmento creada anteriormente
     * @param savedInstanceState Estado anterior
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up on the passed view rather than through binding; these locals are
        // captured by every listener and worker thread below, so they must stay valid while those
        // threads run.
        val tvMes = view.findViewById<TextView>(R.id.tv_mes)
        val tvAnio = view.findViewById<TextView>(R.id.tv_anio)
        val spnrPeriodo = view.findViewById<Spinner>(R.id.spnr_Periodos)
        val spnrConceptos = view.findViewById<Spinner>(R.id.spnr_Conceptos)
        val editTxt_Cantidad = view.findViewById<EditText>(R.id.editTxt_Cantidad)
        val spnrMes = view.findViewById<Spinner>(R.id.spnr_Mes)
        val spnrAnio = view.findViewById<Spinner>(R.id.spnr_Anio)
        val txt_TotalConceptosContenido = view.findViewById<TextView>(R.id.txt_TotalConceptosContenido)
        val txt_NoConceptos = view.findViewById<TextView>(R.id.txt_NoConceptos)
        val btn_AgregarConcepto = view.findViewById<Button>(R.id.btn_AgregarConcepto)
        val btn_LimpiarConceptos = view.findViewById<Button>(R.id.btn_LimpiarConceptos)
        val btn_GenerarPago = view.findViewById<Button>(R.id.btn_GenerarPago)
        val btn_AvisoPrivacidad = view.findViewById<Button>(R.id.btn_AvisoPrivacidad)
        val listView_Conceptos = view.findViewById<ListView>(R.id.listView_Conceptos)
        // Two-slot hand-off between the period lookup on the UI thread and the delayed concept
        // request: [0] becomes "true" once the selected description is found, and [1] holds its
        // lngIdAlumnoPeriodo as text. Nothing here sets them back, so after the first match [0]
        // stays "true".
        val valores = arrayOfNulls<String>(2)
        // Monto text of the most recently added concept; it is set on each successful Add.
        var sumaas:String? = null
        // lngIdConceptoPago of the most recently added concept, set alongside sumaas.
        var longidconcepto:String? =null
        // Only index 0 is used. It is false when the period spinner is at position 0 and true for
        // any other position. It starts as null, and the Add button's test `== true` treats null
        // the same as false.
        val validarCampo = arrayOfNulls<Boolean>(4)

        //progress
        val loaderPagos = view.findViewById<NestedProgress>(R.id.loaderPagos)
        // Description text of the selected period. It is written on the UI thread in the period
        // listener and read by the Generate thread to match strDsPeriodo in a second period
        // request.
        var periodoSeleccionado:String = ""

        // Session values are read once when the view is created; a missing key yields "". They are
        // sent as the request body and as the login and password for each
        // ClassConectionPostWhitAuth call.
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(
            "Preferences", Context.MODE_PRIVATE
        )
        val historialAcademico: String? =
            sharedPreferences.getString("HistorialAcademico", "")
        val strLoginUsuarioLog: String? =
            sharedPreferences.getString("strLoginUsuarioLog", "")
        val contrasena: String? =
            sharedPreferences.getString("Contrasena", "")

        val correo: String? =
            sharedPreferences.getString("strCorreo", "")

        // Re-reads the same keys as historialAcademico and strLoginUsuarioLog; the Generate thread
        // uses these copies.
        val historialAcademico2: String? =
            sharedPreferences.getString("HistorialAcademico", "")
        val strLoginUsuarioLog2: String? =
            sharedPreferences.getString("strLoginUsuarioLog", "")
        // Parsed with toInt in the Generate thread, which throws NumberFormatException if the
        // stored text is not an integer, "" included.
        val persona: String? =
            sharedPreferences.getString("Persona", "")

        //Spinner periodos
        val periodoList: MutableList<String?> = ArrayList()
        // The adapter below wraps this same list object, so clearing it right after construction
        // and adding to it later changes what the spinner shows once notifyDataSetChanged runs.
        periodoList.add("")
        //Id´s periodos
        val periodoListIds: MutableList<Int> = ArrayList()

        // The same layout and TextView id serve both the closed spinner and, through
        // setDropDownViewResource later, the drop-down rows.
        val spinnerArrayAdapterPeriodo: ArrayAdapter<String?>
        spinnerArrayAdapterPeriodo = ArrayAdapter<String?>(
            requireActivity(), R.layout.spinner_periodo_pagos_electronicos, R.id.periodoPagosElectronicos, periodoList
        )
        // Empties both lists so that the loading thread can put "Seleccione" at index 0, keeping
        // periodoListIds[k] aligned with periodoList[k + 1].
        periodoList.clear()
        periodoListIds.clear()

        //Spinner Conceptos

        val conceptosList: MutableList<String?> = ArrayList()
        // This blank entry lasts only until a period is chosen; the concept loads empty
        // conceptosList and refill it with exactly one label per concept, so the concepts spinner
        // has no placeholder afterwards.
        conceptosList.add("")

        val spinnerArrayAdapterConceptos: ArrayAdapter<String?>
        spinnerArrayAdapterConceptos = ArrayAdapter<String?>(
            requireActivity(),R.layout.spinner_conceptos_pagos_electronicos,R.id.conceptosPagosElectronicos, conceptosList
        )

        //Spinner mes
        val mesList: MutableList<String?> = ArrayList()
        // Index 0 stays "" for good, because reloads clear only subList(1, size); the Add button
        // reads position 0 as no month chosen.
        mesList.add("")

        val spinnerArrayAdapterMes: ArrayAdapter<String?>
        spinnerArrayAdapterMes = ArrayAdapter<String?>(
            requireActivity(), R.layout.spinner_mes_pagos_electronicos, R.id.mesPagosElectronicos, mesList
        )

        //Spinner año
        val anioList: MutableList<String?> = ArrayList()
        // Same layout as mesList: the "" at index 0 survives reloads and means no year chosen.
        anioList.add("")

        val spinnerArrayAdapterAnio: ArrayAdapter<String?>
        spinnerArrayAdapterAnio = ArrayAdapter<String?>(
            requireActivity(), R.layout.spinner_anio_pagos_electronicos, R.id.anioPagosElectronicos, anioList
        )



        // All three buttons start disabled. A SRC color filter replaces the background with a flat
        // color: colorbotonapagado when disabled and colorPrimary when enabled, the same pattern
        // used throughout this method.
        btn_GenerarPago.setEnabled(false)
        btn_GenerarPago.getBackground().setColorFilter(
            btn_GenerarPago.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC
        )

        btn_AgregarConcepto.setEnabled(false)
        btn_AgregarConcepto.getBackground().setColorFilter(
            btn_AgregarConcepto.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC
        )


        btn_LimpiarConceptos.setEnabled(false)
        btn_LimpiarConceptos.getBackground().setColorFilter(
            btn_LimpiarConceptos.getContext().getResources().getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC
        )


        // Keeps the Add button enabled only while the amount field has text. Example: setText("")
        // after an add fires onTextChanged with length 0, which disables the button again.
        editTxt_Cantidad!!.addTextChangedListener(object : TextWatcher {
            // Disables the button before every change; onTextChanged then re-enables it if the new
            // text is non-empty.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                btn_AgregarConcepto.setEnabled(false)
                btn_AgregarConcepto.getBackground().setColorFilter(
                    btn_AgregarConcepto.getContext().getResources().getColor(R.color.colorbotonapagado),
                    PorterDuff.Mode.SRC
                )
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (editTxt_Cantidad.length() > 0) {
                    btn_AgregarConcepto.setEnabled(true)
                    btn_AgregarConcepto.getBackground().setColorFilter(
                        btn_AgregarConcepto.getContext().getResources().getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC
                    )
                } else {
                    btn_AgregarConcepto.setEnabled(false)
                    btn_AgregarConcepto.getBackground().setColorFilter(
                        btn_AgregarConcepto.getContext().getResources().getColor(R.color.colorbotonapagado),
                        PorterDuff.Mode.SRC
                    )
                }
            }

            // Only writes a log line; the button state is decided in onTextChanged.
            override fun afterTextChanged(s: Editable) {
                Log.e("Nothing", "No implementado")
            }
        })

        //Trae todos los periodos escolares al filtro
        //Creamos un objeto JSON que contiene los paramsPostDatos() a enviar
        val postDataParams = JSONObject()


        // Body for obtenerPeriodosAlumno. A JSONException here is only printed, and the request is
        // still sent.
        try {
            postDataParams.put("idHistorialAcademico", historialAcademico)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The connection check runs once, before the thread starts; without a connection only the
        // alert is shown and the period spinner never gets an adapter.
        if (global!!.hayConexion(requireActivity())) {

            // Loads the student's periods: it shows the loader, puts "Seleccione" first, parses
            // the response, appends descriptions and ids together, and finally attaches the
            // adapter and hides the loader.
            Thread({
                //lógica de la consulta
                val sh = ClassConectionPostWhitAuth(
                    Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno",
                    postDataParams,
                    strLoginUsuarioLog,
                    contrasena
                )
                try {
                    // "Seleccione" is posted before the response arrives, and the block that adds
                    // the descriptions is posted afterwards on the same main looper, so the
                    // placeholder ends up at index 0.
                    activity?.runOnUiThread{
                        loaderPagos.setVisibility(View.VISIBLE)
                        periodoList.add("Seleccione")
                    }
                    // The response is cast to String and parsed as a JSON array. A failed cast,
                    // parse or request falls into the catch below, leaving the list with only
                    // "Seleccione".
                    val responce = sh.execute().get() as String
                    val jsonArray = JSONArray(responce)
                    val descripciones: MutableList<String?> = ArrayList()
                    val ids: MutableList<Int> = ArrayList()

                    // Each object supplies the label strDsPeriodo and the id lngIdAlumnoPeriodo,
                    // which is parsed to Int. Results are collected in local lists, so one
                    // unparsable id discards the whole batch through the catch.
                    for (i in 0 until jsonArray.length()) {
                        val `object` = jsonArray.getJSONObject(i)
                        val strDsPeriodo = `object`.getString("strDsPeriodo")
                        val idAlumnoPeriodo = `object`.getString("lngIdAlumnoPeriodo")
                        descripciones.add(strDsPeriodo)
                        ids.add(idAlumnoPeriodo.toInt())
                    }
                    // Descriptions and ids are appended in the same UI step, so periodoListIds[k]
                    // always belongs to periodoList[k + 1].
                    activity?.runOnUiThread{
                        periodoList.addAll(descripciones)
                        periodoListIds.addAll(ids)
                        spinnerArrayAdapterPeriodo.notifyDataSetChanged()
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                }
                // Runs whether or not the request succeeded: it attaches the adapter and hides the
                // loader.
                activity?.runOnUiThread {
                    spinnerArrayAdapterPeriodo.setDropDownViewResource(R.layout.spinner_periodo_pagos_electronicos)
                    spnrPeriodo.setAdapter(spinnerArrayAdapterPeriodo)

                    loaderPagos.setVisibility(View.GONE)
                }
            })
                .start()
        } else {
            global!!.showAlertConex(requireActivity())
        }

        // Alias for historialAcademico, captured by the concept, month, year and Generate
        // requests.
        val parmHisto = historialAcademico
        // Period selection. Position 0 clears the concepts and marks the period as not chosen. Any
        // other position records the chosen period's id in valores and, 300 ms later, fetches that
        // period's concepts.
        spnrPeriodo!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,

                id: Long
            ) {

                // The whole handler runs on a new thread; list and adapter changes are posted back
                // to the UI thread.
                Thread({

                    // Position 0 is the "Seleccione" placeholder. removeAll with the list itself
                    // as argument empties each list.
                    if (position == 0) {
                        activity?.runOnUiThread{

                            listConceptosTO!!.removeAll(listConceptosTO!!)
                            conceptosList.removeAll(conceptosList)
                            spinnerArrayAdapterConceptos.notifyDataSetChanged()
                            validarCampo!![0] = false

                        }
                    } else {
                        // Written from the worker thread, unlike the position 0 branch, which
                        // writes from the UI thread.
                        validarCampo!![0] = true
                        Log.e("position", "-> $position")
                        activity?.runOnUiThread{
                            loaderPagos.setVisibility(View.VISIBLE)
                            // Finds the selected text in periodoList and reads its id one slot
                            // earlier in periodoListIds. Example: periodoList ["Seleccione", "P1",
                            // "P2"] with "P2" selected gives i = 2, so valores[1] =
                            // periodoListIds[1]. When descriptions repeat, the last match wins
                            // because the loop does not stop.
                            periodoSeleccionado = spnrPeriodo.getSelectedItem().toString()
                            Log.e("periodoSeleccionado", "-> " + periodoSeleccionado + "periodoList.size."+periodoList.size)

                            for (i in 0 until periodoList.size) {
                                if (periodoSeleccionado == periodoList.get(i)) {

                                    valores[0]="true"
                                    // La lista de periodos inicia con "Seleccione", por eso el id está una posición antes
                                    valores[1] = (i-1).let { it -> periodoListIds[it].toString() }

                                    Log.e("Hallado", "\n" +
                                            "Valor del spinner: "+periodoSeleccionado+"\n"+
                                            "Valor de la lista: "+periodoList.get(i) +
                                            "\nen la posicion for: "+i+
                                            "\ny en la posicion de id´s: "+(i-1)+" con valor: "+periodoListIds.get(i-1))
                                }
                            }

                        }
                        //Esperamos
                        val handler = Handler(Looper.getMainLooper())
                        // Posts to the main looper a task that, after 300 ms, starts another
                        // thread. By then the UI block above has normally filled valores. If
                        // valores[0] is not yet "true", only the "Le gano" log line is written and
                        // no concepts are requested.
                        handler.postDelayed({ Thread({


                            if (valores[0] == "true"){
                                Log.e("se envia"," "+valores[1]?.toInt())

                                //Creamos un objeto JSON que contiene los paramsPostDatos() a enviar
                                val postDataConc = JSONObject()


                                try {

                                    //Agregamos al objeto JSON los paramsPostDatos() qeu se van a enviar en la consulta
                                    postDataConc.put("idHistorialAcademico", parmHisto)
                                    // alumPer is sent as an Int parsed from the id text stored in
                                    // valores[1].
                                    postDataConc.put("alumPer", valores[1]?.toInt())



                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when this delayed thread runs.
                                if (global!!.hayConexion(requireContext())) {

                                    val sh = ClassConectionPostWhitAuth(
                                        Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConceptosPagos",
                                        postDataConc,
                                        strLoginUsuarioLog,
                                        contrasena
                                    )

                                    //lógica de la consulta

                                    try {
                                        // Each object becomes a ConceptosPagoTO built from five
                                        // string fields, in the order id, description, monto,
                                        // blnEscolegiatura, montoConFormato.
                                        val responce = sh.execute().get() as String
                                        val jsonArray = JSONArray(responce)
                                        val conceptos: MutableList<ConceptosPagoTO> = ArrayList()


                                        for (i in 0 until jsonArray.length()) {
                                            val `object` = jsonArray.getJSONObject(i)
                                            val lngIdConceptoPago = `object`.getString("lngIdConceptoPago")
                                            val strDescripcion = `object`.getString("strDescripcion")
                                            val monto = `object`.getString("monto")
                                            val blnEscolegiatura = `object`.getString("blnEscolegiatura")
                                            val montoConFormato = `object`.getString("montoConFormato")
                                            conceptos.add(
                                                ConceptosPagoTO(
                                                    lngIdConceptoPago,
                                                    strDescripcion,
                                                    monto,
                                                    blnEscolegiatura,
                                                    montoConFormato

                                                )
                                            )
                                        }
                                        // Replaces listConceptosTO only when parsing succeeded.
                                        // After a failure it keeps its previous contents, and the
                                        // labels below are rebuilt from those.
                                        activity?.runOnUiThread{
                                            listConceptosTO!!.removeAll(listConceptosTO!!)
                                            conceptosList.removeAll(conceptosList)
                                            listConceptosTO!!.addAll(conceptos)
                                        }
                                    } catch (e: Exception) {

                                        e.printStackTrace()
                                    }
                                } else {
                                    activity?.runOnUiThread {
                                        global!!.showAlertConex(requireContext())
                                    }
                                }
                                // Rebuilds one label per concept as description + " " +
                                // montoConFormato, in list order. That order is what lets spinner
                                // position i map to listConceptosTO[i] in the Add handler.
                                activity?.runOnUiThread {
                                    conceptosList.clear()
                                    for (i in listConceptosTO!!.indices) {
                                        conceptosList.add(listConceptosTO!![i].strDescripcion + " " + listConceptosTO!![i].montoConFormato)

                                        spinnerArrayAdapterConceptos.notifyDataSetChanged()
                                    }
                                    // The adapter is set again even after a failure, and the
                                    // loader is hidden in every case.
                                    spinnerArrayAdapterConceptos.setDropDownViewResource(R.layout.spinner_conceptos_pagos_electronicos)
                                    spnrConceptos.setAdapter(spinnerArrayAdapterConceptos)

                                    loaderPagos.setVisibility(View.GONE)
                                }
                            } else Log.e("Le gano","xd")

                        }).start() }, 300)

                    }


                }).start()
            }

            // No action is needed when the period spinner has nothing selected.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        //Al seleccionar un concepto de pago a traves del spinner
        val conceptoSelected: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Concept selection. A label containing "Colegiaturas" triggers loading of months and
            // years and shows both pickers; any other label hides them without a request. The test
            // is on the substring, so the formatted amount appended to the label does not matter.
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,

                id: Long
            ) {
                if (spnrConceptos!!.getSelectedItem().toString().contains("Colegiaturas")) {

                    // Month and year requests run one after the other on this thread, each in its
                    // own try, so a failure in one does not stop the other.
                    Thread({
                        activity?.runOnUiThread{
                            loaderPagos.setVisibility(View.VISIBLE)
                        }
                        //Creamos un objeto JSON que contiene los paramsPostDatos() a enviar
                        val postData = JSONObject()

                        try {
                            //Agregamos al objeto JSON los paramsPostDatos() qeu se van a enviar en la consulta
                            postData.put("idHistorialAcademico", parmHisto)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // Without a connection, only the alert is posted, but the final UI block
                        // still attaches the current month and year adapters and shows the
                        // pickers.
                        if (global!!.hayConexion(requireContext())) {

                            val sh = ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerMesesPagos",
                                postData,
                                strLoginUsuarioLog,
                                contrasena
                            )

                            //lógica de la consulta

                            try {
                                val responce = sh.execute().get() as String
                                val jsonArray = JSONArray(responce)
                                val meses: MutableList<String?> = ArrayList()

                                // Month names must be the upper-case Spanish names listed in the
                                // `when` in the Generate handler to map to 1–12; any other text
                                // maps to 0 there.
                                for (i in 0 until jsonArray.length()) {
                                    val `object` = jsonArray.getJSONObject(i)
                                    val strMes = `object`.getString("strMes")
                                    meses.add(strMes!!)
                                }
                                activity?.runOnUiThread{
                                    // An earlier pick's months are dropped; the "" placeholder stays.
                                    mesList.subList(1, mesList.size).clear()
                                    mesList.addAll(meses)
                                    spinnerArrayAdapterMes.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //Creamos un objeto JSON que contiene los paramsPostDatos() a enviar
                            val postDataAnio = JSONObject()


                            try {
                                //Agregamos al objeto JSON los paramsPostDatos() qeu se van a enviar en la consulta
                                postDataAnio.put("idHistorialAcademico", parmHisto)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            val shAnio = ClassConectionPostWhitAuth(
                                Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerAniosPagos",
                                postDataAnio,
                                strLoginUsuarioLog,
                                contrasena
                            )


                            //lógica de la consulta

                            try {
                                val responce = shAnio.execute().get() as String
                                val jsonArray = JSONArray(responce)
                                val anios: MutableList<String?> = ArrayList()

                                for (i in 0 until jsonArray.length()) {
                                    val `object` = jsonArray.getJSONObject(i)
                                    // The year is kept as text; the Generate handler parses it
                                    // with toInt as intAnioInicio.
                                    val intIdAnio = `object`.getString("intIdAnio")
                                    anios.add(intIdAnio!!)

                                }
                                // As with months, only the entries after the "" placeholder are
                                // replaced.
                                activity?.runOnUiThread{
                                    anioList.subList(1, anioList.size).clear()
                                    anioList.addAll(anios)
                                    spinnerArrayAdapterAnio.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {

                                e.printStackTrace()
                            }
                        } else {
                            activity?.runOnUiThread {
                                global!!.showAlertConex(requireContext())
                            }
                        }

                        // Attaches both adapters and makes both labels and both spinners visible
                        // after the two requests, whatever their outcome.
                        activity?.runOnUiThread {
                            spinnerArrayAdapterMes.setDropDownViewResource(R.layout.spinner_mes_pagos_electronicos)
                            spnrMes!!.adapter = spinnerArrayAdapterMes

                            spinnerArrayAdapterAnio.setDropDownViewResource(R.layout.spinner_anio_pagos_electronicos)
                            spnrAnio!!.adapter = spinnerArrayAdapterAnio



                            tvMes.setVisibility(View.VISIBLE)
                            tvAnio.setVisibility(View.VISIBLE)

                            spnrAnio!!.setVisibility(View.VISIBLE)
                            spnrMes!!.setVisibility(View.VISIBLE)

                            val AnioV = spnrAnio!!.getVisibility()
                            val MesV = spnrMes!!.getVisibility()

                            val AnioVTxt = tvMes!!.getVisibility()
                            val AnioVTxtTxt = tvAnio!!.getVisibility()


                            loaderPagos.setVisibility(View.GONE)
                        }
                    }).start()

                } else {

                    // Hiding the pickers leaves their selections in place; the Add handler reads
                    // them only for "Colegiaturas" labels, and for other concepts it keeps mesInit
                    // and anioInit as "".
                    tvMes.setVisibility(View.GONE)
                    tvAnio.setVisibility(View.GONE)
                    spnrAnio!!.setVisibility(View.GONE)
                    spnrMes!!.setVisibility(View.GONE)

                    val AnioV = spnrAnio!!.getVisibility()
                    val MesV = spnrMes!!.getVisibility()

                    val AnioVTxt = tvMes!!.getVisibility()
                    val AnioVTxtTxt = tvAnio!!.getVisibility()
                }


            }

            // Only writes a log line when the concept spinner has nothing selected.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Log.e("", "Concepto vacío")
            }
        }
        spnrConceptos!!.onItemSelectedListener = conceptoSelected
        // The privacy button opens AvisoPrivDialog through openDialog.
        btn_AvisoPrivacidad!!.setOnClickListener { openDialog() }


        // Add runs its checks in order: a period is chosen, the amount is valid, month and year
        // are chosen when the label contains "Colegiaturas", and the concept is not already in the
        // cart. Only then does it append the entry, enable Limpiar and Generar, and refresh the
        // list, total and count. Each failed check shows a toast.
        btn_AgregarConcepto!!.setOnClickListener {
            Log.e("X", "agregarConcepto")
            // The cart list becomes visible on every press, before validation, even if the press
            // ends in a toast.
            listView_Conceptos!!.setVisibility(View.VISIBLE)
            if (validarCampo!![0] == true) {
                // The test is on the exact text, so only "0" and "" are refused. The watcher
                // already keeps the button disabled while the field is empty.
                if (editTxt_Cantidad!!.getText()
                        .toString() != "0" && editTxt_Cantidad.getText().toString() != ""
                ) {
                    val concepto = spnrConceptos.getSelectedItem().toString()
                    // The spinner position is used as the index into listConceptosTO; this holds
                    // because the concept labels are built one per concept in list order.
                    val idconcepto = spnrConceptos.getSelectedItemPosition()

                    //Validaciones de mes
                    var mesInit = ""
                    var anioInit = ""
                    var anioEscogido = false
                    var mesEscogido = false
                    // For "Colegiaturas" both flags start true. mesEscogido drops to false unless
                    // both month and year positions are non-zero, which the check at the `if
                    // (anioEscogido && mesEscogido || anioEscogido == false)` line reads as a
                    // missing choice.
                    if (spnrConceptos.getSelectedItem().toString().contains("Colegiaturas")) {
                        anioEscogido = true
                        mesEscogido = true
                        mesInit = spnrMes.getSelectedItem().toString()
                        anioInit = spnrAnio.getSelectedItem().toString()
                        val MesIndexI = spnrMes.getSelectedItemPosition()
                        val anioIndexI = spnrAnio.getSelectedItemPosition()
                        if (MesIndexI != 0 && anioIndexI != 0) {
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Selecciona el mes y año inicial",
                                Toast.LENGTH_LONG
                            ).show()
                            mesEscogido = false
                        }
                    }
                    // Passes for a non-"Colegiaturas" concept (anioEscogido false) or when both
                    // pickers have a choice. Example: month at position 3 with year at position 0
                    // gives anioEscogido true and mesEscogido false, so nothing is added.
                    if (anioEscogido && mesEscogido || anioEscogido == false) {
                        var mismoConcepto = false
                        var i = 0
                        // Compares the lngIdConceptoPago text of the chosen concept with every
                        // cart entry. Because a duplicate is never added, at most one entry
                        // matches and one toast is shown.
                        while (i < lstPagosElec!!.size) {
                            if (listConceptosTO!![idconcepto].lngIdConceptoPago == lstPagosElec!![i]!!
                                    .getIdConcepto()
                            ) {
                                mismoConcepto = true
                                Toast.makeText(
                                    requireContext(),
                                    "Ya agregaste este concepto",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            ++i
                        }
                        if (mismoConcepto == false) {
                            // Line amount = monto × cantidad, both parsed as Float. Example: monto
                            // "150.5" and cantidad "3" give 451.5, stored as "451.5".
                            // Float.toString switches to exponent form at 10,000,000 or more (for
                            // example "1.0E7"), which toFloat reads back correctly later.
                            sumaas = listConceptosTO!![idconcepto]!!.monto
                            longidconcepto = listConceptosTO!![idconcepto]!!.lngIdConceptoPago
                            val sumaConcepto = (sumaas!!.toFloat() * editTxt_Cantidad.getText()
                                .toString().toFloat()).toString()
                            // Constructor order is label, cantidad, line amount, concept id, unit
                            // monto, start month and start year. The log below pairs each getter
                            // with the value it should hold.
                            lstPagosElec!!.add(
                                PagosElectronicosTO(
                                    concepto,
                                    editTxt_Cantidad.getText().toString(),
                                    sumaConcepto,
                                    longidconcepto!!,
                                    sumaas!!,
                                    mesInit,
                                    anioInit
                                )
                            )
                            // Reads back the entry just added; it is used only for the log.
                            val clon = lstPagosElec!![lstPagosElec!!.size - 1]
                            Log.e(
                                "conceptooo",
                                "\n                                Concepto: " + clon!!.getConceptos() + " -----> " + concepto +
                                        "\n                                cantidad: " + clon.getCantidad() + " -----> " + editTxt_Cantidad.getText().toString() +
                                        "\n                                sumaas: " + clon.getSumaas() + " -----> " + sumaConcepto +
                                        "\n                                idConcepto: " + clon.getIdConcepto() + " -----> " + longidconcepto +
                                        "\n                                montosimple: " + clon.getMontosimple() + " -----> " + sumaas +
                                        "\n                                mesinit: " + clon.getMesinit() + " -----> " + mesInit +
                                        "\n                                strAnioMesIni: " + clon.getStrAnioMesIni() + " -----> " + anioInit
                            )
                            // With at least one entry in the cart, both Limpiar and Generar become
                            // usable.
                            btn_LimpiarConceptos!!.isEnabled = true
                            btn_LimpiarConceptos.background.setColorFilter(
                                btn_LimpiarConceptos.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                            btn_GenerarPago!!.isEnabled = true
                            btn_GenerarPago.background.setColorFilter(
                                btn_GenerarPago.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                            // After a concept load, position 0 is the first concept itself, not a
                            // blank entry.
                            spnrConceptos.setSelection(0)
                            // A new adapter is built over the shared cart after each add.
                            val adapter = PagoElectronicoAdapter(context, lstPagosElec, "")
                            listView_Conceptos.adapter = adapter
                            // The total is recomputed from every entry's line amount. Example:
                            // entries "451.5" and "200.0" give 651.5, shown as "651.5".
                            var total = 0f
                            for (concepto1 in lstPagosElec!!) {
                                val montoSumaas = concepto1!!.getSumaas()
                                total += montoSumaas!!.toFloat()
                            }
                            txt_TotalConceptosContenido!!.text = total.toString()
                            txt_NoConceptos.text = lstPagosElec!!.size.toString()
                            // Clearing the amount also disables Add through the TextWatcher.
                            editTxt_Cantidad.setText("")
                        }
                    }
                } else Toast.makeText(requireContext(), "¡La cantidad no puede quedar vacía!",
                    Toast.LENGTH_LONG).show()
            } else Toast.makeText(requireContext(), "Selecciiona un periodo", Toast.LENGTH_LONG)
                .show()
        }


        //Limpiar lista de conceptos
        btn_LimpiarConceptos.setOnClickListener {
            // Confirmation before emptying the cart. The positive button clears lstPagosElec,
            // resets the total to "0" and the count, and disables Limpiar and Generar; the
            // negative button does nothing.
            val alertDialog: AlertDialog = AlertDialog.Builder(
                context,
                R.style.AlertDialogSIIA
            ).create()
            alertDialog.setTitle(getString(R.string.pag_elec_boton_limpiar))
            alertDialog.setMessage(getString(R.string.pag_elec_boton_limpiar_mensaje))
            // With both flags false, neither a touch outside nor the back key closes the dialog,
            // so the user has to choose a button.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE, getString(R.string.pag_elec_boton_limpiar_mensaje_si)
            ) { dialog, which ->
                val size = lstPagosElec!!.size
                lstPagosElec!!.clear()
                val adapter = PagoElectronicoAdapter(context, lstPagosElec, "")
                listView_Conceptos.setAdapter(adapter)
                txt_TotalConceptosContenido.setText("0")
                txt_NoConceptos.text = lstPagosElec!!.size.toString()
                editTxt_Cantidad.setText("")
                btn_LimpiarConceptos.setEnabled(false)
                btn_LimpiarConceptos.background.setColorFilter(
                    btn_LimpiarConceptos.context.resources.getColor(R.color.colorbotonapagado),
                    PorterDuff.Mode.SRC
                )
                btn_GenerarPago.setEnabled(false)
                btn_GenerarPago.background.setColorFilter(
                    btn_GenerarPago.context.resources.getColor(R.color.colorbotonapagado),
                    PorterDuff.Mode.SRC
                )
            }

            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, getString(R.string.pag_elec_boton_limpiar_mensaje_no)
            ) { dialog, which -> }

            alertDialog.show()


        }


        //REDIRECCIONAR A PAGINA DE PAGO
        btn_GenerarPago!!.setOnClickListener { // IR A LA PAGINA
            // Generar checks the connection on the click. The thread then locks the UI, serializes
            // the cart, sums the total, looks up the period ids, posts the payment, and on a valid
            // URL clears the cart and opens PagoWebView.
            if (global!!.hayConexion(requireContext())) {
                Thread({
                    // Hides the cart and disables both buttons so that no second request can start
                    // while this one runs. They are re-enabled only on the failure paths below.
                    activity?.runOnUiThread {
                        loaderPagos.setVisibility(View.VISIBLE)
                        listView_Conceptos.setVisibility(View.GONE)
                        btn_LimpiarConceptos.setEnabled(false)
                        btn_LimpiarConceptos.background.setColorFilter(
                            btn_LimpiarConceptos.context.resources.getColor(R.color.colorbotonapagado),
                            PorterDuff.Mode.SRC
                        )
                        btn_GenerarPago.setEnabled(false)
                        btn_GenerarPago.background.setColorFilter(
                            btn_GenerarPago.context.resources.getColor(R.color.colorbotonapagado),
                            PorterDuff.Mode.SRC
                        )
                        spnrConceptos.setSelection(0)
                    }
                    // Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same
                    // "Preferences" store read in onViewCreated.
                    val sharedPreferences = requireContext().getSharedPreferences(
                        "Preferences", 0
                    )

                    println("lista " + listView_Conceptos.getCount())

                    val lstConceptos = JSONArray()

                    // Each cart entry becomes one object in lstConceptos, in cart order.
                    for (i in lstPagosElec!!.indices) {

                        val conceptos = JSONObject()

                        try {


                            // An entry whose concept id text equals "2" is sent with
                            // blnEscolegiatura true, an integer start year and a start month
                            // number. Every other entry sends "" for intAnioInicio and
                            // intMesInicio.
                            val idConcepto = lstPagosElec!![i]?.getIdConcepto().equals("2")
                            if (idConcepto) {
                                val mesinit = lstPagosElec!![i]?.getMesinit()
                                // Maps the upper-case Spanish month name to 1–12; any other value,
                                // "" included, gives 0. Example: "MARZO" gives 3.
                                val intMesInicio: Int = when (mesinit) {
                                    "ENERO" -> 1
                                    "FEBRERO" -> 2
                                    "MARZO" -> 3
                                    "ABRIL" -> 4
                                    "MAYO" -> 5
                                    "JUNIO" -> 6
                                    "JULIO" -> 7
                                    "AGOSTO" -> 8
                                    "SEPTIEMBRE" -> 9
                                    "OCTUBRE" -> 10
                                    "NOVIEMBRE" -> 11
                                    "DICIEMBRE" -> 12
                                    else -> 0
                                }
                                conceptos.put("blnEscolegiatura", true)
                                val strAnioMesIni = lstPagosElec!![i]?.getStrAnioMesIni()
                                // toInt throws NumberFormatException for text that is not an
                                // integer, such as an empty start year, and the catch below
                                // handles only JSONException.
                                conceptos.put("intAnioInicio", strAnioMesIni!!.toInt())
                                val cantidad = lstPagosElec!![i]?.getCantidad()
                                // The amount field's text must parse as an Int here, while Add
                                // parsed it as a Float. Text such as "1.5" is therefore accepted
                                // when adding but throws NumberFormatException at this point.
                                conceptos.put("intCantidad", cantidad!!.toInt())
                                conceptos.put("intMesInicio", intMesInicio)
                            } else {
                                conceptos.put("blnEscolegiatura", false)
                                conceptos.put("intAnioInicio", "")
                                val cantidad = lstPagosElec!![i]?.getCantidad()
                                conceptos.put("intCantidad", cantidad!!.toInt())
                                conceptos.put("intMesInicio", "")
                            }
                            conceptos.put("strDescripcion", lstPagosElec!![i]?.getConceptos())
                            // strAnioMesFin and strAnioMesIni are always sent empty; the start
                            // date travels in intAnioInicio and intMesInicio.
                            conceptos.put("strAnioMesFin", "")
                            conceptos.put("strAnioMesIni", "")

                                val lngIdConceptoPago = lstPagosElec!![i]?.getIdConcepto()
                                // The concept id is sent as an Int; the cart stores it as text.
                                conceptos.put("lngIdConceptoPago", lngIdConceptoPago!!.toInt())

                                val monto = lstPagosElec!![i]?.getMontosimple()
                                // Unit price, sent as the Float parsed from the stored monto text.
                                conceptos.put("monto", monto!!.toFloat())

                                val montoTotal = lstPagosElec!![i]?.getSumaas()
                                // Both monto and montoTotal are sent as the Float parsed from the
                                // stored text, like totalDeposito. A stored "451.5" is sent as 451.5.
                                conceptos.put("montoTotal", montoTotal!!.toFloat())

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // The object is appended even when a JSONException left it with only some
                        // of its fields.
                        lstConceptos.put(conceptos)
                    }


                    val pagoD = JSONObject()
                    // The ?. operator only skips null; a stored "" still reaches toInt and throws
                    // NumberFormatException.
                    val lngIdHistorialAcad = historialAcademico2?.toInt()

                    val idPersona = persona?.toInt()

                    // Filled from the second period request: the alumno-periodo id and
                    // strIdPeriodo of the period whose description equals periodoSeleccionado.
                    var alumnoPeriodoEncontrado:String?=null
                    var periodoEncontrado:String?=null

                    //CALCULAR EL TOTAL
                    var total = 0.0f
                    // Same sum as the Add handler, computed again from the cart; it is sent as
                    // totalDeposito.
                    for (concepto in lstPagosElec!!) {
                        val montoSumaas = concepto!!.getSumaas()
                        total += montoSumaas!!.toFloat()
                    }
                    Log.e("Total a pagar","-> "+total)



                    val historialAcademicoPostData = JSONObject()
                    try {
                        //Agregamos al objeto JSON los paramsPostDatos() qeu se van a enviar en la consulta
                        historialAcademicoPostData.put("idHistorialAcademico", parmHisto)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The period list is requested again because strIdPeriodo was not kept from
                    // the first load; matching is done by description text.
                    val shAlumnoPeriodo = ClassConectionPostWhitAuth(
                        Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerPeriodosAlumno",
                        historialAcademicoPostData,
                        strLoginUsuarioLog2,
                        contrasena
                    )


                    //lógica de la consulta

                    try {
                        val responce = shAlumnoPeriodo.execute().get() as String
                        val jsonArray = JSONArray(responce)


                        for (i in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(i)
                            val lngIdAlumnoPeriodo = `object`.getString("lngIdAlumnoPeriodo")
                            val strIdPeriodo = `object`.getString("strIdPeriodo")
                            val strDsPeriodo = `object`.getString("strDsPeriodo")

                            // Matches on description only, so if descriptions repeat, the last
                            // match in the response wins.
                            if(periodoSeleccionado == strDsPeriodo){
                                alumnoPeriodoEncontrado=lngIdAlumnoPeriodo
                                periodoEncontrado=strIdPeriodo
                            }


                        }

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                    // No match, including a failed request, restores the cart view and both
                    // buttons, hides the loader and ends only this Runnable through return@Thread.
                    if (alumnoPeriodoEncontrado == null) {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                activity,
                                "No se encontró el periodo, intentelo de nuevo mas tarde.",
                                Toast.LENGTH_LONG
                            ).show()
                            listView_Conceptos.setVisibility(View.VISIBLE)
                            btn_LimpiarConceptos!!.isEnabled = true
                            btn_LimpiarConceptos.background.setColorFilter(
                                btn_LimpiarConceptos.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                            btn_GenerarPago!!.isEnabled = true
                            btn_GenerarPago.background.setColorFilter(
                                btn_GenerarPago.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                            loaderPagos!!.visibility = View.GONE
                        }
                        return@Thread
                    }
                    // Text from the server parsed to Int for intIdAlumnoPeriodo.
                    val intIdAlumnoPeriodo = alumnoPeriodoEncontrado!!.toInt()

                    val strUsuarioAudit = strLoginUsuarioLog2



                    // Payment body: history id, alumno-periodo id, persona id, period id, auditing
                    // user, deposit total, user email and the concept array.
                    try {
                        pagoD.put("lnLngIdHistorialAcad", lngIdHistorialAcad)
                        pagoD.put("intIdAlumnoPeriodo", intIdAlumnoPeriodo)
                        pagoD.put("lnLngIdPersona", idPersona)
                        pagoD.put("strIdPeriodo", periodoEncontrado)
                        pagoD.put("strUsuarioAudit", strUsuarioAudit)
                        // total is a Float, so JSONObject holds it as a number. Example: 451.5 +
                        // 200.0 is sent as 651.5.
                        pagoD.put("totalDeposito", total)
                        pagoD.put("strCorreoUsuario",correo)
                        pagoD.put("lstConceptos", lstConceptos)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Log.e("SALIDA"," PARA EL PAGO -> "+pagoD)
                    // The previous URL is removed first. apply() updates the in-memory store at
                    // once, so the read after the request returns "" unless this request stored a
                    // new reply.
                    sharedPreferences.edit().remove("urlPagos").apply()


                    //REQUERIMOS CONEXIÓN PARA OBTENER DATOS DE LA API
                    if (global!!.hayConexion(requireContext())) {
                        // The connection is checked again just before the payment request; if
                        // there is none, only the alert is shown and the URL check below sees "".
                        val shPago = ClassConectionPostWhitAuth(
                            Global.servicio + "/IXSABEX/api/servicios/moviles/generarPagoBanco",
                            pagoD,
                            strLoginUsuarioLog2,
                            contrasena
                        )
                        //conexión con el Api
                        try {
                            // The raw reply is stored as-is; only ExecutionException and
                            // InterruptedException are caught here.
                            val responce = shPago.execute().get() as String
                            Log.i("Url pagos", responce)
                            val editor = sharedPreferences.edit()
                            editor.putString("urlPagos", responce)
                            editor.apply()
                        } catch (e: ExecutionException) {
                            e.printStackTrace()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    } else {
                        activity?.runOnUiThread {
                            global!!.showAlertConex(requireContext())
                        }
                    }
                    // Double quotes are removed before the check, so a reply that is a quoted JSON
                    // string can still pass. Only the copy being checked loses its quotes; the
                    // stored value keeps them.
                    val url = sharedPreferences.getString("urlPagos", "")
                    if (URLUtil.isValidUrl(
                            Uri.parse(
                                url!!.replace("\"", "") // Replace comillas dobles por nada
                            ).toString()
                        )
                    ) {
                        // On a valid URL the cart, total, count and amount are reset and
                        // PagoWebView starts. The cart list stays hidden and both buttons stay
                        // disabled from the start of the thread.
                        activity?.runOnUiThread {
                            val size = lstPagosElec!!.size
                            lstPagosElec!!.clear()
                            val adapter = PagoElectronicoAdapter(context, lstPagosElec, "")
                            listView_Conceptos.setAdapter(adapter)
                            txt_TotalConceptosContenido.setText("0")
                            txt_NoConceptos.text = lstPagosElec!!.size.toString()
                            editTxt_Cantidad.setText("")
                            loaderPagos!!.visibility = View.GONE
                            startActivity(Intent(context, PagoWebView::class.java))
                        }
                    } else {
                        // On an invalid URL the cart is kept, so the user can press Generar again
                        // once the list and both buttons are restored.
                        activity?.runOnUiThread {
                            Toast.makeText(
                                activity,
                                "Dirección URL no válida, intentelo de nuevo mas tarde.",
                                Toast.LENGTH_LONG
                            ).show()
                            listView_Conceptos.setVisibility(View.VISIBLE)
                            btn_LimpiarConceptos!!.isEnabled = true
                            btn_LimpiarConceptos.background.setColorFilter(
                                btn_LimpiarConceptos.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                            btn_GenerarPago!!.isEnabled = true
                            btn_GenerarPago.background.setColorFilter(
                                btn_GenerarPago.context.resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC
                            )
                        }
                    }
                }).start()
            } else {
                global!!.showAlertConex(requireContext())
            }
        }
    }
    /**
     * Shows AvisoPrivDialog through the parent fragment manager under the tag "Aviso de
     * privacidad".
     */
    private fun openDialog() {
        val dialog = AvisoPrivDialog()
        dialog.show(parentFragmentManager, "Aviso de privacidad")
    }
}
