/*
 * Lists the free sport centers of FreeSportCentersActivity in a vertical list. Once its view
 * exists, the activity injects the fragment, which then binds the presenter and passes on any
 * SportCentersReady result the activity already holds. Results that arrive later come through
 * onSportCentersReady. The presenter answers with renderSportCenters or the empty-case calls,
 * which do nothing once the view is gone. Clicks in the list go to the host activity.
 */
package com.ixdalia.bookings.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixdalia.bookings.presenter.FreeSportCentersListPresenter;
import com.ixdalia.bookings.view.activity.FreeSportCentersActivity;
import com.ixdalia.bookings.view.activity.OnSportCentersReadyListener;
import com.ixdalia.bookings.view.adapter.SportCenterAdapter;
import com.ixdalia.databinding.FragmentFreeSportCentersListBinding;
import com.ixdalia.util.Utils;

import domain.bookings.model.SportCenter;
import domain.bookings.model.SportCentersReady;

import java.util.List;

import javax.inject.Inject;

/**
 * Lista de centros deportivos libres de FreeSportCentersActivity; pulsar uno lo abre en la
 * actividad.
 */
public class FreeSportCentersListFragment extends Fragment
        implements FreeSportCentersListPresenter.View, OnSportCentersReadyListener {

    @Inject
    FreeSportCentersListPresenter presenter;

    /**
     * Non-null only between onCreateView and onDestroyView; the render methods check it because
     * presenter calls can arrive outside that window.
     */
    private FragmentFreeSportCentersListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFreeSportCentersListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FreeSportCentersActivity activity = (FreeSportCentersActivity) requireActivity();
        // This call fills the presenter field, so nothing may use the presenter before this point.
        activity.inject(this);
        binding.sportCenterList.setLayoutManager(new LinearLayoutManager(requireContext()));
        presenter.setView(this);
        presenter.initialize();
        // Covers a result that was ready before this fragment's view existed; later results arrive
        // through onSportCentersReady.
        if (activity.getSportCentersReady() != null) {
            presenter.onSportCentersReady(activity.getSportCentersReady());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSportCentersReady(SportCentersReady sportCentersReady) {
        // Forwards the activity's result to the presenter, which answers through the render
        // methods below.
        presenter.onSportCentersReady(sportCentersReady);
    }

    @Override
    public void renderSportCenters(List<SportCenter> sportCenters) {
        if (binding == null) return;
        // Each result gets a new adapter. The host activity is cast to
        // SportCenterAdapter.ClickListener, so it must implement that interface.
        binding.sportCenterList.setAdapter(new SportCenterAdapter(requireContext(), sportCenters,
                Utils.getUserPosition(requireContext()), (SportCenterAdapter.ClickListener) requireActivity()));
    }

    @Override
    public void showEmptyCase() {
        if (binding != null) binding.emptyCaseText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyCase() {
        if (binding != null) binding.emptyCaseText.setVisibility(View.GONE);
    }
}
