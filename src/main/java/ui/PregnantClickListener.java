package ui;

import android.view.View;

import model.PregnantState;
import priritix.zero.fastingtracker.weightloss.page.start.XGuidePregnantActivity;

import s4.Delegates;

/** Pregnancy page: the first answer ("pregnant") picked. */
public final class PregnantClickListener implements View.OnClickListener {
    public final XGuidePregnantActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public PregnantClickListener(XGuidePregnantActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Delegates.setValue(activity.selectedState, XGuidePregnantActivity.DELEGATED_PROPERTIES[0], PregnantState.PREGNANT);
        activity.refreshOptions();
    }
}
