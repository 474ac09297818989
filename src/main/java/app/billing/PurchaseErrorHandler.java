/*
 * Message sink for billing errors. Each message is appended after a Strings.join prefix, written
 * to the purchase log file through AnalyticsLogger2 using the syncer's context, and then passed
 * unchanged to onError.
 */
package app.billing;

import app.analytics.AnalyticsLogger2;
import callbacks.MessageSink;
import app.model.Item;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.text.Strings;

import java.util.List;

public final class PurchaseErrorHandler implements MessageSink {
    public final PurchaseSyncer billing;
    public final Function1<String, Unit> onError;
    public final Function1<List<Item>, Unit> onResult;

    public PurchaseErrorHandler(PurchaseSyncer purchaseSyncer, Function1<? super String, Unit> onError, Function1<? super List<Item>, Unit> onResult) {
        this.billing = purchaseSyncer;
        // Because generics are erased, these casts add no runtime check; they only narrow the
        // wildcard types.
        this.onError = (Function1<String, Unit>) onError;
        this.onResult = (Function1<List<Item>, Unit>) (Function1) onResult;
    }

    @Override
    public void showMessage(String s) {
        String tag = AnalyticsLogger2.TAG;
        AnalyticsLogger2.EventLogger.logIapToFile(this.billing.context,
                new StringBuilder().append(Strings.join("", "")).append(s).toString());
        // Runs after the log write, so the entry is already recorded even if the callback throws.
        this.onError.invoke(s);
    }
}
