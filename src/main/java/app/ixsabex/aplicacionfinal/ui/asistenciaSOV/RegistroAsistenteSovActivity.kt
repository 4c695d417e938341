/*
 * Runs a continuous camera scan of QR and Code 39 codes and records an attendance for each
 * accepted code through two authenticated POST requests. The scan callback pauses the scanner and
 * reduces the scanned text to a code. It then loads the stored login, password and person id from
 * the "Preferences" shared preferences and, on a worker thread, looks the code up for the fixed
 * area id. When the lookup returns a row with a usable visitor id, a second thread posts the save
 * request and shows the server's message. Each branch after the pause posts a resume of the
 * scanner, and onResume and onPause tie the camera to the activity's lifecycle.
 */
package app.ixsabex.aplicacionfinal.ui.asistenciaSOV

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.databinding.ActivityRegistroAsistenteSovBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RegistroAsistenteSovActivity : AppCompatActivity() {
    /**
     * Same view as qrScannerView, since both are found by R.id.qr_scannerSov. The scan flow and
     * the lifecycle calls go through this nullable handle.
     */
    private var qrView: DecoratedBarcodeView? = null
    private lateinit var binding: ActivityRegistroAsistenteSovBinding
    private lateinit var qrScannerView:  DecoratedBarcodeView
    private lateinit var beepManager: BeepManager
    private lateinit var switchFlashlightButton: FloatingActionButton
    /**
     * Tracks whether the torch is on. It starts false to match setTorchOff in onCreate, and the
     * flash button flips it together with the torch.
     */
    private var flash: Boolean = false
    var global = Global()
    /**
     * Request code passed with the camera permission request in checkPermission.
     */
    private val CODIGO_PERMISOS_CAMARA = 2108
    /**
     * The scan callback fills login, password and person id from shared preferences before any
     * request. obtenerInfoVisitante reads the login and password from these fields.
     */
    private var strLoginUsuarioLog = ""
    private var contrasena = ""
    private var Persona = ""

    /*CONTROL DE ACCESO*/
    var accesoFisico = 31
    private var idSolicitudIngreso: Number = 0
    private var idPersonaRegistroAsistencia = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // Asks for the camera permission before the layout and scanner are set up, and only when
        // it is not already granted.
        checkPermission()
        super.onCreate(savedInstanceState)
        binding = ActivityRegistroAsistenteSovBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        qrView = findViewById(R.id.qr_scannerSov)
        qrScannerView = findViewById(R.id.qr_scannerSov)
        qrScannerView.setTorchOff()
        switchFlashlightButton = findViewById(R.id.floatingTurnFlashSov)
        // The decoder is limited to these two formats, so other barcode types produce no result.
        val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        qrView?.barcodeView?.decoderFactory = DefaultDecoderFactory(formats)
        qrView?.initializeFromIntent(intent)
        // decodeContinuous keeps delivering results to callback, which is why the callback pauses
        // the view until its requests finish.
        qrView?.decodeContinuous(callback)
        qrView?.setStatusText("Enfoque un código")
        beepManager = BeepManager(this)
        // Each tap switches the torch to the opposite of the state recorded in flash and updates
        // flash to match.
        switchFlashlightButton.setOnClickListener{
            if (!flash) {
                qrScannerView.setTorchOn()
                flash = true
            } else{
                flash = false
                qrScannerView.setTorchOff()
            }
        }
    }


    /**
     * Handles each decoded code: vibrate, pause, extract the code, check connectivity, look it up,
     * then save the attendance on a second thread.
     */
    private val callback: BarcodeCallback = object : BarcodeCallback{
        override fun barcodeResult(result: BarcodeResult) {
            val payload = JSONObject()
            vibratePhone()
            if(result.text == null){
                Toast.makeText(applicationContext, "No se ha escaneado nada", Toast.LENGTH_LONG).show()
                try { TimeUnit.SECONDS.sleep(2)} catch (e: InterruptedException) { e.printStackTrace() }
            } else if (result.text != null) {
                // Pausing stops further decodes while the lookup and save run. Each outcome below
                // posts qrView.resume to restart scanning.
                qrView?.pause()
                var splitUrl :String = result.text
                var splitUrl2 = result.text.split("=")
                // Keeps the last '='-separated piece that differs from the fixed URL prefix. For
                // that prefix followed by "=ABC12", the pieces are the prefix and "ABC12", so
                // "ABC12" is sent. A text with no '=' is sent whole.
                for (i in splitUrl2){
                    if(i != ("https://www.universidad.example/documentosoficiales/?q")){
                        splitUrl = i
                    }
                }
                if(global.hayConexion(applicationContext)){
                    // Credentials are re-read on every scan, so values saved elsewhere apply from
                    // the next code. Missing keys become empty strings.
                    val preferencesLogin : SharedPreferences = applicationContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                    strLoginUsuarioLog = preferencesLogin.getString("strLoginUsuarioLog", "").toString()
                    contrasena= preferencesLogin.getString("Contrasena", "").toString()
                    Persona = preferencesLogin.getString("Persona", "").toString()
                    val act = this@RegistroAsistenteSovActivity
                    // The lookup waits for its reply, so it runs on a worker thread. An empty
                    // array means either no match or a failed request.
                    Thread {
                        val datosJSON = obtenerInfoVisitante(act.accesoFisico, splitUrl)
                        if (datosJSON.length()>0) {
                            Log.e("Respuesta QR Sov:\n ", "" + datosJSON)
                            // Only the first row of the lookup reply is used.
                            val item = datosJSON.get(0) as JSONObject
                            // A second thread sends the save request, which also waits for its
                            // reply.
                            val thread = Thread {
                                val idSolicitudIngreso = item.getString("lngIdVisitante")
                                // Rejects an empty id, the "null" that getString yields for a JSON
                                // null, and the zero id, and also requires a stored person id.
                                // Example: lngIdVisitante 0 reads as "0" and ends in the
                                // "Comprobante inválido" toast.
                                if (idSolicitudIngreso != "" && idSolicitudIngreso != "null" && idSolicitudIngreso != "0" && act.Persona != ""){
                                    payload.put("login", preferencesLogin.getString("strLoginUsuarioLog", "") )
                                    payload.put("idSolicitudIngreso", idSolicitudIngreso)
                                    payload.put("idPersonaRegistroAsistencia", act.Persona);
                                    // The login goes both in the body's login field and, with the
                                    // password, in the connection's credentials.
                                    val getIt = ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/guardarRegistroAsistenteSov",payload, act.strLoginUsuarioLog,act.contrasena)
                                    try{
                                        val required = getIt.execute().get() as String
                                        Log.e("Respuesta del guardado SOVV", " " + required)
                                        val result = JSONObject(required)
                                        val strValido : String = result.getString("blnValido")
                                        val strMensaje : String = result.getString("mensaje")
                                        // blnValido is compared as text, so a JSON true read
                                        // through getString matches "true".
                                        if(strValido == "true") {
                                            try {
                                                // On success, scanning resumes after 2 seconds so
                                                // the message can be read. A rejected save instead
                                                // vibrates three times and resumes at once.
                                                act.runOnUiThread {
                                                    Toast.makeText(act.applicationContext, strMensaje, Toast.LENGTH_LONG).show()
                                                    Handler(Looper.getMainLooper()).postDelayed({
                                                        qrView?.resume()
                                                    }, 2000)

                                                }
                                                Thread.sleep(300)
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                            }
                                        }else{
                                            try {
                                                act.runOnUiThread {
                                                    Toast.makeText(act.applicationContext, strMensaje, Toast.LENGTH_LONG).show()
                                                    vibratePhoneError()
                                                    qrView?.resume()
                                                }
                                                Thread.sleep(300)
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }catch (e: JSONException) {
                                        e.printStackTrace()
                                        try {
                                            act.runOnUiThread {
                                                Toast.makeText(act.applicationContext,"Ocurrió un error, intente nuevamente",Toast.LENGTH_LONG).show()
                                                vibratePhoneError()
                                                qrView?.resume()
                                            }
                                            Thread.sleep(300)
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }else{
                                    act.runOnUiThread {
                                        // The invalid-receipt toast, error vibration and resume
                                        // run 300 ms after being posted.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            Toast.makeText(act.applicationContext,"Comprobante inválido",Toast.LENGTH_LONG).show()
                                            vibratePhoneError()
                                            qrView?.resume()
                                        }, 300)
                                    }
                                }
                                Log.e("payload ", ""+payload)
                                // Posted after either branch above, so another resume follows 2
                                // seconds later whatever the outcome.
                                act.runOnUiThread {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        qrView?.resume()
                                    }, 2000)
                                }
                                Thread.sleep(300)
                            } //Hilo
                            thread.start()
                        }else {
                            act.runOnUiThread {
                                Toast.makeText(applicationContext, "QR no válido",Toast.LENGTH_LONG).show()
                                vibratePhoneError()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    qrView?.resume()
                                }, 2000)
                            }
                        }
                    }.start()
                }else{
                    // Without a connection no request is sent, and scanning resumes after 2
                    // seconds.
                    Toast.makeText(applicationContext,"No hay conexión",Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        qrView?.resume()
                    }, 2000)
                }
            }
        }

        // Candidate points shown during decoding are not used.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * Sends the login, area id and scanned text, and waits for the reply, so it is called off the
     * UI thread. Any failure, including a reply that is not a JSON array, posts a toast to the UI
     * thread and returns an empty array.
     */
    fun obtenerInfoVisitante(accesoFisico: Number, qr: String): JSONArray {
        var required = JSONObject()
        var result = JSONArray()
        var payload = JSONObject()
        try {
            // The lookup body carries the login, the area id and the extracted code.
            payload.put("strLogin", strLoginUsuarioLog)
            payload.put("intIdAccesoFisicoArea",accesoFisico)
            payload.put("strCadenaQr",qr)
        } catch (e: JSONException) { e.printStackTrace() }

        // Reads the credential fields set by the scan callback, so it must run after they are
        // loaded.
        val getIt = ClassConectionPostWhitAuth(Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerConsultaDocAccesoFisico",payload, strLoginUsuarioLog,contrasena)
        try{
            val required = getIt.execute().get() as String
            result = JSONArray(required)
        } catch (e: java.lang.Exception) {
            runOnUiThread { Toast.makeText(applicationContext,"No se encontró a esta persona, intente nuevamente",Toast.LENGTH_LONG).show() }
            e.printStackTrace()
        }
        return result
    }

    /**
     * One 400 ms pulse on each scan. From API 26 it uses VibrationEffect; below that it uses the
     * older duration overload.
     */
    fun vibratePhone() {
        val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(400)
        }
    }

    /**
     * Three 50 ms pulses, chained through two 200 ms posts on the main looper, so they start at
     * about 0, 200 and 400 ms.
     */
    fun vibratePhoneError() {
        val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            Handler(Looper.getMainLooper()).postDelayed({
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                Handler(Looper.getMainLooper()).postDelayed({
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                }, 200)
            }, 200)
        } else {
            vibrator.vibrate(50)
            Handler(Looper.getMainLooper()).postDelayed({
                vibrator.vibrate(50)
                Handler(Looper.getMainLooper()).postDelayed({
                    vibrator.vibrate(50)
                }, 200)
            }, 200)
        }
    }

    /**
     * Requests the camera permission with CODIGO_PERMISOS_CAMARA only when it is not yet granted.
     */
    private fun checkPermission() {
        val permiso = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(applicationContext, permiso) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permiso), CODIGO_PERMISOS_CAMARA)
        } else {
            ContextCompat.checkSelfPermission(applicationContext, permiso)
        }
    }

    /**
     * The camera preview runs only while the activity is in the foreground.
     */
    override fun onResume() { super.onResume(); qrView?.resume() }

    override fun onPause() { super.onPause(); qrView?.pause() }

    /**
     * The scanner view gets each key first. When it does not handle the key, the default activity
     * handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = qrView?.onKeyDown(keyCode, event) == true || super.onKeyDown(keyCode, event)

}
