package hunger.ui

import android.widget.EditText
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity

// The hunger test's eat page under the names that its option listener uses: the input, the
// suggested foods and their picked style.

val HungerTestEatActivity.inputField: EditText
    get() = editText

val HungerTestEatActivity.optionViews: List<TextView>
    get() = symptomViews

fun HungerTestEatActivity.setOptionSelected(view: TextView, selected: Boolean) = updateItemStyle(view, selected)
