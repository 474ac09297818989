/*
 * Dispatches one of three small jobs on an untyped target, chosen by index. Index 0 calls b() on
 * the target, index 1 registers a listener with the status activity's manager, and any other index
 * lays out the insight activity's two grids with one shared column count.
 */
package app.core

import app.config.FeatureFlags
import app.helpers.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import kotlin.jvm.internal.Intrinsics

/**
 * Runs one of several small tasks on a single target object.
 */
class StatusRunnable(val target: Any?, val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> (target as androidx.camera.core.f_2).b()

            1 -> with(target as FastingStatusActivity) {
                val recycler = mFireBaseManager
                // An unset manager throws the uninitialized-property exception before k is called.
                if (recycler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""))
                }

                recycler!!.k(FastingStatusActivity.Listener(this))
            }

            else -> {
                val activity = target as LearnInsightLikesActivity
                val width = activity.rootLayout.width
                // Both dimensions read from resources are truncated to whole pixels before use.
                val margin = activity.resources.getDimension(2131100182).toInt()
                // Three columns when more than two items fit beside the margins
                var spanCount = 2
                // Integer division counts how many items fit; for example, a width of 1000, a
                // margin of 20 and an item size of 300 give 960 / 300 = 3, so 3 spans, while an
                // item size of 400 gives 2, so 2 spans stay.
                if ((width - margin * 2) / activity.resources.getDimension(2131100189).toInt() > 2) {
                    spanCount = 3
                }
                activity.setupGrid(activity.recommendRv, activity.recommendItems, activity.rootLayout.width, spanCount)
                // The flag only decides which recipe list fills recipeRv; both grids use the same
                // width and span count.
                if (FeatureFlags.isEnabled(activity)) {
                    activity.setupGrid(activity.recipeRv, activity.enabledRecipes, activity.rootLayout.width, spanCount)
                } else {
                    activity.setupGrid(activity.recipeRv, activity.defaultRecipes, activity.rootLayout.width, spanCount)
                }
            }
        }
    }
}
