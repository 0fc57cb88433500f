// Stand-in for the billing library's purchase (a billing service is not rebuilt here).
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    /** The product id. */
    public String c() {
        return sku;
    }
}
