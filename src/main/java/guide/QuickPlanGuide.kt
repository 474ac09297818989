package guide

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingNewFragment

/**
 * Gap of the first commit, written from its caller (`GuideQuickPlanProcessingNewFragment`, which lays its layout
 * `layout_quick_plan_guide` over the window and fills its texts): the guide over the quick-plan page, in three steps:
 * the plan (1), the time fasted (2), then the fast's stage, or its end once the fast is past its goal (3). Next goes
 * on, back goes back, skip (or next on the last step) closes it, and a closed guide is not shown again ([lastStep]).
 */
class QuickPlanGuide(val activity: Activity, val page: GuideQuickPlanProcessingNewFragment, val rootView: View) {
    val context: Context get() = rootView.context

    val mask_view: View = rootView.findViewById(R.id.mask_view)
    val tv_guide_skip: TextView = rootView.findViewById(R.id.tv_guide_skip)
    val tv_guide_next: TextView = rootView.findViewById(R.id.tv_guide_next)
    val iv_guide_back: ImageView = rootView.findViewById(R.id.iv_guide_back)
    val iv_guide_arrow: ImageView = rootView.findViewById(R.id.iv_guide_arrow)
    val iv_fasting_time: ImageView = rootView.findViewById(R.id.iv_fasting_time)
    val iv_fat_burning: ImageView = rootView.findViewById(R.id.iv_fat_burning)
    val tv_intro_title: TextView = rootView.findViewById(R.id.tv_intro_title)
    val tv_intro_content: TextView = rootView.findViewById(R.id.tv_intro_content)
    val tv_time_title: TextView = rootView.findViewById(R.id.tv_time_title)
    val tv_time_content: TextView = rootView.findViewById(R.id.tv_time_content)
    val tv_stage_title: TextView = rootView.findViewById(R.id.tv_stage_title)
    val tv_stage_content: TextView = rootView.findViewById(R.id.tv_stage_content)
    val tv_end_title: TextView = rootView.findViewById(R.id.tv_end_title)
    val tv_end_content: TextView = rootView.findViewById(R.id.tv_end_content)

    /** The step shown (0 before the first). */
    var step = 0
        private set

    /** The guide was made again for a restored page. */
    var restored = false

    /** Where the fast stood when the guide opened: -1 not started, 1 under half an hour, 2 past its goal, 3 running. */
    var fastState = -1

    /** How long the last step waits before it shows its picture. */
    var animDelay = 500L

    /** The fast is past its goal. */
    var isOverGoal = false

    val isRtl: Boolean get() = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun showStep(step: Int) {
        this.step = step.coerceIn(1, LAST)
        lastStep = this.step
        val ending = isOverGoal || fastState == 2
        show(this.step == 1, tv_intro_title, tv_intro_content)
        show(this.step == 2, tv_time_title, tv_time_content, iv_fasting_time)
        show(this.step == LAST && !ending, tv_stage_title, tv_stage_content)
        show(this.step == LAST && ending, tv_end_title, tv_end_content)
        iv_fat_burning.visibility = View.GONE
        if (this.step == LAST && !ending) {
            iv_fat_burning.postDelayed({ if (this.step == LAST) iv_fat_burning.visibility = View.VISIBLE }, animDelay)
        }
        iv_guide_back.visibility = if (this.step > 1) View.VISIBLE else View.INVISIBLE
    }

    fun next() {
        if (step >= LAST) close() else showStep(step + 1)
    }

    fun previous() {
        if (step > 1) showStep(step - 1)
    }

    fun skip() = close()

    /** Shows the current step again. */
    fun refresh() {
        if (step > 0) showStep(step)
    }

    private fun close() {
        lastStep = LAST
        (rootView.parent as? ViewGroup)?.removeView(rootView)
    }

    private fun show(visible: Boolean, vararg views: View) {
        for (view in views) view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val LAST = 3

        /** The last step that a guide showed; 3 once a guide was closed, so it is not shown again. */
        @JvmField
        var lastStep = 0
    }
}
