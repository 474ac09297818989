package app.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import app.analytics.AnalyticsLogger2;
import callbacks.PurchaseCallback;
import events.LogEvent;
import functions.UnaryFunction;
import runtime.VoidResult;
import text.Strings;

import java.util.ArrayList;

public final class PurchaseResultHandler implements PurchaseCallback {
    public final PurchaseSyncer billing;
    public final UnaryFunction<String, VoidResult> onError;
    public final UnaryFunction<String, VoidResult> onFailure;
    public final long startTimeMillis;
    public final UnaryFunction<ArrayList<Purchase>, VoidResult> onSuccess;

    public PurchaseResultHandler(PurchaseSyncer purchaseSyncer, UnaryFunction<? super String, VoidResult> onError, UnaryFunction<? super String, VoidResult> onFailure, long startTimeMillis, UnaryFunction<? super ArrayList<Purchase>, VoidResult> onSuccess) {
        this.billing = purchaseSyncer;
        this.onError = (UnaryFunction<String, VoidResult>) onError;
        this.onFailure = (UnaryFunction<String, VoidResult>) onFailure;
        this.startTimeMillis = startTimeMillis;
        this.onSuccess = (UnaryFunction<ArrayList<Purchase>, VoidResult>) (UnaryFunction) onSuccess;
    }

    @Override
    public void handleError(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.FileLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        this.onError.invoke(s);
    }

    @Override
    public void handlePurchases(ArrayList<Purchase> purchases) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = AnalyticsLogger2.TAG;
        Context context = this.billing.context;
        long elapsed = currentTimeMillis - this.startTimeMillis;
        Integer count = purchases.size();
        StringBuilder builder = new StringBuilder();
        LogEvent.appendValue(elapsed, "", "", builder);
        AnalyticsLogger2.FileLogger.logIapToFile(context,
                builder.append(Strings.join("", "")).append(count).toString());
        this.onSuccess.invoke(purchases);
    }

    @Override
    public void handleFailure(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.FileLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        this.onFailure.invoke(s);
    }
}
