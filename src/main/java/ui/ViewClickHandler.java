package ui;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideWhyChooseUsActivity;

/** Why-choose-us page: the continue button goes on as the top bar's continue does. */
public final class ViewClickHandler implements View.OnClickListener {
    public final XGuideWhyChooseUsActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public ViewClickHandler(XGuideWhyChooseUsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onContinue();
    }
}
