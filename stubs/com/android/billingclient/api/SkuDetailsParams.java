// Stand-in for the billing library's product query (a billing service is not rebuilt here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    final List<String> skus;

    private SkuDetailsParams(List<String> skus) {
        this.skus = skus;
    }

    /** A new builder. */
    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skus = new ArrayList<>();

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        /** Builds the query. */
        public SkuDetailsParams a() {
            return new SkuDetailsParams(skus);
        }
    }
}
