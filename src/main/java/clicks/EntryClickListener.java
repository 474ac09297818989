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
                // Water settings: edit the daily water goal in the first commit's number input dialog; its
                // WaterSettingUnitListener keeps the goal (and the unit) and has the page show it again
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) this.target;
                // the dialog starts at today's goal, read off the main thread
                app.repository.WaterHistoryRepository.Companion.getInstance(activity).loadWaterState(activity, true, state -> {
                    app.dialog.NumberInputDialogFragment input = new app.dialog.NumberInputDialogFragment();
                    input.setUnitType(app.repository.UserProfileStore.storeProvider.getInstance(activity).getWaterUnitOrDefault(activity));
                    input.setMode(app.dialog.DailyDataCallback.TOTAL);
                    input.setValue(state.getUnit());
                    input.setListener(new app.water.listeners.WaterSettingUnitListener(activity));
                    input.show(activity.getSupportFragmentManager());
                    return kotlin.Unit.INSTANCE;
                });
                return;
            }
            default:
        }
    }
}
