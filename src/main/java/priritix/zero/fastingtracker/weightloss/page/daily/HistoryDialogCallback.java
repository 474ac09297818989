/*
 * Stores one measurement of the type given at construction, turning imperial input into
 * centimetres. It then has the body-data page reload that type's list with the page's measurement
 * listener.
 */
package priritix.zero.fastingtracker.weightloss.page.daily;

import app.model.WeightUnit;
import chart.WeightChartPresenter;
import data.AppSettings;
import data.MeasurementRepository;
import model.MeasurementType;

/** Saves a measurement entered in the record dialog (centimetres; inches for imperial users) and shows the list again. */
public final class HistoryDialogCallback implements DailyBodyDataActivity.BodyDataCallback {
    public final MeasurementType type;
    public final DailyBodyDataActivity activity;
    public final WeightChartPresenter presenter;

    public HistoryDialogCallback(MeasurementType type, DailyBodyDataActivity activity, WeightChartPresenter presenter) {
        this.type = type;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onSave(long time, float value) {
        // The user counts as imperial only when the weight unit is LB; every other unit saves the
        // value as entered.
        boolean imperial = AppSettings.Companion.getInstance(activity).getWeightUnit(activity) == WeightUnit.LB;
        // Dividing by 0.3937 turns inches into centimetres, so 10 in is saved as about 25.4 cm.
        MeasurementRepository.Companion.getInstance(activity).save(type, time, imperial ? value / 0.3937f : value);
        DailyBodyDataActivity.refresh(activity, type, activity.measurementListener, 0);
    }
}
