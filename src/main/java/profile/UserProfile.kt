package profile

import android.content.Context
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository

/**
 * The user's daily nutrition goals and goal kind, as the nutrition pages read them. Gap of the
 * first commit, written from its callers (GalneVelNutritionalAnalysisActivity, NutritionAnalyzer).
 */
class UserProfile(
    /** The user's goal kind (0: lose weight, 1: keep weight, 2: gain weight). */
    val goalType: Int,
    val calorieGoal: Double,
    val carbsGoal: Double,
    val proteinGoal: Double,
    val fatGoal: Double
) {
    companion object {
        private const val KEY_GOAL_TYPE = "up_goal_type"

        /** The goals the user set: calories, and grams from the macro shares (4 kcal/g carbs and protein, 9 fat). */
        @JvmStatic
        fun load(context: Context): UserProfile {
            val repo = UserDataRepository.getInstance(context)
            val calories = repo.getGoalCalories().toDouble()
            return UserProfile(
                PreferenceStore2.getInstance(context).getInt(KEY_GOAL_TYPE, 0),
                calories,
                calories * share(repo.getCarbsPercent()) / 4.0,
                calories * share(repo.getProteinPercent()) / 4.0,
                calories * share(repo.getFatPercent()) / 9.0
            )
        }

        /** A macro share as a fraction (kept either as 0..1 or as a percent). */
        private fun share(percent: Float): Double = (if (percent > 1f) percent / 100f else percent).toDouble()
    }
}
