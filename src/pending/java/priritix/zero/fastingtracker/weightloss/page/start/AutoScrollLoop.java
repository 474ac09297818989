package priritix.zero.fastingtracker.weightloss.page.start;

import androidx.appcompat.widget.m_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.c0_2;
import cn.l0_2;

import km.d_2;

import mm.e_2;
import mm.i_2;

import sm.p_2;

import strings.Strings;

@e_2(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideDisplayActivity$startAutoScroll$1$1", f = "YGuideDisplayActivity.kt", l = 226, m = "invokeSuspend")
public final class AutoScrollLoop extends i_2 implements p_2 {
    public int maxLoops;
    public int loopCount;
    public YGuideDisplayActivity activity;
    public int label;
    public final YGuideDisplayActivity hostActivity;

    public AutoScrollLoop(YGuideDisplayActivity hostActivity, d_2<? super AutoScrollLoop> continuation) {
        super(2, (d_2) continuation);
        this.hostActivity = hostActivity;
    }

    @Override
    public final d_2<hm.i_2> create(Object obj, d_2<?> continuation) {
        return (d_2<hm.i_2>) (d_2) new AutoScrollLoop(hostActivity, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoScrollLoop) (Object) create((c0_2) obj, (d_2) obj2)).invokeSuspend(hm.i_2.a);
    }

    // Moves the pager one page forward every 3 seconds, jumping back to the middle at the end
    @Override
    public final Object invokeSuspend(Object obj) {
        lm.a_2 suspended = lm.a_2.COROUTINE_SUSPENDED;
        int state = this.label;
        int count;
        int limit;
        YGuideDisplayActivity target;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(Strings.get("", ""));
            }
            count = this.loopCount;
            limit = this.maxLoops;
            target = this.activity;
            m_2.i(obj);
        } else {
            m_2.i(obj);
            target = this.hostActivity;
            count = 0;
            limit = Integer.MAX_VALUE;
            if (count >= limit) {
                return hm.i_2.a;
            }
            this.activity = target;
            this.maxLoops = limit;
            this.loopCount = count;
            this.label = 1;
            if (l0_2.a(3000L, this) == suspended) {
                return suspended;
            }
        }
        do {
            try {
                ViewPager2 viewPager2 = target.getViewPager();
                int nextPos = viewPager2.getCurrentItem() + 1;
                RecyclerView.e_2 adapter = viewPager2.getAdapter();
                if (nextPos >= (adapter != null ? adapter.a() : Integer.MAX_VALUE)) {
                    nextPos = 1073741823;
                }
                viewPager2.setCurrentItem(nextPos);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (++count >= limit) {
                return hm.i_2.a;
            }
            this.activity = target;
            this.maxLoops = limit;
            this.loopCount = count;
            this.label = 1;
        } while (l0_2.a(3000L, this) != suspended);
        return suspended;
    }
}
