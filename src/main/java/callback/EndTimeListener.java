package callback;

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity;
import ui.DateTimePickerHelper;

/** The new fast record page's end time was picked: the record takes it. */
public final class EndTimeListener implements DateTimePickerHelper.OnTimePicked {
    public final CreateFastRecordlActivity activity;

    public EndTimeListener(CreateFastRecordlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(long timeMillis) {
        CreateFastRecordlActivity.updateEndTime(activity, timeMillis);
    }
}
