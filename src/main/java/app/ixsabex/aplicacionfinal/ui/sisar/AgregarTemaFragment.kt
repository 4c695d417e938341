/*
 * Shows a form for creating or editing a tema in one area and sends it to the server. onCreate
 * reads the arguments, which choose new or edit mode and supply the stored values for editing.
 * onViewCreated loads the prioridad spinner and the meta autocomplete through two background
 * requests and wires the buttons. The save button checks the form and passes it to guardar, which
 * posts a JSON body on a worker thread and, on the UI thread, replaces the main container with
 * TemasList and then pops the back stack. The chosen prioridad and meta live in prioridadId and
 * idMeta: the spinner listener, the autocomplete listener and the clear icon write them, and the
 * save path reads them.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.ixsabex.aplicacionfinal.ClassConectionGetWithAuthorization
import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.Objetos.Metas
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.TOs.SisarPrioridadesTO
import app.ixsabex.aplicacionfinal.databinding.FragmentAgregarTemaBinding

import java.util.ArrayList
import java.util.concurrent.ExecutionException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Needs the arguments idAreaCampus, area and nuevo; when nuevo is not the text "true", the edit
 * keys read in onCreate are read as well.
 */
class AgregarTemaFragment : Fragment(){

    private var _binding: FragmentAgregarTemaBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var idAreaCampus: String? = null
    private var area: String? = null
    private var nuevo: String? = null
    private var idTema: String? = null
    private var nbTema: String? = null
    private var avanceTema: String? = null
    private var pendientesTema: String? = null
    private var observacionesTema: String? = null
    private var idPrioridad: String? = null
    /**
     * Holds "1" or "2". Edit mode maps the incoming argument in onCreate, and new mode sets "2" in
     * onViewCreated.
     */
    private var clEstatusAtendido: String? = null
    /**
     * Replaced by the text "null" just before saving when it is null or empty, so the non-null
     * assertion at the guardar call cannot fail.
     */
    private var retroalimentacion: String? = null
    private var global = Global()
    /**
     * Filled on the prioridades worker thread; each entry carries an id string and a description.
     */
    private val listPrioridadesTO: ArrayList<SisarPrioridadesTO> = ArrayList<SisarPrioridadesTO>()
    /**
     * Filled on the metas worker thread and then handed to MetaAdapter on the UI thread.
     */
    private val listMetasTO: ArrayList<Metas> = ArrayList<Metas>()
    private var nombreTema: EditText? = null
    private var avance: EditText? = null
    private var pendiente: EditText? = null
    private var observaciones: EditText? = null
    private var spinnerPrioridad: Spinner? = null
    private var guardar: Button? = null
    private var cancelar: Button? = null
    private var addTemaTitle: TextView? = null
    /**
     * Null until the spinner listener first fires, 0 while the placeholder row is selected (the
     * save button rejects this), otherwise a server prioridad id.
     */
    private var prioridadId: Int? = null
    private var limpiarMeta: ImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        idAreaCampus = requireArguments().getString("idAreaCampus")
        area = requireArguments().getString("area")
        nuevo = requireArguments().getString("nuevo")

        // The check is on text, so only the exact string "true" selects create mode; a missing
        // nuevo argument falls into edit mode.
        if (nuevo == "true") {
            Log.e("Nuevo", " esta añadiendo un nuevo tema en el area $area con idAreaCampus:$idAreaCampus")
        } else {
            idTema = requireArguments().getString("idTema")
            nbTema = requireArguments().getString("nbTema")
            avanceTema = requireArguments().getString("avanceTema")
            pendientesTema = requireArguments().getString("pendienteTema")
            observacionesTema = requireArguments().getString("observacionesTema")
            // When the key is absent this gives the text "null", not Kotlin null; later
            // toIntOrNull turns that into null, so no spinner row matches it.
            idPrioridad = requireArguments().getString("idPrioridad", "null")
            clEstatusAtendido = requireArguments().getString("clEstatusAtendido")
            retroalimentacion = requireArguments().getString("retroalimentacion")
            // getInt returns 0 when the key is absent, and guardar treats 0 as no meta selected.
            idMeta = requireArguments().getInt("idMeta")
            clMeta = requireArguments().getString("clMeta")
            dsMEta = requireArguments().getString("dsMEta")

            // Maps "true" to "1"; "false", null or any other value becomes "2".
            clEstatusAtendido = if (clEstatusAtendido == "true") "1" else "2"

            Log.e("Editar", " esta editando el tema: $nbTema con id:$idTema y clEstatusAtendido: $clEstatusAtendido")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment host attaches the returned root
        // itself.
        _binding = FragmentAgregarTemaBinding.inflate(inflater,container,false)
        val root: FrameLayout = binding.root
        return root
    }
    /**
     * Declared below onCreate, but its initializer runs at construction, so the value onCreate
     * stores is not overwritten. 0 means no meta is chosen.
     */
    private var idMeta = 0
    private var clMeta: String? = null
    private var autocompleteMeta: AutoCompleteTextView? = null
    private var dsMEta:  String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Login and password saved under "Preferences" are sent with every request in this form; a
        // missing entry comes back as an empty string.
        var sharedPreferences = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        val strLoginUsuarioLog = sharedPreferences.getString("strLoginUsuarioLog", "")
        val password = sharedPreferences.getString("Contrasena", "")

