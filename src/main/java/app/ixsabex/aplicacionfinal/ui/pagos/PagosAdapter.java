/*
 * Turns a list of hash maps into two-column rows for a ListView, one map per row, reading each
 * cell by the shared FIRST and SECOND keys. Each row's background colour comes from searching the
 * map's whole string form for status words. Row views are recycled through a holder stored as the
 * view's tag. getView takes its inflater from the fragment given to the first constructor; the
 * second constructor stores only the list.
 */
package app.ixsabex.aplicacionfinal.ui.pagos;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ixsabex.aplicacionfinal.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PagosAdapter extends BaseAdapter {
    Fragment activity;
    public ArrayList<HashMap> list;
    private static final String TAG = "LISTA";

    public PagosAdapter(Fragment activity, ArrayList<HashMap> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * The listener argument is not kept, so activity stays unset here.
     */
    public PagosAdapter(View.OnClickListener activity, ArrayList<HashMap> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int location) {
        return list.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_pagos, null);
            holder = new ViewHolder();
            holder.txtFirst = (TextView) convertView.findViewById(R.id.FirstText);
            holder.txtSecond = (TextView) convertView.findViewById(R.id.strMateriaReal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // HashMap.toString covers every key and value, so a word in either cell matches, e.g.
        // {First=Enero, Second=Falta} turns the row pink; "Falta" is tested first and wins over
        // "Pagado".
        String mensajePago = list.get(position).toString();
        if (mensajePago.contains("Falta")) {
            holder.txtFirst.setBackgroundColor(Color.parseColor("#eacccc"));
            holder.txtSecond.setBackgroundColor(Color.parseColor("#eacccc"));
        } else if (mensajePago.contains("Beca") || mensajePago.contains("Pagado")) {
            holder.txtFirst.setBackgroundColor(Color.parseColor("#99cc99"));
            holder.txtSecond.setBackgroundColor(Color.parseColor("#99cc99"));
        }else{
            // The reset is needed because a recycled view still carries the colour of the row it
            // last showed.
            holder.txtFirst.setBackgroundColor(Color.WHITE);
            holder.txtSecond.setBackgroundColor(Color.WHITE);
        }

        HashMap map = list.get(position);
        // A key missing from the map, such as SECOND in a period title row, yields null and leaves
        // that cell empty.
        holder.txtFirst.setText((CharSequence)map.get(Constant.FIRST_COLUMN));
        holder.txtSecond.setText((CharSequence)map.get(Constant.SECOND_COLUMN));

        return convertView;
    }
        /**
         * Holds the two text views found once when a row is inflated, so recycled rows skip
         * findViewById.
         */
        private class ViewHolder {
            TextView txtFirst;
            TextView txtSecond;

        }
    }
