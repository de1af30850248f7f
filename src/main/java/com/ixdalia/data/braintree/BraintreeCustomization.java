/*
 * Holds a payment's amount and currency plus three optional display texts, filled in through the
 * nested Builder. The Builder creates the instance in its constructor, and its setters write
 * straight into that one object. BraintreeManagerImpl reads the amount and currency when it builds
 * the Google Pay transaction info. Any text that is never set stays null.
 */
package com.ixdalia.data.braintree;

public class BraintreeCustomization {

    private final String amount;
    private final String currency;
    private String primaryDescription;
    private String secondaryDescription;
    private String payButtonText;

    /**
     * Private, so instances come only from Builder; amount and currency are fixed here and cannot
     * change afterwards.
     */
    private BraintreeCustomization(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }


    /*
     * Getter functions
     * */
    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrimaryDescription() {
        return primaryDescription;
    }

    public String getSecondaryDescription() {
        return secondaryDescription;
    }



    public String getPayButtonText() {
        return payButtonText;
    }



    /*
     * Builder class to set the values of BraintreeCustomization class
     * */
    public final static class Builder {

        BraintreeCustomization braintreeCustomization;

        public Builder(String amount, String currency) {
            // Amount and currency are required up front, but neither is checked for null or
            // format.
            braintreeCustomization = new BraintreeCustomization(amount, currency);
        }

        public Builder primaryDescription(String primaryDescription) {
            braintreeCustomization.primaryDescription = primaryDescription;
            return this;
        }

        public Builder secondaryDescription(String secondaryDescription) {
            braintreeCustomization.secondaryDescription = secondaryDescription;
            return this;
        }

        public Builder payButtonText(String payButtonText) {
            braintreeCustomization.payButtonText = payButtonText;
            return this;
        }



        /**
         * Returns the same instance on every call, not a copy, so a setter called after build()
         * still changes the object already handed out.
         */
        public BraintreeCustomization build() {
            return braintreeCustomization;
        }

    }

}
