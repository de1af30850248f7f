/*
 * Lists courts with name, address, a warning when unverified, and a highlight on the one whose
 * idCampo equals idCampoAnadido. It also supports fast scroll by first letter through
 * SectionIndexer. inicializaSezioni maps each upper-cased first letter to the first index where it
 * occurs and keeps the sorted letters as sections; it reruns after every change to items.
 * filterItems refills items from the itemsOriginales snapshot by accent-folded, case-insensitive
 * substring match, and updateItems replaces both lists. Taps on a row or on its map button go to
 * the ClickListener.
 */
package com.ixdalia;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdalia.databinding.IconrowcamposBinding;
import com.ixdalia.modelo.LocalCampo;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdaptadorEligeCampo extends RecyclerView.Adapter<AdaptadorEligeCampo.LocalCampoViewHolder> implements SectionIndexer {

    /**
     * The caller's list itself; filterItems clears and refills it in place, so the caller sees the
     * filtered contents.
     */
    private ArrayList<LocalCampo> items;
    /**
     * Snapshot copy that filtering reads from, so repeated filters always start from the full set.
     */
    private ArrayList<LocalCampo> itemsOriginales;
    private int idCampoAnadido;
    private final ClickListener listener;  //Cuidado que no sea null!!!!!

    /**
     * Maps a letter to the first adapter position whose name starts with it.
     */
    private HashMap<String, Integer> alphaIndexer;
    private String[] sections;

    public AdaptadorEligeCampo(ArrayList<LocalCampo> items, int idCampoAnadido, ClickListener listener) {
        this.items = items;
        this.idCampoAnadido = idCampoAnadido;
        this.listener = listener;
        this.itemsOriginales = new ArrayList<>(items); // Copia de la lista inicial
        inicializaSezioni();
    }

    private void inicializaSezioni() {
        alphaIndexer = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {
            // Each name needs at least one character for substring(0, 1). putIfAbsent keeps the
            // earliest index, so with unsorted names Bravo, Alfa, Beta, B maps to 0 and A maps to
            // 1.
            String key = items.get(i).nombre.substring(0, 1).toUpperCase();
            alphaIndexer.putIfAbsent(key, i);
        }

        // Ordena las claves del HashMap para las secciones
        Set<String> keysOrder = new LinkedHashSet<>(alphaIndexer.keySet());
        // Convierte a lista y ordena
        ArrayList<String> sortedKeys = new ArrayList<>(keysOrder);
        // Sections are sorted even when items are not. In the example, sections are [A, B], and
        // section 0 leads to position 1.
        Collections.sort(sortedKeys);
        // Convierte a array
        sections = sortedKeys.toArray(new String[0]);
    }

    @Override
    public LocalCampoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        IconrowcamposBinding binding = IconrowcamposBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LocalCampoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LocalCampoViewHolder holder, int position) {
        LocalCampo item = items.get(position);
        boolean isSelected = (idCampoAnadido == item.idCampo);
        holder.bind(item, isSelected, position, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Falls back to 0 if the letter is missing from the map; sectionIndex must lie within
        // sections.
        return alphaIndexer.getOrDefault(sections[sectionIndex], 0);
    }

    @Override
    public int getSectionForPosition(int position) {
        // No se utiliza, devuelve siempre 0
        return 0;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /**
     * Only one court is highlighted at a time. Every row is redrawn because the old and new
     * highlighted positions are not tracked.
     */
    public void setItemIdCampoAnadido(int idCampoAnadido) {
        this.idCampoAnadido = idCampoAnadido;
        notifyDataSetChanged(); // Actualiza la vista
    }

    public void updateItems(ArrayList<LocalCampo> newItems) {
        this.items = newItems;
        this.itemsOriginales = new ArrayList<>(items);
        inicializaSezioni();
        notifyDataSetChanged(); // Actualiza la vista
    }

    public void filterItems(String query) {
        items.clear();
        // A null or empty query restores the full snapshot.
        if (query == null || query.isEmpty()) {
            items.addAll(itemsOriginales);
        } else {
            String normalizedQuery = Utils.sustituyeCaracteresAcentuados(query).toLowerCase();
            for (LocalCampo item : itemsOriginales) {
                String normalizedItemName = Utils.sustituyeCaracteresAcentuados(item.nombre).toLowerCase();
                if (normalizedItemName.contains(normalizedQuery)) {
                    items.add(item);
                }
            }
        }
        // Sections are rebuilt from the filtered items, so fast-scroll positions match what is
        // shown.
        inicializaSezioni();
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void onClickCampo(LocalCampo local, int pos);
        void onNavigateCampo(LocalCampo local);
    }

    public static class LocalCampoViewHolder extends RecyclerView.ViewHolder {
        private final IconrowcamposBinding binding;

        public LocalCampoViewHolder(IconrowcamposBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LocalCampo item, boolean isSelected, int position, ClickListener listener) {
            // Listeners are reset on each bind, so a recycled holder reports its current item and
            // position.
            binding.getRoot().setOnClickListener(v -> listener.onClickCampo(item, position));
            binding.openMap.setOnClickListener(v -> listener.onNavigateCampo(item));
            binding.rowTitulo.setText(item.nombre);
            binding.rowDescription.setText(item.direccion);
            // Visibility is set in both branches so reused rows don't keep a stale warning; the
            // background below follows the same rule.
            if(item.isVerified) {
                binding.rowWarning.setVisibility(View.GONE);
            } else {
                binding.rowWarning.setVisibility(View.VISIBLE);
                binding.rowWarning.setText(binding.getRoot().getContext().getString(R.string.warningCourtNotVerified));
            }

            if (isSelected) {
                binding.layoutGeneral.setBackgroundColor(Color.parseColor("#50F5F6CE"));
            } else {
                binding.layoutGeneral.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
