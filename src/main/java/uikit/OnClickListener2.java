package uikit;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideLastMealActivity;

/** Last-meal page: the 12-hour clock picked. */
public final class OnClickListener2 implements View.OnClickListener {
    public final XGuideLastMealActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public OnClickListener2(XGuideLastMealActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.isTwelveHour() != false) {
            activity.setHourFormat(false);
        }
    }
}
