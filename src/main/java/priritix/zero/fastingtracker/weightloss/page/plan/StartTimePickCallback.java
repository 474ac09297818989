/*
 * Writes the time picked in the start-time dialog into whichever plan field is shown as the start,
 * redraws the seek bar from the plan, then closes the picker.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import codec.StringDecoder;

import app.base.BaseDialog;

import app.dialog.DurationPickerDialog;

public final class StartTimePickCallback implements DurationPickerDialog.OnDurationSetListener {
    public final boolean startBeforeEnd;
    public final WeekEditDetailsDialogActivity activity;

    public StartTimePickCallback(boolean startBeforeEnd, WeekEditDetailsDialogActivity activity) {
        this.startBeforeEnd = startBeforeEnd;
        this.activity = activity;
    }

    @Override
    public void onDurationSelected(BaseDialog dialog, long time) {
        StringDecoder.decode("", "");
        // The start label shows the earlier time: startTime when start is before end, otherwise
        // endTime.
        if (startBeforeEnd) {
            activity.getPlan().startTime = time;
        } else {
            activity.getPlan().endTime = time;
        }
        activity.updateSeekBar(
            activity.getPlan().startTime,
            activity.getPlan().endTime
        );
        // Errors while dismissing are only printed.
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
