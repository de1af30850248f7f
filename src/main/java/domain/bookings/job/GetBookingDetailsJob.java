/*
 * Background job that loads booking options for a sport center, date, sport and extra slots text
 * from the repository. It posts the resulting BookingDetails object itself on the bus. The
 * parameters are set through setters before the job runs.
 */
package domain.bookings.job;

import domain.bookings.model.BookingDetails;
import domain.bookings.repository.BookingRepository;
import domain.general.bus.MainThreadBus;
import domain.general.job.BaseJob;

import java.util.Calendar;

import javax.inject.Inject;

public class GetBookingDetailsJob extends BaseJob {

    private String token;
    private String sportCenterId;
    private int sport;
    private Calendar date;
    private String extraSlots;

    @Inject
    BookingRepository bookingRepository;

    @Inject
    MainThreadBus bus;

    @Inject
    public GetBookingDetailsJob() {
    }

    @Override
    public void onRun() throws Throwable {
        BookingDetails bookingOptions = bookingRepository.getBookingOptions(token,sportCenterId, date, sport, extraSlots);
        // The request's date and sport are copied onto the result, so bus subscribers receive them
        // together with the options.
        bookingOptions.setDate(date);
        bookingOptions.setSport(sport);
        bus.post(bookingOptions);
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setSportCenterId(String sportCenterId) {
        this.sportCenterId = sportCenterId;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setExtraSlots(String extraSlots) {
        this.extraSlots = extraSlots;
    }
}
