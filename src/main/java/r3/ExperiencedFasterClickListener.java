package r3;

import android.view.View;

import l3.Familiarity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideFastingFamiliarityActivity;

import s4.Delegates;

/** Familiarity page: the answer "is an experienced faster" picked. */
public final class ExperiencedFasterClickListener implements View.OnClickListener {
    public final XGuideFastingFamiliarityActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public ExperiencedFasterClickListener(XGuideFastingFamiliarityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Delegates.setValue(activity.familiarityState, XGuideFastingFamiliarityActivity.$$delegatedProperties[0],
                Familiarity.EXPERIENCED_FASTER);
        activity.refreshOptions();
    }
}
