package listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity;

/** Scroll listener shared by pages; {@code kind} selects what follows the scroll on {@code target}. */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 0:
            case 1:
            case 3:
            case 5:
                // The learn article (3), the fasting status page (1), the weekly (0) and quick-start (5) plan pages: the divider under the
                // title bar shows once the page is scrolled.
                ((View) target).setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
                return;
            case 4: {
                // The monthly plan week page: the bar's title shows once the page's own title is scrolled away
                MonthPlanDetailWeeklyActivity activity = (MonthPlanDetailWeeklyActivity) target;
                View title = activity.findCachedView(R.id.tv_fasting_state_title);
                boolean past = scrollY > title.getBottom();
                activity.findCachedView(R.id.page_title_tv).setVisibility(past ? View.VISIBLE : View.INVISIBLE);
                activity.findCachedView(R.id.view_divide).setVisibility(scrollY > 0 ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            default:
        }
    }
}
