// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult (no registry serves the
// billing library). Only the members the app calls; billing never connects, so no purchase is
// ever handed to the app.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
