/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): the
 * environments a payments client works in.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
