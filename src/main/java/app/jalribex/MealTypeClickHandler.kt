package app.jalribex

import android.view.View
import app.model.DiaryEntry
import app.text.Strings

/**
 * A tap on the meal icon of an added food: the food moves to the next meal (breakfast, lunch, snack,
 * dinner, none) and the row redraws its icon. Gap of the first commit (FoodSearchAddedAdapter).
 */
class MealTypeClickHandler(
    private val adapter: FoodSearchAddedAdapter,
    private val entry: DiaryEntry,
    private val holder: FoodSearchAddedAdapter.ItemViewHolder
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        entry.statusCode = if (entry.statusCode in 0..3) entry.statusCode + 1 else 0
        val position = holder.bindingAdapterPosition
        if (position != -1) adapter.notifyItemChanged(position, Strings.decode("", ""))
        return Unit
    }
}
