package nutrition

import android.content.Context
import app.repository.AppDatabase2
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import profile.UserProfile
import kotlin.math.roundToInt

/**
 * Weighs the foods logged today against the user's daily nutrition goals. Gap of the first commit,
 * written from its callers (GalneVelNutritionalAnalysisActivity, GalneVelEditGoalNewActvitiy).
 */
object NutritionAnalyzer {

    /** A nutrient of the analysis: [id] its icon (0: none), its name and its too-low/too-high names. */
    enum class Nutrient(val id: Int, val nameRes: Int, val lowNameRes: Int, val highNameRes: Int) {
        CALORIES(0, R.string.nutrient_calories, R.string.nutrient_calories_low, R.string.nutrient_calories_high),
        CARBS(0, R.string.nutrient_carbs, R.string.nutrient_carbs_low, R.string.nutrient_carbs_high),
        PROTEIN(0, R.string.nutrient_protein, R.string.nutrient_protein_low, R.string.nutrient_protein_high),
        FAT(0, R.string.nutrient_fat, R.string.nutrient_fat_low, R.string.nutrient_fat_high);

        companion object {
            /** The nutrient shown by its too-low / too-high name: the calories. */
            @JvmField
            val LEVELED = CALORIES
        }
    }

    /** How a goal is met: stay under it, reach it, or stay within 10 % of it. */
    enum class NutrientGoal(val nameRes: Int) {
        LIMIT(R.string.nutrient_goal_limit),
        MINIMUM(R.string.nutrient_goal_minimum),
        RANGE(R.string.nutrient_goal_range)
    }

    /** Today's [value] of [nutrient] against its [goalValue]; [level] -1 too low, 0 fine, 1 too high. */
    class NutrientTarget(val nutrient: Nutrient, val goal: NutrientGoal, val value: Double, val goalValue: Double) {
        val nameRes: Int get() = goal.nameRes

        val level: Int
            get() {
                if (goalValue <= 0.0) return 0
                return when (goal) {
                    NutrientGoal.LIMIT -> if (value > goalValue) 1 else 0
                    NutrientGoal.MINIMUM -> if (value < goalValue) -1 else 0
                    NutrientGoal.RANGE -> when {
                        value < goalValue * 0.9 -> -1
                        value > goalValue * 1.1 -> 1
                        else -> 0
                    }
                }
            }
    }

    /** [targets]: the nutrients with a goal set; [levels]: every nutrient of the day. */
    class Result(val targets: List<NutrientTarget>, val levels: List<NutrientTarget>)

    private val goalKinds = linkedMapOf(
        Nutrient.CALORIES to NutrientGoal.RANGE,
        Nutrient.CARBS to NutrientGoal.LIMIT,
        Nutrient.PROTEIN to NutrientGoal.MINIMUM,
        Nutrient.FAT to NutrientGoal.LIMIT
    )

    private var cachedGoals: Pair<List<NutrientTarget>, UserProfile>? = null

    /** The user's goals (with today's values) and profile; [refresh]: read them anew. */
    @JvmStatic
    suspend fun loadGoals(context: Context, refresh: Boolean): Pair<List<NutrientTarget>, UserProfile> {
        val cached = cachedGoals
        if (cached != null && !refresh) return cached
        val profile = UserProfile.load(context)
        val totals = todayTotals(context)
        val goals = goalKinds.map { (nutrient, goal) ->
            NutrientTarget(nutrient, goal, totals[nutrient] ?: 0.0, goalOf(profile, nutrient))
        }
        return Pair(goals, profile).also { cachedGoals = it }
    }

    @JvmStatic
    suspend fun analyze(context: Context, profile: UserProfile): Result {
        val totals = todayTotals(context)
        val all = goalKinds.map { (nutrient, goal) ->
            NutrientTarget(nutrient, goal, totals[nutrient] ?: 0.0, goalOf(profile, nutrient))
        }
        return Result(all.filter { it.goalValue > 0.0 }, all)
    }

    /** "value / goal" of [target], rounded (the value alone when no goal is set). */
    @JvmStatic
    fun formatValue(context: Context, target: NutrientTarget): String {
        val value = target.value.roundToInt().toString()
        return if (target.goalValue > 0.0) value + " / " + target.goalValue.roundToInt() else value
    }

    private fun goalOf(profile: UserProfile, nutrient: Nutrient): Double = when (nutrient) {
        Nutrient.CALORIES -> profile.calorieGoal
        Nutrient.CARBS -> profile.carbsGoal
        Nutrient.PROTEIN -> profile.proteinGoal
        Nutrient.FAT -> profile.fatGoal
    }

    /** The sums of the foods logged today (the food log's day query; protein is a log's weight value). */
    private suspend fun todayTotals(context: Context): Map<Nutrient, Double> {
        val today = DateHelpers.toDateCode(System.currentTimeMillis())
        val totals = HashMap<Nutrient, Double>()
        for (log in AppDatabase2.getInstance(context).getFoodLogsByDay(today)) {
            totals[Nutrient.CALORIES] = (totals[Nutrient.CALORIES] ?: 0.0) + log.calories
            totals[Nutrient.CARBS] = (totals[Nutrient.CARBS] ?: 0.0) + log.carbs
            totals[Nutrient.PROTEIN] = (totals[Nutrient.PROTEIN] ?: 0.0) + log.weightValue
            totals[Nutrient.FAT] = (totals[Nutrient.FAT] ?: 0.0) + log.fat
        }
        return totals
    }
}
