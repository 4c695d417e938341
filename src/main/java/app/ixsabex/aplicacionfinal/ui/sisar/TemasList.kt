package app.ixsabex.aplicacionfinal.ui.sisar

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.TOs.TemasTO
import app.ixsabex.aplicacionfinal.databinding.FragmentTemasListBinding
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.RangeSlider.OnSliderTouchListener
import com.sn.lib.NestedProgress
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TemasList : Fragment() {

    private var _binding: FragmentTemasListBinding? = null
    private var listaTemas = ArrayList<TemasTO>()

    var global = Global()
    var idAreaCampus:String? =null
    var area:String?=null
    var permiteAgregar: String? = null

    private var recyclerViewTema: RecyclerView? = null
    private var floatingOptions: FloatingActionButton? = null
    private var floatingAddTema: FloatingActionButton? = null
    private var floatingFiltrarTema: FloatingActionButton? = null
    private var loaderTemasSisar: NestedProgress? = null
    private var segmentedButtonGroup: SegmentedButtonGroup? = null
    private var sliderSemana: RangeSlider? = null
    var labelSemana: TextView? = null
    private var clicked = false
    var postDataParams = JSONObject()

    /**
     * 2 is sent for attended topics and 1 for unattended ones. Segmented position 0 selects 2 and
     * position 1 selects 1.
     */
    var clEstatusAtendido = 2// atendidos = 2 y 1 no atendidos
    /**
     * Holds the slider week as an integer string. "0" means all weeks.
     */
    var semanaEleginda = "0"

    private val rotateOpen: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_open_anim)
    }
    private val rotateClose: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_close_anim)
    }
    private val fromBottom: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.from_bottom_anim)
    }
    private val toBottom: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.to_bottom_anim)
    }

    /**
     * The !! throws if binding is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Cargamos todos los parametros que nos manden al entrar a este fragment
        requireArguments().let {
            idAreaCampus = it.getString("idAreaCampus")
            area = it.getString("area")
            // When the key is absent the default is null, which the visibility check above treats
            // as allowed.
            permiteAgregar = it.getString("permiteAgregar", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTemasListBinding.inflate(inflater, container, false)
        return binding.root

    }
    // reestablecemos el adapter para que funcione al volver de cada vista
    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the recycler is already found here. The delayed
        // first load in onViewCreated fills the list afterwards.
        listaTemas.clear()
        recyclerViewTema?.layoutManager = LinearLayoutManager(requireActivity())
        val temaAdapter = TemasAdapter(requireActivity(), listaTemas)
        recyclerViewTema?.adapter = temaAdapter
        if (postDataParams.length() > 0) {
            val prefs = requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
            obtenerTemas(
                "onResume",
                postDataParams,
                prefs.getString("strLoginUsuarioLog", ""),
                prefs.getString("Contrasena", "")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Cargamos las instancias necesarias
        recyclerViewTema = view.findViewById(R.id.recyclerViewTema)
        floatingOptions = view.findViewById(R.id.floatingOptions)
        floatingAddTema = view.findViewById(R.id.floatingAddTema)
        floatingFiltrarTema = view.findViewById(R.id.floatingFiltrarTema)
        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_vectorDrawable)
        loaderTemasSisar = view.findViewById(R.id.loadeTemasSisar)
        sliderSemana = view.findViewById(R.id.sliderSemana)
        labelSemana = view.findViewById(R.id.labelSemana)

        val get = requireActivity().getSharedPreferences(
            "Preferences",
            Context.MODE_PRIVATE
        )
        val edit = get.edit()

        //Cargamos los datos de la preferencia con la cual accedio para poder obtener los temas del area correspondiente
        val loginUsuario = get.getString("strLoginUsuarioLog", "")
        val contrasena = get.getString("Contrasena", "")

        val calendar = Calendar.getInstance()

        //obtenemos el numero de la semana actual ejemplo: si es la semana 13 de todo un año, su numero es 13
        val semanaActual = calendar.get(Calendar.WEEK_OF_YEAR)
        // An empty string means no week has been saved. onDestroy writes "" so that each new
        // screen starts on the current week.
        val semanaGuardada = get.getString("semanaEleginda", "")

        //Retrasamos la carga inicial de los temas
        Handler(Looper.getMainLooper()).postDelayed({

            postDataParams = JSONObject()
            try {
                // seteamos el slider con respecto al numero de semana que se encuentra actualmente, ejemplo: si estamos en la semana 13 de todo un año el slider y valorTo será el 13
                sliderSemana?.valueTo = semanaActual.toFloat()

                // esperamos a que el slider tome el nuevo valueTo antes de asignarle valores
                Handler(Looper.getMainLooper()).postDelayed({
                    //Verificamos si existe una entrada en el almacen local
                    if (semanaGuardada != "" && semanaGuardada != null) { // hay valor en el almacen local
                        Log.e("Se elige semana de", " LocalStorage -> $semanaGuardada")

                        //Cargamos el valor del slider con la de la semana de la entrada en el localStorage
                        sliderSemana?.setValues(semanaGuardada.toFloat())

                        //cargamos el label de la semana respectivamente según la semana de la entrada en el alamcen local
                        labelSemana?.text =
                            "Semana: ${if (semanaGuardada != "0") semanaGuardada else "Todas las semanas"}"


                        //Cargamos los paramatros necesarios según la semana de la entrada en el almacen local
                        postDataParams.put("login", loginUsuario)
                        postDataParams.put("idAreaCampus", idAreaCampus)
                        postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                        // A stored "0" means all weeks and is sent as the string "null". Any other
                        // stored week is sent as its text, such as "7".
                        postDataParams.put(
                            "nmSemanaActual",
                            if (semanaGuardada == "0") "null" else semanaGuardada
                        )
                        //Invocamos nuestro metodo para obtener los temas según la semana con la de la entrada en el almacen local
                        obtenerTemas(
                            "semanaLocalStorage",
                            postDataParams,
                            loginUsuario,
                            contrasena
                        )
                    } else { // no hay valor en el almacen local
                        //Los componentes se van cargar de manera predeterminada con respecto a la semana actutal del dispositivo
                        Log.e("Se elige semana de", " Semana Actual -> $semanaActual")
                        //Cargamso en el slider la semana actual
                        sliderSemana?.setValues(semanaActual.toFloat())

                        //Cargamos en el label la semana actual
                        labelSemana?.text = "Semana: $semanaActual"

                        //Cargamos los paramatros necesarios con la semana actual
                        postDataParams.put("login", loginUsuario)
                        postDataParams.put("idAreaCampus", idAreaCampus)
                        postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                        // With no stored week, the current week is sent as an Int, while the other
                        // paths send the week as a String.
                        postDataParams.put("nmSemanaActual", semanaActual)

                        // invocamos nuestro metodo con la semana actual para obtener los datos
                        obtenerTemas(
                            "semanaActual",
                            postDataParams,
                            loginUsuario,
                            contrasena
                        )
                    }
                }, 300)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, 300)

        //comprobamos los permisos de agregar antes de cargar al fragment
        if (permiteAgregar == "false"){
            floatingOptions?.visibility = View.GONE
        }
        else{
            floatingOptions?.visibility = View.VISIBLE
        }

        //Boton flotante que nos direcciona a la vista de agregar un nuevo tema
        floatingOptions?.setOnClickListener {

            var bundle = Bundle()
            bundle.putSerializable("idAreaCampus", idAreaCampus)
            bundle.putSerializable("area", area)
            // "nuevo" is passed as the string "true", not a Boolean, to mark the screen as a new
            // topic.
            bundle.putSerializable("nuevo", "true")


            //instanciamos la clase de agregar Tema
            var temaNuevo = AgregarTemaFragment()
            //cargamos los argumentos necesarios
            temaNuevo.arguments = bundle
            //cargamos nuestro fragment a nuestro contenedor en el activity actual
            requireActivity().supportFragmentManager.beginTransaction().add(
                R.id.temasActivity,
                temaNuevo
            ).addToBackStack(null).commit()
        }

        floatingAddTema?.setOnClickListener {
        }

        floatingFiltrarTema?.setOnClickListener {
        }

        sliderSemana?.addOnSliderTouchListener(object : OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {
                Log.e("Start", "comenzo a deslizar")
            }

            override fun onStopTrackingTouch(slider: RangeSlider) {

                //Almacenamos la semana elegida en el almacen local
                edit.putString("semanaEleginda", semanaEleginda)
                edit.apply()


                //Verificamos si la semana elegida es diferente a 0 para poder cargar los temas según la semana y el estatus de los mismos
                if (!semanaEleginda.equals("0")) {
                    // Any week other than "0" filters by that week. "0" falls to the branch below,
                    // which sends "null" to ask for all weeks.
                    Log.e(
                        "Stop",
                        "La semana elegida es: $semanaEleginda en el estatus atendido: $clEstatusAtendido"
                    )

                    //Cargamos la semana elegida en el label de la semana
                    labelSemana?.text = "Semana: $semanaEleginda"

                    //Cargamos los parametros necesarios para buscar los temas
                    postDataParams = JSONObject()
                    try {
                        // Each request builds a new JSONObject, so keys from an earlier filter are
                        // never carried over.
                        postDataParams.put("login", loginUsuario)
                        postDataParams.put("idAreaCampus", idAreaCampus)
                        postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                        postDataParams.put("nmSemanaActual", semanaEleginda)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    //invocamos el metodo para cargar los temas con los datos necesarios
                    obtenerTemas(
                        "onStopTrackingTouch!=0",
                        postDataParams,
                        loginUsuario,
                        contrasena
                    )
                } else {
                    //Si la semana elegida es igual a 0 se mostraran todos los temas existentes según el estatus de los mismos
                    labelSemana?.text = "Todas las semanas"

                    //Cargamos los parametros necesarios para mostrar los temas
                    postDataParams = JSONObject()
                    try {
                        postDataParams.put("login", loginUsuario)
                        postDataParams.put("idAreaCampus", idAreaCampus)
                        postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                        postDataParams.put("nmSemanaActual", "null")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    //Invocamos el metodo con los datos para mostrar los temas con los parametros necesarios
                    obtenerTemas(
                        "onStopTrackingTouch==0",
                        postDataParams,
                        loginUsuario,
                        contrasena
                    )
                }
            }
        })

        //Asignamos el evento al slider al cambio de valor
        sliderSemana?.addOnChangeListener { _, value, fromUser ->

            //Asignamos el valor a la var semana elegida para ser mas facil el uso de la misma
            semanaEleginda = value.toInt().toString()
        }

        //Asignamos el evento al segmentedButton cuando se cambie de boton
        segmentedButtonGroup?.setOnPositionChangedListener {
            //Limpiamos el array para que no se dupliquen los temas
            listaTemas.clear()

            // Changing status resets the list and adapter the same way obtenerTemas does, before
            // the new request is built.
            recyclerViewTema?.layoutManager = LinearLayoutManager(requireActivity())
            val temaAdapter = TemasAdapter(requireActivity(), listaTemas)

            //Posicionamos el adapter en el recycler
            recyclerViewTema?.adapter = temaAdapter

            //Comprobamos si la semana elegida es 0 simboliza que muestre todos los temas 'null'
            val semanaParametro = if (semanaEleginda == "0") "null" else semanaEleginda

            //comprobamos si el segmentedButton es la primera posicion
            if (segmentedButtonGroup?.getPosition() == 0) {
                //modificamos la variable de clEstatus para obtener si los temas estan atendidos o no y poder obtenerlas
                clEstatusAtendido = 2

                //Cargamos los parametros necesarios para poder obtener los temas atendidos o no
                postDataParams = JSONObject()
                // When all weeks are chosen, nmSemanaActual carries "null", because "0" was
                // replaced by "null" just above. Position 0 sends status 2 and position 1 sends
                // status 1.
                try {
                    postDataParams.put("login", loginUsuario)
                    postDataParams.put("idAreaCampus", idAreaCampus)
                    postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                    postDataParams.put("nmSemanaActual", semanaParametro)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                obtenerTemas("segmentedButtons pos = 0", postDataParams, loginUsuario, contrasena)
            } else if (segmentedButtonGroup?.getPosition() == 1) {
                //modificamos la variable de clEstatus para obtener si los temas estan atendidos o no y poder obtenerlas
                clEstatusAtendido = 1

                //Cargamos los parametros necesarios para poder obtener los temas atendidos o no
                postDataParams = JSONObject()
                try {
                    postDataParams.put("login", loginUsuario)
                    postDataParams.put("idAreaCampus", idAreaCampus)
                    postDataParams.put("clEstatusAtendido", clEstatusAtendido)
                    postDataParams.put("nmSemanaActual", semanaParametro)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Both positions pass the same origin label to obtenerTemas, and it is used only
                // for logging.
                obtenerTemas("segmentedButtons pos = 0", postDataParams, loginUsuario, contrasena)
            }
        }
    }

    /**
     * Metodo para ejecutar la animacion del boton flotante que nos manda a agregar un nuevo tema
     */
    private fun optionsButtonClicked(){
        // clicked is read before it is flipped. false means the options are hidden, so this call
        // shows them, animates them in and makes them clickable.
        setVisivility(clicked)
        setAnimation(clicked)
        setClickable(clicked)
        clicked = !clicked
    }

    /**
     * Metodo para setear la visibilidad del boton flotante
     */
    private fun setVisivility(clicked: Boolean){
        // INVISIBLE keeps the buttons' layout space, so hiding them does not shift the views
        // around.
        if(!clicked){
            floatingAddTema?.visibility = View.VISIBLE
            floatingFiltrarTema?.visibility = View.VISIBLE
        }else{
            floatingAddTema?.visibility = View.INVISIBLE
            floatingFiltrarTema?.visibility = View.INVISIBLE
        }
    }

    /**
     * Metodo para setear la animacion del boton flotante
     */
    private fun setAnimation(clicked: Boolean){
        if (!clicked){
            floatingAddTema?.startAnimation(fromBottom)
            floatingFiltrarTema?.startAnimation(fromBottom)
            floatingOptions?.startAnimation(rotateOpen)
        }else{
            floatingAddTema?.startAnimation(toBottom)
            floatingFiltrarTema?.startAnimation(toBottom)
            floatingOptions?.startAnimation(rotateClose)
        }
    }

    /**
     * Metodo para setear si es o no clickeable las opciones del boton flotante de agregar
     */
    private fun setClickable(clicked: Boolean){
        if (!clicked){
            floatingAddTema?.isClickable = true
            floatingFiltrarTema?.isClickable = true
        }else{
            floatingAddTema?.isClickable = false
            floatingFiltrarTema?.isClickable = false
        }
    }

    /***
     * metodo para obtener todos los temas de los areas y/o departamentos
     * Consume el servicio con los parametros recibidos y luego carga en la vista el recyclerview con los temas obtenidos
     *
     * @param origin = ubicacion de donde viene la peticion
     * @param postDataParams = parametros que necesita el servicio
     * @param strLoginUsuarioLog = usuario
     * @param contrasena = contraseña para el consumo del servicio
     *
     */
    fun obtenerTemas(
        origin: String,
        postDataParams: JSONObject,
        strLoginUsuarioLog: String?,
        contrasena: String?
    ) {
        Log.e("Vuelta de origen", "-->$origin")

        // The list is emptied and an empty adapter is attached before the request, so topics from
        // the previous filter do not stay visible while the new ones load.
        listaTemas.clear()
        recyclerViewTema?.layoutManager = LinearLayoutManager(requireActivity())
        var temaAdapter = TemasAdapter(requireActivity(), listaTemas)
        recyclerViewTema?.adapter = temaAdapter
        loaderTemasSisar?.visibility = View.VISIBLE

        if (global.hayConexion(requireActivity())) {
            val hilo = Thread {
              try {

                val nombreServicio =
                    Global.servicio + "/IXSABEX/api/servicios/moviles/sisar/obtenerTemasAreas"

                // The request waits for its result through get(), which is why it runs inside this
                // worker thread and not on the main thread.
                val fetch = ClassConectionPostWhitAuth(
                    nombreServicio,
                    postDataParams,
                    strLoginUsuarioLog,
                    contrasena
                ).execute().get()

                // The response must be a JSON array of topic objects. Each object must hold every
                // key read below, because getString throws JSONException when a key is missing.
                val jsonArreglo = JSONArray(fetch)
                val tamano = jsonArreglo.length()
                val temasObtenidos = ArrayList<TemasTO>()

                for (x in 0 until tamano) {
                    val jsonObjectTemas = jsonArreglo.getJSONObject(x)
                    val temaIdTema = jsonObjectTemas.getString("idTema")
                    val temaIdAreaCampus = jsonObjectTemas.getString("idAreaCampus")
                    val temaArea = jsonObjectTemas.getString("area")
                    val temaIdPrioridad = jsonObjectTemas.getString("idPrioridad")
                    val temaDsPrioridad = jsonObjectTemas.getString("dsPrioridad")
                    val temaColorPrioridad = jsonObjectTemas.getString("colorPrioridad")
                    val temaClEstatusAtendido = jsonObjectTemas.getString("clEstatusAtendido")
                    val temaAtendido = jsonObjectTemas.getString("atendido")
                    val temaNbTema = jsonObjectTemas.getString("nbTema")
                    val temaAvance = jsonObjectTemas.getString("avance")
                    val temaPendientes = jsonObjectTemas.getString("pendientes")
                    val temaObservaciones = jsonObjectTemas.getString("observaciones")
                    val temaPermiteModificar = jsonObjectTemas.getString("permiteModificar")
                    val temaRetroalimentacion = jsonObjectTemas.getString("retroalimentacion")
                    val temaPermiteRetroalimentacion =
                        jsonObjectTemas.getString("permiteRetroalimentacion")
                    val temaIdMeta = jsonObjectTemas.getString("idMeta")
                    val temaClMeta = jsonObjectTemas.getString("clMeta")
                    // The key is read with this exact casing, "dsMEta", unlike "idMeta" and
                    // "clMeta".
                    val temaDsMeta = jsonObjectTemas.getString("dsMEta")

                    // idTema, idAreaCampus and idMeta must be integer strings, because toInt
                    // throws NumberFormatException on anything else.
                    val temaIdTemaInt = temaIdTema.toInt()
                    val temaIdAreaCampusInt = temaIdAreaCampus.toInt()
                    val temaIdMetaInt = temaIdMeta.toInt()
                    val tema = TemasTO(
                        temaIdTemaInt,
                        temaNbTema,
                        temaIdAreaCampusInt,
                        temaArea,
                        temaIdPrioridad,
                        temaDsPrioridad,
                        temaColorPrioridad,
                        temaClEstatusAtendido,
                        temaAtendido,
                        temaAvance,
                        temaPendientes,
                        temaObservaciones,
                        temaPermiteModificar,
                        temaRetroalimentacion,
                        temaPermiteRetroalimentacion,
                        temaIdMetaInt,
                        temaClMeta,
                        temaDsMeta
                    )
                    temasObtenidos.add(tema)
                }
                // Rendering waits 400 ms here and mostrarTemas waits another 300 ms, so the list
                // appears about 700 ms after the response is parsed.
                activity?.runOnUiThread {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) {
                            listaTemas.clear()
                            listaTemas.addAll(temasObtenidos)
                            recyclerViewTema?.adapter?.notifyDataSetChanged()
                            mostrarTemas()
                        }
                        loaderTemasSisar?.visibility = View.GONE
                    }, 400)
                }
              } catch (e: Exception) {
                e.printStackTrace()
                activity?.runOnUiThread { loaderTemasSisar?.visibility = View.GONE }
              }
            }
            hilo.start()

        } else {
            // Without a connection no request is made, the loader is hidden and the list stays
            // empty as cleared above.
            loaderTemasSisar?.visibility = View.GONE
            global.showAlertConex(requireActivity())
        }
    }

    /**
     * Metodo para cargar los temas al recyclerView
     */
    private fun mostrarTemas() {
        recyclerViewTema?.layoutManager = LinearLayoutManager(requireActivity())
        val temaAdapter = TemasAdapter(requireActivity(), listaTemas)

        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            // An empty result still replaces the adapter, so old rows are cleared, and a short
            // message says no topics were found.
            if (listaTemas.size < 1) {
                Toast.makeText(requireActivity(), "No se encontraron Temas", Toast.LENGTH_SHORT)
                    .show()
            }
            recyclerViewTema?.adapter = temaAdapter
        }, 300)

    }

    override fun onDestroy() {
        super.onDestroy()

        // vaciamos en el almacen local la semana elegida para que no tome valores superfluos
        val getPreverences =
            requireActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        val editor =
            getPreverences.edit()

        // The saved week is cleared when the fragment is destroyed, so the next visit defaults to
        // the current week.
        editor.putString("semanaEleginda", "")
        editor.apply()
    }
}
