/*
 * One page of MyBookingsActivity that lists either past or current bookings, as chosen by the
 * boolean argument given to newInstance. When its view is created, the activity injects the
 * fragment. The fragment then binds itself to the matching page presenter and asks the activity,
 * through loadPage, to send that page its bookings. The presenter answers with renderUserBookings
 * or showEmptyCase, which switch between the list and the empty view and do nothing once the view
 * is destroyed.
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

import com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter;
import com.ixdalia.bookings.presenter.OldUserBookingsPresenter;
import com.ixdalia.bookings.presenter.UserBookingsPresenter;
import com.ixdalia.bookings.view.activity.MyBookingsActivity;
import com.ixdalia.bookings.view.adapter.UserBookingsAdapter;
import com.ixdalia.databinding.FragmentMyBookingsBinding;

import domain.bookings.model.UserBooking;

import java.util.List;

import javax.inject.Inject;

/**
 * Una página de MyBookingsActivity: las reservas pasadas o las actuales.
 */
public class UserBookingsFragment extends Fragment implements UserBookingsPresenter.View {

    /**
     * Arguments key for the flag: true for past bookings, false for current ones.
     */
    private static final String ARG_OLD = "arg_old";

    /**
     * Both presenters are injected, but onViewCreated binds only the one matching ARG_OLD.
     */
    @Inject
    OldUserBookingsPresenter oldBookingsPresenter;

    @Inject
    CurrentUserBookingsPresenter currentBookingsPresenter;

    private FragmentMyBookingsBinding binding;

    /**
     * The flag is kept in the arguments bundle, so a fragment the fragment manager recreates keeps
     * the same page.
     */
    public static UserBookingsFragment newInstance(boolean old) {
        UserBookingsFragment fragment = new UserBookingsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_OLD, old);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyBookingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyBookingsActivity activity = (MyBookingsActivity) requireActivity();
        // This call fills both presenter fields, which are read on the next lines.
        activity.inject(this);
        boolean old = requireArguments().getBoolean(ARG_OLD);
        UserBookingsPresenter presenter = old ? oldBookingsPresenter : currentBookingsPresenter;
        binding.bookingList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The empty view stays hidden until the presenter reports that there are no bookings.
        binding.emptyView.getRoot().setVisibility(View.GONE);
        presenter.setView(this);
        presenter.initialize();
        // Called last, after setView and initialize, so the page presenter already has this view
        // when bookings are passed to it.
        activity.loadPage(old);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void renderUserBookings(List<UserBooking> bookings) {
        if (binding == null) return;
        // Hides the empty view in case an earlier result for this page was empty.
        binding.emptyView.getRoot().setVisibility(View.GONE);
        binding.bookingList.setVisibility(View.VISIBLE);
        binding.bookingList.setAdapter(new UserBookingsAdapter(bookings, requireContext()));
    }

    @Override
    public void showEmptyCase() {
        if (binding == null) return;
        binding.bookingList.setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
    }
}
