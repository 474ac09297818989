/*
 * Writes an end time picked on the result page into the record being edited, then refreshes the
 * page from it.
 */
package listeners;

import app.model.FastingHistory;
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView;

/** Result page: the end-time picker moved; the record takes the new end. */
public final class EndTimeChangeListener implements TimeSelectView.OnTimeSelectedListener {
    public final ResultActivity activity;

    public EndTimeChangeListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(long time) {
        FastingHistory current = activity.currentRecordValue;
        if (current == null) {
            return;
        }
        current.setUserEndTimestamp(time);
        // The total is end minus start: a start of 1,000 ms and an end of 3,601,000 ms give
        // 3,600,000 ms, one hour.
        current.setTotalFastingTimestamp(time - current.getUserStartTimestamp());
        // The change flag is updated before the result and weight date are redrawn.
        activity.updateChangedFlag();
        activity.refreshResult();
        activity.updateWeightDate();
    }
}
