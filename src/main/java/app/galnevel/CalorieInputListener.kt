package app.galnevel

import app.dialog.InputDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity

/** The calorie goal typed into the goal dialog: a whole positive number becomes the day's goal. */
class CalorieInputListener(private val activity: GalneVelDetailsActivity) : (String, InputDialog, Boolean) -> Boolean {
    override fun invoke(result: String, dialog: InputDialog, isDuplicate: Boolean): Boolean {
        val calories = result.trim().toIntOrNull() ?: return false
        if (calories <= 0) return false
        activity.updateCalorieGoal(calories.toDouble())
        dialog.dismiss()
        return true
    }
}
