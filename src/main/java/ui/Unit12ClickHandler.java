package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideFirstMealActivity;

/** First-meal page: the 12-hour clock picked. */
public final class Unit12ClickHandler implements View.OnClickListener {
    public final XGuideFirstMealActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public Unit12ClickHandler(XGuideFirstMealActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.is24HourFormat() != false) {
            activity.setHourFormat(false);
        }
    }
}
