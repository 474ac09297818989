/*
 * When fasting info exists, passes its longest fasting millis and the medal manager's plan list to
 * a two-argument callback. Otherwise it returns without calling the callback.
 */
package app.repository;

import java.util.ArrayList;
import app.repository.MedalManager.Medal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WaitFoodLogDispatcher implements Function0<Object> {
    public final MedalManager repository;
    public final Function2 callback;

    public WaitFoodLogDispatcher(final MedalManager repo, final Function2 callback) {
        this.repository = repo;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        final MedalManager.FastingInfo info = repository.info;
        if (null != info) {
            final Long longestFastingMillis = info.longestFastingMillis;
            // The plan list does not use info, but it is fetched only after the null check, so
            // with no info it is never built.
            final ArrayList<Medal> getPlanList = repository.getPlanList();
            callback.invoke(longestFastingMillis, getPlanList);
        }
        return Unit.INSTANCE;
    }
}
