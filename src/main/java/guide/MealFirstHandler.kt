package guide

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import app.billing.ReportErrorCallback
import app.text.Strings
import java.util.HashMap

// kind selects the behaviour:
//   0 - click on the meal-first page, collapses it when expanded
//   1 - passes a decoded string to the callback
//   2 - looks up the value stored for a recipe id, 0 when missing
class MealFirstHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as View
                val target = target as YGuideMealFirstActivity
                if (target.isExpanded()) {
                    target.setExpanded(false)
                }
            }
            1 -> {
                p1 as Int
                val categoryName = Strings.decode("", "")
                (target as ReportErrorCallback).invoke(categoryName)
            }
            else -> {
                val recipeId = p1 as String
                return (target as HashMap<String, Long>)[recipeId] ?: 0L
            }
        }
        return Unit
    }
}
