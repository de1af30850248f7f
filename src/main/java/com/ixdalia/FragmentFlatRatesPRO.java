/*
 * Fragment inside PantallaDetailsPRO that lists flat rates in a RecyclerView through
 * AdapterFlatRatesPRO. It logs an analytics event when created, builds the adapter with an empty
 * list in onCreateView, and waits for the host to push data through generateFlatRates, which
 * toggles the empty-state view and refreshes the adapter.
 */
package com.ixdalia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentFlatratesProBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.FlatRate;

import java.util.ArrayList;

public class FragmentFlatRatesPRO extends FragmentPadre {
    private FragmentFlatratesProBinding binding;
    PantallaDetailsPRO activity;
    MyApp appState;
    ArrayList<FlatRate> flats = new ArrayList<>();
    AdapterFlatRatesPRO adapterFlatRates;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a PantallaDetailsPRO; any other activity makes attach fail
        // with a ClassCastException.
        if (context instanceof Activity) {
            try {
                activity = (PantallaDetailsPRO) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement OnHeadlineSelectedListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics event is sent every time the fragment is created, including re-creation.
        FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.PRO_SEE_FLAT_RATES);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFlatratesProBinding.inflate(inflater, container, false);

        try {
            appState = (MyApp) requireActivity().getApplicationContext();
            activity = (PantallaDetailsPRO) getActivity();
            // The adapter starts with the empty flats list, so the screen shows no rows until
            // generateFlatRates is called.
            adapterFlatRates = new AdapterFlatRatesPRO(activity);
            adapterFlatRates.setItems(flats);
            binding.recyclerviewFlatRatesPRO.setAdapter(adapterFlatRates);
        } catch (Exception ignored) {
        }

        return binding.getRoot();
    }

    /**
     * This must run after onCreateView, because it uses binding and adapterFlatRates set there.
     * flats becomes a shallow copy of the input, while the adapter receives the caller's list
     * itself.
     */
    public void generateFlatRates(ArrayList<FlatRate> mListaTiposFlat) {
        if (mListaTiposFlat.isEmpty()) {
            binding.noElementos.setVisibility(View.VISIBLE);
        } else {
            binding.noElementos.setVisibility(View.GONE);
        }

        flats.clear();
        flats = (ArrayList<FlatRate>) mListaTiposFlat.clone();
        adapterFlatRates.setItems(mListaTiposFlat);
        adapterFlatRates.notifyDataSetChanged();
    }
}
