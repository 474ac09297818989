/*
 * Runs once the weight page's weight is saved: it clears the page's proceeding flag, opens the
 * goal weight page, then finishes the weight page.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideWeightActivity;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWeightGoalActivity;

/** Once the weight page's weight is saved: on to the goal weight page. */
public final class WeightCallback implements Function0<Unit> {
    public final XGuideWeightActivity activity;

    public WeightCallback(XGuideWeightActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.proceeding = false;
        activity.startActivity(new android.content.Intent(activity, XGuideWeightGoalActivity.class));
        // Finishing drops the weight page from the back stack, so back skips it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
