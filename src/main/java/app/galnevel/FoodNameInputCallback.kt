package app.galnevel

import app.dialog.InputDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity

/** The food name input of the details screen: a non-blank name becomes the food's name. */
class FoodNameInputCallback(
    private val activity: GalneVelDetailsActivity
) : (String, InputDialog, Boolean) -> Boolean {
    override fun invoke(result: String, dialog: InputDialog, isDuplicate: Boolean): Boolean {
        val name = result.trim()
        if (name.isEmpty()) return false
        activity.updateFoodName(name)
        return true
    }
}
