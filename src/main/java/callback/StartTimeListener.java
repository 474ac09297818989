package callback;

import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CreateFastRecordlActivity;
import ui.DateTimePickerHelper;

/** The new fast record page's start time was picked: the record takes it. */
public final class StartTimeListener implements DateTimePickerHelper.OnTimePicked {
    public final CreateFastRecordlActivity activity;

    public StartTimeListener(CreateFastRecordlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(long timeMillis) {
        CreateFastRecordlActivity.updateStartTime(activity, timeMillis);
    }
}
