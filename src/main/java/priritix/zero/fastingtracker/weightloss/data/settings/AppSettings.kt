package priritix.zero.fastingtracker.weightloss.data.settings

import android.content.Context
import app.model.WeightModel
import app.model.WeightUnit
import app.repository.WeightRepository
import data.WeightDataManager
import priritix.zero.fastingtracker.weightloss.data.unit.UnitSystem

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): the weight page's view of the
 * user's body data, over the stores the built pages use: the current weight (data.WeightDataManager), the unit and
 * height (data.AppSettings), the goal and the weigh-ins (app.repository.WeightRepository; the weigh-ins are in the
 * main Room database, whose table SQL is hidden).
 */
class AppSettings private constructor(private val context: Context) {
    private val weights get() = WeightRepository.getInstance(context)

    /** The latest weight entered, kilograms, or null before any. */
    val currentWeight: Float? get() = WeightDataManager.getInstance(context).getCurrentWeight()

    /** The height in centimetres, or null when none is set. */
    val height: Float? get() = data.AppSettings.getInstance(context).getHeight().takeIf { it > 0f }

    /** The weigh-ins, oldest first. */
    val weightRecords: List<WeightRecord>
        get() {
            val list = ArrayList<WeightRecord>()
            weights.loadAll { models -> models.mapTo(list) { WeightRecord(it) } }
            return list
        }

    fun unitSystem(context: Context): UnitSystem =
        UnitSystem.values()[data.AppSettings.getInstance(context).getUnit(context).ordinal]

    fun goalWeight(): Float? = weights.goalWeight

    /** The goal (kilograms) to start the goal dialog at: the goal, else the current weight, else 0. */
    fun goalWeightValue(): Float = goalWeight() ?: currentWeight ?: 0f

    /** The BMI dialog's first value: the height (cm), 0 when none is set. */
    fun startTime(): Float = height ?: 0f

    /** The BMI dialog's second value: the current weight (kg), 0 before any. */
    fun endTime(): Float = currentWeight ?: 0f

    /** Keeps [weight] (in [unitSystem]) as the weigh-in at [timestamp] and, when it is the newest, as the current weight. */
    fun saveWeight(context: Context, timestamp: Long, weight: Float, unitSystem: UnitSystem) {
        val unit = WeightUnit.values()[unitSystem.ordinal]
        weights.addOrUpdateUserWeight(context, timestamp, weight, unit) {
            WeightDataManager.getInstance(context).setCurrentWeight(weights.currentWeight)
        }
    }

    /** One weigh-in: [weight] in kilograms at [timestamp]. */
    class WeightRecord(model: WeightModel) {
        val timestamp: Long = model.timestamp
        val weight: Float = model.weightKG
    }

    companion object {
        @JvmStatic
        fun settings(context: Context): AppSettings = AppSettings(context.applicationContext)
    }
}
