/*
 * Talks to the payment endpoints: it fetches a client token for a user and sends a payment nonce
 * for a booking option. The reply to a payment is turned into a success flag with any error text.
 * The API is built once in the constructor with a Gson converter and reused by both calls.
 */
package data.booking.dataStore;

import com.google.gson.Gson;

import data.booking.model.braintree.BraintreePayment;
import data.booking.model.braintree.BraintreeToken;
import data.booking.net.BraintreeRestAdapter;
import data.booking.net.BraintreeRestApi;

import domain.bookings.model.BraintreePaymentInfo;

import javax.inject.Inject;

import retrofit.converter.GsonConverter;

public class BraintreeTokenDataStore extends DataStore{

    private BraintreeRestApi braintreeRestApi;

    @Inject
    public BraintreeTokenDataStore(BraintreeRestAdapter braintreeRestAdapter) {
        braintreeRestApi = braintreeRestAdapter.create(new GsonConverter(new Gson()));
    }

    public BraintreeToken getBraintreeToken(String userToken) {
        return braintreeRestApi.getBraintreeToken(GET_METHOD, userToken, DEVICE, LANGUAGE, 1);
    }

    public BraintreePaymentInfo sendPayment(String userToken, String paymentNonce, int idBooking, int idOption) {
        return transform(braintreeRestApi.sendBraintreePayment(GET_METHOD, userToken, idBooking, paymentNonce, DEVICE, LANGUAGE, 1, idOption));
    }

    private BraintreePaymentInfo transform(BraintreePayment braintreePayment) {
        // Only a success value of exactly "OK" counts as success. If the reply lacks that key, the
        // field keeps its default empty string, giving false.
        return new BraintreePaymentInfo(braintreePayment.getSuccess().equals("OK"), braintreePayment.getError());
    }
}
