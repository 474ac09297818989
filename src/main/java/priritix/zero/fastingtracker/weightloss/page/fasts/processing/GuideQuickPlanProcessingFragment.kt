package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import android.view.View
import androidx.core.widget.NestedScrollView
import base.BaseFragment
import guide.YGuideStartFastingHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView

/** The running fast of the quick plan the guide started. */
class GuideQuickPlanProcessingFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_guide_quick_plan_processing

    /** The start-fasting guide running over this page, while it runs. */
    var guideController: YGuideStartFastingHelper? = null

    /** The page's scrolling container (null before the view exists). */
    val scrollView: NestedScrollView?
        get() = view?.findViewById(R.id.nestedScrollView)

    /** The countdown card that the start-fasting guide picks out. */
    fun getCountdownView(): FastingCountdownNewView = findViewById(R.id.fasting_countdown_view) as FastingCountdownNewView

    /** The time-set row under the countdown, and its divider. */
    fun getFooter(): View = findViewById(R.id.guide_footer)

    val footerDivider: View
        get() = findViewById(R.id.footer_divider)

    /** The fasting time texts: duration, status label, percentage, start/end time. */
    fun getDurationView(): View = findViewById(R.id.fasting_duration_view)

    fun getStatusLabel(): View = findViewById(R.id.fasting_status_label)

    fun getPercentView(): View = findViewById(R.id.fasting_percent_view)

    fun getTimeView(): View = findViewById(R.id.fasting_time_view)
}
