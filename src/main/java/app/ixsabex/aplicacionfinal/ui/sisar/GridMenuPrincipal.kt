/*
 * Shows the user's follow-up areas in a two-column grid. Each time the screen resumes it checks
 * connectivity. Without a connection it shows a dialog whose button leaves the screen. With a
 * connection, getDatos sends the stored login to a service on a worker thread, parses the JSON
 * array it gets back into cuerpoModelo items, and gives them to a new AlphaAdapters on the UI
 * thread. The user name and password stored in the "Preferences" shared preferences go with the
 * request.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ixsabex.aplicacionfinal.ClassConectionPostWhitAuth
import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.databinding.ActivityGridMenuPrincipalBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GridMenuPrincipal : AppCompatActivity() {
    private  lateinit var binding: ActivityGridMenuPrincipalBinding

    private var recyclerView: RecyclerView? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var alphaAdapters: AlphaAdapters? = null
    /**
     * This is assigned only on the UI thread after a fetch succeeds, and because it is lateinit,
     * reading it before then throws.
     */
    private lateinit var charItem: ArrayList<cuerpoModelo>
    var global = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGridMenuPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Loading here instead of in onCreate refreshes the counts every time the user comes back to
     * this screen, for example returning from TemasArea.
     */
    override fun onResume() {
        super.onResume()

        if (global.hayConexion(applicationContext)) {
            getDatos()
        }else{
            Log.e("No conex:","No conexion")
            val alertDialog = AlertDialog.Builder(this@GridMenuPrincipal, R.style.AlertDialogSIIA).create()
            alertDialog.setTitle(resources.getString(R.string.AlertConexErrTitle))
            alertDialog.setMessage(resources.getString(R.string.AlertConexErr))
            // The positive button leaves the screen the same way the back button would.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.reservations_default_ok), DialogInterface.OnClickListener { dialog, which ->
                onBackPressed()
            })
            alertDialog.show()
        }
    }

    /**
     * Each call builds a new layout manager and a new adapter, so the grid shows only the latest
     * reply and never appends to an earlier one.
     */
    fun getDatos() {
        recyclerView = findViewById(R.id.recycler_view_item)
        // Two columns, scrolling vertically, not reversed.
        gridLayoutManager = GridLayoutManager(applicationContext, 2, RecyclerView.VERTICAL,false)
        recyclerView?.setLayoutManager(gridLayoutManager)
        recyclerView?.setHasFixedSize(true)
        val sharedPreferences = applicationContext.getSharedPreferences("Preferences", Activity.MODE_PRIVATE)
        val usuario = sharedPreferences.getString("strLoginUsuarioLog", "")
        val password = sharedPreferences.getString("Contrasena", "")
        val list = ArrayList<cuerpoModelo>()
        val postDataParams = JSONObject()
        try {
            postDataParams.put("login",usuario);
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        //hilo
        Thread{
            // The address is Global.servicio followed by the service path, and the body carries
            // only the login while the user name and password are passed separately.
            val elemento = ClassConectionPostWhitAuth(Global.servicio+"/IXSABEX/api/servicios/moviles/sisar/obtenerAreasSeguimiento",postDataParams,usuario,password).execute().get()
            Log.e("d",""+elemento)
            try {
            // Every array element must contain all seven string keys; a missing key or a reply
            // that is not a JSON array throws, the stack trace is printed, and the thread ends
            // without touching the grid, so the previous adapter stays. For example, a reply with
            // three objects gives three cells.
            val temp = JSONArray(elemento)
            val tamano = temp.length()
            for (i in 0 until tamano) {
                val caja = temp.getJSONObject(i)
                val area = caja.getString("area")
                val nmAreaSeguimiento = caja.getString("nmAreaSeguimiento")
                val atendidos = caja.getString("atendidos")
                val pendientes = caja.getString("pendientes")
                val color = caja.getString("color")
                val idAreaCampus = caja.getString("idAreaCampus")
                val permiteAgregar  = caja.getString("permiteAgregar")
                list.add(
                    cuerpoModelo(
                        R.drawable.grupo,
                        nmAreaSeguimiento,
                        area,
                        atendidos,
                        pendientes,
                        color,
                        idAreaCampus,
                        permiteAgregar
                    )
                )
            }
            } catch (e: Exception) {
                e.printStackTrace()
                return@Thread
            }

            try{
                // RecyclerView must be changed on the UI thread; runOnUiThread only needs a
                // Runnable, so this Thread object serves as one and is never started.
                runOnUiThread(Thread {
                    //code that runs in main
                    charItem = ArrayList()
                    charItem = list
                    alphaAdapters = AlphaAdapters(applicationContext, charItem)
                    recyclerView?.setAdapter(alphaAdapters)
                })
            } catch (e : JSONException){
                e.printStackTrace()
            }
        }.start()
    }
}
