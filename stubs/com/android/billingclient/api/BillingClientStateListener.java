// Stand-in for the billing library's connection listener (a billing service is not rebuilt here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    /** The connection was lost. */
    void b();
}
