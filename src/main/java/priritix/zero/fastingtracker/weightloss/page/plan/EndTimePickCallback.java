/*
 * Writes the time picked in the end-time dialog into whichever plan field is shown as the end,
 * redraws the seek bar from the plan, then closes the picker.
 */
package priritix.zero.fastingtracker.weightloss.page.plan;

import codec.StringDecoder;

import app.base.BaseDialog;

import app.dialog.DurationPickerDialog;

public final class EndTimePickCallback implements DurationPickerDialog.OnDurationSetListener {
    public final boolean startBeforeEnd;
    public final WeekEditDetailsDialogActivity activity;

    public EndTimePickCallback(boolean isStartBeforeEnd, WeekEditDetailsDialogActivity activityParam) {
        this.startBeforeEnd = isStartBeforeEnd;
        this.activity = activityParam;
    }

    @Override
    public void onDurationSelected(BaseDialog dialog, long millis) {
        StringDecoder.decode("", "");
        // The end label shows the later time: endTime when start is before end, otherwise
        // startTime.
        if (startBeforeEnd) {
            this.activity.getPlan().endTime = millis;
        } else {
            this.activity.getPlan().startTime = millis;
        }
        this.activity.updateSeekBar(this.activity.getPlan().startTime, this.activity.getPlan().endTime);
        // Errors while dismissing are only printed.
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
