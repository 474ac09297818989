/*
 * Flips a meal item's checked flag on tap and redraws the holder through applyCheckedState,
 * posting a reminder with the item's name only when the item goes from unchecked to checked.
 */
package app.fasting.ui

import android.view.View
import app.analytics.ReminderNotifier
import app.util.Strings

class ToggleClickListener(
    val item: MealDeletionAdapter.MealItem,
    mealDeletionAdapter: MealDeletionAdapter,
    val holder: MealDeletionAdapter.SourceMapper
) : View.OnClickListener {

    override fun onClick(view: View) {
        val wasChecked = this.item.checked
        this.item.checked = !wasChecked

        // Unchecking posts nothing. The reminder text is a string from Strings.decode followed by
        // the meal name.
        if (!wasChecked) {
            val sendContext = view.context
            ReminderNotifier.postReminder(sendContext, Strings.decode("", "") + this.item.name, false)
        }
        MealDeletionAdapter.applyCheckedState(this.holder, this.item.checked)
    }
}
