/*
 * Fills the fasting status page's stage texts from one FastingStatus when kind is 2; other kinds
 * return at once. The stage number, hour span, hint and description all come from the status's
 * ordinal and FastingHelper.rangeOf.
 */
package m1;

import android.content.res.Resources;

import a5.FastingHelper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity;
import w2.FastingStatus;

/** Shows a fasting stage's texts on the status page; {@code kind} 2: the stage picked in the row. */
public final class StatusUpdateTask implements Runnable {
    public final int kind;
    public final FastingStatus status;
    public final FastingStatusActivity activity;

    public StatusUpdateTask(int kind, FastingStatus status, FastingStatusActivity activity) {
        this.kind = kind;
        this.status = status;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        Resources res = activity.getResources();
        // The same ordinal indexes both string arrays below, so their entries must follow the
        // enum's order; ordinal 0 shows "stage 1" and each array's first entry.
        int index = status.ordinal();
        Integer[] range = FastingHelper.rangeOf(status);
        activity.statusLevelView.setText(activity.getString(R.string.fasting_stage_x, index + 1));
        // STAGE_AFTER_72 shows only the range's start hour; every other stage shows its start and
        // end hours.
        activity.durationView.setText(status == FastingStatus.STAGE_AFTER_72
                ? activity.getString(R.string.fasting_stage_hours_after, range[0])
                : activity.getString(R.string.fasting_stage_hours, range[0], range[1]));
        activity.titleView.setText(res.getStringArray(R.array.fasting_status_hints)[index]);
        activity.contentView.setText(res.getStringArray(R.array.fasting_stage_descriptions)[index]);
    }
}
