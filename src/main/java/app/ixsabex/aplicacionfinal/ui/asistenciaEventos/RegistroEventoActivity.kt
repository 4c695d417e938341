/*
 * Scans QR and Code 39 codes and records each scanned person as attending the event chosen in a
 * spinner. onCreate asks for camera permission, reads the login and password from shared
 * preferences, fetches a physical-access area id, and loads the event list on a worker thread;
 * picking an entry sets idEventoConstancia. Each decoded code pauses the scanner and is cut down
 * to an id. The id is looked up with the area id on a worker thread, and the record found is
 * posted with the event id from a second thread. Every outcome ends in a toast, and the resume
 * that follows depends on which branch ran.
 */
package app.ixsabex.aplicacionfinal.ui.asistenciaEventos

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.TOs.EventoTO
import app.ixsabex.aplicacionfinal.databinding.ActivityRegistroEventoBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RegistroEventoActivity : AppCompatActivity() {
    private lateinit var qrScannerView: DecoratedBarcodeView
    private lateinit var binding: ActivityRegistroEventoBinding
    private var beepManager: BeepManager? = null
    /**
     * Tracks the torch state by hand, because the button only flips it; it starts false to match
     * the setTorchOff call in onCreate.
     */
    private var flash = false
    private lateinit var switchFlashlightButton: FloatingActionButton
    var qrView: DecoratedBarcodeView? = null
    var global = Global()

    /**
     * Request code passed with the camera permission request in checkPermission.
     */
    private val CODIGO_PERMISOS_CAMARA = 2107
    private var strLoginUsuarioLog = ""
    private var contrasena = ""

    /**
     * Area id sent with every visitor lookup. It starts at 31, is replaced in onCreate by
     * obtenerAccesoFisicoArea, and is set back to 31 by the scan callback whenever it holds 0.
     */
    var accesoFisico = 31
    /**
     * Id of the chosen event, or 0 while none is chosen. It is written only by the spinner
     * listener, and a value of 0 stops the attendance post.
     */
    var idEventoConstancia: Number = 0

    /**
     * Filled by the event-loading worker thread and read on the UI thread. Entry i sits at spinner
     * position i+1, because the placeholder takes position 0.
     */
    val listEventosTO = mutableListOf<EventoTO>()

    /**
     * Runs for each code the view decodes while it is not paused. The path is: pause, extract the
     * id, look it up, post the attendance, then show a toast and resume.
     */
    private val callback: BarcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }

        override fun barcodeResult(result: BarcodeResult) {
            val objetoEnviado = JSONObject()
            var parametroConsulta = 31
            // obtenerAccesoFisicoArea returns 0 when its request fails or its array is empty, so
            // this swaps that 0 for 31 before the lookup.
            if (accesoFisico == 0) {
                accesoFisico = parametroConsulta
            }

            // The 400 ms pulse fires on every decode, before it is known whether the code is
            // usable.
            vibratePhone()

            // On this path the scanner is not paused, and the callback waits two seconds before
            // returning.
            if (result.text == null) {
                Toast.makeText(
                    applicationContext,
                    "No se ha escaneado nada",
                    Toast.LENGTH_LONG
                ).show()
                try {
                    TimeUnit.SECONDS.sleep(2)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else if (result.text != null) {
                // Pausing here stops new decodes while the lookup and post run. Every later branch
                // decides when to resume.
                qrView?.pause()

                var codigoCompleto = result.text
                var idPersonaEscaneada: String

                // The loop keeps the last piece that differs from the fixed prefix. For
                // "<prefix>=ABC" the pieces are [prefix, "ABC"], giving "ABC"; "X=1=2" gives "2".
                // Text with no "=" stays whole.
                val codigoSplit = codigoCompleto.split("=")
                for (i in codigoSplit) {
                    if (i != "https://www.universidad.example/documentosoficiales/?q") {
                        idPersonaEscaneada = i
                        codigoCompleto = idPersonaEscaneada
                    }
                }
                try {
                    if (global.hayConexion(applicationContext)) {
                        // Preferences are read again on each scan, so the login and password sent
                        // match what is stored now. The "Persona" entry read below is read the
                        // same way.
                        val preferences = applicationContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                        strLoginUsuarioLog = "${preferences.getString("strLoginUsuarioLog", "")}"
                        contrasena = "${preferences.getString("Contrasena", "")}"

                        // The lookup waits for its reply, so it runs on a worker thread. An empty
                        // array means either no match or a failed request.
                        val eventoEscaneado = idEventoConstancia
                        Thread {
                            var jsonArrayInfoVisitante = obtenerInfoVisitante(accesoFisico, codigoCompleto)
                            //obtener la información enviada por el método anterior
                            if (jsonArrayInfoVisitante.length() > 0) {
                                var fcAsistencia = ""
                                var idPersonaAsistencia = ""
                                var tipoAcceso = ""
                                var idHistorialAcademico: String = "null"
                                var idHistorialLaboral: String = "null"
                                var idVisitante: String = ""
                                var tipo = ""


                                // When several records come back, every field is overwritten on
                                // each pass, so only the last record's values are sent.
                                for (i in 0 until jsonArrayInfoVisitante.length()) {
                                    val jsonObject1 = jsonArrayInfoVisitante.getJSONObject(i)
                                    fcAsistencia = jsonObject1.getString("fcImpresionDocumento")
                                    idPersonaAsistencia = jsonObject1.getString("lngIdPersona")
                                    tipoAcceso = jsonObject1.getString("strTipoAcceso")
                                    idVisitante = jsonObject1.getString("lngIdVisitante")
                                    tipo = jsonObject1.getString("strTipo")
                                    idHistorialAcademico = jsonObject1.getString("lngIdHistorialAcademico")
                                    idHistorialLaboral = jsonObject1.getString("lngIdHistorialLaboral")
                                }
                                // A zero id is sent as the text "null" rather than "0". For
                                // example, lngIdHistorialLaboral "0" is posted as "null".
                                if (idHistorialLaboral == "0"){
                                    idHistorialLaboral = "null"
                                }
                                if (idHistorialAcademico == "0"){
                                    idHistorialAcademico = "null"
                                }
                                if (idVisitante == "0"){
                                    idVisitante = "null"
                                }
                                objetoEnviado.put(
                                    "login",
                                    preferences.getString("strLoginUsuarioLog", "")
                                )

                                objetoEnviado.put("idHistorialAcademico", idHistorialAcademico)
                                objetoEnviado.put("idHistorialLaboral", idHistorialLaboral)

                                // The event id captured before the lookup thread started is what
                                // gets posted, even if the spinner changes while the lookup is
                                // running.
                                objetoEnviado.put("idEventoConstancia", eventoEscaneado)
                                objetoEnviado.put("idPersonaAsistencia", idPersonaAsistencia)
                                objetoEnviado.put("fcRegistroAsistencia", fcAsistencia)
                                objetoEnviado.put(
                                    "idPersonaRegistroAsistencia",
                                    preferences.getString("Persona", null)
                                )
                                objetoEnviado.put("tipoAcceso", tipoAcceso)

                                objetoEnviado.put("tipoPersona", tipo)
                                objetoEnviado.put("idVisitante", idVisitante)

                                Log.e("payload ", "" + objetoEnviado)

                                // The post runs on its own thread, started from the lookup thread,
                                // and reports back through runOnUiThread.
                                Thread {
                                    // This check reads the live field, not the captured
                                    // eventoEscaneado. With no event chosen, the else branch warns
                                    // and leaves the scanner paused until the spinner or onResume
                                    // resumes it.
                                    if (idEventoConstancia != 0) {
                                        val conexionPost =
                                            ClassConectionPostWhitAuth(
                                                "${Global.servicio}/IXSABEX/api/servicios/moviles/guardarRegistroAsistenteEvento",
                                                objetoEnviado,
                                                strLoginUsuarioLog,
                                                contrasena
                                            )
                                        try{
                                            // A reply that is not a String fails the cast. The
                                            // outer catch rethrows that error on this worker
                                            // thread.
                                            val resultado = conexionPost.execute().get() as String

                                            try {
                                                val jsonObjectResultado = JSONObject(resultado)
                                                val isConfirm: String =
                                                    jsonObjectResultado.getString("blnValido")
                                                val msgConfirm: String =
                                                    jsonObjectResultado.getString("mensaje")
                                                // blnValido is compared as text. getString turns a
                                                // JSON boolean true into "true", so both a boolean
                                                // and a string reply pass.
                                                if (isConfirm == "true") {
                                                    try {
                                                        runOnUiThread {
                                                            Toast.makeText(
                                                                applicationContext,
                                                                msgConfirm,
                                                                Toast.LENGTH_LONG
                                                            ).show()
                                                            //reanudar el escáner tras 2 segundos
                                                            Handler(Looper.getMainLooper()).postDelayed({
                                                                qrView?.resume()
                                                            }, 2000)
                                                        }
                                                        Thread.sleep(300)
                                                    } catch (e: InterruptedException) {
                                                        e.printStackTrace()
                                                    }
                                                } else {
                                                    try {
                                                        runOnUiThread {
                                                            Toast.makeText(
                                                                applicationContext,
                                                                msgConfirm,
                                                                Toast.LENGTH_LONG
                                                            ).show()
                                                            // vibratePhoneError schedules its pulses on the main
                                                            // looper, so calling it inside runOnUiThread is
                                                            // enough.
                                                            vibratePhoneError()
                                                            qrView?.resume()
                                                        }
                                                        Thread.sleep(300)
                                                    } catch (e: InterruptedException) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            } catch (e: JSONException) {
                                                //retornar toast de advertencia y vibrar el teléfono
                                                e.printStackTrace()
                                                try {
                                                    runOnUiThread {
                                                        Toast.makeText(
                                                            applicationContext,
                                                            "Ocurrió un error, intente nuevamente",
                                                            Toast.LENGTH_LONG
                                                        ).show()
                                                        vibratePhoneError()
                                                        qrView?.resume()
                                                    }
                                                    Thread.sleep(300)
                                                } catch (e: InterruptedException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        } catch (ex: Exception){
                                            throw ex
                                        }
                                    } else {
                                        try {
                                            runOnUiThread {
                                                Toast.makeText(
                                                    applicationContext,
                                                    "Seleccione un evento",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                                //vibrar el teléfono
                                                vibratePhoneError()
                                            }
                                            Thread.sleep(300)
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }.start()
                            } else {
                                // Reached when the lookup gave an empty array.
                                // obtenerInfoVisitante may already have posted its own toast, so
                                // two messages can appear in a row.
                                runOnUiThread {
                                    //comunicación para decir que elija otro qr
                                    Toast.makeText(applicationContext, "QR no válido", Toast.LENGTH_LONG)
                                        .show()

                                    //advertencia de vibración
                                    vibratePhoneError()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        qrView?.resume()
                                    }, 2000)
                                }
                            }
                        }.start()
                    } else {
                        // With no connection, no request is made, and the scanner resumes 2000 ms
                        // after the toast.
                        Toast.makeText(applicationContext, "No hay conexión", Toast.LENGTH_SHORT)
                            .show()
                        Handler(Looper.getMainLooper()).postDelayed({
                            qrView?.resume()
                        }, 2000)
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //pedir permisos para la cámara
        checkPermission()
        super.onCreate(savedInstanceState)
        binding = ActivityRegistroEventoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        qrScannerView = findViewById(R.id.qr_scanner)
        qrScannerView.setTorchOff()

        switchFlashlightButton = findViewById(R.id.floatingTurnFlash)

        //referenciar la cámara
        qrView = findViewById(R.id.qr_scanner)
        val formats: Collection<BarcodeFormat> = listOf(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.CODE_39
        )

        // Only QR_CODE and CODE_39 are decoded; other barcode formats in view are ignored.
        qrView?.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)
        qrView?.initializeFromIntent(intent)
        // Continuous decoding calls callback for each result until the view is paused. onResume
        // and onPause also resume and pause it.
        qrView?.decodeContinuous(callback)
        qrView?.setStatusText("Enfoque un código")

        beepManager = BeepManager(this)

        val spinnerEventos: Spinner = binding.spnrEvent

        // The adapter keeps a reference to this list. Adding to listEventos and then calling
        // notifyDataSetChanged is how entries reach the spinner.
        val listEventos = arrayListOf("")
        val listEventosAdapter = ArrayAdapter<String>(
            applicationContext,
            R.layout.spinner_global,
            R.id.global_spinner_adapter,
            listEventos)
        listEventos.clear()
        val preferences = applicationContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        strLoginUsuarioLog = "${preferences.getString("strLoginUsuarioLog", "")}"
        contrasena = "${preferences.getString("Contrasena", "")}"
        //se llama al método para obtener el acceso físico
        accesoFisico = obtenerAccesoFisicoArea()

        val objetoEnviado = JSONObject()

        try {
            objetoEnviado.put("login",strLoginUsuarioLog)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The placeholder takes position 0, which shifts each event to its index plus one in the
        // spinner.
        listEventos.add("--Evento--")
        listEventosAdapter.notifyDataSetChanged()

        Thread {
            val conexionPost =
                ClassConectionPostWhitAuth(
                    "${Global.servicio}/IXSABEX/api/servicios/moviles/obtenerEventosRegistroAdmin",
                    objetoEnviado,
                    strLoginUsuarioLog,
                    contrasena
                )
            // If the request or the cast throws, the exception is rethrown on this worker thread
            // and the UI block below never runs. In that case the spinner gets no adapter and the
            // flashlight button gets no listener.
            try {
                val resultado = conexionPost.execute().get() as String
                try {
                    val jsonArray = JSONArray(resultado)

                    // A missing key throws JSONException and ends the loop. Events parsed before
                    // the error stay in listEventosTO, and the UI block below still runs with
                    // them.
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject1 = jsonArray.getJSONObject(i)
                        listEventosTO.add(
                            EventoTO(
                                jsonObject1.getString("lngIdEventoConstancia"),
                                jsonObject1.getString("strNbEventoConstancia"),
                                jsonObject1.getString("strLugar"),
                                jsonObject1.getString("dtFcInicio"),
                                jsonObject1.getString("dtFcFin")
                            )
                        )
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    runOnUiThread {
                        // Names are appended in listEventosTO order, which keeps the
                        // position-to-index mapping that the listener relies on.
                        for(evento in listEventosTO) {
                            listEventos.add(evento.strNbEventoConstancia)
                            listEventosAdapter.notifyDataSetChanged()
                        }
                        listEventosAdapter.setDropDownViewResource(R.layout.spinner_global)
                        // Until this line runs, the spinner has no adapter and idEventoConstancia
                        // stays 0, so any attendance post is refused with "Seleccione un evento".
                        spinnerEventos.adapter = listEventosAdapter
                        spinnerEventos.onItemSelectedListener = object :
                            AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                // Choosing the placeholder pauses scanning, but idEventoConstancia
                                // keeps the last event chosen.
                                if (position == 0) {
                                    qrView?.pause()
                                    Toast.makeText(applicationContext, "Seleccione un evento", Toast.LENGTH_SHORT).show()
                                }else {
                                    qrView?.resume()
                                    // The match is by spinner position, so position n selects
                                    // listEventosTO[n-1] even when names repeat.
                                    for (i in listEventosTO.indices) {
                                        if (i == position - 1) {
                                            // parseInt throws NumberFormatException if an event id
                                            // from the server is not an integer string.
                                            idEventoConstancia = Integer.parseInt(listEventosTO[i].lngIdEventoConstancia)
                                        }
                                    }
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                Toast.makeText(applicationContext, "Seleccione un evento", Toast.LENGTH_SHORT).show()
                            }
                        }

                        // Agregue un listener al botón de encendido de linterna
                        switchFlashlightButton.setOnClickListener {
                            // The listener is attached only once the event list has loaded. Each
                            // tap turns the torch on or off according to the flash field.
                            if (!flash) {
                                qrScannerView.setTorchOn()
                                flash = true
                            } else {
                                flash = false
                                qrScannerView.setTorchOff()
                            }
                        }
                    }
                    Thread.sleep(300)
                } catch (ex: InterruptedException) {
                    ex.printStackTrace()
                }
            } catch (ex: Exception) {
                throw ex
            }
        }.start()
    }

    /**
     * One 400 ms pulse. API 26 and later use VibrationEffect; older versions use the length-only
     * call.
     */
    fun vibratePhone() {
        val v = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(
                VibrationEffect.createOneShot(
                    400,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            //deprecated in API 26
            v.vibrate(400)
        }
    }
    /**
     * Three 50 ms pulses that start at 0, 200 and 400 ms. The later two are chained through the
     * main-looper Handler, so the method returns at once from any thread.
     */
    fun vibratePhoneError() {
        val v = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(
                VibrationEffect.createOneShot(
                    50,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
            //dos vibraciones más, cada 200 ms
            Handler(Looper.getMainLooper()).postDelayed({
                v.vibrate(
                    VibrationEffect.createOneShot(
                        50,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    v.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                }, 200)
            }, 200)
        } else {
            //deprecated in API 26
            v.vibrate(50)
            //dos vibraciones más, cada 200 ms
            Handler(Looper.getMainLooper()).postDelayed({
                v.vibrate(50)
                Handler(Looper.getMainLooper()).postDelayed({
                    v.vibrate(50)
                }, 200)
            }, 200)
        }
    }

    /**
     * This waits for the reply, so it is called off the UI thread. It returns an empty array when
     * the request or the parsing fails, after posting a toast to the UI thread. The caller treats
     * an empty array as "QR no válido".
     */
    fun obtenerInfoVisitante(accesoFisico: Number, qr: String): JSONArray {
        val objetoEnviado = JSONObject()
        var resultadoSeguridad = JSONArray()
        val objetoEnviadoSeguridad = JSONObject()
        try {
            objetoEnviadoSeguridad.put("strLogin", strLoginUsuarioLog)
            // The area id comes from the accesoFisico argument; the callback passes the field
            // after its 0-to-31 swap.
            objetoEnviadoSeguridad.put("intIdAccesoFisicoArea", accesoFisico)
            objetoEnviadoSeguridad.put("strCadenaQr", qr)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val conexionObtenerConsulta =
            ClassConectionPostWhitAuth(
                "${Global.servicio}/IXSABEX/api/servicios/moviles/obtenerConsultaDocAccesoFisico",
                objetoEnviadoSeguridad,
                strLoginUsuarioLog,
                contrasena
            )
        try {
            // Any exception here is caught below: a failed request, a reply that is not a String,
            // or a reply that is not a JSON array.
            val jsonConsulta = conexionObtenerConsulta.execute().get() as String
            resultadoSeguridad = JSONArray(jsonConsulta)
        } catch (e: Exception) {
            // The toast is posted to the UI thread because this method runs on a worker thread. It
            // then falls through to return the empty array created above.
            runOnUiThread { Toast.makeText(applicationContext, "No se encontró a esta persona, intente nuevamente", Toast.LENGTH_LONG).show() }
            e.printStackTrace()
        }
        return resultadoSeguridad
    }

    /**
     * Returns the area id from the last element of the obtenerAccesosFisicos reply. It returns 0
     * when the array is empty or the request fails. If a later element fails to parse, the value
     * from the last element that parsed is returned.
     */
    fun obtenerAccesoFisicoArea(): Int {
        var intIdAccesoFisicoArea = 0
        val objetoEnviadoAccesoFisicoArea = JSONObject()

        try {
            objetoEnviadoAccesoFisicoArea.put("strLogin", strLoginUsuarioLog)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val conexionObtenerAccesoFisicoArea =
            ClassConectionPostWhitAuth(
                "${Global.servicio}/IXSABEX/api/servicios/moviles/obtenerAccesosFisicos",
                objetoEnviadoAccesoFisicoArea,
                strLoginUsuarioLog,
                contrasena
            )
        try {
            val resultadoInfoQR = conexionObtenerAccesoFisicoArea.execute().get() as String
            val jsonInfoQr = JSONArray(resultadoInfoQR)
            for (i in 0 until jsonInfoQr.length()) {
                val jsonObject1 = jsonInfoQr.getJSONObject(i)
                intIdAccesoFisicoArea = Integer.parseInt(jsonObject1.getString("intIdAccesoFisicoArea"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intIdAccesoFisicoArea
    }

    /**
     * Asks for the CAMERA permission only when it is not already granted. The request is tagged
     * with CODIGO_PERMISOS_CAMARA (2107).
     */
    private fun checkPermission() {
        //verificar si se tienen los permisos en tiempo de ejecución de la aplicación
        if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            //si no están otorgados, se solicitan los permisos
            requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CODIGO_PERMISOS_CAMARA
            )
        } else {
            //si ya están otorgados, podremos realizar cualquier tarea relativa a la cámara
            ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.CAMERA
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera is resumed on each return to the foreground, whether or not an event is
        // chosen.
        qrView?.resume()
    }
    override fun onPause() {
        super.onPause()
        // Pausing releases the camera while the activity is not in the foreground.
        qrView?.pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets each key first. The activity's default handling runs only when the
        // view does not consume the key.
        return qrView?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)
    }
}
