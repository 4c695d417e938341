/*
 * Binds a list of cuerpoModelo records to grid cells, each showing an icon, a number, a title, the
 * attended and pending counts, and a colored background. Tapping a cell opens TemasArea and passes
 * that record's idAreaCampus, area and permiteAgregar as intent extras. The adapter keeps the list
 * it is given and reads it again on every bind.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import app.ixsabex.aplicacionfinal.R

class AlphaAdapters(var context: Context, var arrayList: ArrayList<cuerpoModelo>) : RecyclerView.Adapter<AlphaAdapters.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Inflating with attachToRoot set to false lets RecyclerView attach the cell itself while
        // the parent still supplies the layout params.
        val itemView = ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.grid_view_layout_items, parent, false))
        return itemView
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val gridMi = arrayList[position]
        // icons holds a drawable resource id, and the !! throws if a record has none.
        holder.icons.setImageResource(gridMi.icons!!)
        holder.numberArea?.text = gridMi.numberArea
        holder.titles?.text = gridMi.area
        holder.atendidos?.text = gridMi.atendidos
        holder.pendientes?.text = gridMi.pendientes
        // colorCard must be a string that Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; any other text throws IllegalArgumentException and the bind fails.
        val backGroundColor = Color.parseColor(gridMi.colorCard)
        holder.backGround?.setBackgroundColor(backGroundColor)
        holder.backGround.setOnClickListener { v ->
            val activity = v.context as? AppCompatActivity
            val intent = Intent(activity, TemasArea::class.java)
            // The activity is started from the adapter's context, which GridMenuPrincipal passes
            // as the application context, and starting an activity from a non-activity context
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("idAreaCampus", gridMi.idAreaCampus)
            intent.putExtra("area", gridMi.area)
            intent.putExtra("permiteAgregar", gridMi.permiteAgregar)
            context.startActivity(intent)
        }
    }

    /**
     * Looks up the six views once for each inflated cell, so binding a recycled cell does not
     * search its layout again.
     */
    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icons: ImageView
        var titles: TextView
        var atendidos: TextView
        var pendientes: TextView
        var numberArea: TextView
        var backGround: RelativeLayout

        init {
            icons = itemView.findViewById(R.id.icon_image_view)
            numberArea = itemView.findViewById(R.id.number_area)
            titles = itemView.findViewById(R.id.title_text_view)
            atendidos = itemView.findViewById(R.id.BadgeAvanceValor)
            pendientes = itemView.findViewById(R.id.BadgePendienteValor)
            backGround = itemView.findViewById(R.id.background)
        }
    }
}
