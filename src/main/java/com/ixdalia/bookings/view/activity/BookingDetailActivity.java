/*
 * Screen listing bookable options for one sport centre, date and sport, with a court spinner in a
 * list header. launch packs the centre, date, sport and indoor flag into the intent with a
 * shared-element image transition; onCreate reads them back, builds the header and adapters, then
 * either restores saved BookingDetails and spinner position through the presenter or asks it to
 * load details for the centre's court. The presenter answers through the View callbacks, and
 * renderBookingDetailsReady fills the option list and spinner. Picking another court reloads
 * details; the bookings button opens the booking process with the chosen court and option.
 */
package com.ixdalia.bookings.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.ixdalia.R;
import com.ixdalia.bookings.model.Sport;
import com.ixdalia.bookings.module.BookingModule;
import com.ixdalia.bookings.presenter.BookingDetailPresenter;
import com.ixdalia.bookings.view.adapter.BookingOptionsAdapter;
import com.ixdalia.databinding.ActivityBookingDetailBinding;
import com.ixdalia.databinding.BookingDetailsHeaderBinding;
import com.ixdalia.general.BaseActivity;
import com.ixdalia.util.Utils;

import domain.bookings.model.BookingDetails;
import domain.bookings.model.BookingOption;
import domain.bookings.model.Court;
import domain.bookings.model.SportCenter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BookingDetailActivity extends BaseActivity<ActivityBookingDetailBinding> implements BookingDetailPresenter.View, BookingOptionsAdapter.OnBookingOptionsCheckListener, AdapterView.OnItemSelectedListener{

    /**
     * Transition name set both on the launching image in launch and on the header image in
     * onCreate, so the two images are matched by the animation.
     */
    private final static String SPORT_CENTER_IMAGE = "BookingDetailActivity:sport_center_image";

    /**
     * Keys for intent extras written by launch and read in onCreate; EXTRA_BOOKING_OPTIONS and
     * EXTRA_SPINNER_POSITION_SELECTED are used for the saved-instance bundle instead.
     */
    private final static String EXTRA_FILTER_DATE = "extra_filter_date";
    private final static String EXTRA_SPORT_CENTER = "extra_sport_center";
    private final static String EXTRA_FILTER_SPORT = "extra_filter_sport";
    private final static String EXTRA_BOOKING_OPTIONS = "extra_booking_options";
    private final static String EXTRA_FILTER_INDOOR = "extra_filter_indoor";
    private final static String EXTRA_SPINNER_POSITION_SELECTED = "extra_spinner_position_selected";

    private BookingDetailsHeaderBinding headerBinding;

    private Calendar date;
    private Sport sport;
    private SportCenter sportCenter;

    /**
     * Same list instance the adapter was built with; it is cleared and refilled in place so the
     * adapter sees each change after notifyDataSetChanged.
     */
    private List<BookingOption> bookingOptionList = new ArrayList<>();
    private BookingOptionsAdapter adapter;

    @Inject
    BookingDetailPresenter presenter;

    private ArrayAdapter<String> spinnerAdapter;

    /**
     * Null until the user checks an option, and passed on as-is when the bookings button is
     * pressed.
     */
    private BookingOption selectedBookingOption;
    /**
     * Latest details from the presenter or the saved state; the spinner handler and bookings
     * button index its court list.
     */
    private BookingDetails bookingDetails;
    private int indoor;
    /**
     * Counts spinner events swallowed by onItemSelected; it only goes from 0 to 1.
     */
    private int spinnerEvents = 0;
    /**
     * Index into bookingDetails.getCourts(), kept across recreation through the saved bundle.
     */
    private int spinnerPositionSelected = 0;

    /**
     * Taken from the sport centre and sent with every details request.
     */
    private String extraSlots;

    /**
     * The centre, date and sport must be Serializable, since onCreate reads them back with
     * getSerializableExtra and casts.
     */
    public static void launch(SportCenter sportCenter, ImageView sportCenterImage, Calendar filterDate
            , Sport sport, int indoor, Activity activity) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                sportCenterImage,
                SPORT_CENTER_IMAGE);

        Intent intent = new Intent(activity, BookingDetailActivity.class);
        intent.putExtra(EXTRA_SPORT_CENTER, sportCenter);
        intent.putExtra(EXTRA_FILTER_DATE, filterDate);
        intent.putExtra(EXTRA_FILTER_SPORT, sport);
        intent.putExtra(EXTRA_FILTER_INDOOR, indoor);

        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerBinding = BookingDetailsHeaderBinding.inflate(getLayoutInflater());
        // The header is added before the adapter is set, so it sits above the options in the same
        // list.
        binding.bookingOptionsList.addHeaderView(headerBinding.getRoot());
        adapter = new BookingOptionsAdapter(bookingOptionList, this);
        adapter.setOnBookingOptionsCheckListener(this);
        binding.bookingOptionsList.setAdapter(adapter);
        Intent intent = getIntent();
        sportCenter = (SportCenter) intent.getSerializableExtra(EXTRA_SPORT_CENTER);
        date = (Calendar) intent.getSerializableExtra(EXTRA_FILTER_DATE);
        sport = (Sport) intent.getSerializableExtra(EXTRA_FILTER_SPORT);
        // The intent must carry a sport centre; a missing one fails here with
        // NullPointerException.
        extraSlots = sportCenter.getExtraSlots();
        // Defaults to 0 when the extra is missing.
        indoor = intent.getIntExtra(EXTRA_FILTER_INDOOR, 0);
        ViewCompat.setTransitionName(headerBinding.sportCenterImage, SPORT_CENTER_IMAGE);
        Glide.with(this)
                .load(sportCenter.getImageUrl())
                .centerCrop()
                .into(headerBinding.sportCenterImage);
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.reservas));
        binding.bookingsButton.setOnClickListener(view -> onBookingsButtonClicked());
        // Must run before any presenter callback, because it creates spinnerAdapter, which
        // populateSpinnerAdapter uses.
        loadSportCenterInfo();
        presenter.setView(this);
        presenter.initialize();
        // After recreation the saved details and spinner position are handed to the presenter
        // instead of loading again.
        if(savedInstanceState != null) {
            bookingDetails = (BookingDetails) savedInstanceState.getSerializable(EXTRA_BOOKING_OPTIONS);
            spinnerPositionSelected = savedInstanceState.getInt(EXTRA_SPINNER_POSITION_SELECTED);
            presenter.restoreState(bookingDetails, spinnerPositionSelected);
        } else {
            // The first load uses the centre's own court id, before any court has been picked in
            // the spinner.
            loadBookingDetails(sportCenter.getCourtId());
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new BookingModule());
        return modules;
    }

    @Override
    protected ActivityBookingDetailBinding getLayout() {
        return ActivityBookingDetailBinding.inflate(getLayoutInflater());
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
        // bookingDetails may still be null if nothing has loaded before the state is saved.
        outState.putSerializable(EXTRA_BOOKING_OPTIONS, bookingDetails);
        outState.putInt(EXTRA_SPINNER_POSITION_SELECTED, spinnerPositionSelected);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the progress bar's space in the layout, while hideBookingsButton uses
        // GONE to drop it.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBookingsButton() {
        binding.bookingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingsButton() {
        binding.bookingsButton.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyCase() {
        headerBinding.emptyCaseText.setVisibility(View.VISIBLE);
        // Clears the options too, so stale options from an earlier court don't stay under the
        // empty message.
        bookingOptionList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideEmptyCase() {
        headerBinding.emptyCaseText.setVisibility(View.GONE);
    }

    @Override
    public void showSpinner() {
        headerBinding.courtSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpinner() {
        headerBinding.courtSpinner.setVisibility(View.INVISIBLE);
    }

    @Override
    public void renderBookingDetailsReady(BookingDetails details) {
        bookingDetails = details;
        loadBookingDetailList(details);
        populateSpinnerAdapter(details, spinnerPositionSelected);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void showConnectionErrorMessage() {
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_booking_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_map) {
            startActivity(SportCenterMapActivity.getLaunchIntent(sportCenter, this));
        }
        return super.onOptionsItemSelected(item);
    }

    void onBookingsButtonClicked(){
        // Picks the court at the spinner position, e.g. position 1 takes the second court;
        // selectedBookingOption is null if no option was checked.
        Court court = bookingDetails.getCourts().get(spinnerPositionSelected);
        BookingProcessActivity.launch(BookingDetailActivity.this, sportCenter, bookingDetails, court, selectedBookingOption);
    }

    /**
     * Called when a booking option has been selected.
     */
    @Override
    public void onBookingOptionsCheck(BookingOption bookingOption) {
        selectedBookingOption = bookingOption;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // The first selection event fires when the spinner is set up and is ignored
        if(spinnerEvents < 1) {
            spinnerEvents ++;
            return;
        }

        loadBookingDetails(bookingDetails.getCourts().get(index).getId());
        spinnerPositionSelected = index;
    }

    /**
     * Court names are added only while the adapter is empty, so reloading details for another
     * court keeps the first court list; selectedItem -1 skips setSelection. Example: 3 courts and
     * position 1 give three names with the second selected.
     */
    private void populateSpinnerAdapter(BookingDetails details, int selectedItem) {
        if(spinnerAdapter.isEmpty()) {
            for (String courtName : getCourtNames(details.getCourts())) {
                spinnerAdapter.add(courtName);
            }
            spinnerAdapter.notifyDataSetChanged();
        }
        if(selectedItem != -1) headerBinding.courtSpinner.setSelection(selectedItem);
    }

    /**
     * Header date text is day, the de string, month name, the a_partir string, then zero-padded
     * hour and minute, so 5 March 9:05 gives "5 <de> March <a_partir> 09:05" in an English default
     * locale.
     */
    private void loadSportCenterInfo() {
        headerBinding.sportCenterName.setText(sportCenter.getName());
        headerBinding.sportIcon.setImageResource(sport.getImageResource());
        headerBinding.bookingDate.setText(String.valueOf(date.get(Calendar.DATE)) + " " +
                getString(R.string.de) + " " +
                getMonth(date.get(Calendar.MONTH)) + " " +
                getString(R.string.a_partir) + " " +
                String.format(Locale.getDefault(),"%02d:%02d", date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE)));
        // Starts empty, which is the condition populateSpinnerAdapter checks before filling it.
        spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>());
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        headerBinding.courtSpinner.setAdapter(spinnerAdapter);
        headerBinding.courtSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Calendar.MONTH is zero-based like the getMonths array, so 2 gives the third month name in
     * the default locale.
     */
    private String getMonth(int month){
        return new DateFormatSymbols().getMonths()[month];
    }

    private void loadBookingDetailList(BookingDetails details) {
        bookingOptionList.clear();
        bookingOptionList.addAll(details.getOptions());
        adapter.notifyDataSetChanged();
    }

    private List<String> getCourtNames(List<Court> courts) {
        List<String> courtNames = new ArrayList<>();
        for (Court court:courts) {
            courtNames.add(court.getName());
        }
        return courtNames;
    }

    /**
     * Sends the stored user token with the court id, the filter date, the sport id and the
     * centre's extra slots.
     */
    private void loadBookingDetails(String courtId) {
        presenter.loadBookingDetails(Utils.getUserToken(this), courtId, date, sport.getId(), extraSlots);
    }
}
