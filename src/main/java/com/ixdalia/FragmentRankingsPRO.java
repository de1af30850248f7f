/*
 * Displays a list of RankingPRO entries that a caller supplies through generateRankings.
 * onCreateView sets up the list with an empty backing list; generateRankings then swaps in a copy
 * of the supplied list, toggles the empty label and redraws, so it must only be called after the
 * view exists.
 */
package com.ixdalia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentRankingProBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.RankingPRO;

import java.util.ArrayList;

public class FragmentRankingsPRO extends FragmentPadre {
    private FragmentRankingProBinding binding;

    /**
     * Starts empty so that the adapter has a list before any data arrives.
     */
    private ArrayList<RankingPRO> rank = new ArrayList<>();
    private AdapterRankingsPRO adapterRankings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LOG
        FirebaseAnalyticsLogger firebaseLogger = FirebaseAnalyticsLogger.getInstance(requireContext());
        firebaseLogger.sendEvent(AnalyticsEvent.PRO_SEE_RANKINGS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRankingProBinding.inflate(inflater, container, false);

        try {
            // Divider
            MaterialDividerItemDecoration dividerItemDecoration = new MaterialDividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setLastItemDecorated(false);
            binding.recyclerviewRankingsPRO.addItemDecoration(dividerItemDecoration);

            //Lista
            adapterRankings = new AdapterRankingsPRO(getActivity());
            adapterRankings.setItems(rank);
            binding.recyclerviewRankingsPRO.setAdapter(adapterRankings);

        } catch (Exception ignored) { }


        return binding.getRoot();
    }





    public void generateRankings(ArrayList<RankingPRO> rankings) {
        // The argument must not be null; an empty list shows the no-elements label.
        if (rankings.isEmpty()) {
            binding.noElementos.setVisibility(View.VISIBLE);
        } else {
            binding.noElementos.setVisibility(View.GONE);
        }

        // The previous list is emptied before the field moves to a shallow copy of the input, so
        // later additions or removals in the caller's list do not alter what is shown; the
        // RankingPRO objects themselves are shared.
        rank.clear();
        rank = (ArrayList<RankingPRO>) rankings.clone();
        adapterRankings.setItems(rank);
        adapterRankings.notifyDataSetChanged();
    }
}
