package callbacks;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * How a request to the store ends: an error, the purchases it found, or a failure.
 * Gap of the first commit, written from its implementation (app/billing/PurchaseResultHandler).
 */
public interface PurchaseCallback {
    void handleError(String s);

    void handlePurchases(ArrayList<Purchase> purchases);

    void handleFailure(String s);
}
