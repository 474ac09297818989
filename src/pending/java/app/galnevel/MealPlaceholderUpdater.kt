/*
 * Each call shows the next of eight title and subtitle string pairs in the fragment's title and
 * subtitle views. It uses a shared IntRef as the position counter, so the sequence continues
 * across calls that share the same ref.
 */
package app.galnevel

import android.view.View
import android.widget.TextView
import app.food.coroutines.MealPlaceholders.MealPlaceholderInfo
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import kotlin.jvm.internal.Ref

class MealPlaceholderUpdater(private val index: Ref.IntRef, private val fragment: VelmeVioFragment) : Function1<View?, kotlin.Unit> {
    override fun invoke(it: View?) {
        // The array is rebuilt on every call. Only the two string resource fields of each entry
        // are read here.
        val items = arrayOf(MealPlaceholderInfo(R.string.amount_30_result, R.string.target_breakfast_body, 128247, -1), MealPlaceholderInfo(R.string.natal_body, R.string.target_breakfast, 128247, -1), MealPlaceholderInfo(R.string.ai_meal_breakfast, R.string.tab_breakfast, -1, 128640), MealPlaceholderInfo(R.string.ai_meal_eat, R.string.meal_snack, -1, 9989), MealPlaceholderInfo(R.string.ai_food_today, R.string.tab_lunch, -1, 127942), MealPlaceholderInfo(R.string.plus_slow_add_body, R.string.meal_dinner, -1, 128588), MealPlaceholderInfo(R.string.ai_dish, R.string.meal_breakfast, 128204, -1), MealPlaceholderInfo(R.string.second_the_food_body, R.string.meal_duration, -1, -1))
        // Cycle through the placeholders on every call.
        index.element = index.element % 8
        val fragment = fragment
        val title = fragment.titleView()
        val titleInfo = items[index.element]
        val titleContext = fragment.titleView().context
        title.text = titleContext.getString(titleInfo.titleRes)
        // subtitleView holds its view in value, which is cast to TextView and throws if it holds
        // anything else.
        val subtitle = fragment.subtitleView.value as TextView
        val subtitleInfo = items[index.element]
        val subtitleContext = fragment.titleView().context
        subtitle.text = subtitleContext.getString(subtitleInfo.subtitleRes)
        // Advanced after use. The next call's modulo brings 8 back to 0, so the counter never
        // exceeds 8 between calls.
        index.element++
    }
}
