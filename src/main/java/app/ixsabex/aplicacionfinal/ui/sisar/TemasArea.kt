/*
 * Hosts the TemasList fragment for one area. The idAreaCampus, area and permiteAgregar extras set
 * by AlphaAdapters are read from the launching intent, copied into the fragment's arguments, and
 * the fragment is placed in fcv_main_container.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.ixsabex.aplicacionfinal.Global
import app.ixsabex.aplicacionfinal.R
import app.ixsabex.aplicacionfinal.TOs.TemasTO
import app.ixsabex.aplicacionfinal.databinding.ActivityTemasAreaBinding

class TemasArea : AppCompatActivity() {
    var recyclerViewTema: RecyclerView? = null
    var listaTemas: MutableList<TemasTO?> = ArrayList()
    var global = Global()
    private lateinit var binding: ActivityTemasAreaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemasAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val idAreaCampus = intent.getStringExtra("idAreaCampus")
        val area = intent.getStringExtra("area")
        // getStringExtra returns null for a missing extra, and those nulls are passed into the
        // fragment arguments unchanged.
        val permiteAgregar = intent.getStringExtra("permiteAgregar")

        Log.e("TemasArea", "idAreaCampus:" + idAreaCampus + " area: " + area)
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val fragment: Fragment = TemasList()
        val args = Bundle()
        args.putString("idAreaCampus", idAreaCampus)
        args.putString("area", area)
        args.putString("permiteAgregar", permiteAgregar)
        fragment.arguments = args
        // Adding only on a fresh start prevents a second copy after recreation, because the
        // fragment manager restores the existing fragment; otherwise the transaction is built but
        // never committed.
        if (savedInstanceState == null) ft.add(R.id.fcv_main_container, fragment).commit()
    }

    override fun onResume() {
        super.onResume()
        Log.e("Onpause", "Pause")
    }
}
