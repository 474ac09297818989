package meal

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/** Dismiss of a meal page dialog; kind 1: the calendar dialog, which the page then forgets. */
class MealDismissListener(val fragment: VelmeVioFragment, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (kind == 1 && fragment.mealState.dialog === dialog) {
            fragment.mealState.dialog = null
        }
    }
}
