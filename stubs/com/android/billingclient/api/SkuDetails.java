// Stand-in for the billing library's product details (a billing service is not rebuilt here).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String a() {
        return sku;
    }
}
