package com.ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import org.robolectric.RuntimeEnvironment;

import com.ixdalia.bookings.model.Sport;
import com.ixdalia.bookings.view.activity.BookingDetailActivity;
import com.ixdalia.bookings.view.activity.BookingFilterActivity;
import com.ixdalia.bookings.view.activity.BookingProcessActivity;
import com.ixdalia.bookings.view.activity.FreeSportCentersActivity;
import com.ixdalia.bookings.view.activity.MyBookingsActivity;
import com.ixdalia.bookings.view.activity.SportCenterMapActivity;
import com.ixdalia.bookings.view.fragment.FreeSportCentersMapFragment;
import com.ixdalia.data.ConexionServidor;
import com.ixdalia.util.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Court bookings against the stub server: FreeSportCentersActivity (as FragmentMisPartidos opens
 * it) lists the free sport centers through presenter → interactor → job → repository → data store →
 * bus, and the filter, detail, process, map and my-bookings screens open from it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
public class BookingsTest {

    private static stubserver.StubServer server;

    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = stubserver.StubServer.start(0);
        System.setProperty("ixdalia.server", server.base());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("ixdalia.server");
        server.stop();
    }

    @Before
    public void login() {
        context = RuntimeEnvironment.getApplication();
        try {
            // Braintree Drop-in (BookingProcessActivity) needs WorkManager; the library manifests are not merged here
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
        }
        new DaoFichero().escribirJugador(new ConexionServidor().initWithUser("demo@ixdalia.test", "demo1234"), context);
    }

    /**
     * Lets the jobs a test started answer while its screens still stand: an answer posted to the main
     * thread after the test would lay those screens out while the next test is being set up.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * The home's bookings button opens the free sport centers; free pádel courts tomorrow at 18:00
     * (and a sport nobody offers: the empty case).
     */
    @Test
    public void listsFreeSportCenters() {
        MisPartidos home = Robolectric.buildActivity(MisPartidos.class, new Intent(context, MisPartidos.class)).setup().get();
        home.findViewById(R.id.tab3).performClick();
        Fragment[] misPartidos = new Fragment[1];
        waitFor(() -> (misPartidos[0] = home.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && misPartidos[0].getView() != null);
        assertTrue(misPartidos[0] instanceof FragmentMisPartidos);
        misPartidos[0].getView().findViewById(R.id.bookings_button).performClick();
        Intent entry = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeSportCentersActivity.class.getName(), entry.getComponent().getClassName());

        FreeSportCentersActivity activity = Robolectric.buildActivity(FreeSportCentersActivity.class, entry).setup().get();
        applyFilter(activity, tomorrowAt(18, 0), 7, 2);
        RecyclerView list = activity.findViewById(R.id.sportCenterList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertTrue(text(list.getChildAt(0), R.id.sport_center_name).contains("Las Encinas"));
        assertEquals("3 centros con pista libre", activity.getSupportActionBar().getTitle().toString());

        applyFilter(activity, tomorrowAt(18, 0), 3, 2);
        waitFor(() -> activity.findViewById(R.id.empty_case_text).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The filter opens with the list's values, rejects a day in the past and returns indoor courts only. */
    @Test
    public void filterReturnsIndoorCourts() {
        FreeSportCentersActivity activity = openList(tomorrowAt(18, 0), 7, 2);
        activity.findViewById(R.id.filterBar).performClick();
        Intent filterIntent = shadowOf(activity).getNextStartedActivity();
        BookingFilterActivity filter = Robolectric.buildActivity(BookingFilterActivity.class, filterIntent).setup().get();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        filter.onDateSet(null, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals("La fecha elegida ya ha pasado", ShadowToast.getTextOfLatestToast());

        filter.findViewById(R.id.indoor_courts).performClick();
        filter.findViewById(R.id.button_apply_filter).performClick();
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(1, result.getIntExtra(BookingFilterActivity.EXTRA_INDOOR, -1));

        shadowOf(activity).receiveResult(filterIntent, Activity.RESULT_OK, result);
        RecyclerView list = activity.findViewById(R.id.sportCenterList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(text(list.getChildAt(0), R.id.sport_center_name).contains("Río Verde"));
    }

    /** A sport center opens its booking options for the filter's date and sport. */
    @Test
    public void detailShowsBookingOptions() {
        BookingDetailActivity detail = openDetail(tomorrowAt(17, 0), 0);
        ListView options = detail.findViewById(R.id.booking_options_list);
        // header + 60 and 90 minutes
        assertEquals(3, options.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bookings_button).getVisibility());
        assertEquals(3, ((android.widget.Spinner) detail.findViewById(R.id.court_spinner)).getAdapter().getCount());
    }

    /** Booking a court paid at the center; the same slot again is refused by the server. */
    @Test
    public void bookCourtPaidAtTheCenter() {
        Calendar date = tomorrowAt(10, 0);
        BookingDetailActivity detail = openDetail(date, 0);
        detail.findViewById(R.id.bookings_button).performClick();
        Intent processIntent = shadowOf(detail).getNextStartedActivity();
        BookingProcessActivity process = Robolectric.buildActivity(BookingProcessActivity.class, processIntent).setup().get();
        waitFor(() -> process.findViewById(R.id.bookingSuccessPaymentLayout).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.pay_in_court), text(process.getWindow().getDecorView(), R.id.success_text));

        BookingProcessActivity again = Robolectric.buildActivity(BookingProcessActivity.class, processIntent).setup().get();
        waitFor(() -> again.findViewById(R.id.bookingErrorContentLayout).getVisibility() == View.VISIBLE);
        assertTrue(text(again.getWindow().getDecorView(), R.id.error_text).contains("ya no está libre"));
    }

    /** Turning the screen after the booking sends no second booking, so no false "no longer free" error. */
    @Test
    public void recreatedProcessBooksOnce() {
        BookingDetailActivity detail = openDetail(tomorrowAt(13, 0), 0);
        detail.findViewById(R.id.bookings_button).performClick();
        ActivityController<BookingProcessActivity> process = Robolectric.buildActivity(BookingProcessActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        waitFor(() -> process.get().findViewById(R.id.bookingSuccessPaymentLayout).getVisibility() == View.VISIBLE);
        process.recreate();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(View.GONE, process.get().findViewById(R.id.bookingErrorContentLayout).getVisibility());
    }

    /**
     * A center that takes online payment: after the booking Drop-in opens with the server's client
     * token; the nonce it returns is sent to the server, which can't charge it (Braintree can't be
     * reached), so the payment fails and the booking stays unpaid.
     */
    @Test
    public void onlinePaymentStaysUnpaid() throws Exception {
        BookingDetailActivity detail = openDetail(tomorrowAt(11, 0), 1);
        detail.findViewById(R.id.bookings_button).performClick();
        BookingProcessActivity process = Robolectric.buildActivity(BookingProcessActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> shadowOf(process).peekNextStartedActivity() != null);
        Intent dropIn = shadowOf(process).getNextStartedActivity();
        assertEquals(com.braintreepayments.api.DropInActivity.class.getName(), dropIn.getComponent().getClassName());

        // Drop-in's own screen can't run here (its 3-D Secure SDK is not served): its result, a nonce
        java.lang.reflect.Constructor<com.braintreepayments.api.DropInResult> newResult =
                com.braintreepayments.api.DropInResult.class.getDeclaredConstructor();
        newResult.setAccessible(true);
        com.braintreepayments.api.DropInResult dropInResult = newResult.newInstance();
        java.lang.reflect.Method setNonce = com.braintreepayments.api.DropInResult.class
                .getDeclaredMethod("setPaymentMethodNonce", com.braintreepayments.api.PaymentMethodNonce.class);
        setNonce.setAccessible(true);
        setNonce.invoke(dropInResult, new com.braintreepayments.api.PaymentMethodNonce("nonce-de-prueba", false));
        shadowOf(process).receiveResult(dropIn, Activity.RESULT_OK,
                new Intent().putExtra(com.braintreepayments.api.DropInResult.EXTRA_DROP_IN_RESULT, dropInResult));

        waitFor(() -> process.findViewById(R.id.bookingErrorContentLayout).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.payment_error), text(process.getWindow().getDecorView(), R.id.error_text));
        assertEquals(View.GONE, process.findViewById(R.id.bookingSuccessPaymentLayout).getVisibility());
    }

    /** The list's map action shows the map fragment, and the detail's map action opens the center's map. */
    @Test
    public void mapScreensOpen() {
        FreeSportCentersActivity activity = openList(tomorrowAt(18, 0), 7, 2);
        shadowOf(activity).clickMenuItem(R.id.action_map);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.free_sport_centers_container)
                instanceof FreeSportCentersMapFragment);

        BookingDetailActivity detail = openDetail(tomorrowAt(18, 0), 0);
        shadowOf(detail).clickMenuItem(R.id.action_map);
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SportCenterMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        SportCenterMapActivity map = Robolectric.buildActivity(SportCenterMapActivity.class, mapIntent).setup().get();
        assertEquals(context.getString(R.string.lugar_mapa), map.getSupportActionBar().getTitle().toString());
    }

    /** My bookings lists a booking made through the booking screens. */
    @Test
    public void myBookingsListsABooking() {
        BookingDetailActivity detail = openDetail(tomorrowAt(12, 0), 0);
        detail.findViewById(R.id.bookings_button).performClick();
        BookingProcessActivity process = Robolectric.buildActivity(BookingProcessActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> process.findViewById(R.id.bookingSuccessPaymentLayout).getVisibility() == View.VISIBLE);

        MyBookingsActivity bookings = Robolectric.buildActivity(MyBookingsActivity.class,
                new Intent(context, MyBookingsActivity.class)).setup().get();
        waitFor(() -> {
            RecyclerView list = bookings.findViewById(R.id.bookingList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = bookings.findViewById(R.id.bookingList);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(text(list.getChildAt(0), R.id.sport_center).contains("Las Encinas"));
    }

    private FreeSportCentersActivity openList(Calendar date, int sportId, int indoor) {
        FreeSportCentersActivity activity = Robolectric.buildActivity(FreeSportCentersActivity.class,
                new Intent(context, FreeSportCentersActivity.class)).setup().get();
        applyFilter(activity, date, sportId, indoor);
        RecyclerView list = activity.findViewById(R.id.sportCenterList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor(() -> list.getChildCount() > 0);
        return activity;
    }

    /** Opens the filter and gives back its result as BookingFilterActivity returns it. */
    private void applyFilter(FreeSportCentersActivity activity, Calendar date, int sportId, int indoor) {
        Sport sport = null;
        for (Sport s : Utils.getBookingSports(context)) if (s.getId() == sportId) sport = s;
        Intent result = new Intent()
                .putExtra(BookingFilterActivity.EXTRA_DATE, date)
                .putExtra(BookingFilterActivity.EXTRA_SPORT, sport)
                .putExtra(BookingFilterActivity.EXTRA_INDOOR, indoor);
        activity.findViewById(R.id.filterBar).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** Opens the booking options of the position-th free pádel center at date. */
    private BookingDetailActivity openDetail(Calendar date, int position) {
        FreeSportCentersActivity activity = openList(date, 7, 2);
        RecyclerView list = activity.findViewById(R.id.sportCenterList);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        BookingDetailActivity detail = Robolectric.buildActivity(BookingDetailActivity.class, detailIntent).setup().get();
        ListView options = detail.findViewById(R.id.booking_options_list);
        waitFor(() -> options.getAdapter().getCount() > 1);
        // the rows are bound (and the first option checked) on layout
        waitFor(() -> options.getChildCount() > 1);
        return detail;
    }

    private static Calendar tomorrowAt(int hour, int minute) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until condition holds (jobs answer from their own threads). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // runs what is due on the main thread, frames (layout) included
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the screen");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
