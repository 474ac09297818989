package priritix.zero.fastingtracker.weightloss.page.learn;

import ik.g_2;

import java.util.ArrayList;

import navigation.Navigator;

import source.Source;

import tk.p_2;

import uk.j_2;

public final class ItemClickHandler extends j_2 implements p_2 {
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
        return g_2.a;
    }
}
