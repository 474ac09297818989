/*
 * Opens the hunger history from the result page for one fast. The start and end times are copied
 * into final long fields when the listener is built, so a click always uses the bounds the record
 * had at that moment.
 */
package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity;

/** Result page: the hunger card opens the hunger history at the fast's hunger logs. */
public final class PlanCardClickListener implements View.OnClickListener {
    public final ResultActivity activity;
    public final long startTime;
    public final long endTime;

    public PlanCardClickListener(ResultActivity activity, long startTime, long endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onClick(View view) {
        // The end time is passed before the start time, with both flags false and null last;
        // nothing is read from the activity's current record.
        HungerHistoryActivity.Companion.start(activity, false, false, endTime, startTime, null);
    }
}
