/*
 * Lets the user pick the date, hour, sport and court type used to filter sport centers, and hands
 * those choices back to the launching activity as a result. launch packs the current filter into
 * intent extras. onCreate loads them, or the saved state after a recreation, into the date,
 * selectedSport and indoor fields, then builds the sport list, the date and hour labels and the
 * court-type buttons from them. The picker callbacks and click listeners change those fields, and
 * onAcceptButtonClicked returns them with RESULT_OK under the same extra keys. onSaveInstanceState
 * writes the same keys so that restoreState can rebuild the screen.
 */
package com.ixdalia.bookings.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import com.ixdalia.R;
import com.ixdalia.bookings.model.Sport;
import com.ixdalia.bookings.module.BookingModule;
import com.ixdalia.bookings.view.adapter.SportAdapter;
import com.ixdalia.databinding.ActivityFilterSportCentersBinding;
import com.ixdalia.general.BaseActivity;
import com.ixdalia.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * {@link BookingFilterActivity} allows the user to filter a sport center
 */
public class BookingFilterActivity extends BaseActivity<ActivityFilterSportCentersBinding>
        implements SportAdapter.OnSportSelectedListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Request code the caller matches in onActivityResult; the result intent carries EXTRA_DATE,
     * EXTRA_SPORT and EXTRA_INDOOR.
     */
    public static final int REQUEST_CODE = 1;
    public static final String EXTRA_DATE = "extra_date";
    public static final String EXTRA_SPORT = "extra_sport";
    public static final String EXTRA_INDOOR = "extra_indoor";
    /**
     * Allowed values of indoor; initializeCourtTypeSelector maps each one to its button, and any
     * other value leaves no button selected.
     */
    private static final int OUTDOOR_COURTS = 0;
    private static final int INDOOR_COURTS = 1;
    private static final int ALL_COURTS = 2;

    // Fields
    private Calendar date;
    private Sport selectedSport;
    /**
     * Both dialogs are rebuilt by updateDate and updateTime after every accepted change, so they
     * always open on the current value of date.
     */
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private int indoor;

    /**
     * Launches the {@link BookingFilterActivity} for a result
     */
    public static void launch(Activity activity, Calendar date, Sport sport, int indoor) {
        Intent intent = new Intent(activity, BookingFilterActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_SPORT, sport);
        intent.putExtra(EXTRA_INDOOR, indoor);

        // The result comes back to the given activity tagged with REQUEST_CODE.
        ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE, new Bundle());
    }

    /**
     * Returns a list of modules for the dependency injection
     */
    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new BookingModule());
        return modules;
    }

    /**
     * Returns the layout
     */
    @Override
    protected ActivityFilterSportCentersBinding getLayout() {
        return ActivityFilterSportCentersBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeToolbar();

        // This must run first, because the adapter, the date labels and the court buttons set up
        // below all read date, selectedSport and indoor, and date is dereferenced without a null
        // check.
        getFilterData(savedInstanceState);

        initializeAdapter();

        initializeDateSelector();

        initializeCourtTypeSelector();

        // These listeners are attached after initializeCourtTypeSelector, which calls the click
        // handlers directly to mark the starting button.
        binding.allCourts.setOnClickListener(view -> onAllCourtsClicked());
        binding.indoorCourts.setOnClickListener(view -> onIndoorCourtsClicked());
        binding.outdoorCourts.setOnClickListener(view -> onOutdoorCourtsClicked());
        binding.filterDateLayout.date.setOnClickListener(view -> onDateClicked());
        binding.filterDateLayout.hour.setOnClickListener(view -> onHourClicked());
        binding.buttonApplyFilter.setOnClickListener(view -> onAcceptButtonClicked());
    }

    private void getFilterData(Bundle saveInstanceState) {
        // A non-null bundle means the activity was recreated, so the user's unsaved choices take
        // precedence over the original intent extras.
        if (saveInstanceState != null) {
            restoreState(saveInstanceState);
        } else {
            getIntentExtras();
        }
    }

    /**
     * Restores the saved state
     */
    private void restoreState(Bundle saveInstanceState) {
        date = (Calendar) saveInstanceState.getSerializable(EXTRA_DATE);
        selectedSport = (Sport) saveInstanceState.getSerializable(EXTRA_SPORT);
        indoor = saveInstanceState.getInt(EXTRA_INDOOR);
    }

    @Override
    public void onSportSelected(Sport sport) {
        // The choice is only recorded here; it reaches the caller when the filter is accepted.
        selectedSport = sport;
    }

    /**
     * All courts clicked listener
     */
    void onAllCourtsClicked() {
        // Each court handler leaves exactly one of the three buttons selected and sets indoor to
        // match it.
        binding.outdoorCourts.setSelected(false);
        binding.indoorCourts.setSelected(false);
        binding.allCourts.setSelected(true);
        indoor = ALL_COURTS;
    }

    /**
     * Indoor courts clicked listener
     */
    void onIndoorCourtsClicked() {
        binding.outdoorCourts.setSelected(false);
        binding.indoorCourts.setSelected(true);
        binding.allCourts.setSelected(false);
        indoor = INDOOR_COURTS;
    }

    /**
     * Outdoor courts clicked listener
     */
    void onOutdoorCourtsClicked() {
        binding.outdoorCourts.setSelected(true);
        binding.indoorCourts.setSelected(false);
        binding.allCourts.setSelected(false);
        indoor = OUTDOOR_COURTS;
    }

    /**
     * Date clicked listener
     */
    void onDateClicked() {
        // Limits the picker to the range from 1 January of the current year to 31 December of the
        // next year. For example, opened in any month of year Y, the range is 1 January Y to 31
        // December Y+1. Only the month and day are reset, so both bounds keep the current time of
        // day. The bounds are recomputed on every click.
        Calendar initialDate = Calendar.getInstance();
        initialDate.set(Calendar.MONTH, Calendar.JANUARY);
        initialDate.set(Calendar.DAY_OF_MONTH, 1);
        Calendar finalDate = Calendar.getInstance();
        finalDate.add(Calendar.YEAR, 1);
        finalDate.set(Calendar.MONTH, Calendar.DECEMBER);
        finalDate.set(Calendar.DAY_OF_MONTH, 31);

        datePickerDialog.getDatePicker().setMinDate(initialDate.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(finalDate.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Hour clicked listener
     */
    void onHourClicked() {
        timePickerDialog.show();
    }

    /**
     * Accept filter clicked listener
     */
    void onAcceptButtonClicked() {
        // Returns the filter exactly as it stands, even if the user never touched a control.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_SPORT, selectedSport);
        intent.putExtra(EXTRA_INDOOR, indoor);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Working on a clone means a rejected choice leaves date unchanged. The clone keeps the
        // current hour and minute, so the whole moment is checked: if date is set to 09:00 and it
        // is now 10:00, picking today is rejected.
        Calendar auxDate = (Calendar) date.clone();
        auxDate.set(year, month, dayOfMonth);
        if (dateInThePast(auxDate)) {
            Toast.makeText(this, "La fecha elegida ya ha pasado", Toast.LENGTH_LONG).show();
        } else {
            // Accepted, so apply it to the real date and rebuild the date picker and its labels.
            this.date.set(year, month, dayOfMonth);
            updateDate();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar auxDate = (Calendar) date.clone();
        auxDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        auxDate.set(Calendar.MINUTE, minute);
        // The normalized value is both the one checked and the one stored, so the stored minute
        // can differ from the one picked.
        auxDate = Utils.normalizeMinutesDate(auxDate);
        if (dateInThePast(auxDate)) {
            Toast.makeText(this, "La fecha elegida ya ha pasado", Toast.LENGTH_LONG).show();
        } else {
            // Only the hour and minute are copied back, so the day stays as it was.
            this.date.set(Calendar.HOUR_OF_DAY, auxDate.get(Calendar.HOUR_OF_DAY));
            this.date.set(Calendar.MINUTE, auxDate.get(Calendar.MINUTE));
            updateTime();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }

    /**
     * Only a moment strictly earlier than now counts as past; a time equal to now is accepted.
     */
    private boolean dateInThePast(Calendar date) {
        Calendar currentDate = Calendar.getInstance();
        return date.getTimeInMillis() < currentDate.getTimeInMillis();
    }

    private void getIntentExtras() {
        date = (Calendar) getIntent().getSerializableExtra(EXTRA_DATE);
        selectedSport = (Sport) getIntent().getSerializableExtra(EXTRA_SPORT);
        // A missing indoor extra defaults to ALL_COURTS; date and sport have no default.
        indoor = getIntent().getIntExtra(EXTRA_INDOOR, ALL_COURTS);
    }

    private void initializeToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.filter));
    }

    private void initializeAdapter() {
        // Initialize sports
        List<Sport> sports = Utils.getBookingSports(this);

        // Initialize adapter
        SportAdapter adapter = new SportAdapter(this, sports, selectedSport);
        // The adapter receives selectedSport so it can mark the starting sport, and it reports
        // taps back to onSportSelected.
        adapter.setOnSportSelectedListener(this);

        // Apply adapter
        binding.horizontalList.setAdapter(adapter);
    }

    private void initializeDateSelector() {
        // Both methods build the dialogs and labels from date; they are called again after each
        // accepted change.
        updateDate();
        updateTime();
    }

    private void updateDate() {
        // A new dialog is made on each update so that its initial values follow date;
        // onDateClicked reapplies the min and max dates each time it opens.
        datePickerDialog = new DatePickerDialog(this, this, date.get(Calendar.YEAR),
                date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        binding.filterDateLayout.dayOfWeek.setText(Utils.getDayOfTheWeek(this, date));
        binding.filterDateLayout.dayOfMonth.setText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
        binding.filterDateLayout.month.setText(Utils.getMonthOfTheYear(this, date));
    }

    private void updateTime() {
        // The hour picker uses 24-hour mode and is likewise rebuilt from date.
        timePickerDialog = new TimePickerDialog(this, this, date.get(Calendar.HOUR_OF_DAY),
                date.get(Calendar.MINUTE), true);

        binding.filterDateLayout.hour.setText(Utils.getHourOfDay(date));
    }

    private void initializeCourtTypeSelector() {
        // Calls the click handlers directly so that button selection and indoor agree from the
        // start.
        switch (indoor) {
            case OUTDOOR_COURTS:
                onOutdoorCourtsClicked();
                break;
            case INDOOR_COURTS:
                onIndoorCourtsClicked();
                break;
            case ALL_COURTS:
                onAllCourtsClicked();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as the intent extras, and restoreState reads them back.
        outState.putSerializable(EXTRA_DATE, date);
        outState.putSerializable(EXTRA_SPORT, selectedSport);
        outState.putInt(EXTRA_INDOOR, indoor);
        super.onSaveInstanceState(outState);
    }
}
