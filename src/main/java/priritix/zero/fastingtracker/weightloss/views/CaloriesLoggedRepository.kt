package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity
import android.content.Intent
import app.model.Template
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity

/** Click on a recipe of the recipe row: opens the recipes page. */
class CaloriesLoggedRepository(val activity: Activity) : (Template, Int) -> Unit {
    override fun invoke(recipe: Template, position: Int) {
        activity.startActivity(Intent(activity, RecipeActivity::class.java))
    }
}
