/*
 * Updates the record when the start-time picker moves: it sets the new start, recomputes the total
 * from the existing end, and then asks the page to recheck its changed state and redraw.
 */
package listeners;

import app.model.FastingHistory;
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView;

/** Result page: the start-time picker moved; the record takes the new start. */
public final class StartTimeChangeListener implements TimeSelectView.OnTimeSelectedListener {
    public final ResultActivity activity;
    public final FastingHistory record;

    public StartTimeChangeListener(ResultActivity activity, FastingHistory record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onTimeSelected(long time) {
        // Uses the activity's current record if it has one, and falls back to the record given at
        // construction.
        FastingHistory current = activity.currentRecordValue != null ? activity.currentRecordValue : record;
        current.setUserStartTimestamp(time);
        // For example, a start of 08:00 and an end of 20:00 give a total of twelve hours in
        // milliseconds. A start later than the end gives a negative total.
        current.setTotalFastingTimestamp(current.getUserEndTimestamp() - time);
        activity.updateChangedFlag();
        activity.refreshResult();
    }
}
