// Stand-in for the billing library's result (a billing service is not rebuilt here).
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code: 0 OK, 1 user canceled, 7 item already owned. */
    public int a() {
        return responseCode;
    }
}