        addTemaTitle = view.findViewById(R.id.tv_addTema)
        nombreTema = view.findViewById(R.id.edtTxt_nombreTema)
        avance = view.findViewById(R.id.edtTxt_avance)
        pendiente = view.findViewById(R.id.edtTxt_pendientes)
        observaciones = view.findViewById(R.id.edtTxt_observaciones)
        spinnerPrioridad = view.findViewById(R.id.spnr_prioridad)
        guardar = view.findViewById(R.id.btn_saveTema)
        cancelar = view.findViewById(R.id.btn_cancelTema)
        autocompleteMeta = view.findViewById(R.id.autocomplete_meta)
        limpiarMeta = view.findViewById(R.id.limpiarMeta)

        // spinnerItems and listPrioridadesIds stay in step with an offset of one: spinner position
        // p > 0 maps to listPrioridadesIds[p - 1], because position 0 is the placeholder added
        // below.
        val spinnerItems : ArrayList<String> = arrayListOf("")
        val listPrioridadesIds: ArrayList<Int> = ArrayList()

        // The adapter shows spinnerItems directly, so later additions to the list appear only
        // after notifyDataSetChanged.
        var arrayAdapter = ArrayAdapter<String>(requireActivity(),R.layout.spinner_global,R.id.global_spinner_adapter,spinnerItems)
        spinnerItems.clear()
        listPrioridadesIds.clear()
        spinnerItems.add("--Seleccione la prioridad--")
        arrayAdapter.notifyDataSetChanged()
        arrayAdapter.setDropDownViewResource(R.layout.spinner_global)
        spinnerPrioridad?.adapter = arrayAdapter

