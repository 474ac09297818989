package priritix.zero.fastingtracker.weightloss.page.start;

import a2.q.c.h;

import android.util.Log;
import android.view.View;

import fasting.app.common.lib.page.stack.ActivityStackManager;
import fasting.app.common.lib.util.analytics.AnalyticsLogger;

/**
 * Click handler for the commitment page buttons. index 0 is close and 1 is next; target must be
 * the GuideIapActivity.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public ClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // A null target always ends in an exception before any event is logged.
        if (i == 0) {
            GuideIapActivity activity = (GuideIapActivity) this.target;
            StringBuilder builder = new StringBuilder("back_");
            builder.append("commitment_page");
            String command = builder.toString();
            if (activity == null) {
                h.i("context");
                throw null;
            } else if (command != null) {
                Log.e("event_test", "guide_new_user_flow_android + " + command);
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
                        new StringBuilder().append("back_").append("commitment_page").toString(),
                        null, 0L, 24);
                // Close removes the page from the stack list directly and finishes it, instead of
                // going through back().
                GuideIapActivity page = (GuideIapActivity) this.target;
                ActivityStackManager.Companion.getInstance().activities.remove(page);
                page.finish();
            } else {
                h.i("content");
                throw null;
            }
        } else if (i != 1) {
            // Any index other than 0 or 1 throws NullPointerException.
            throw null;
        } else {
            GuideIapActivity activity = (GuideIapActivity) this.target;
            StringBuilder builder = new StringBuilder("next_");
            builder.append("commitment_page");
            String command = builder.toString();
            if (activity == null) {
                h.i("context");
                throw null;
            } else if (command != null) {
                Log.e("event_test", "guide_new_user_flow_android + " + command);
                AnalyticsLogger.logEvent(AnalyticsLogger.Companion.getInstance(activity), activity, "guide_new_user_flow_android",
                        new StringBuilder().append("next_").append("commitment_page").toString(),
                        null, 0L, 24);
                // Next logs "next_commitment_page" first, then hands navigation to the stack
                // manager.
                ActivityStackManager.Companion.getInstance().next((GuideIapActivity) this.target, true);
            } else {
                h.i("content");
                throw null;
            }
        }
    }
}
