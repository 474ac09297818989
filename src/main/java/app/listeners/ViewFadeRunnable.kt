package app.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/**
 * Callback shared by several screens; [kind] selects the work:
 *   2  FastingNewFeedBackActivity: "more" under the reason tags fades out and every tag shows.
 * Other screens add their kinds here.
 */
class ViewFadeRunnable(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // WeightEntryFragment: today's weigh-in (a WeightModel or null) goes into the field
            3 -> {
                val fragment = target as app.dialog.WeightEntryFragment
                val model = value as app.model.WeightModel?
                fragment.currentValue = if (model == null || model.isDeleted) null else model.weightKG
                fragment.setWeightInput(fragment.currentValue)
            }
            2 -> {
                val activity = target as FastingNewFeedBackActivity
                val view = value as View
                activity.findViewById<View>(R.id.tag_rv).visibility = View.VISIBLE
                view.animate().alpha(0f).setDuration(200L).withEndAction { view.visibility = View.GONE }.start()
            }
        }
        return Unit
    }
}
