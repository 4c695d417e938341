/*
 * Shows the signed-in user's virtual credential. It loops an SVG trace animation and reads the
 * login, password and history ids from the "Preferences" store. From the history ids it picks a
 * teacher or student credential type and posts these values to the credential service. The request
 * and its JSON reply are handled on a worker thread, and the photo, name, faculty or campus line
 * and a QR bitmap are then set on the UI thread. A missing login, an unreadable reply or a failed
 * request ends in a non-cancelable dialog whose button closes the screen.
 */
package app.ixsabex.aplicacionfinal.ui.credencialVirtual

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.databinding.ActivityCredencialVirtualBinding

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.jaredrummler.android.widget.AnimatedSvgView
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException

import org.json.JSONException
import org.json.JSONObject

class CredencialVirtual : AppCompatActivity() {

    private lateinit var binding: ActivityCredencialVirtualBinding
    var svgViewX: AnimatedSvgView? = null
    /**
     * Main-looper handler that in this class carries only the repeating animation runnable, so
     * onDestroy can clear it with one call.
     */
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCredencialVirtualBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //animacion del SVG
        svgViewX = findViewById<View>(R.id.animated_svg_view) as AnimatedSvgView
        // First trace starts 300 ms after layout. This post goes on the view's own queue, not on
        // handler, so onDestroy does not remove it.
        svgViewX!!.postDelayed(Runnable { svgViewX!!.start() }, 300)
        val delay: Long = 5000
        // Runs at once and then reposts itself every 5000 ms, restarting the trace in a loop until
        // onDestroy clears handler. Trace and residue get the same color.
        handler.post(object : Runnable {
            override fun run() {
                svgViewX!!.start()
                svgViewX!!.setTraceColor(-505050) // Here specify the color you want
                svgViewX!!.setTraceResidueColor(-505050)
                handler.postDelayed(this, delay)
            }
        })