        if (global.hayConexion(requireActivity())) {

            // The request runs off the main thread; its results reach the two lists and the
            // spinner only through runOnUiThread blocks.
            Thread {

                val classConection = ClassConectionGetWithAuthorization(
                    requireContext(),
                    strLoginUsuarioLog,
                    password,
                )
                try {
                    // get() waits on this worker thread for the response text.
                    val jsonData = classConection.execute(Global.servicio + "/IXSABEX/api/servicios/moviles/sisar/obtenerPrioridades")
                        .get() as String?
                    val jsonListaPrioridades = JSONArray(jsonData)
                    for (n in 0 until jsonListaPrioridades.length()) {
                        val objPrioridad = jsonListaPrioridades.getJSONObject(n)
                        // Each element must have intIdPrioridad and strDsPrioridad, or getString
                        // throws JSONException.
                        listPrioridadesTO.add(
                            SisarPrioridadesTO(
                            objPrioridad.getString("intIdPrioridad"),
                            objPrioridad.getString("strDsPrioridad")
                        ))
                    }
                    var arrayPosPriodidad = 0;
                    for ((index, prioridad) in listPrioridadesTO.withIndex()) {
                        // The id must parse as an Int for the spinner mapping and the comparison
                        // with idPrioridad.
                        val idPrioridadArray: Int = listPrioridadesTO[index].intIdPrioridad.toInt()
                        // Each entry is posted to the UI thread on its own, so both lists are
                        // changed only there. A match with the incoming idPrioridad stores index +
                        // 1 to skip the placeholder. For example, if idPrioridad is "7" and the
                        // entry at index 2 has id 7, position 3 is recorded.
                        activity?.runOnUiThread {
                            spinnerItems.add(prioridad.strDsPrioridad)
                            listPrioridadesIds.add(idPrioridadArray)
                            arrayAdapter.notifyDataSetChanged()
                            if (idPrioridadArray==idPrioridad?.toIntOrNull()){
                                arrayPosPriodidad = index+1
                            }
                        }

                    }
                    // Posted from the worker after the per-item blocks, so it runs after them on
                    // the main queue and selects the recorded position once the items are in
                    // place.
                    activity?.runOnUiThread {
                        arrayAdapter.setDropDownViewResource(R.layout.spinner_global)
                        spinnerPrioridad?.adapter = arrayAdapter
                        spinnerPrioridad?.setSelection(arrayPosPriodidad)
                    }
                }catch (e: ExecutionException) {
                    e.printStackTrace()
                    global.showAlertExecutionException(requireContext())

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    global.showAlertInterruptedException(requireContext())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    global.showAlertJSONException(requireContext())
                }

            }.start()

            // These run straight away on the UI thread, before the request returns, so the spinner
            // shows only the placeholder for now.
            arrayAdapter.notifyDataSetChanged()
            arrayAdapter.setDropDownViewResource(R.layout.spinner_global)
            spinnerPrioridad?.adapter = arrayAdapter

            // The metas request runs on its own thread alongside the prioridades request; neither
            // waits for the other.
            Thread {
                val jsonObjectGetMetas = JSONObject()
                try {
                    // The request body carries only the login.
                    jsonObjectGetMetas.put("login", strLoginUsuarioLog)
                } catch (e6: JSONException) {
                    e6.printStackTrace()
                }
                try {

                    val salidaMetas = ClassConectionPostWhitAuth(
                        "${Global.servicio}/IXSABEX/api/servicios/moviles/sisar/obtenerMetas",
                        jsonObjectGetMetas,
                        strLoginUsuarioLog,
                        password
                    )
                        .execute().get() as String?
                    Log.e("d", "" + salidaMetas)

                    // Each element must have clMeta, dsMeta and an idMeta that parses as an Int.
                    val jsonListaMetas = JSONArray(salidaMetas)
                    for (n in 0 until jsonListaMetas.length()) {
                        val objMetas = jsonListaMetas.getJSONObject(n)
                        listMetasTO.add(
                            Metas(
                                objMetas.getString("clMeta"),
                                objMetas.getString("idMeta").toInt(),
                                objMetas.getString("dsMeta")
                            )
                        )
                    }

                    // The adapter is set only while the fragment still has an activity. The click
                    // listener is attached either way and copies only the chosen meta's id into
                    // idMeta, so typing text without picking a suggestion leaves idMeta unchanged.
                    activity?.runOnUiThread {
                        val context = activity
                        var adapter: MetaAdapter? = null
                        if (context != null){
                            adapter = MetaAdapter(context, listMetasTO)
                            autocompleteMeta?.setAdapter(adapter)
                        }

                        autocompleteMeta?.setOnItemClickListener { parent, view, position, id ->
                            val selectedItem = parent.adapter.getItem(position) as Metas
                            idMeta = selectedItem.idMeta
                        }

                    }

                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }.start()
            // Resets idMeta to 0 along with the text, so a save after clearing shows "Por favor
            // seleccione una meta" until another meta is picked.
            limpiarMeta?.setOnClickListener {
                autocompleteMeta?.setText("")
                idMeta = 0
                dsMEta=""
                clMeta=""
            }
        } else {
            // With no connection, the user sees the alert and the form is popped right away.
            Log.e("Conex:", " alert de conex principal de add tema")
            global.showAlertConex(requireContext())
            onBackPressed()
        }
        // Rebinds the spinner in both branches, so it always has at least the placeholder row.
        arrayAdapter.notifyDataSetChanged()
        arrayAdapter.setDropDownViewResource(R.layout.spinner_global)
        spinnerPrioridad?.adapter = arrayAdapter


        spinnerPrioridad?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder row sets prioridadId to 0, which makes the save button show the
                // required-fields toast.
                if (position == 0){
                    prioridadId = 0
                } else{
                    val valorSeleccionado = spinnerPrioridad?.selectedItem.toString()
                    // Subtracts one for the placeholder. For example, position 2 reads
                    // listPrioridadesIds[1].
                    val prioridadSeleccionadId = listPrioridadesIds[position - 1]
                    prioridadId = prioridadSeleccionadId;
                    Log.e("Posicion","seleccionada"+position+" Valor= "+valorSeleccionado+" y Id: "+listPrioridadesIds.get(position-1) )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                prioridadId = 0
                Toast.makeText(requireContext(),"Seleccione la prioridad Y", Toast.LENGTH_SHORT).show()
            }
        }


