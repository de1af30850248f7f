/*
 * Binds time-preference rows for a ListView. Each SectionListItem carries a PreferenciaHoraria,
 * and its interval text fills the row title. Row bindings are stored in the view tag so that
 * recycled views skip inflation.
 */
package com.ixdalia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixdalia.customViews.sectionedlist.SectionListItem;
import com.ixdalia.databinding.ItempreferenciahorariaBinding;
import com.ixdalia.modelo.PreferenciaHoraria;

import java.util.ArrayList;

public class AdaptadorPreferenciaHoraria extends ArrayAdapter<SectionListItem> {

    /**
     * The same list object the caller passed in, so setPreferenciasHorarias also changes the
     * caller's list.
     */
    private ArrayList<SectionListItem> items;

    public AdaptadorPreferenciaHoraria(Context context, int textViewResourceId, ArrayList<SectionListItem> objects)
    {
        super(context, textViewResourceId, objects);
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SectionListItem sectionListItem = items.get(position);

        ItempreferenciahorariaBinding binding;
        View rowView;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            binding = ItempreferenciahorariaBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            rowView = binding.getRoot();
        } else {
            // The tag set at the end of getView is what makes this cast valid for views this
            // adapter created.
            binding = (ItempreferenciahorariaBinding)convertView.getTag();
            rowView=convertView;
        }


        if(sectionListItem!=null){
            // The item payload is cast to PreferenciaHoraria; a null entry leaves the recycled
            // row's previous text in place.
            String fecha = ((PreferenciaHoraria)sectionListItem.item).getIntervalTime();
            binding.tituloHora.setText(fecha);
        }

        rowView.setTag(binding);

        return rowView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        if(items==null)
            return 0;
        else
            return items.size();
    }

    /**
     * Clears and refills in place and calls no notify method, so the caller must refresh the list.
     */
    public void setPreferenciasHorarias(ArrayList<SectionListItem> preferenciasHorarias) {
        items.clear();
        items.addAll(preferenciasHorarias);
    }


}
