package periods;

import data.GoalStore;
import profile.HeightClickListener;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.model.WeightUnit;
import data.AppSettings;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;
import shared.SettingsChangedEvent;
import util.ViewClickHelper;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class EditPeriodClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditPeriodClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // Ask for the weight goal in the user's unit and keep it in kilograms
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                boolean metric = AppSettings.Companion.getInstance(activity).getUnit(activity) == WeightUnit.KG;
                GoalStore goals = GoalStore.instance.get(activity);
                Float current = goals.getWeightGoal();
                HeightClickListener.askNumber(activity, R.string.weight_goal,
                        current == null ? null : ViewClickHelper.formatNumber(metric ? current : current * 2.2046F), value -> {
                            goals.setWeightGoal(metric ? value : value / 2.2046F);
                            EventBus.getDefault().post(new SettingsChangedEvent(SettingsChangedEvent.WEIGHT_GOAL));
                        });
                return;
            }
            default:
        }
    }
}
