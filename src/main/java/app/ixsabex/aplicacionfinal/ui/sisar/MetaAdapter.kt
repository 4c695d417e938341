/*
 * Supplies rows that show a Metas item's dsMeta and clMeta in the lista_autocompletar_plantilla
 * layout. The resource id 0 passed to ArrayAdapter is never used for inflation, because getView
 * inflates its own layout.
 */
package app.ixsabex.aplicacionfinal.ui.sisar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.ixsabex.aplicacionfinal.Objetos.Metas
import app.ixsabex.aplicacionfinal.R

class MetaAdapter(context: Context, meta: List<Metas>) : ArrayAdapter<Metas>(context, 0, meta) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listItemView = convertView
        // A recycled convertView is reused, and a new row is inflated only when there is none.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(context).inflate(R.layout.lista_autocompletar_plantilla, parent, false)
        }
        val item = getItem(position)
        if (item != null) {
            val textViewItem = listItemView!!.findViewById<TextView>(R.id.dsMeta)
            textViewItem.text = item.dsMeta
            val textViewItemPrev = listItemView.findViewById<TextView>(R.id.clMeta)
            textViewItemPrev.text = item.clMeta
        }
        return listItemView!!
    }
}
