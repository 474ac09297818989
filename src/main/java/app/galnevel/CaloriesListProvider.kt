package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesAddIngredientActivity

/** Shows the ingredients of the add-ingredient page again ([kind] tells the callers apart). */
class CaloriesListProvider(private val activity: CaloriesAddIngredientActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.refreshIngredients()
    }
}
