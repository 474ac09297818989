// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (no registry serves
// the billing library). Only the members the app calls; billing never connects, so no purchase is
// ever handed to the app.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws org.json.JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
        this.c = parsedJson;
    }

    /** The purchase's JSON, under the scrambled name the purchase report (app/billing/PurchaseReportTask) reads. */
    public final JSONObject c;

    /** The products, under the report's scrambled name. */
    public List<String> b() {
        return getProducts();
    }

    /** The purchase token, under the report's scrambled name. */
    public String d() {
        return parsedJson.optString("purchaseToken");
    }

    /** The order id, under the report's scrambled name. */
    public String a() {
        return getOrderId();
    }

    public String getOrderId() {
        String orderId = parsedJson.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = parsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (parsedJson.has("productId")) {
            products.add(parsedJson.optString("productId"));
        }
        return products;
    }

    /** As the billing library reads it: a stored state 4 is pending, any other purchased. */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public boolean isAutoRenewing() {
        return parsedJson.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
