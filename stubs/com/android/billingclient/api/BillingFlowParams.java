// Stand-in for the billing library's purchase flow parameters (a billing service is not rebuilt here).
package com.android.billingclient.api;

public class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    /** A new builder. */
    public static Builder e() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** Builds the parameters. */
        public BillingFlowParams a() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
