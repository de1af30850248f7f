/*
 * Queues a Braintree payment by setting the token, payment nonce and booking id on the injected
 * job, then adding that job to the job manager.
 */
package domain.bookings.interactor;

import domain.bookings.job.BraintreePaymentJob;
import domain.general.job.IxdaliaJobManager;

import javax.inject.Inject;

public class BraintreePaymentInteractor {

    @Inject
    BraintreePaymentJob braintreePaymentJob;

    @Inject
    IxdaliaJobManager jobManager;

    public void sendPayment(String token, String paymentNonce, int bookingId) {

        braintreePaymentJob.setToken(token);
        braintreePaymentJob.setPaymentNonce(paymentNonce);
        braintreePaymentJob.setBookingId(bookingId);

        jobManager.addJob(braintreePaymentJob);
    }
}
