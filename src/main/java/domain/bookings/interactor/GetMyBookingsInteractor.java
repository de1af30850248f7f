/*
 * Queues a fetch of bookings for the given token by setting it on the injected GetMyBookingsJob
 * and adding that job to the job manager.
 */
package domain.bookings.interactor;

import domain.bookings.job.GetMyBookingsJob;
import domain.general.job.IxdaliaJobManager;

import javax.inject.Inject;

public class GetMyBookingsInteractor {

    @Inject
    GetMyBookingsJob getBookingsJob;

    @Inject
    IxdaliaJobManager jobManager;

    public void getBookings(String token) {
        getBookingsJob.setToken(token);

        jobManager.addJob(getBookingsJob);
    }
}
