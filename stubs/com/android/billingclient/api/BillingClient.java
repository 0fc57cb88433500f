// Stand-in for the billing library's client: a billing service is not rebuilt here. It connects at
// once and knows every product asked for, but a purchase flow answers unpaid (1, user canceled)
// unless a test's own call to setFlowResponse says otherwise.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static int flowResponse = 1;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: how the next purchase flows answer (0 purchased, 1 canceled, 7 owned). */
    public static void setFlowResponse(int responseCode) {
        flowResponse = responseCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Whether the client is connected. */
    public boolean a() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(0), details);
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = flowResponse == 0
                ? Collections.singletonList(new Purchase(params.skuDetails.a())) : null;
        listener.onPurchasesUpdated(new BillingResult(flowResponse), purchases);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        /** Enables pending purchases. */
        public Builder b() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Builds the client. */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
