/*
 * When the medal manager has info, builds countdown items for the held filter state and passes the
 * list to the one-argument callback. With no info, nothing is built and the callback is skipped.
 */
package app.repository;

import java.util.ArrayList;
import countdown.CountdownState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListDispatcher implements Function0<Object> {
    public final MedalManager repository;
    public final CountdownState filter;
    public final Function1 callback;

    public ListDispatcher(MedalManager repo, Function1 callback, CountdownState filter) {
        this.repository = repo;
        this.callback = callback;
        this.filter = filter;
    }

    @Override
    public final Object invoke() {
        // A local copy, so the check and the build use one value.
        final MedalManager.FastingInfo info = repository.info;
        if (null != info) {
            final ArrayList<MedalManager.CountdownItem> list = repository.buildCountdownItems(filter, info);
            // The callback gets the list as it was built, without a copy.
            callback.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
