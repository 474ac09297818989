// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClientStateListener (no registry serves the
// billing library). Only the members the app calls; billing never connects, so no purchase is
// ever handed to the app.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
