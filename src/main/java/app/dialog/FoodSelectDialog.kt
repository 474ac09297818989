package app.dialog

import android.app.Dialog
import android.content.Context
import app.entity.MealItem

/**
 * A dialog that lists meals to pick; the pick goes to [onItemSelected] (app/jalribex/ViewActionHandler2's last
 * kind hands it on). Gap of the first commit, written from its caller; no first-commit code shows one.
 */
class FoodSelectDialog(context: Context) : Dialog(context) {
    var onItemSelected: ((MealItem) -> Unit)? = null
}
