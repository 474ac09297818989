package r3;

import android.view.View;

import l3.ExerciseTimeOption;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideExerciseTimeActivity;

import s4.DelegateUtils;

/** Exercise page: answer 3 (EVENING) picked. */
public final class ThreeClickListener implements View.OnClickListener {
    public final XGuideExerciseTimeActivity activity;
    /** The number of the lambda this listener was in the page's code. */
    public final int kind;

    public ThreeClickListener(XGuideExerciseTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DelegateUtils.setValue(activity.goalProperty, XGuideExerciseTimeActivity.$$delegates[0], ExerciseTimeOption.EVENING);
        activity.updateSelection();
    }
}
