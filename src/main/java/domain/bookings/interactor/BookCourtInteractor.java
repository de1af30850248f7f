/*
 * Queues a court booking by copying every booking argument onto the injected BookCourtJob and
 * handing that job to the job manager, which runs it later.
 */
package domain.bookings.interactor;

import domain.bookings.job.BookCourtJob;
import domain.general.job.IxdaliaJobManager;

import java.util.Calendar;

import javax.inject.Inject;

public class BookCourtInteractor {

    @Inject
    BookCourtJob bookCourtJob;

    @Inject
    IxdaliaJobManager jobManager;

    public void bookCourt(String token, String courtId, Calendar date, int sport, int optionId, double totalPrice) {
        bookCourtJob.setToken(token);
        bookCourtJob.setCourtId(courtId);
        bookCourtJob.setDate(date);
        bookCourtJob.setSport(sport);
        bookCourtJob.setOptionId(optionId);
        bookCourtJob.setTotalPrice(totalPrice);


        // The job is added only after all six setters, so it runs with complete parameters.
        jobManager.addJob(bookCourtJob);
    }
}
