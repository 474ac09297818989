/*
 * Opens a weight dialog for the body data screen when a weight model arrives, unless the activity
 * is destroyed. It sets the dialog's unit, currentWeight and goalWeight from the profile store's
 * default unit, height in centimeters and the goal lookup. It then attaches a WeightListener
 * carrying startTime and shows the dialog. A null model still opens the dialog and passes null
 * weightKG to the goal lookup.
 */
package app.ui.callbacks

import app.dialog.StringResolver
import app.model.WeightModel
import app.repository.UserProfileStore
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity

class WeightPickerInvoker(val activity: DailyBodyDataActivity, val startTime: Long) : (Any?) -> Any?
{
    override operator fun invoke(value: Any?): Any? = run {
        val weight = value as WeightModel?; val owner = activity; if (!owner.isDestroyed())
        {
            val unit = UserProfileStore.storeProvider.getInstance(owner).getDefaultUnit(owner)
            val height = UserProfileStore.storeProvider.getInstance(owner).getHeightCm()
            val goal = WeightRepository.getInstance(owner).getGoalWeightOrDefault(weight?.weightKG)
            val listener = DailyBodyDataActivity.WeightListener(owner, startTime)
            val dialog = StringResolver()
            dialog.unit = unit
            dialog.currentWeight = height
            dialog.goalWeight = goal
            dialog.listener = listener
            dialog.show(owner.getSupportFragmentManager())
        }
        Unit
    }
}
