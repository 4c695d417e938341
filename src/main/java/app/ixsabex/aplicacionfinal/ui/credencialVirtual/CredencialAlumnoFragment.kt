/*
 * Shows a student's virtual credential by fetching its data from the server and drawing the photo,
 * name, program and QR code. Once the view exists, it reads stored identifiers and login data from
 * the "Preferences" shared preferences and builds a JSON request with credential type 2. A worker
 * thread posts the request and waits for the reply, then returns to the UI thread to fill the
 * views. A main-looper Handler loops the outline animation until onDestroyView empties its queue.
 * A JSON, encoding, execution or interruption failure ends in a non-cancelable dialog whose
 * message depends on the exception type.
 */
package app.ixsabex.aplicacionfinal.ui.credencialVirtual

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.databinding.FragmentCredencialAlumnoBinding

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.jaredrummler.android.widget.AnimatedSvgView
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.concurrent.ExecutionException

import org.json.JSONException
import org.json.JSONObject

class CredencialAlumnoFragment : Fragment() {

    /**
     * Backing field for the view binding; the getter below throws if it is read before
     * onCreateView assigns it.
     */
    private var _binding: FragmentCredencialAlumnoBinding? = null
    /**
     * Bound to the main looper so the animation runnable runs on the UI thread, and so
     * onDestroyView can drop every pending post at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Found in onViewCreated; every use in this class force-unwraps it, so it must be set before
     * the animation posts run.
     */
    var svgView: AnimatedSvgView? = null
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view to the container itself.
        _binding = FragmentCredencialAlumnoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        svgView = view!!.findViewById(R.id.animated_svg_view_Alum);
        // This first start goes through the view's own message queue, not the handler, so
        // handler.removeCallbacksAndMessages does not cancel it.
        svgView!!.postDelayed({ svgView!!.start() }, 500)
        // Restarts the outline animation every five seconds
        handler.post(object : Runnable {
            override fun run() {
                svgView!!.start()
                svgView!!.setTraceColor(-505050)
                svgView!!.setTraceResidueColor(-505050)
                // The runnable re-posts itself, so the loop lasts until onDestroyView clears the
                // handler.
                handler.postDelayed(this, 5000)
            }
        })
        val imgFoto: ImageView = view.findViewById(R.id.avatarFotoAlumno)
        val qrImageView: ImageView = view.findViewById(R.id.QRImageAlumno)
        val programView: TextView = view.findViewById(R.id.programAlumno)
        val nameView: TextView = view.findViewById(R.id.nameAlumno)

        val pref = requireActivity().getSharedPreferences(
            "Preferences",
            AppCompatActivity.MODE_PRIVATE
        )
        // A missing preference comes back null, and org.json's put drops the key for a null value,
        // so the request just omits that field.
        val idHistorialAcademica = pref.getString("HistorialAcademico", null)
        val loginUsuario = pref.getString("strLoginUsuarioLog", null)

        val idPersona = pref.getString("Persona", null)
        val contraseña = pref.getString("Contrasena", null)
        val datos = JSONObject()
        val url = Global.servicio + "/IXSABEX/api/servicios/moviles/obtenerDatosCredencial"
        try {
            datos.put("idPersona", idPersona)
            // Type 2 asks for the student credential; the teacher fragment sends 1 to the same
            // endpoint.
            datos.put("intTipoCredencial", 2)
            datos.put("idHistorialAcademico", idHistorialAcademica)
            datos.put("usuarioAudit", loginUsuario)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request and its blocking wait run off the main thread; every view change is sent
        // back through runOnUiThread.
        Thread {
            val server = ClassConectionPostWhitAuth(
                url,
                datos, loginUsuario, contraseña
            )
            try {
                // get() blocks this worker until the request finishes; a null reply becomes an
                // ExecutionException so it gets the "try later" dialog.
                val respuesta = server.execute().get() as String? ?: throw ExecutionException("Sin respuesta del servidor", null)
                // A reply that isn't JSON, or that lacks any of the four keys, throws
                // JSONException and leads to the "no valid credential" dialog.
                val respuestaJSON = JSONObject(respuesta)
                val nombre = respuestaJSON.getString("strNbPersona")
                val campus = respuestaJSON.getString("programaCampus")
                val avatar = respuestaJSON.getString("fotografiaBase64")
                val qrText = respuestaJSON.getString("strQR")
                // activity?. skips the update when the fragment is no longer attached by the time
                // the reply arrives.
                activity?.runOnUiThread {
                    try {
                        convertirImagen(avatar, imgFoto)
                        nameView.setText(nombre)
                        nameView.setGravity(Gravity.CENTER)
                        programView.setText(campus)
                        programView.setGravity(Gravity.CENTER)
                        // The QR code is encoded as a 200 by 200 pixel bitmap.
                        val widthQR = 200
                        val heightQR = 200
                        try {
                            val barcodeEncoderQR = BarcodeEncoder()
                            val bitmapQR = barcodeEncoderQR.encodeBitmap(
                                qrText, BarcodeFormat.QR_CODE, widthQR, heightQR)
                            qrImageView.setImageBitmap(bitmapQR)
                        } catch (e: WriterException) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        throw e
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                activity?.runOnUiThread { alert("Sin credencial", "No cuenta con credencial de alumno vigente",view) }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                activity?.runOnUiThread { alert("Sin credencial", "No cuenta con credencial de alumno vigente",view) }
            } catch (e: ExecutionException) {
                e.printStackTrace()
                activity?.runOnUiThread { alert("Sin credencial", "Ocurrió un error, intente mas tarde",view) }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                activity?.runOnUiThread { alert("Sin credencial", "Ocurrió un error, intente mas tarde",view) }
            }
        }.start()
    }

    override fun onDestroyView() {
        // Clears the self-reposting animation runnable so it no longer calls svgView after the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Throws(UnsupportedEncodingException::class)
    private fun convertirImagen(blbFotografia: String, imgFoto: ImageView) {
        // Keeps the text after the first comma, which removes a data-URI prefix such as
        // "data:image/png;base64,"; with no comma indexOf gives -1, so substring(0) keeps the
        // whole string.
        val arrays: String = blbFotografia.substring(blbFotografia.indexOf(",") + 1)
        val arraysUFT8: ByteArray = arrays.toByteArray(Charset.forName("UTF-8"))
        val byteCode: ByteArray = Base64.decode(arraysUFT8, Base64.DEFAULT)
        // decodeByteArray returns null for bytes that aren't a decodable image; the early return
        // then leaves the avatar as it was.
        val bm: Bitmap = BitmapFactory.decodeByteArray(byteCode, 0, byteCode.size) ?: return
        // Scales to a fixed 450 by 475 pixels whatever the source ratio, without filtering;
        // CENTER_CROP then fits it to the view.
        val bitmap: Bitmap = Bitmap.createScaledBitmap(bm,450,475,false)
        val bmpDrawable: Drawable = BitmapDrawable(resources, bitmap)
        imgFoto.scaleType = ImageView.ScaleType.CENTER_CROP
        imgFoto.setImageDrawable(bmpDrawable)
    }
    /**
     * Uses the passed view's context for the dialog; the single accept button only dismisses it,
     * and setCancelable(false) blocks back or outside taps.
     */
    private fun alert(titulo:String, message: String, view: View){
        val alertDialog = AlertDialog.Builder(view.context, R.style.AlertDialogSIIA).create()
        alertDialog.setTitle(titulo)
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE, view!!.context.resources.getString(R.string.Dialog_Aceptar)
        ) { _, _ -> }
        alertDialog!!.setCancelable(false)
        alertDialog.show()
    }
}
