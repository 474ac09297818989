package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity
import app.model.Template
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity

/** Click on a recipe of the recipe row: opens the tapped cloud recipe's page with its id, as the first commit's
 *  other recipe lists open one (`RecipeStore.openPendingRecipe`, `app/ui/lookup/RecipeSelectCallback`). */
class CaloriesLoggedRepository(val activity: Activity) : (Template, Int) -> Unit {
    override fun invoke(recipe: Template, position: Int) {
        CloudRecipeActivity.openRecipe(activity, recipe.name.toIntOrNull() ?: 0, CloudRecipeActivity.Source.LIST)
    }
}
