/*
 * Shows the user's bookings in a two-page view pager, with one UserBookingsFragment for past
 * bookings and one for current ones. onCreate connects the injected MyBookingsPresenter to this
 * view and to both page presenters. It then either restores the MyBookings kept in the saved state
 * or loads them with the user token. When bookings arrive in renderBookings, the activity asks the
 * presenter to fill each page whose view already exists; a page whose view is created later asks
 * for its bookings by calling loadPage. The presenter also follows onResume and onPause.
 */
package com.ixdalia.bookings.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ixdalia.R;
import com.ixdalia.bookings.module.BookingModule;
import com.ixdalia.bookings.presenter.CurrentUserBookingsPresenter;
import com.ixdalia.bookings.presenter.MyBookingsPresenter;
import com.ixdalia.bookings.presenter.OldUserBookingsPresenter;
import com.ixdalia.bookings.view.adapter.BookingsPageAdapter;
import com.ixdalia.bookings.view.fragment.UserBookingsFragment;
import com.ixdalia.databinding.ActivityMyBookingsBinding;
import com.ixdalia.general.BaseActivity;
import com.ixdalia.util.Utils;

import domain.bookings.model.MyBookings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reservas del usuario en dos páginas: actuales y pasadas.
 */
public class MyBookingsActivity extends BaseActivity<ActivityMyBookingsBinding> implements MyBookingsPresenter.View {

    /**
     * Bundle key under which onSaveInstanceState stores the last rendered MyBookings and onCreate
     * reads it back.
     */
    private static final String EXTRA_BOOKINGS = "extra_bookings";

    @Inject
    MyBookingsPresenter presenter;

    @Inject
    OldUserBookingsPresenter oldBookingsPresenter;

    @Inject
    CurrentUserBookingsPresenter currentBookingsPresenter;

    /**
     * Last result passed to renderBookings; it stays null until the first one arrives, and
     * onSaveInstanceState saves it as it is.
     */
    private MyBookings bookings;
    private UserBookingsFragment oldBookingsFragment;
    private UserBookingsFragment currentBookingsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.mis_reservas);

        // The presenter gets this view and both page presenters before any loading starts below,
        // so whatever it reports already has views to reach.
        presenter.setView(this);
        presenter.setFragmentPresenters(oldBookingsPresenter, currentBookingsPresenter);
        presenter.initialize();

        // true marks the past-bookings page and false the current one; the same flag comes back
        // through loadPage.
        oldBookingsFragment = UserBookingsFragment.newInstance(true);
        currentBookingsFragment = UserBookingsFragment.newInstance(false);
        binding.bookingsViewPager.setAdapter(new BookingsPageAdapter(getSupportFragmentManager(),
                oldBookingsFragment, currentBookingsFragment, this));

        // Both checks are needed, because onSaveInstanceState stores bookings even while it is
        // still null. A saved result is restored without a new request.
        if (savedInstanceState != null && savedInstanceState.getSerializable(EXTRA_BOOKINGS) != null) {
            bookings = (MyBookings) savedInstanceState.getSerializable(EXTRA_BOOKINGS);
            presenter.restoreBookings(bookings);
        } else {
            // With nothing saved, bookings are requested with the token of the signed-in user.
            presenter.loadBookings(Utils.getUserToken(this));
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new BookingModule());
        return modules;
    }

    @Override
    protected ActivityMyBookingsBinding getLayout() {
        return ActivityMyBookingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This may store null if nothing was rendered yet, and onCreate treats that like having no
        // saved state.
        outState.putSerializable(EXTRA_BOOKINGS, bookings);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Las páginas piden sus reservas al crear su vista; las que ya la tienen las reciben al llegar.
     */
    public void loadPage(boolean old) {
        // true asks for the past-bookings page, false for the current one.
        if (old) presenter.loadOldBookings();
        else presenter.loadCurrentBookings();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void renderBookings(MyBookings bookings) {
        this.bookings = bookings;
        // A non-null getView means the page's view already exists and can take its bookings now. A
        // page created later asks for them itself through loadPage.
        if (oldBookingsFragment.getView() != null) presenter.loadOldBookings();
        if (currentBookingsFragment.getView() != null) presenter.loadCurrentBookings();
    }

    @Override
    public void showConnectionErrorMessage() {
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
    }
}
