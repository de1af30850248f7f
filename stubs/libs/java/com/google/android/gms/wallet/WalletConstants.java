// Stand-in for play-services-wallet's WalletConstants (com.google.android.gms.wallet, not served by the registry): the one constant the app uses.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
