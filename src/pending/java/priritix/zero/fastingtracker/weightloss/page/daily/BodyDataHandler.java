/*
 * A handler on the given Looper that turns message code 1 into a non-forced article reload on the
 * activity. CheckArticleContinuation posts code 1 with a delay when no article has arrived.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import checks.Preconditions;

import codec.StringDecoder;

public final class BodyDataHandler extends Handler {
    public final DailyBodyDataActivity activity;

    public BodyDataHandler(DailyBodyDataActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null message fails here, before the superclass handler runs.
        Preconditions.checkNotNull(msg, StringDecoder.decode("", ""));
        super.handleMessage(msg);
        // All other message codes get only the default handling.
        if (msg.what == 1) {
            DailyBodyDataActivity this_activity = this.activity;
            DailyBodyDataActivity.Companion companion = DailyBodyDataActivity.Companion;
            boolean force$iv = false;
            this_activity.loadArticle(force$iv);
        }

    }

}
