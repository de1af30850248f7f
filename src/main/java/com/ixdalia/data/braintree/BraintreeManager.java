/*
 * Contract for getting a Braintree client token and sending a payment nonce for a player.
 */
package com.ixdalia.data.braintree;

import domain.bookings.model.BraintreePaymentInfo;

public interface BraintreeManager {
    public String getBraintreeToken(String playerToken);
    public BraintreePaymentInfo sendBraintreePayment(String playerToken, String nonce, int concept, int typePayment);

}
