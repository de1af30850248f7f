/*
 * Supplies ViewPager2 with one DeporteFragment per ConjuntoDeportes, giving each fragment that
 * set's deportes list under the "sports" key. setSports replaces the data and refreshes the pager.
 * Item ids come from hashCode, and containsItem checks them with the same hash.
 */
package com.ixdalia;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixdalia.modelo.ConjuntoDeportes;

import java.util.ArrayList;
import java.util.List;

public class AdaptadorInfoSports extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until setSports is called.
     */
    private List<ConjuntoDeportes> elementos=new ArrayList<>();

    public AdaptadorInfoSports(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return elementos.size();
    }

    @Override
    public Fragment createFragment(int position) {
        if (elementos!=null && !elementos.isEmpty() && position<elementos.size()){
            DeporteFragment fragmento=new DeporteFragment();
            Bundle args=new Bundle();
            args.putParcelableArrayList("sports",elementos.get(position).deportes);
            fragmento.setArguments(args);
            return fragmento;
        }
        return null;
    }

    /**
     * Keeps the given list itself rather than a copy, then tells the pager that all pages may have
     * changed.
     */
    public void setSports(ArrayList<ConjuntoDeportes> items) {
        this.elementos = items;
        notifyDataSetChanged();
    }

    /**
     * FragmentStateAdapter uses these ids and containsItem to decide which saved fragments still
     * belong to an item after the data changes. Both must derive the id from hashCode the same
     * way.
     */
    @Override
    public long getItemId(int position) {
        return elementos.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        return elementos.stream().anyMatch(item -> (item.hashCode() == itemId));
    }
}
