package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity

/**
 * [kind] 0: shows the ingredients of the add-ingredient page ([target]) again; kind 1: the meal
 * guide's pager lazy ([target] a MealGuideHelper), which nothing reads: it does nothing.
 */
class CaloriesListProvider(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) (target as CaloriesAddIngredientActivity).refreshIngredients()
    }
}
