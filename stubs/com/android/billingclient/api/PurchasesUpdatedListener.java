// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (no registry serves the
// billing library). Only the members the app calls; billing never connects, so no purchase is
// ever handed to the app.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
