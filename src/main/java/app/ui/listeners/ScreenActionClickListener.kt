package app.ui.listeners

import android.view.View
import app.dialog.FastingPlanDialog2
import app.listeners.FastingPageFragment

/** Click action picked by [kind] on [target]. */
class ScreenActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // FastingPageFragment: the meal-time row opens the meal-time settings
            2 -> (target as FastingPageFragment).onMealTimeClick()
            // FastingPlanDialog2: close
            5 -> (target as FastingPlanDialog2).dismiss()
        }
    }
}
