/*
 * Background job that fetches the bookings for a token from the repository and posts the
 * MyBookings result unchanged on the bus. The token must be set before the job is queued.
 */
package domain.bookings.job;

import domain.bookings.model.MyBookings;
import domain.bookings.repository.BookingRepository;
import domain.general.bus.MainThreadBus;
import domain.general.job.BaseJob;

import javax.inject.Inject;

public class GetMyBookingsJob extends BaseJob {

    private String token;


    @Inject
    BookingRepository bookingRepository;

    @Inject
    MainThreadBus bus;

    protected GetMyBookingsJob() {
    }

    @Override
    public void onRun() throws Throwable {
        MyBookings myBookings = bookingRepository.getMyBookings(token);
        bus.post(myBookings);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
