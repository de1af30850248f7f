/*
 * Background job that asks the repository for free sport centers matching a sport, date and indoor
 * value. It then posts the list, wrapped in a SportCentersReady event, on the bus. The interactor
 * sets the four parameters before queuing the job.
 */
package domain.bookings.job;

import domain.bookings.model.SportCenter;
import domain.bookings.model.SportCentersReady;
import domain.bookings.repository.BookingRepository;
import domain.general.bus.MainThreadBus;
import domain.general.job.BaseJob;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class GetFreeSportCentersJob extends BaseJob {

    private String token;
    private int sport;
    private Calendar date;
    private int indoor;

    @Inject
    BookingRepository bookingRepository;

    @Inject
    MainThreadBus bus;

    @Inject
    public GetFreeSportCentersJob() {
    }

    @Override
    public void onRun() throws Throwable {
        List<SportCenter> centers = bookingRepository.getFree(token, sport, date, indoor);
        // Subscribers receive the list inside SportCentersReady, not as a bare List.
        bus.post(new SportCentersReady(centers));
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setIndoor(int indoor) {
        this.indoor = indoor;
    }
}
