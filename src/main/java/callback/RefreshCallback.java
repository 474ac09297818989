package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;

import app.model.WeightUnit;
import data.AppSettings;
import util.ViewClickHelper;

/** Shows the loaded current weight on the profile screen, in the user's unit. */
public final class RefreshCallback implements Function1<Float, Unit> {
    public final PersonalDataActivity activity;

    public RefreshCallback(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Float weightKg) {
        if (weightKg != null && activity.weightView != null) {
            boolean metric = AppSettings.Companion.getInstance(activity).getUnit(activity) == WeightUnit.KG;
            activity.weightView.setText(metric
                    ? activity.getString(R.string.x_kg, ViewClickHelper.formatNumber(weightKg))
                    : activity.getString(R.string.x_lbs, ViewClickHelper.formatNumber(weightKg * 2.2046F)));
        }
        return Unit.INSTANCE;
    }
}
