package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideFirstMealActivity;

/** First-meal page: the 24-hour clock picked. */
public final class Unit24ClickHandler implements View.OnClickListener {
    public final XGuideFirstMealActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public Unit24ClickHandler(XGuideFirstMealActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.is24HourFormat() != true) {
            activity.setHourFormat(true);
        }
    }
}
