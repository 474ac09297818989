package priritix.zero.fastingtracker.weightloss.page.hunger;

import java.util.ArrayList;

import fj.j_2;
import history.HistoryRecord;
import pj.l_2;
import pj.p_2;
import qj.g_2;

public final class HasMoreCallback extends g_2 implements l_2 {
    public final p_2<Boolean, ArrayList<HistoryRecord>, j_2> callback;

    public HasMoreCallback(p_2<? super Boolean, ? super ArrayList<HistoryRecord>, j_2> function2) {
        super(1);
        this.callback = (p_2<Boolean, ArrayList<HistoryRecord>, j_2>) (p_2) function2;
    }

    @Override
    public Object c(Object value) {
        ArrayList arrayList2 = (ArrayList) value;
        // More than five records means there are more to show.
        this.callback.S(arrayList2.size() > 5, arrayList2);
        return j_2.a;
    }
}
