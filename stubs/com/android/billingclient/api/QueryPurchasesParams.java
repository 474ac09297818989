// Stand-in for Google Play Billing's com.android.billingclient.api.QueryPurchasesParams (no registry serves the
// billing library). Only the members the app calls; billing never connects, so no purchase is
// ever handed to the app.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType = BillingClient.ProductType.SUBS;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
