/*
 * Purchase callback that logs every outcome to the purchase log file before handing it on.
 * handleError goes to onError, handleFailure goes to onFailure, and handlePurchases goes to
 * onSuccess. Each log line uses the syncer's context and a Strings.join prefix. The success path
 * also records how long the request took, measured from startTimeMillis, and how many purchases
 * came back.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.analytics.AnalyticsLogger2;
import callbacks.PurchaseCallback;
import app.format.LogEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.text.Strings;

import java.util.ArrayList;

public final class PurchaseResultHandler implements PurchaseCallback {
    public final PurchaseSyncer billing;
    public final Function1<String, Unit> onError;
    public final Function1<String, Unit> onFailure;
    /**
     * Subtracted from System.currentTimeMillis in handlePurchases, so it must come from that same
     * clock.
     */
    public final long startTimeMillis;
    public final Function1<ArrayList<Purchase>, Unit> onSuccess;

    public PurchaseResultHandler(PurchaseSyncer purchaseSyncer, Function1<? super String, Unit> onError, Function1<? super String, Unit> onFailure, long startTimeMillis, Function1<? super ArrayList<Purchase>, Unit> onSuccess) {
        this.billing = purchaseSyncer;
        this.onError = (Function1<String, Unit>) onError;
        this.onFailure = (Function1<String, Unit>) onFailure;
        this.startTimeMillis = startTimeMillis;
        this.onSuccess = (Function1<ArrayList<Purchase>, Unit>) (Function1) onSuccess;
    }

    @Override
    public void handleError(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.EventLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        this.onError.invoke(s);
    }

    @Override
    public void handlePurchases(ArrayList<Purchase> purchases) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = AnalyticsLogger2.TAG;
        Context context = this.billing.context;
        // Example: start 1000 and now 1450 give 450, which is written into the log line.
        long elapsed = currentTimeMillis - this.startTimeMillis;
        // The size is boxed so it can be appended after the joined text as its decimal form.
        Integer count = purchases.size();
        StringBuilder builder = new StringBuilder();
        // appendLong writes the elapsed value into the builder first, so the log line reads
        // elapsed value, then joined text, then count.
        LogEvent.appendLong(elapsed, "", "", builder);
        AnalyticsLogger2.EventLogger.logIapToFile(context,
                builder.append(Strings.join("", "")).append(count).toString());
        // onSuccess receives the same list object that was counted, not a copy.
        this.onSuccess.invoke(purchases);
    }

    @Override
    public void handleFailure(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.EventLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        // Same order as handleError: log first, then the callback, but routed to onFailure.
        this.onFailure.invoke(s);
    }
}
