/*
 * Background job that books a court through the repository and passes the result, with the same
 * token, to CourtBookingController, which posts the outcome on the bus. All six parameters are set
 * through setters before the job manager runs onRun. The repository and controller arrive by field
 * injection.
 */
package domain.bookings.job;

import domain.bookings.controller.CourtBookingController;
import domain.bookings.model.CourtBookingInfo;
import domain.bookings.repository.BookingRepository;
import domain.general.job.BaseJob;

import java.util.Calendar;

import javax.inject.Inject;

public class BookCourtJob extends BaseJob {

    private String token;
    private String courtId;
    private Calendar date;
    private int sport;
    private int optionId;
    private double totalPrice;

    @Inject
    BookingRepository bookingRepository;

    @Inject
    CourtBookingController courtBookingController;

    @Inject
    public BookCourtJob() {

    }

    @Override
    public void onRun() throws Throwable {

        // Uses whatever values the interactor set: an unset Calendar stays null, and unset numbers
        // stay 0.
        CourtBookingInfo info = bookingRepository.bookCourt(token, courtId, date, sport, optionId, totalPrice);
        courtBookingController.evaluateResult(info, token);
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
