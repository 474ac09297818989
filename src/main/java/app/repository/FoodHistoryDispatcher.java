/*
 * A zero-argument function that works only when the medal manager has fasting info. If the info is
 * there, it gives the callback the longest fasting time plus the medals that
 * collectRemainingMedalList builds from the stored timestamp and list. If the info is missing it
 * does nothing, and the callback is never called.
 */
package app.repository;

import java.util.ArrayList;
import app.ui.listeners.HistoryListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FoodHistoryDispatcher implements Function0<Object> {
    public final MedalManager repository;
    public final long timestamp;
    public final ArrayList list;
    public final HistoryListener callback;

    public FoodHistoryDispatcher(final MedalManager repo, final HistoryListener callback, final long timestamp, final ArrayList list) {
        this.repository = repo;
        this.callback = callback;
        this.timestamp = timestamp;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so the null check and both later uses see the same info.
        final MedalManager.FastingInfo info = repository.info;
        if (null != info) {
            final Long longestFastingMillis = info.longestFastingMillis;
            final ArrayList<MedalManager.MedalItem> collectFoodMedals = repository.collectRemainingMedalList(timestamp, info, list);

            // The callback runs on whatever thread invokes this function.
            callback.invoke(longestFastingMillis, collectFoodMedals);
        }
        return Unit.INSTANCE;
    }
}
