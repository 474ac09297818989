package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class EntryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EntryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 7: {
                // Pick the weekend dinner time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                activity.mealType = DayType.WEEKEND;
                activity.mealSchedule = MealType.DINNER;
                activity.showTimePickerDialog();
                return;
            }
            case 25: {
                // Water settings: edit the daily water goal
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) this.target;
                app.repository.WaterHistoryRepository repository = app.repository.WaterHistoryRepository.Companion.getInstance(activity);
                // the dialog starts at today's goal, read off the main thread
                repository.loadWaterState(activity, true, state -> {
                    dialog.WaterAmountDialog.Builder.create(manager.AppSettings.Companion.getInstance(activity).getWaterUnit(activity),
                            state.getUnit(), dialog.AmountType.WATER, (unit, value) ->
                                    repository.updateWaterGoal(activity, value, -1L, () -> {
                                        activity.loadThen(new adapter.RefreshCallback(activity));
                                        activity.hasChanged = true;
                                        return kotlin.Unit.INSTANCE;
                                    })).show(activity.getSupportFragmentManager());
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            default:
        }
    }
}