        //Cargando la infomacion del SharedPreferences
        val imgFoto = binding.root.findViewById<ImageView>(R.id.fotoUsuario)
        val imgQr = binding.root.findViewById<ImageView>(R.id.imagenQR)
        val tiporol = binding.root.findViewById<TextView>(R.id.rolX)
        val txtNombre = binding.root.findViewById<TextView>(R.id.txtNombreUsuario)
        val txtPrograma = binding.root.findViewById<TextView>(R.id.txtProgramaUsuario)
        // Every value below comes from this private preferences file. A key that is absent yields
        // the default passed to getString.
        val preferences = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE)

        val strLoginUsuarioLog = preferences.getString("strLoginUsuarioLog", null)
        // Without a stored login there is nothing to authenticate with, so only the dialog is
        // shown and no request is made.
        if (strLoginUsuarioLog == null) {
            Alert(
                "No has iniciado sesión",
                "Inicia sesión para consultar credencial",
                binding.root
            )
        } else {
            // Filled on the worker thread and read inside the UI callback. It stays "" when
            // tipoCredencial is 0.
            var credencial = ""
            // 0 means neither history, 1 teacher, 2 student. It is sent as intTipoCredencial and
            // later chooses which reply field fills credencial.
            var tipoCredencial = 0

            // A missing work history counts as none, as "0" and "" do.
            if ((preferences.getString("HistorialAcademico", null) == "0" || preferences.getString(
                    "HistorialAcademico",
                    null
                ) == "") ||
                (preferences.getString("idHistorialLaboral", "") != "0" && preferences.getString(
                    "idHistorialLaboral",
                    ""
                ) != "")
            ) {
                // Taken together, the three tests give: work history present → 1 with the teacher
                // label, otherwise academic history present → 2 with the student label, otherwise
                // 0 with no label. A null HistorialAcademico equals neither "0" nor "", so it
                // counts as present.
                if ((preferences.getString("HistorialAcademico", null) != "0" && preferences.getString(
                        "HistorialAcademico",
                        null
                    ) != "") ||
                    (preferences.getString("idHistorialLaboral", "") == "0" || preferences.getString(
                        "idHistorialLaboral",
                        ""
                    ) == "")
                ) {
                    if ((preferences.getString("HistorialAcademico", null) == "0" || preferences.getString(
                            "HistorialAcademico",
                            null
                        ) == "") ||
                        (preferences.getString("idHistorialLaboral", "") == "0" || preferences.getString(
                            "idHistorialLaboral",
                            ""
                        ) == "")
                    ) {
                        // Reached only when neither history is present, e.g. "0" and a missing
                        // work history. No role label is set.
                        tipoCredencial = 0
                    } else {
                        // Both histories present, e.g. "12" and "7": the teacher credential wins
                        // over the student one.
                        tiporol.text = "D OCE\nNTE"
                        tipoCredencial = 1
                    }
                } else {
                    // Only work history, e.g. "0" and "7", fails the test above and lands here.
                    tiporol.text = "D OCE\nNTE"
                    tipoCredencial = 1
                }
            } else {
                // Only academic history, e.g. "12" and "0", or "12" with no work history key,
                // fails the outer test and lands here.
                tiporol.text = "E\nS\nT\nUD\nI\nANT\nE"
                tipoCredencial = 2
            }

            // With org.json, putting a null value drops the key, so a missing Persona or
            // HistorialAcademico is simply absent from the body.
            val datos = JSONObject()

            try {
                datos.put("idPersona", preferences.getString("Persona", null))
                datos.put("intTipoCredencial", tipoCredencial)
                datos.put(
                    "idHistorialAcademico",
                    preferences.getString("HistorialAcademico", null)
                )
                datos.put("usuarioAudit", strLoginUsuarioLog)
            } catch (e: JSONException) {
                // A failure here is only logged, and the request is still sent with whichever
                // fields were set.
                e.printStackTrace()
            }

            // The call authenticates with the stored login and password. The password is null if
            // that key is absent.
            val conexion = ClassConectionPostWhitAuth(
                "${Global.servicio}/IXSABEX/api/servicios/moviles/obtenerDatosCredencial",
                datos,
                strLoginUsuarioLog,
                preferences.getString("Contrasena", null)
            )
            // The blocking wait for the reply happens on this plain thread, so the UI thread stays
            // responsive. Every catch below reports through runOnUiThread because dialogs need the
            // UI thread.
            Thread {
                try {
                    // A null reply is turned into ExecutionException, so it reaches the "try
                    // later" branch instead of the JSONObject constructor.
                    val jsonObject =
                        JSONObject(conexion.execute().get() as String? ?: throw ExecutionException("Sin respuesta del servidor", null))

                    // Type 1 reads strFacultad and type 2 reads programaCampus. Type 0 reads
                    // neither, so the program line stays empty.
                    when (tipoCredencial) {
                        1 -> {
                            credencial = jsonObject.getString("strFacultad")
                        }
                        2 -> {
                            credencial = jsonObject.getString("programaCampus")
                        }
                    }



                    // All three keys are required. If any is absent, getString throws
                    // JSONException and the user sees the no-valid-credential dialog instead of a
                    // partial screen.
                    val blbFotografia = jsonObject.getString("fotografiaBase64")
                    // The reply is read here, off the UI thread; the views are filled on it.
                    val nombre = jsonObject.getString("strNbPersona")
                    val qr = jsonObject.getString("strQR")
                    runOnUiThread {
                        // If the bytes are not an image, the photo view keeps what it had, while
                        // name and program are still filled.
                        ConvertirImagen(blbFotografia, imgFoto)
                        txtNombre.text = nombre
                        txtNombre.gravity = Gravity.CENTER

                        txtPrograma.text = credencial
                        txtPrograma.gravity = Gravity.CENTER

                        //Generar imagen QR
                        try {
                            // Encodes the QR text into a 200×200 px bitmap. If encoding fails, it
                            // is only logged and the QR view stays empty while the rest is already
                            // shown.
                            val barcodeEncoder = BarcodeEncoder()
                            val bitmap = barcodeEncoder.encodeBitmap(
                                qr,
                                BarcodeFormat.QR_CODE, 200, 200
                            )
                            imgQr.setImageBitmap(bitmap)
                        } catch (e: WriterException) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: JSONException) {
                    // Covers both a body that is not valid JSON and any missing key, which are
                    // reported as having no current credential.
                    e.printStackTrace()
                    runOnUiThread {
                        Alert(
                            "Sin credencial",
                            "No cuenta con credencial vigente", binding.root
                        )
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    runOnUiThread {
                        Alert(
                            "Sin credencial",
                            "No cuenta con credencial vigente", binding.root
                        )
                    }
                } catch (e: ExecutionException) {
                    // Raised by get() when the request itself failed, or by the null-reply check
                    // above. Both get the generic try-later message.
                    e.printStackTrace()
                    runOnUiThread { Alert("Sin credencial", "Ocurrió un error, intente mas tarde", binding.root) }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    runOnUiThread { Alert("Sin credencial", "Ocurrió un error, intente mas tarde", binding.root) }
                }
            }.start()
        }
    }

    override fun onDestroy() {
        // Drops every pending post on handler, which ends the 5000 ms animation loop.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    //Decodifica la fotografia en Base64 y la muestra en el ImageView
    @Throws(UnsupportedEncodingException::class)
    private fun ConvertirImagen(blbFotografia: String, imgFoto: ImageView) {
        // Keeps the text after the first comma, dropping a data-URI prefix such as
        // "data:image/jpeg;base64,". With no comma, indexOf gives -1 and the whole string is kept.
        val fotografia = blbFotografia.substring(blbFotografia.indexOf(",") + 1)
        val buffer = fotografia.toByteArray(Charset.forName("UTF-8"))
        val decodedByte = Base64.decode(buffer, Base64.DEFAULT)
        val fotografia1 = blbFotografia.substring(blbFotografia.indexOf(",") + 1)
        val buffer1 = fotografia1.toByteArray(Charset.forName("UTF-8"))
        val decodedByte1 = Base64.decode(buffer1, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that are not an image, and the method then
        // returns without touching the view. Both decodes come from the same text, so the length
        // always matches the buffer.
        val foto = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte1.size) ?: return
        // The bitmap is scaled to a fixed 450×475 px without filtering, then center-cropped into
        // the view.
        imgFoto.scaleType = ImageView.ScaleType.CENTER_CROP
        imgFoto.setImageDrawable(
            BitmapDrawable(
                resources,
                Bitmap.createScaledBitmap(foto, 450, 475, false)
            )
        )
    }

    //Muestra un mensaje y regresa a la pantalla anterior al aceptar
    private fun Alert(titulo: String, message: String, view: View) {
        // A reply that arrives after the screen was closed has no window left to show it in.
        if (isDestroyed) return
        // Uses the app's AlertDialogSIIA style on the context of the passed view.
        val builder = AlertDialog.Builder(view.context, R.style.AlertDialogSIIA)
        val alertDialog = builder.create()
        alertDialog.setTitle(titulo)
        alertDialog.setMessage(message)
        // Accepting calls onBackPressed, which closes the screen. Because the dialog is not
        // cancelable, back presses and outside touches do not dismiss it, so this button is the
        // only way out.
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            view.context.resources.getString(R.string.Dialog_Aceptar)
        ) { dialog, which -> onBackPressed() }
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Asks the launcher to pin the shortcut with the given id, only where pinning is supported.
     * The PendingIntent broadcasts the manager-made result intent once pinning succeeds, and
     * requestCode tells such broadcasts apart. Only the id is set on the ShortcutInfo.
     */
    private fun shortcutPin(context: Context, shortcut_id: String, requestCode: Int) {
        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        if (shortcutManager.isRequestPinShortcutSupported) {
            val pinShortcutInfo = ShortcutInfo.Builder(context, shortcut_id).build()
            val pinnedShortcutCallbackIntent =
                shortcutManager.createShortcutResultIntent(pinShortcutInfo)
            val successCallback = PendingIntent.getBroadcast(
                context, requestCode,
                pinnedShortcutCallbackIntent, 0
            )
            shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)
        }
    }
}
