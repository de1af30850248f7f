/*
 * Background job that sends a Braintree payment nonce for a booking through the repository. It
 * then posts on the bus either a success event or an error event carrying the returned error info.
 * The token, nonce and booking id come from setters called before the job is queued.
 */
package domain.bookings.job;

import domain.bookings.model.BraintreePaymentInfo;
import domain.bookings.model.BraintreePaymentSuccess;
import domain.bookings.model.error.BraintreePaymentError;
import domain.bookings.repository.BookingRepository;
import domain.general.bus.MainThreadBus;
import domain.general.job.BaseJob;

import javax.inject.Inject;

public class BraintreePaymentJob extends BaseJob {

    private String token;
    private String paymentNonce;
    private int bookingId;

    @Inject
    public BraintreePaymentJob() {

    }

    @Inject
    BookingRepository bookingRepository;

    @Inject
    MainThreadBus bus;

    @Override
    public void onRun() throws Throwable {
        BraintreePaymentInfo info = bookingRepository.sendBraintreePayment(token, paymentNonce, bookingId);
        evaluateResult(info);
    }

    /**
     * The success branch returns right after posting, so each run posts exactly one event.
     */
    private void evaluateResult(BraintreePaymentInfo braintreePaymentInfo) {
        if (braintreePaymentInfo.isSuccess()) {
            bus.post(new BraintreePaymentSuccess());
            return;
        }

        bus.post(new BraintreePaymentError(braintreePaymentInfo.getErrorInfo()));
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPaymentNonce(String paymentNonce) {
        this.paymentNonce = paymentNonce;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }
}
