package app.galnevel

import kotlinx.coroutines.CoroutineScope
import priritix.zero.fastingtracker.weightloss.page.galnevel.CaloriesEditIngredientActivity

/**
 * The back action of the ingredient page, run in the page's lifecycle scope: leaves the page.
 * Gap of the first commit, written from its caller (ClickHandler2 else-kind).
 */
class BackPressCoroutine(@JvmField val activity: CaloriesEditIngredientActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isFinishing) activity.finish()
    }
}
