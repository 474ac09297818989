/*
 * Adapts a one-argument repository callback into the activity's two-argument history callback and
 * adds a has-more flag computed from the list size. updateHistory uses it when no time is
 * selected, passing 6 as the repository's first argument.
 */
package priritix.zero.fastingtracker.weightloss.page.hunger;

import java.util.ArrayList;

import kotlin.Unit;
import app.model.HungerLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class HasMoreCallback extends Lambda implements Function1 {
    public final Function2<Boolean, ArrayList<HungerLog>, Unit> callback;

    public HasMoreCallback(Function2<? super Boolean, ? super ArrayList<HungerLog>, Unit> function2) {
        super(1);
        this.callback = (Function2<Boolean, ArrayList<HungerLog>, Unit>) (Function2) function2;
    }

    @Override
    public Object invoke(Object value) {
        ArrayList arrayList2 = (ArrayList) value;
        // More than five records means there are more to show.
        this.callback.invoke(arrayList2.size() > 5, arrayList2);
        return Unit.INSTANCE;
    }
}
