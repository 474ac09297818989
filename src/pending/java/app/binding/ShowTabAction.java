/*
 * Performs the follow-up to a tab change for a feed row when invoke is called. If the two captured
 * weight units differ, it schedules a host action on the tab view; otherwise it rebinds the row's
 * date. Both paths then refresh the row and post a TabEvent carrying the captured id. When the
 * host's l() returns non-null, they also ask AdGate to load and show with it.
 */
package app.binding;

import android.widget.TextView;

import app.ads2.AdGate;
import app.event.TabEvent;
import app.settings.WeightUnit;
import app.text.Strings;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTabAction implements Function0 {
    public final WeightUnit first;
    public final WeightUnit second;
    public final FeedHolder holder;
    public final DailyDateState callback;
    public final DailyFragment host;
    public final long eventId;

    public ShowTabAction(WeightUnit biFunction, WeightUnit biFunction2, FeedHolder feedHolder, DailyDateState dailyCallback, DailyFragment dailyFragment, long eventId) {
        this.first = biFunction;
        this.second = biFunction2;
        this.holder = feedHolder;
        this.callback = dailyCallback;
        this.host = dailyFragment;
        this.eventId = eventId;
    }

    @Override
    public final Object invoke() {
        WeightUnit biFunction = this.first;
        WeightUnit biFunction2 = this.second;
        FeedHolder feedHolder = this.holder;
        DailyFragment dailyFragment = this.host;
        // Reference comparison, not equals.
        if (biFunction != biFunction2) {
            TextView textView = (TextView) feedHolder.tabView.getValue();
            int pageIndex = FeedHolder.pageIndex;
            // postDelayed runs the action on the main thread no sooner than 600 ms later, through
            // the tab view's handler.
            textView.postDelayed(new ViewActionRunnable(dailyFragment, 0), 600L);
        } else {
            // Built fresh on each invoke and handed to bindDate together with the date state.
            DailyListCallback listCallback = new DailyListCallback(0, feedHolder, this.callback);
            int pageIndex = FeedHolder.pageIndex;
            feedHolder.bindDate(this.callback, listCallback);
        }
        FeedHolder.refresh(feedHolder, dailyFragment);
        // Sent after the refresh, in both branches.
        Pd.c_2.b().e(new TabEvent(this.eventId, true));
        androidx.fragment.app.n_2 owner = dailyFragment.l();
        // With a null result, the ad step is skipped and invoke still returns Unit.
        if (owner != null) {
            String tag = Strings.getString("", "");
            AdGate.AdLauncher.loadAndShow(owner, tag, null);
        }
        return Unit.INSTANCE;
    }
}
