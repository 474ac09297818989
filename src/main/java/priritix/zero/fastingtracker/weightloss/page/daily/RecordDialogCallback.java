package priritix.zero.fastingtracker.weightloss.page.daily;

import dialog.WeightRecordDialog;

/** After a weigh-in of the history was deleted: the body-data page shows the weights again. */
public final class RecordDialogCallback implements WeightRecordDialog.Callback {
    public final DailyBodyDataActivity activity;

    public RecordDialogCallback(DailyBodyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.loadWeightSummary(null);
    }
}
