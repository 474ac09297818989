/*
 * Picks a label string for a day number: days 1 to 11 each have their own branch, and every other
 * number takes the else branch.
 */
package app.challenge

import android.content.Context
import app.text.Strings

object DayLabels {
    fun getDayLabel(day: Int, context: Context): String {
        val dayLabel = when (day) {
            1 -> Strings.get("", "")
            2 -> Strings.get("", "")
            3 -> Strings.get("", "")
            4 -> Strings.get("", "")
            5 -> Strings.get("", "")
            6 -> Strings.get("", "")
            7 -> Strings.get("", "")
            8 -> Strings.get("", "")
            9 -> Strings.get("", "")
            10 -> Strings.get("", "")
            11 -> Strings.get("", "")
            else -> Strings.get("", "")
        }
        // Each branch's result, else included, passes through the shared adapter's translate
        // before it is returned.
        return MealDeletionAdapter.instance.get().translate(dayLabel)
    }
}
