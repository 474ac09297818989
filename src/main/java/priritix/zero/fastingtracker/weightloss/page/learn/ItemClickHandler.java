/*
 * Two-argument callback that opens the navigator on a tapped insight. It casts the first argument
 * to the item list and the second to an int position, then opens that list at that position,
 * tagged with the insight-list source.
 */
package priritix.zero.fastingtracker.weightloss.page.learn;

import kotlin.Unit;

import java.util.ArrayList;

import navigation.Navigator;

import source.Source;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function2 {
    public final LearnInsightListActivity activity;

    public ItemClickHandler(LearnInsightListActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object listArg, Object positionArg) {
        ArrayList list = (ArrayList) listArg;
        int position = ((Number) positionArg).intValue();
        Navigator.Companion.open(activity, list, position, Source.INSIGHT_LIST);
        return Unit.INSTANCE;
    }
}
