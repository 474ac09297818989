package priritix.zero.fastingtracker.weightloss.page.daily

import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.dialog.WeightDialogFactory

/**
 * Gap of the first commit, written from its reader (DailyWeightActivity's goal button): keeps the goal weight that
 * the goal dialog took (kilograms) and refreshes the page.
 */
class ChartEditCallback(private val activity: DailyWeightActivity) : WeightDialogFactory.Callback {
    override fun onSave(weightKg: Float) {
        WeightRepository.getInstance(activity).goalWeight = weightKg
        activity.refreshUi()
    }
}
