/*
 * Captures a feed row's holder, position, item, host and date state so the row can be bound later
 * through invoke as a Function0. Invoke binds the item and then refreshes the holder against the
 * host, returning Unit on every path.
 */
package app.binding;

import app.model.ThemeType;
import app.ui.callbacks.DailyDateState;
import app.ui.callbacks.DailyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindItemAction implements Function0 {
    public final FeedHolder holder;
    public final int position;
    public final ThemeType item;
    public final DailyFragment host;
    public final DailyDateState callback;

    public BindItemAction(int i, DailyFragment dailyFragment, DailyDateState dailyCallback, FeedHolder feedHolder, ThemeType themeType) {
        this.holder = feedHolder;
        this.position = i;
        this.item = themeType;
        this.host = dailyFragment;
        this.callback = dailyCallback;
    }

    @Override
    public final Object invoke() {
        FeedHolder holder = this.holder;
        // With no context on the row view, nothing is bound or refreshed and the call returns
        // early.
        if (holder.itemView.getContext() == null) {
            return Unit.INSTANCE;
        }
        DailyDateState dailyCallback = this.callback;
        int i = this.position;
        ThemeType themeType = this.item;
        DailyFragment dailyFragment = this.host;
        holder.bindItem(i, themeType, dailyFragment, dailyCallback);
        FeedHolder.refresh(holder, dailyFragment);
        return Unit.INSTANCE;
    }
}
