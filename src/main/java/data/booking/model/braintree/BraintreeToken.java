/*
 * Gson model holding the client token that the payment endpoint returns under client_token.
 */
package data.booking.model.braintree;

import com.google.gson.annotations.SerializedName;

public class BraintreeToken {

    @SerializedName("client_token")
    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }
}
