/*
 * Books a court and, when needed, takes an online payment for it, showing progress, error or
 * success panels as it goes. launch passes the center name, booking details, court and option as
 * extras. onCreate reads them, prepares a drop-in payment client and, on first creation only, asks
 * the presenter to book the court. The presenter replies through the View methods: payInCourt
 * shows success directly, while payOnline stores the client token and opens the drop-in screen,
 * whose nonce goes back to the presenter through sendPayment. onResume and onPause pass the
 * lifecycle on to the presenter.
 */
package com.ixdalia.bookings.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.GooglePayRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;
import com.ixdalia.R;
import com.ixdalia.bookings.module.BookingModule;
import com.ixdalia.bookings.presenter.BookingProcessPresenter;
import com.ixdalia.data.braintree.BraintreeCustomization;
import com.ixdalia.databinding.BookingProcessBinding;
import com.ixdalia.general.BaseActivity;
import com.ixdalia.util.Utils;

import domain.bookings.model.BookingDetails;
import domain.bookings.model.BookingOption;
import domain.bookings.model.Court;
import domain.bookings.model.SportCenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity where a booking is processed and its payment is done
 */
public class BookingProcessActivity extends BaseActivity<BookingProcessBinding>
        implements BookingProcessPresenter.View, DropInListener {

    /**
     * Private keys that only launch writes and getExtras reads.
     */
    private static final String EXTRA_SPORT_CENTER_NAME = "extra_sport_center_name";
    private static final String EXTRA_BOOKING_DETAILS = "extra_booking_details";
    private static final String EXTRA_COURT = "extra_court";
    private static final String EXTRA_OPTION = "extra_option";

    // Dependency injection
    @Inject
    BookingProcessPresenter presenter;

    // Fields
    private BookingDetails bookingDetails;
    private Court court;
    private BookingOption option;
    private String sportCenterName;
    /**
     * The drop-in token callback reads clientToken when it runs, so the field must be set before
     * launchDropIn.
     */
    private DropInClient dropInClient;
    private String clientToken;

    /**
     * Launches the {@link BookingProcessActivity}
     */
    public static void launch(Activity activity, SportCenter sportCenter,
                              BookingDetails bookingDetails, Court court, BookingOption option) {
        Intent intent = new Intent(activity, BookingProcessActivity.class);
        // Only the center's name is passed on, not the SportCenter itself.
        intent.putExtra(EXTRA_SPORT_CENTER_NAME, sportCenter.getName());
        intent.putExtra(EXTRA_BOOKING_DETAILS, bookingDetails);
        intent.putExtra(EXTRA_COURT, court);
        intent.putExtra(EXTRA_OPTION, option);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // The extras must be read before bookCourt below, which uses court, option and
        // bookingDetails.
        getExtras();

        // Drop-in has to be created before the activity is started; it asks for the client token
        // when payOnline launches it.
        dropInClient = new DropInClient(this, callback -> callback.onSuccess(clientToken));
        // This activity receives the drop-in results through onDropInSuccess and onDropInFailure.
        dropInClient.setListener(this);

        // The view is attached before bookCourt so the presenter's callbacks have a target.
        presenter.setView(this);
        // This runs only on the first onCreate, not when the activity is recreated.
        if (savedInstanceState == null) {
            presenter.bookCourt(Utils.getUserToken(this), court, option, bookingDetails.getDate(), bookingDetails.getSport());
        }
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
    protected BookingProcessBinding getLayout() {
        return BookingProcessBinding.inflate(getLayoutInflater());
    }

    /**
     * Inflates the options menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.empty, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause so the presenter can follow the activity's lifecycle.
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * Shows the loading spinner
     */
    @Override
    public void showLoadingBookCourt() {
        // Both loading stages share one progress panel and differ only in the state text, so each
        // hide method hides the whole panel.
        binding.bookingProcessingPaymentLayout.progressContent.setVisibility(View.VISIBLE);
        binding.bookingProcessingPaymentLayout.stateText.setText(R.string.connecting_to_center);
    }

    /**
     * Hides the loading spinner
     */
    @Override
    public void hideLoadingBookCourt() {
        binding.bookingProcessingPaymentLayout.progressContent.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingSendPayment() {
        binding.bookingProcessingPaymentLayout.progressContent.setVisibility(View.VISIBLE);
        binding.bookingProcessingPaymentLayout.stateText.setText(R.string.processing_payment);
    }

    @Override
    public void hideLoadingSendPayment() {
        binding.bookingProcessingPaymentLayout.progressContent.setVisibility(View.GONE);
    }

    @Override
    public void onBookingError(String errorMessage) {
        binding.bookingErrorContentLayout.errorContent.setVisibility(View.VISIBLE);
        // The presenter's message is inserted into the booking_error format string.
        binding.bookingErrorContentLayout.errorText.setText(getString(R.string.booking_error, errorMessage));
    }

    @Override
    public void onBraintreeTokenError() {
        binding.bookingErrorContentLayout.errorContent.setVisibility(View.VISIBLE);
        binding.bookingErrorContentLayout.errorText.setText(R.string.braintree_token_error);
    }

    @Override
    public void payInCourt(String clientToken) {
        binding.bookingSuccessPaymentLayout.successContent.setVisibility(View.VISIBLE);
        binding.bookingSuccessPaymentLayout.successText.setText(R.string.pay_in_court);
        binding.bookingSuccessPaymentLayout.successImage.setImageResource(R.drawable.tick_payment);
        showBookingInfo();
    }

    @Override
    public void payOnline(String clientToken) {
        BraintreeCustomization customizations = getCustomization();

        GooglePayRequest googlePayRequest = new GooglePayRequest();
        // Google Pay is asked to charge the option's total as a final price in its currency.
        // Credit cards are not allowed and no billing address is requested.
        googlePayRequest.setTransactionInfo(TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(customizations.getAmount())
                .setCurrencyCode(customizations.getCurrency())
                .build());
        googlePayRequest.setAllowCreditCards(false);
        googlePayRequest.setBillingAddressRequired(false);

        DropInRequest dropInRequest = new DropInRequest();
        dropInRequest.setGooglePayRequest(googlePayRequest);

        // This is assigned just before launching because the token callback created in onCreate
        // reads this field when drop-in asks for it.
        this.clientToken = clientToken;
        dropInClient.launchDropIn(dropInRequest);
    }

    @Override
    public void onDropInSuccess(DropInResult dropInResult) {
        // The nonce of the chosen payment method is sent to the presenter together with the user
        // token.
        String nonce = dropInResult.getPaymentMethodNonce().getString();
        presenter.sendPayment(Utils.getUserToken(this), nonce);
    }

    @Override
    public void onDropInFailure(Exception e) {
        // Drop-in failures show the same text as a token error.
        binding.bookingErrorContentLayout.errorContent.setVisibility(View.VISIBLE);
        binding.bookingErrorContentLayout.errorText.setText(R.string.braintree_token_error);
    }

    @Override
    public void onPaymentError(String errorMessage) {
        binding.bookingErrorContentLayout.errorContent.setVisibility(View.VISIBLE);
        binding.bookingErrorContentLayout.errorText.setText(R.string.payment_error);
    }

    @Override
    public void onPaymentSuccess() {
        binding.bookingSuccessPaymentLayout.successContent.setVisibility(View.VISIBLE);
        binding.bookingSuccessPaymentLayout.successText.setText(R.string.success_payment);
        binding.bookingSuccessPaymentLayout.successImage.setImageResource(R.drawable.tick_payment);
        showBookingInfo();
    }

    @Override
    public void showConnectionErrorMessage() {
        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_LONG).show();
        // Shows the toast and closes the screen, so the user returns to the previous activity.
        finish();
    }

    private void showBookingInfo() {
        binding.bookingSuccessPaymentLayout.successSportCenterName.setText(sportCenterName);
        binding.bookingSuccessPaymentLayout.successBookingDate.setText(getSecondaryDescription());
    }

    private BraintreeCustomization getCustomization() {
        // The amount is the text form of the option's total price, and the currency is taken
        // unchanged from the option.
        return new BraintreeCustomization.Builder(String.valueOf(option.getTotalPrice()), option.getCurrency())
                .primaryDescription(sportCenterName)
                .secondaryDescription(getSecondaryDescription())
                .payButtonText(getString(R.string.reservar))
                .build();
    }

    private String getSecondaryDescription() {
        // Example: a booking on the 14th with an option named "1h" produces "<weekday> 14 - <hour
        // text> (1h)", where the weekday and hour text come from Utils.
        Calendar date = bookingDetails.getDate();
        return Utils.getDayOfTheWeek(this, date) + " " + date.get(Calendar.DAY_OF_MONTH) +
                " - " + Utils.getHourOfDay(date) + " (" + option.getName() + ")";
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.reservar);
    }

    private void getExtras() {
        sportCenterName = getIntent().getStringExtra(EXTRA_SPORT_CENTER_NAME);
        bookingDetails = (BookingDetails) getIntent().getSerializableExtra(EXTRA_BOOKING_DETAILS);
        court = (Court) getIntent().getSerializableExtra(EXTRA_COURT);
        option = (BookingOption) getIntent().getSerializableExtra(EXTRA_OPTION);
    }
}
