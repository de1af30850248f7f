/*
 * Turns a court booking result into exactly one bus event. The event is an error event when the
 * result has error text, otherwise a pay-online event once a Braintree token is fetched from the
 * repository, otherwise a pay-in-court event. evaluateResult is the only entry point, and it runs
 * the private checks in that fixed order.
 */
package domain.bookings.controller;

import android.text.TextUtils;

import domain.bookings.model.CourtBookingInfo;
import domain.bookings.model.PayBookingInCourt;
import domain.bookings.model.PayBookingOnline;
import domain.bookings.model.error.BraintreeTokenError;
import domain.bookings.model.error.ErrorInCourtBooking;
import domain.bookings.repository.BookingRepository;
import domain.general.bus.MainThreadBus;

import javax.inject.Inject;

public class CourtBookingController {

    private final MainThreadBus bus;
    private final BookingRepository bookingRepository;
    /**
     * Success code meaning the court must be paid online; with no error, any other code leads to
     * paying at the court.
     */
    private static final int PAY_ONLINE = 2;

    @Inject
    public CourtBookingController(MainThreadBus bus, BookingRepository bookingRepository) {
        this.bus = bus;
        this.bookingRepository = bookingRepository;
    }

    public void evaluateResult(CourtBookingInfo info, String token) {
        // This check comes first, so a result with non-empty error text is reported as an error
        // even when its success code is 2.
        if (thereIsError(info)){
            bus.post(new ErrorInCourtBooking(info.getError()));
            return;
        }

        if (mustPayOnline(info)){
            payOnline(info, token);
            return;
        }

        bus.post(new PayBookingInCourt(info.getInfo()));
    }

    private boolean mustPayOnline(CourtBookingInfo info) {
        return info.getSuccess() == PAY_ONLINE;
    }

    private void payOnline(CourtBookingInfo info, String token) {

        String braintreeToken = bookingRepository.getBraintreeToken(token);
        // An empty or null token posts an error event instead of the payment event.
        if (TextUtils.isEmpty(braintreeToken)){
            bus.post(new BraintreeTokenError());
            return;
        }

        bus.post(new PayBookingOnline(braintreeToken, info.getIdBooking()));
    }

    private boolean thereIsError(CourtBookingInfo info) {
        return !info.getError().isEmpty();
    }
}
