package priritix.zero.fastingtracker.weightloss.page.daily;

import android.content.Context;
import app.model.WeightUnit;
import app.repository.WeightRepository;
import data.AppSettings;
import dialog.BmiDialog;

/** Saves the height and the weight (of the page's day, else now) the BMI dialog took, then shows them. */
public final class BmiDialogCallback implements BmiDialog.Callback {
    public final DailyBodyDataActivity activity;
    public final long dayTime;

    /** The weight page (DailyWeightActivity), refreshed instead of the body-data page when set. */
    public DailyWeightActivity weightPage;

    public BmiDialogCallback(DailyBodyDataActivity activity, long dayTime) {
        this.activity = activity;
        this.dayTime = dayTime;
    }

    public BmiDialogCallback(DailyWeightActivity weightPage) {
        this(null, -1L);
        this.weightPage = weightPage;
    }

    @Override
    public void onConfirm(float heightCm, float weightKg) {
        Context context = activity != null ? activity : weightPage;
        AppSettings.Companion.getInstance(context).setHeight(context, heightCm);
        long time = dayTime >= 0 ? dayTime : System.currentTimeMillis();
        WeightRepository.Companion.getInstance(context).addOrUpdateUserWeight(context, time, weightKg, WeightUnit.KG, () -> {
            if (weightPage != null) {
                weightPage.refreshUi();
            } else {
                activity.loadWeightSummary(null);
            }
            return null;
        });
    }
}
