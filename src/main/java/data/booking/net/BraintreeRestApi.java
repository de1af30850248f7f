package data.booking.net;

import data.booking.model.braintree.BraintreePayment;
import data.booking.model.braintree.BraintreeToken;

import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Operaciones de Braintree del servidor (Retrofit 1, respuestas JSON con GsonConverter): el token
 * de cliente para Drop-in y el envío del nonce del pago.
 */
public interface BraintreeRestApi {

    @GET("/loginmapp")
    BraintreeToken getBraintreeToken(@Query("getBraintreeToken") int method, @Query("token") String token,
                                     @Query("device") int device, @Query("idiomaMovil") String language,
                                     @Query("developer") int developer);

    @GET("/actionmapp")
    BraintreePayment sendBraintreePayment(@Query("sendBraintreePayment") int method, @Query("token") String token,
                                          @Query("concept") int concept, @Query("nonce") String nonce,
                                          @Query("device") int device, @Query("idiomaMovil") String language,
                                          @Query("developer") int developer, @Query("typePayment") int typePayment);
}
