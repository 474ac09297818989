package app.ui.callbacks

import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity

// Loads the weight records; the start weight goal dialog is shown once they arrive.
fun showInputStartWeightGoalDialog(activity: DailyWeightSettingActivity) {
    WeightRepository.getInstance(activity)
        .getWeightModelList(ActivityActionHandler2(activity, 0))
}
