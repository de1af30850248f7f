/*
 * Runs a Braintree Drop-in payment with Google Pay and reports each stage to a
 * BraintreeManagerDelegate. startPayWithBraintree stores the activity, player token,
 * customization, concept, payment type and delegate in fields, then a background task fetches the
 * client token through BraintreeTokenDataStore. On the main thread, launchPayment builds the
 * Google Pay request and opens Drop-in. Drop-in answers through onDropInSuccess or
 * onDropInFailure, and success starts a second background task that sends the nonce with the
 * stored values. All of this state lives in fields, so starting a second flow before the first
 * ends overwrites the values the first will send.
 */
package com.ixdalia.data.braintree;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.GooglePayRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import data.booking.dataStore.BraintreeTokenDataStore;

import domain.bookings.model.BraintreePaymentInfo;

import javax.inject.Inject;

public class BraintreeManagerImpl implements BraintreeManager, DropInListener {

    private final BraintreeTokenDataStore braintreeDataStore;
    /**
     * Package-visible; set by startPayWithBraintree and called from both tasks' pre and post steps
     * and from the Drop-in callbacks, so it must be set before any of them runs.
     */
    BraintreeManagerDelegate delegate;

    private String tokenPlayer;
    private BraintreeCustomization customization;
    private Activity activity;
    private int concept;
    private int typePayment;
    private DropInClient dropInClient;
    /**
     * Handed to Drop-in by the lambda in initDropIn only when Drop-in asks, which is why
     * launchPayment stores it just before launching.
     */
    private String clientToken;



    @Inject
    public BraintreeManagerImpl(BraintreeTokenDataStore braintreeDataStore) {
        this.braintreeDataStore = braintreeDataStore;
    }

    @Override
    public String getBraintreeToken(String playerToken) {
        // Called from a background thread; an exception here is swallowed by the caller and shows
        // up as a null token.
        return braintreeDataStore.getBraintreeToken(playerToken).getClientToken();
    }

    @Override
    public BraintreePaymentInfo sendBraintreePayment(String playerToken, String nonce, int concept, int typePayment) {
        // An exception here leaves the send task's result null, which the delegate receives as
        // onPaymentErrorBraintree(null).
        return braintreeDataStore.sendPayment(playerToken, nonce, concept, typePayment);
    }

    public void startPayWithBraintree(Activity activity, String tokenPlayer, BraintreeCustomization customization, int concept, int typePayment, BraintreeManagerDelegate delegate){
        this.activity = activity;
        this.tokenPlayer = tokenPlayer;
        this.customization = customization;
        this.concept = concept;
        this.typePayment = typePayment;
        this.delegate = delegate;

        // A fresh task is made on each call, since an AsyncTask instance can be executed only
        // once.
        new AsyncClassPayWithBraintree().execute();
    }

    /**
     * Drop-in registers for the activity's results, which an activity allows only before it is
     * started, so hosts call this from onCreate. The client asks for the token when launched.
     */
    public void initDropIn(FragmentActivity activity) {
        // The lambda reads clientToken when Drop-in fetches it, not now, so the field may still be
        // null at this point.
        dropInClient = new DropInClient(activity, callback -> callback.onSuccess(clientToken));
        dropInClient.setListener(this);
    }

    public void sendNoncePaymentBraintree(String nonce){
        new AsyncClassSendPaymentBraintree(nonce).execute();
    }

    private class AsyncClassPayWithBraintree extends AsyncTask<Void, String, Void> {

        String tokenBraintree;

        public AsyncClassPayWithBraintree(){

        }

        @Override
        protected void onPreExecute() {
            delegate.onGettingTokenBraintree(); // returns nothing
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // On failure, tokenBraintree stays null and onPostExecute turns that into
                // onErrorTokenBraintree; a null token from the store has the same effect.
                this.tokenBraintree = getBraintreeToken(tokenPlayer);
            }catch (Exception e){

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (this.tokenBraintree != null) {
                // Drop-in is asked to launch before the delegate hears onOpenInterfaceBraintree.
                launchPayment(this.tokenBraintree);
                delegate.onOpenInterfaceBraintree();
            }else{
                delegate.onErrorTokenBraintree();
            }
        }
    }


    private class AsyncClassSendPaymentBraintree extends AsyncTask<Void, String, Void> {

        String nonce;
        BraintreePaymentInfo resultPayment;

        public AsyncClassSendPaymentBraintree(String nonce){

            this.nonce = nonce;

        }

        @Override
        protected void onPreExecute() {
            delegate.onSendingPaymentBraintree(); // returns nothing
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // On failure, resultPayment stays null, which onPostExecute reports as an error
                // with no info.
                resultPayment = sendBraintreePayment(tokenPlayer, this.nonce, concept, typePayment);
            }catch (Exception e){

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {


            // When resultPayment is null, the delegate hears onPaymentErrorBraintree with no
            // error info.
            if (resultPayment != null)
            {
                if (resultPayment.isSuccess()) {
                    delegate.onPaymentSuccessBraintree();
                }else{

                    delegate.onPaymentErrorBraintree(resultPayment.getErrorInfo());
                }
            }else{
                delegate.onPaymentErrorBraintree(null);
            }
        }
    }


    private void launchPayment(String clientToken){

        GooglePayRequest googlePayRequest = new GooglePayRequest();
        // The total is marked final and uses the customization's amount string and currency code
        // as given, for example "12.50" with "EUR".
        googlePayRequest.setTransactionInfo(TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(customization.getAmount())
                .setCurrencyCode(customization.getCurrency())
                .build());
        // Cards are turned off inside the Google Pay sheet, and no billing address is asked for.
        googlePayRequest.setAllowCreditCards(false);
        googlePayRequest.setBillingAddressRequired(false);


        DropInRequest dropInRequest = new DropInRequest();
        dropInRequest.setGooglePayRequest(googlePayRequest);

        // Without initDropIn the client is made here, which works only while the stored activity
        // (a FragmentActivity) is not yet started. The nonce from a successful Drop-in comes back
        // to this manager and is sent on by sendNoncePaymentBraintree.
        this.clientToken = clientToken;
        if (dropInClient == null) {
            initDropIn((FragmentActivity) activity);
        }
        dropInClient.launchDropIn(dropInRequest);

    }


    @Override
    public void onDropInSuccess(@NonNull DropInResult dropInResult) {
        // Only the nonce string is passed on; tokenPlayer, concept and typePayment come from the
        // fields set by startPayWithBraintree.
        sendNoncePaymentBraintree(dropInResult.getPaymentMethodNonce().getString());
    }

    @Override
    public void onDropInFailure(@NonNull Exception error) {
        // A Drop-in failure uses the same callback as a rejected payment, with the exception's
        // localized message as errorInfo, which may be null.
        delegate.onPaymentErrorBraintree(error.getLocalizedMessage());
    }


    /**
     * Main-thread callbacks in flow order: token fetch started, token failed, Drop-in opened,
     * nonce being sent, then payment success or error.
     */
    public interface BraintreeManagerDelegate {
        public void onGettingTokenBraintree();
        public void onErrorTokenBraintree();
        public void onOpenInterfaceBraintree();
        public void onSendingPaymentBraintree();
        public void onPaymentSuccessBraintree();
        public void onPaymentErrorBraintree(String errorInfo);
    }
}
