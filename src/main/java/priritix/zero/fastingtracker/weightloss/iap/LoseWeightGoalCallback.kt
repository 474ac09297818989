package priritix.zero.fastingtracker.weightloss.iap

import app.model.WeightUnit
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills the premium page's title block with the user's goal: how much there is to lose and the day
 * it is reached at half a kilogram a week. Without a goal weight the block keeps its texts.
 */
class LoseWeightGoalCallback(private val activity: PremiumActivity) : (Float?) -> Unit {
    override fun invoke(goalKg: Float?) {
        if (goalKg == null || activity.isFinishing) {
            return
        }
        val repository = WeightRepository.getInstance(activity)
        val current = repository.currentWeight
        val days = WeightRepository.daysToReach(goalKg, KG_PER_WEEK, current)
        val metric = UserDataRepository.getInstance(activity).getWeightUnit(activity) == WeightUnit.METRIC
        val lose = Math.abs(current - goalKg) * (if (metric) 1f else LB_PER_KG)
        val unit = activity.getString(if (metric) R.string.kg else R.string.lbs)
        activity.loseWeightLoseTv.text = String.format(Locale.getDefault(), "%.1f %s", lose, unit)
        activity.loseWeightDateTv.text = DateFormat.getDateInstance(DateFormat.MEDIUM)
            .format(Date(System.currentTimeMillis() + days * DAY_MS))
    }

    companion object {
        private const val KG_PER_WEEK = 0.5f
        private const val LB_PER_KG = 2.2046225f
        private const val DAY_MS = 24L * 60 * 60 * 1000
    }
}
