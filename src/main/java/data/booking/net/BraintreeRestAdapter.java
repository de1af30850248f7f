/*
 * Builds the Braintree client on the app's OkHttpClient and on the same base URL that
 * BookingRestAdapter computes.
 */
package data.booking.net;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;

/**
 * Crea el cliente de BraintreeRestApi; mismo servidor que BookingRestAdapter.
 */
public class BraintreeRestAdapter {

    private final OkHttpClient okHttpClient;

    @Inject
    public BraintreeRestAdapter(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Each call builds a new RestAdapter, with the converter the caller passes in. The converter
     * decides how the bodies become BraintreeToken and BraintreePayment.
     */
    public BraintreeRestApi create(Converter converter) {
        return new RestAdapter.Builder()
                .setEndpoint(BookingRestAdapter.getEndpoint())
                .setClient(new OkClient(okHttpClient))
                .setConverter(converter)
                .build()
                .create(BraintreeRestApi.class);
    }
}