        if (idPrioridad != null){
            Log.e("Prioridad?"," La prioridad que traia es: "+idPrioridad)
            // Compares as text, so an idPrioridad of "7" matches id 7; the selection is index + 1
            // because of the placeholder.
            for((index,id) in listPrioridadesIds.toList().withIndex() ){

                if (id.toString() == idPrioridad){
                    Log.e("index?"," "+index)
                    spinnerPrioridad?.setSelection(index+1)
                }
            }
        }else{
            Log.e("Prioridad?"," La prioridad viene nula")
        }

        // New mode fixes the status to "2". Edit mode copies the stored values into the fields.
        if (nuevo == "true") {
            addTemaTitle?.text="Crear nuevo tema en $area"
            clEstatusAtendido="2"
        } else {

            addTemaTitle?.text="Editar tema en $area"
            nombreTema?.setText(nbTema)
            // "", null and the literal text "null" all show as an empty field; the same rule
            // applies to the three fields below.
            if (avanceTema == "" || avanceTema == null || avanceTema == "null"){
                avance?.setText("")
            }else{
                avance?.setText(avanceTema)
            }
            if (pendientesTema == ""|| pendientesTema == null|| pendientesTema == "null"){
                pendiente?.setText("")
            }else{
                pendiente?.setText(pendientesTema)
            }

            if (observacionesTema == "" || observacionesTema == null || observacionesTema == "null"){
                observaciones?.setText("")
            }else{
                observaciones?.setText(observacionesTema)
            }
            if (dsMEta == "" || dsMEta == null || dsMEta == "null"){
                autocompleteMeta?.setText("")
            }else{
                autocompleteMeta?.setText(dsMEta)
            }
        }
        guardar?.setOnClickListener {

            // Greys out and disables the button for 4000 ms and then restores the colorPrimary
            // filter, so repeated taps within that time do nothing.
            guardar?.isEnabled = false;
            guardar?.context?.resources?.let { resources ->
                guardar?.background?.setColorFilter(resources.getColor(R.color.colorbotonapagado), PorterDuff.Mode.SRC)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                guardar?.context?.resources?.let { resources ->
                    guardar?.background?.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC)
                }
                guardar?.isEnabled = true;
            }, 4000)
            Log.e("s", "salida")

            // The same toast covers missing credentials, the placeholder prioridad and empty
            // required fields.
            if (strLoginUsuarioLog != null && password != null) {

               // A null prioridadId passes this check, which happens when the spinner listener has
               // not fired yet; only 0 is rejected here.
               if (prioridadId == null || prioridadId != 0){
                   // Nombre, avance and pendientes must be non-empty; observaciones may be blank.
                   if (nombreTema?.text.toString().length > 0 && avance?.text.toString().length > 0 && pendiente?.text.toString().length > 0){
                       // No idTema, or the text "null", means a new tema, and the literal string
                       // "null" is sent as its id.
                       if (idTema == null || idTema=="null") {
                           if (retroalimentacion.isNullOrEmpty()){
                               retroalimentacion = "null"
                           }
                           guardar(
                               "null",
                               idAreaCampus,
                               prioridadId,
                               clEstatusAtendido,
                               nombreTema?.text.toString(),
                               avance?.text.toString(),
                               pendiente?.text.toString(),
                               observaciones?.text.toString(),
                               retroalimentacion!!,
                               idMeta,
                               strLoginUsuarioLog,
                               password
                           )
                       }else{
                           if (retroalimentacion.isNullOrEmpty()){
                               retroalimentacion = "null"
                           }
                           guardar(
                               idTema!!,
                               idAreaCampus,
                               prioridadId,
                               clEstatusAtendido,
                               nombreTema?.text.toString(),
                               avance?.text.toString(),
                               pendiente?.text.toString(),
                               observaciones?.text.toString(),
                               retroalimentacion!!,
                               idMeta,
                               strLoginUsuarioLog,
                               password
                           )
                       }
                   }else{
                       Toast.makeText(
                           requireContext(),
                           "Seleccione la prioridad y complete los campos requeridos",
                           Toast.LENGTH_SHORT
                       ).show()
                   }
               }else{
                   Toast.makeText(
                       requireContext(),
                       "Seleccione la prioridad y complete los campos requeridos",
                       Toast.LENGTH_SHORT
                   ).show()
               }


            }else{
                Toast.makeText(
                    requireContext(),
                    "Seleccione la prioridad y complete los campos requeridos",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        cancelar?.setOnClickListener { onBackPressed() }
    }

    /**
     * Sends the form only when idMeta is not 0. The parameters mirror the fragment's fields, so
     * the caller chooses between "null" and a real idTema. Everything network-related runs on a
     * new worker thread.
     */
    fun guardar(
        idTema: String,
        idAreaCampus: String?,
        prioridadId: Int?,
        clEstatusAtendido: String?,
        tema: String,
        avance: String,
        pendiente: String,
        observaciones: String,
        retroalimentacion: String,
        idMeta: Int,
        strLoginUsuarioLog: String,
        contrasena: String
    ) {
        val retroalimentacionTem: String = retroalimentacion
        // With idMeta 0 nothing is built or sent; only the meta toast appears.
        if (idMeta!=0){

            val postDataParams = JSONObject()
            try {
                // If idMeta is not 0 but a put fails, the exception is only printed and the body
                // is still posted with the keys added so far.
                postDataParams.put("idTema", idTema)
                postDataParams.put("nbTema", tema)
                postDataParams.put("idAreaCampus", idAreaCampus)
                // When prioridadId is null, JSONObject.put with a null value leaves idPrioridad
                // out of the body.
                postDataParams.put("idPrioridad", prioridadId)
                postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                postDataParams.put("avance", avance)
                postDataParams.put("pendientes", pendiente)
                postDataParams.put("observaciones", observaciones)
                postDataParams.put("retroalimentacion", retroalimentacionTem)
                postDataParams.put("usuarioAudit", strLoginUsuarioLog)
                postDataParams.put("idMeta", idMeta)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Connectivity is checked again at save time, since it may have changed since the form
            // opened.
            if (global.hayConexion(requireActivity())) {

                Thread {
                    Log.e("postDataParams", "" + postDataParams)
                    try {
                    val salida = ClassConectionPostWhitAuth(
                        Global.servicio + "/IXSABEX/api/servicios/moviles/sisar/guardarTema", postDataParams,
                        strLoginUsuarioLog,
                        contrasena
                    )
                        .execute().get() as String?

                    val jsonRespuestaSalida = JSONObject(salida)
                    val jsonResponse = jsonRespuestaSalida
                    // The response must be an object holding blnValido and mensaje. If either is
                    // missing, JSONException is caught below and the user sees nothing.
                    val blnValido = jsonResponse.getString("blnValido")
                    val mensaje = jsonResponse.getString("mensaje")

                        // requireActivity throws IllegalStateException if the fragment has
                        // detached; the general Exception catch below handles that.
                        requireActivity().runOnUiThread {
                            // Compared as text, so only "true" counts as success.
                            if (blnValido == "true") {

                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "idAreaCampus",
                                    idAreaCampus
                                ) //se crean los argumentos y se le pasan a la otra clase
                                bundle.putSerializable("area", area)
                                // Loads TemasList with the same idAreaCampus and area so the list
                                // opens on the area being edited.
                                val fragment2: Fragment = TemasList()
                                fragment2.arguments = bundle
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .replace(R.id.fcv_main_container, fragment2)
                                    .commit()

                                Toast.makeText(requireContext(), mensaje, Toast.LENGTH_SHORT)
                                    .show()
                                // The 300 ms delay gives the toast time to appear before the back
                                // stack is popped, which happens only while this form is still attached.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (activity != null) onBackPressed()
                                }, 300)

                            } else {
                                // On a rejected save the server's message is shown and the form is
                                // still left after the same 300 ms delay.
                                Toast.makeText(requireContext(), mensaje, Toast.LENGTH_SHORT)
                                    .show()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (activity != null) onBackPressed()
                                }, 300)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }.start()

            } else {
                global.showAlertConex(requireActivity())
            }
        }else{
            Toast.makeText(requireContext(), "Por favor seleccione una meta", Toast.LENGTH_SHORT)
                .show()
        }

    }
    /**
     * Pops the parent fragment manager's back stack; both branches make the same call. Used by
     * cancelar, by the no-connection path and after a save response.
     */
    fun onBackPressed() {
        if (parentFragmentManager.backStackEntryCount == 0) {
            parentFragmentManager.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }



}
