/*
 * Runs one of four posted actions, chosen by kind, against a target cast to the matching type. The
 * actions scale the search screen's icon back to full size, call Oe.a on the target, or show a
 * bottom sheet built from a launch-state holder. The last sets a guide container's bottom margin
 * to the fragment's bottom offset and posts a follow-up guide task.
 */
package app.jalribex

import androidx.constraintlayout.widget.ConstraintLayout
import app.galnevel.MealGuideHelper
import app.dialog.BottomSheetDialog2
import app.guide.GuideTask
import app.ui.lookup.LazyLayoutLookup
import app.ui.lookup.UiActionRunner
import app.ui2.AppLaunchState
import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity
import com.inmobi.media.Oe

class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        val owner = target

        when (kind) {
            0 -> {
                val activity = owner as JalriBexSearchActivity
                try {
                    // Animates to scale 1 over 150 ms; any exception is printed and the icon keeps
                    // its current scale.
                    activity.animatedIcon().animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                Oe.a(owner as Oe)
            }
            2 -> {
                val dialogBuilder = owner as AppLaunchState.Holder
                val activity = dialogBuilder.activity
                activity.contentRoot().height
                // The sheet gets two callbacks bound to the same holder, one with kind 19 and one
                // with kind 18.
                BottomSheetDialog2.create(
                    activity,
                    UiActionRunner(dialogBuilder, 19),
                    LazyLayoutLookup(dialogBuilder, 18)
                ).show()
            }
            else -> {
                val helper = owner as MealGuideHelper
                try {
                    val dbGuideContainer = helper.getRootView()
                    val params = dbGuideContainer.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = helper.fragment.bottomOffset()
                    // The params are reassigned so the new margin takes effect, and the guide task
                    // is then posted to the container's queue after the change.
                    helper.getRootView().layoutParams = params
                    helper.getRootView().post(GuideTask(helper, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
