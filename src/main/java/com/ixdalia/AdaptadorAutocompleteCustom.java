/*
 * Feeds an autocomplete dropdown of friends, showing a name and photo for each suggestion. Rows
 * come only from filterResultsData, which starts empty, so nothing shows until the Filter from
 * getFilter has published a result. That filter keeps the friends from amigos whose full name
 * contains the typed text, ignoring case, and keeps them all when the text is empty. Row views are
 * reused by storing their binding in the view tag.
 */
package com.ixdalia;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.bumptech.glide.Glide;
import com.ixdalia.databinding.ItemAutocompleteBinding;
import com.ixdalia.modelo.Amigo;

import java.util.ArrayList;

public class AdaptadorAutocompleteCustom extends BaseAdapter implements Filterable {

    private final Context context;
    ArrayList<Amigo> amigos;
    /**
     * Current suggestions. publishResults replaces this list, and getCount, getItem and getView
     * read from it.
     */
    ArrayList<Amigo> filterResultsData = new ArrayList<Amigo>();

    public AdaptadorAutocompleteCustom(Context context, ArrayList<Amigo> amigos){
        this.context = context;
        this.amigos = amigos;
    }

    @Override
    public int getCount() {
        return filterResultsData.size();
    }

    @Override
    public Object getItem(int position) {
        return filterResultsData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemAutocompleteBinding binding = null;
        // A new view is inflated here and tagged with its binding further down; a recycled view
        // brings that binding back through its tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            binding = ItemAutocompleteBinding.inflate(inflater, viewGroup, false);
            view = binding.getRoot();
        }
        else {
            binding = (ItemAutocompleteBinding) view.getTag();
        }
        binding.destinatarios.setTextColor(Color.BLACK);
        binding.destinatarios.setText(filterResultsData.get(i).getNombreCompleto());

        Glide
                .with(context)
                .load(filterResultsData.get(i).photoUrl)
                .fitCenter() // scale to fit entire image within ImageView
                .into(binding.image);

        // Storing the binding here is what makes the getTag cast above work when this view is
        // reused.
        view.setTag(binding);
        return view;
    }

    /**
     * Changes only the source list for the next filtering pass; the current suggestions remain
     * until the filter runs again.
     */
    public void AdaptadorNuevo(ArrayList<Amigo> amigos, ArrayList<Integer> posiciones) {
        this.amigos = amigos;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // With no text, the result is the amigos list itself, not a copy.
                if(constraint == null || constraint.length() == 0){
                    results.values = amigos;
                    results.count = amigos.size();
                }else{
                    ArrayList<Amigo> filterResultsData = new ArrayList<Amigo>();
                    for (Amigo data : amigos) {
                        // Both sides are lowercased before the substring check; for example,
                        // typing ANA matches a full name of Mariana.
                        if (data.getNombreCompleto().toLowerCase().contains(constraint.toString().toLowerCase()))
                            filterResultsData.add(data);
                    }
                    results.values = filterResultsData;
                    results.count = filterResultsData.size();
                }
                return results;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering off the main thread and publishResults on it, so
                // the field is swapped and the list redrawn on the UI thread.
                filterResultsData = (ArrayList<Amigo>)results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
