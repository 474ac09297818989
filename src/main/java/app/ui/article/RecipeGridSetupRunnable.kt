/*
 * A Runnable that branches on method. A value of 0 sets up the recipe grid of an
 * InsightTestActivity, and any other value opens a Toolbar's overflow menu. target must have the
 * type that its method expects, or the cast throws ClassCastException.
 */
package app.ui.article

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import challenge.ui.GridSpacingDecoration as DateUtils
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity

class RecipeGridSetupRunnable(private val target: Any, private val method: Int) : Runnable {
    override fun run() {
        when (method) {
            0 -> {
                var activity = target as InsightTestActivity
                var recipeRv = activity.recipeRv
                // The container's width is read at run time and is 0 until the container has been
                // laid out, so this must run after layout for the decoration to get a real width.
                var width = activity.recipeContainer.width
                recipeRv.layoutManager = GridLayoutManager(activity, 2)
                // The spacing decoration receives the container width and a span count of 2, which
                // matches the GridLayoutManager.
                recipeRv.addItemDecoration(DateUtils(activity, width, 2))
                recipeRv.adapter = activity.recipeAdapter
                // Nested scrolling is turned off so that the grid does not scroll on its own
                // inside a scrolling parent.
                recipeRv.isNestedScrollingEnabled = false
                recipeRv.isFocusableInTouchMode = false
                recipeRv.requestFocus()
            }
            else -> {
                (target as Toolbar).showOverflowMenu()

            }
        }

    }
}
