package guide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PointF
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import app.ui.callbacks.ActivityViewSupplier
import com.airbnb.lottie.LottieAnimationView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView

/**
 * The steps of the start-fasting guide laid over [activity]: a dim mask with a hole around the view
 * the step is about, a bubble with a title and a progress animation, and the step's own views.
 * [step] is the step on show (1..7); the times the user picked stay here so that the page can restore them.
 */
class FastingStatusHolder(
    @JvmField val activity: XGuideStartFastingActivity,
    @JvmField val fragment: GuideQuickPlanProcessingFragment
) {
    /** Whether the bubble animates in (the first time the step is shown). */
    @JvmField var animated = true
    @JvmField var firstLaunch = false
    @JvmField var step = 0
    @JvmField var selectedStart = 0L
    @JvmField var selectedEnd = 0L
    @JvmField var fastingLength = 0L
    @JvmField var progressLength = 0L
    @JvmField var startOffset = 0L

    val firstView: Lazy<View> = lazy { activity.findViewById<View>(R.id.guide_first_step) }
    val secondView: Lazy<View> = lazy { activity.findViewById<View>(R.id.guide_second_step) }
    val cardView: Lazy<View> = lazy { activity.findViewById<View>(R.id.countdown_view_container) }
    val startView: Lazy<View> = lazy { activity.findViewById<View>(R.id.guide_start) }

    fun getBackView(): View = activity.findViewById(R.id.guide_back)

    fun getBubbleView(): View = activity.findViewById(R.id.guide_bubble)

    fun getTitleView(): TextView = activity.findViewById(R.id.guide_title)

    fun getProgressView(): LottieAnimationView = activity.findViewById(R.id.guide_progress)

    fun getMaskView(): YGuideFastMaskView = activity.findViewById(R.id.guide_mask)

    /** The guide's layer over the page (its mask), which runs the restore once it shows (guide.PostRestoreAction). */
    @JvmField val guideView: YGuideFastMaskView = activity.findViewById(R.id.guide_mask)

    fun getActionView(): View = activity.findViewById(R.id.guide_action)

    /** Shows the dim layer with nothing picked out yet, then runs [onShown]. */
    fun showIntro(anchor: View?, onShown: () -> Any?) {
        step = 0
        getMaskView().visibility = View.VISIBLE
        getMaskView().reset()
        if (anchor != null) highlight(anchor)
        onShown()
    }

    /** Step 1: the start button, picked out by the mask. */
    fun showFirstStep() {
        step = 1
        getBackView().visibility = View.GONE
        getBubbleView().visibility = View.GONE
        firstView.value.visibility = View.VISIBLE
        secondView.value.visibility = View.GONE
        getMaskView().visibility = View.VISIBLE
        val start = startView.value
        start.post { highlight(start) }
        start.setOnClickListener { showSecondStep() }
    }

    /** Step 2: the fast has started; the countdown card is picked out and the bubble says so. */
    fun showSecondStep() {
        step = 2
        startView.value.setOnClickListener(null)
        getMaskView().post { ActivityViewSupplier(this, 13).invoke() }
    }

    /** Step 3: the second part of the guide (when to start the first fast). */
    fun showThirdStep(firstLaunch: Boolean) {
        step = 3
        this.firstLaunch = firstLaunch
        firstView.value.visibility = View.GONE
        secondView.value.visibility = View.VISIBLE
        getMaskView().reset()
        getActionView().setOnClickListener {
            val start = System.currentTimeMillis() + startOffset
            showFourthStep(start, start + fastingLength)
        }
    }

    /** Step 4: the picked fasting window. */
    fun showFourthStep(start: Long, end: Long) {
        step = 4
        selectedStart = start
        selectedEnd = end
        getTitleView().text = DateUtils.formatDateRange(activity, start, end, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE)
        getActionView().setOnClickListener(ExpandClickListener(this, start, end))
    }

    /** Step 5: how far into the window the progress gets before the result. */
    fun showFifthStep(start: Long, end: Long) {
        step = 5
        selectedStart = start
        selectedEnd = end
        getProgressView().visibility = View.VISIBLE
        getProgressView().progress = if (fastingLength > 0L) progressLength.toFloat() / fastingLength else 0f
        getActionView().setOnClickListener(SelectClickListener(this, start, end))
    }

    /** Step 7: the result was seen; the guide leaves the page to the user. */
    fun showSeventhStep(start: Long, end: Long) {
        step = 7
        selectedStart = start
        selectedEnd = end
        getMaskView().release()
        getMaskView().visibility = View.GONE
        getBubbleView().visibility = View.GONE
        getBackView().visibility = View.GONE
        firstView.value.visibility = View.GONE
        secondView.value.visibility = View.GONE
        getActionView().visibility = View.VISIBLE
        getActionView().setOnClickListener { activity.finish() }
    }

    private fun highlight(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val center = PointF(location[0] + anchor.width / 2f, location[1] + anchor.height / 2f)
        getMaskView().highlightRect(center, anchor.width, anchor.height, animated)
    }

    /** The bubble's progress animation ran out: the user may go on. */
    class FastingStatusListener(private val holder: FastingStatusHolder) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            holder.getActionView().visibility = View.VISIBLE
        }
    }
}
