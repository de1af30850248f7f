/*
 * Queues a request for free sport centers matching a sport, date and indoor value by setting them,
 * with the token, on the injected job and adding it to the job manager.
 */
package domain.bookings.interactor;

import domain.bookings.job.GetFreeSportCentersJob;
import domain.general.job.IxdaliaJobManager;

import java.util.Calendar;

import javax.inject.Inject;

public class GetFreeSportCentersInteractor {

    @Inject
    GetFreeSportCentersJob getFreeSportCentersJob;

    @Inject
    IxdaliaJobManager jobManager;

    public void findFreeSportCenters(String token, int sport, Calendar date, int indoor) {
        getFreeSportCentersJob.setToken(token);
        getFreeSportCentersJob.setDate(date);
        getFreeSportCentersJob.setIndoor(indoor);
        getFreeSportCentersJob.setSport(sport);

        jobManager.addJob(getFreeSportCentersJob);

    }
}
