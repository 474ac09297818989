/*
 * A one-argument Kotlin function that forwards its argument, cast to ArrayList, to
 * activity.updatePhotoList with null as the second argument and returns Unit. Other argument types
 * throw ClassCastException.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateCallback extends Lambda implements Function1 {

    public final DailyBodyDataActivity activity;

    public ListUpdateCallback(DailyBodyDataActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        activity.updatePhotoList(arrayList, null);
        return Unit.INSTANCE;
    }

}
