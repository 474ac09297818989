/*
 * Runs one deferred UI action on an untyped target chosen by kind; the target must be the type
 * that kind casts to, or run throws ClassCastException.
 */
package app.fasting.dispatch

import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import ad.helper.AdHelper
import app.premium.ui.FoodAiAnimHelper
import app.dispatch.ActionSheet

class FragmentActionRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as FastingPlanListActivity
                activity.getOnlyBreakfastPager().currentItem = activity.toPagerIndex(4, activity.getOnlyBreakfastPager())
            }

            1 -> {
                val listener = target as ActionSheet.ActionSheetListener
                listener.onAction()
            }

            else -> {
                val helper = target as FoodAiAnimHelper
                helper.root.animate().alpha(1f).setDuration(100L).start()
                // Parks the bottom card one full height below its laid-out place before the
                // animation starts; a card not yet measured has height 0 and does not move.
                helper.getBottomCardLayout().translationY = helper.getBottomCardLayout().height.toFloat()
                AdHelper.getLifecycleScope(helper.context).launchWhenStarted { helper.playAnimation() }
            }
        }
    }
}
