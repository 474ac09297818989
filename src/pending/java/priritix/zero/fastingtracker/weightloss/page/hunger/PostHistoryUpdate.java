package priritix.zero.fastingtracker.weightloss.page.hunger;

import java.util.ArrayList;

import adapter.b_2;
import fb.bj0;
import fj.j_2;
import history.HistoryRecord;
import kj.h_2;
import pj.p_2;

@kj.e_2(c = "priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity$updateHistory$2$5", f = "HungerHistoryActivity.kt", l = {}, m = "invokeSuspend")
public final class PostHistoryUpdate extends h_2 implements p_2 {
    public final p_2<Boolean, ArrayList<HistoryRecord>, j_2> callback;
    public final ArrayList<HistoryRecord> newerList;
    public final ArrayList<HistoryRecord> olderList;
    public final ArrayList<HistoryRecord> shownList;
    public final HungerHistoryActivity activity;
    public final qj.p_2 selectedIndex;

    @Override
    public Object S(Object scope, Object continuation) {
        PostHistoryUpdate task = (PostHistoryUpdate) (Object) a(scope, (ij.d_2) continuation);
        j_2 unit = j_2.a;
        task.b(unit);
        return unit;
    }

    @Override
    public final Object b(Object result) {
        bj0.p(result);
        this.callback.S(this.olderList.size() + this.newerList.size() > 5, this.shownList);
        this.activity.getHistoryRecycler().post(new b_2(this.selectedIndex, this.activity, 0));
        return j_2.a;
    }

    public PostHistoryUpdate(p_2<? super Boolean, ? super ArrayList<HistoryRecord>, j_2> callback,
            ArrayList<HistoryRecord> newerList, ArrayList<HistoryRecord> olderList,
            ArrayList<HistoryRecord> shownList, HungerHistoryActivity hungerHistoryActivity, qj.p_2 selectedIndex,
            ij.d_2<? super PostHistoryUpdate> continuation) {
        super(2, (ij.d_2) continuation);
        this.callback = (p_2<Boolean, ArrayList<HistoryRecord>, j_2>) (p_2) callback;
        this.newerList = newerList;
        this.olderList = olderList;
        this.shownList = shownList;
        this.activity = hungerHistoryActivity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final ij.d_2<j_2> a(Object value, ij.d_2<?> continuation) {
        return (ij.d_2<j_2>) (ij.d_2) new PostHistoryUpdate(this.callback, this.newerList, this.olderList,
                this.shownList, this.activity, this.selectedIndex, (ij.d_2) continuation);
    }
}
