/*
 * Gson model of a payment reply. Both fields start as empty strings, so a key missing from the
 * JSON reads as "" rather than null.
 */
package data.booking.model.braintree;

import com.google.gson.annotations.SerializedName;

public class BraintreePayment {

    @SerializedName("success")
    private String success = "";

    @SerializedName("error")
    private String error = "";

    public String getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
