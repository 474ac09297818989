package uikit;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideLastMealActivity;

/** Last-meal page: the 24-hour clock picked. */
public final class IndexedClickListener implements View.OnClickListener {
    public final XGuideLastMealActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public IndexedClickListener(XGuideLastMealActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.isTwelveHour() != true) {
            activity.setHourFormat(true);
        }
    }
}
