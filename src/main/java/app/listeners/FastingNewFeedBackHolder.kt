package app.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView
import base.BaseFragment
import guide.StartFastingGuideHelper
import priritix.zero.fastingtracker.weightloss.R

/**
 * The fasting tab's guide page (new style): the countdown with the start-fasting guide laid over it.
 * The guide runs while [StartFastingGuideHelper.shouldShowGuide] says so; it clears [guideHelper]
 * when it ends.
 */
class FastingNewFeedBackHolder : BaseFragment() {

    var guideHelper: StartFastingGuideHelper? = null

    override fun getLayoutId(): Int = R.layout.fragment_fasting_guide_holder

    fun countdownView(): FastingCountdownNewView = findView(R.id.guide_countdown_view)

    /** The page's scrolling container, when its layout has one (this page does not scroll). */
    val scrollView: NestedScrollView?
        get() = view?.findViewById(R.id.nestedScrollView)

    /** The targets of the guide's later steps: the time-set row, the end-fasting button, the fasting time. */
    fun timeSetView(): View = findView(R.id.guide_time_set_view)

    fun endFastingView(): View = findView(R.id.guide_end_fasting_view)

    val fastingTimeLayout: Lazy<View> = lazy { findView<View>(R.id.guide_fasting_time_layout) }

    override fun setupViews() {
        val activity = activity ?: return
        val guideRoot = findView<View>(R.id.start_fasting_guide_root)
        if (StartFastingGuideHelper.shouldShowGuide(activity)) {
            StartFastingGuideHelper.guideState = 1
            StartFastingGuideHelper.guideShown = true
            guideHelper = StartFastingGuideHelper(activity, this, guideRoot).also {
                it.changeStep(1, true, true)
            }
        } else {
            guideRoot.visibility = View.GONE
        }
    }
}
