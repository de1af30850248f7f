/*
 * Shows PROs in two tabs, the user's own and other interesting ones, through one shared list that
 * the adapter displays. onCreateView reads the stored login token and sets up the list, the tabs
 * and the swipe refresh. It then calls refrescarPagina, which creates a PROApi once and fetches.
 * The API answers in onPROsDidGet, which stores both lists and redraws whichever tab opcionActiva
 * names. Switching tabs only refills prosToShow from the cached lists without a new request, and
 * each tab's analytics event is sent at most once per fragment instance.
 */
package com.ixdalia;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.ixdalia.data.firebase.AnalyticsEvent;
import com.ixdalia.data.firebase.FirebaseAnalyticsLogger;
import com.ixdalia.databinding.FragmentProsBinding;
import com.ixdalia.general.FragmentPadre;
import com.ixdalia.modelo.FlatRate;
import com.ixdalia.modelo.InscriptionPRO;
import com.ixdalia.modelo.Login;
import com.ixdalia.modelo.PRO;
import com.ixdalia.modelo.PROApi;
import com.ixdalia.modelo.Partido;
import com.ixdalia.modelo.RankingPRO;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class FragmentPROs extends FragmentPadre implements PROApi.PROApiListener {

    private FragmentProsBinding binding;
    private PROApi api;
    /**
     * Stays null when no login is stored, and PROApi is then built with null.
     */
    private String tokenUser = null;
    /**
     * 1 means the own-PROs tab and 2 the others tab; onPROsDidGet reads it to choose which list to
     * redraw after a fetch.
     */
    private int opcionActiva = 1;
    private ArrayList<PRO> myPROs = null;
    private ArrayList<PRO> interestingPROs = null;
    /**
     * Handed to the adapter once at creation and final, so the show methods refill it in place
     * with clear and addAll and then notify the adapter.
     */
    private final ArrayList<PRO> prosToShow = new ArrayList<>();
    private AdapterPRO adapter;
    /**
     * getAndSet(true) returns the previous value, so only the first call sees false and logs the
     * event.
     */
    private final AtomicBoolean myProsEventSent = new AtomicBoolean(false);
    private final AtomicBoolean otherProsEventSent = new AtomicBoolean(false);



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentProsBinding.inflate(inflater, container, false);

        DaoFichero daoFichero = new DaoFichero();
        Login login = daoFichero.leerJugador(requireContext());
        if (login != null) {
            tokenUser = login.token;
        }

        MyApp appState = ((MyApp)requireActivity().getApplicationContext());
        MisPartidos activity = appState.getActivityPasarFragmentMisPartidos();

        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setLastItemDecorated(false);
        binding.listPros.addItemDecoration(itemDecoration);

        adapter = new AdapterPRO(requireContext(), prosToShow, activity::isPantallaDetailPRO);
        binding.listPros.setAdapter(adapter);

        binding.tabLayout.tTab1.setText(getString(R.string.myPROs));
        binding.tabLayout.tTab2.setText(getString(R.string.othersPROs));

        // The selected tab's indicator gets a height of 9dp and the other 1dp; applyDimension
        // turns dp into pixels and the cast truncates, so at density 2.0 that is 18px and 2px.
        float dpFactor = 9f;
        float linesPixelSize = 1f;
        int subidaPX = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpFactor, getResources().getDisplayMetrics()));
        int linesPixelSizeDP = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                linesPixelSize, getResources().getDisplayMetrics()));

        // Both parameter sets reuse tab2Selected's current width, so only the height changes
        // between selected and unselected.
        LinearLayout.LayoutParams parametros = new LinearLayout.LayoutParams(binding.tabLayout.tab2Selected.getLayoutParams().width, subidaPX);
        LinearLayout.LayoutParams parametrosOpuestos = new LinearLayout.LayoutParams(binding.tabLayout.tab2Selected.getLayoutParams().width, linesPixelSizeDP);

        // Each tab click swaps the two indicator heights and redraws from cached data without a
        // network request.
        binding.tabLayout.layoutTab1.setOnClickListener(view -> {
            opcionActiva = 1;
            binding.tabLayout.tab1Selected.setLayoutParams(parametros);
            binding.tabLayout.tab2Selected.setLayoutParams(parametrosOpuestos);
            showMyPros();
        });

        binding.tabLayout.layoutTab2.setOnClickListener(view -> {
            opcionActiva = 2;
            binding.tabLayout.tab2Selected.setLayoutParams(parametros);
            binding.tabLayout.tab1Selected.setLayoutParams(parametrosOpuestos);
            showOthersPros();
        });

        binding.swipePROs.setOnRefreshListener(() -> {
            refrescarPagina();
        });

        binding.swipePROs.setColorSchemeResources(
                android.R.color.holo_orange_light
                ,android.R.color.holo_green_light
                ,android.R.color.holo_orange_light
                ,android.R.color.holo_green_light
        );

        // Stays visible until the first onPROsDidGet hides it.
        binding.progress.setVisibility(View.VISIBLE);

        refrescarPagina();

        return binding.getRoot();
    }

    public void showMyPros() {
        // Callbacks can arrive after the fragment is detached, and requireContext would throw
        // then.
        if (!isAdded()) return;
        if (!myProsEventSent.getAndSet(true)) {
            FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.PRO_SEE_MINE);
        }
        binding.noElementos.setText(getString(R.string.noMyPROs));
        prosToShow.clear();
        // A null or empty list shows the empty message and leaves the list cleared.
        if (myPROs != null && !myPROs.isEmpty()) {
            binding.noElementos.setVisibility(View.GONE);
            prosToShow.addAll(myPROs);
        } else {
            binding.noElementos.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public void showOthersPros() {
        if (!isAdded()) return;
        if (!otherProsEventSent.getAndSet(true)) {
            FirebaseAnalyticsLogger.getInstance(requireContext()).sendEvent(AnalyticsEvent.PRO_SEE_ALL);
        }
        binding.noElementos.setText(getString(R.string.noOthersPROs));
        if (interestingPROs != null && !interestingPROs.isEmpty()) {
            binding.noElementos.setVisibility(View.GONE);
        } else {
            binding.noElementos.setVisibility(View.VISIBLE);
        }
        prosToShow.clear();
        // A null list shows the empty message and leaves prosToShow empty.
        if (interestingPROs != null) prosToShow.addAll(interestingPROs);
        adapter.notifyDataSetChanged();
    }

    public void reseteaVariables() {}

    public void refrescarPagina() {
        Log.d("*LOAD", "Cargamos PROs");
        // Created lazily once and reused, so each swipe refresh only repeats fetchPROs.
        if (api == null) {
            api = new PROApi(requireContext(), this, tokenUser);
        }
        api.fetchPROs();
    }

    @Override
    public void onPROsDidGet(@NonNull Map<String, ? extends ArrayList<PRO>> list) {
        binding.progress.setVisibility(View.GONE);
        // A missing key yields null, which the show methods treat as an empty list.
        myPROs = list.get("myPROs");
        interestingPROs = list.get("interestingPROs");
        if (opcionActiva == 1) {
            showMyPros();
        } else {
            showOthersPros();
        }
        // Stops the swipe spinner after a pull-to-refresh; on the first load it is already off.
        binding.swipePROs.setRefreshing(false);
    }

    /**
     * This fragment only calls fetchPROs, so the remaining listener callbacks do nothing.
     */
    @Override
    public void onInscriptionPRODidGet(InscriptionPRO inscription) {}

    @Override
    public void onFlatRatesPRODidGet(ArrayList<FlatRate> flatrates) {}

    @Override
    public void onEventsPRODidGet(ArrayList<Partido> events) {}

    @Override
    public void onRankingsPRODidGet(ArrayList<RankingPRO> rankings) {}

    @Override
    public void onFollowPRO(boolean success) {}

    @Override
    public void onUnFollowPRO(boolean success) {}
}
