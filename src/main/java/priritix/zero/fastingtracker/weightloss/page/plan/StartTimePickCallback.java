package priritix.zero.fastingtracker.weightloss.page.plan;

import codec.StringDecoder;

import base.PickerDialog;

import common.TimePickerDialog;

public final class StartTimePickCallback implements TimePickerDialog.TimePickListener {
    public final boolean startBeforeEnd;
    public final WeekEditDetailsDialogActivity activity;

    public StartTimePickCallback(boolean startBeforeEnd, WeekEditDetailsDialogActivity activity) {
        this.startBeforeEnd = startBeforeEnd;
        this.activity = activity;
    }

    @Override
    public void onPicked(PickerDialog dialog, long time) {
        StringDecoder.decode("", "");
        if (startBeforeEnd) {
            activity.getPlan().startTime = time;
        } else {
            activity.getPlan().endTime = time;
        }
        activity.updateSeekBar(
            activity.getPlan().startTime,
            activity.getPlan().endTime
        );
        try {
            dialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
