package app.billing;

import app.analytics.AnalyticsLogger2;
import callbacks.MessageSink;
import core.Item;
import functions.UnaryFunction;
import runtime.VoidResult;
import text.Strings;

import java.util.List;

public final class PurchaseErrorHandler implements MessageSink {
    public final PurchaseSyncer billing;
    public final UnaryFunction<String, VoidResult> onError;
    public final UnaryFunction<List<Item>, VoidResult> onResult;

    public PurchaseErrorHandler(PurchaseSyncer purchaseSyncer, UnaryFunction<? super String, VoidResult> onError, UnaryFunction<? super List<Item>, VoidResult> onResult) {
        this.billing = purchaseSyncer;
        this.onError = (UnaryFunction<String, VoidResult>) onError;
        this.onResult = (UnaryFunction<List<Item>, VoidResult>) (UnaryFunction) onResult;
    }

    @Override
    public void showMessage(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.FileLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        this.onError.invoke(s);
    }
}
