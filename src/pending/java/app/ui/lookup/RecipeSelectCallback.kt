package app.ui.lookup

import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.FilteredRecipeDebugActivity
import app.model.Template

/** Opens the selected recipe; a non-numeric recipe id falls back to 0. */
class RecipeSelectCallback(
    private val activity: FilteredRecipeDebugActivity,
) : (Template, Int) -> Unit {
    override fun invoke(recipe: Template, index: Int) {
        // index is ignored. toIntOrNull also returns null when the number is out of Int range, so
        // "3000000000" opens recipe 0.
        CloudRecipeActivity.start(activity, recipe.name.toIntOrNull() ?: 0, CloudRecipeActivity.Source.DEBUG)
    }
}
