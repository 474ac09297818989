package c3;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity;

/** On a later splash of the process: shows the splash's description at once; [which] 4: the plan load page goes on. */
public final class DescriptionPostRunnable implements Runnable {
    public final Object activity;
    public final int which;

    public DescriptionPostRunnable(Object activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 5) {
            // the weekly plan editor opened at a date: its day row is scrolled into view
            priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity editor =
                    (priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity) activity;
            long dayKey = dateutil.DayUtils.toDayKey(((Number) editor.initialDate.getValue()).longValue(), java.util.Calendar.getInstance());
            java.util.ArrayList<plandata.DayItem> items = editor.getAdapter().items;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).dayKey == dayKey) {
                    editor.getRecyclerView().scrollToPosition(i);
                    break;
                }
            }
            return;
        }
        if (which == 4) {
            // the plan is ready: the load page goes on to the meal times
            ((priritix.zero.fastingtracker.weightloss.page.plan.LoadPlanActivity) activity).goToMealTime();
            return;
        }
        if (which == 3) {
            // the monthly plan week page: a description longer than three lines is cut to three
            android.widget.TextView text = (android.widget.TextView) ((priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity) activity)
                    .findCachedView(priritix.zero.fastingtracker.weightloss.R.id.fasting_des_tv);
            if (text.getLineCount() > 3) {
                text.setMaxLines(3);
                text.setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
            return;
        }
        View description = ((SplashActivity) activity).findViewById(priritix.zero.fastingtracker.weightloss.R.id.splash_description);
        if (description != null) {
            description.setVisibility(View.VISIBLE);
        }
    }
}
