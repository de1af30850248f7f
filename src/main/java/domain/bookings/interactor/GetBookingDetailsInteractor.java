/*
 * Queues a lookup of booking details for a sport center, date and sport by filling the injected
 * GetBookingDetailsJob and adding it to the job manager.
 */
package domain.bookings.interactor;

import domain.bookings.job.GetBookingDetailsJob;
import domain.general.job.IxdaliaJobManager;

import java.util.Calendar;

import javax.inject.Inject;

public class GetBookingDetailsInteractor {

    @Inject
    GetBookingDetailsJob getBookingDetailsJob;

    @Inject
    IxdaliaJobManager jobManager;

    /**
     * Repeated calls reuse this interactor's single job object and overwrite its fields each time.
     */
    public void getBookingDetails(String token, String sportCenterId, Calendar date, int sport, String extraSlots) {
        getBookingDetailsJob.setToken(token);
        getBookingDetailsJob.setSportCenterId(sportCenterId);
        getBookingDetailsJob.setDate(date);
        getBookingDetailsJob.setSport(sport);
        getBookingDetailsJob.setExtraSlots(extraSlots);

        jobManager.addJob(getBookingDetailsJob);

    }
}
