/*
 * Shows one guide screen that works out how long ago a start timestamp from the launching intent
 * was, sorts that time into one of five hour bands, and picks a progress animation, title and
 * detail text for the band. initData logs screen entry and a band-based event, while initView
 * fills the views, rewrites the headline with time past ten hours, and starts
 * TimelineAnimationCoroutine with this activity. That coroutine gets its views through the public
 * lazy fields and getters. The chart path (top view chart action or bottom button) opens
 * YGuideYoYoChartActivity; next and back open YGuideFastingActivity. Both paths finish this
 * screen.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.GuideEvents
import app.ui2.ActivityUtils2
import app.ui2.TimelineInterpolator
import app.ui2.applyColoredSpan
import app.ui2.replaceAllWithPattern
import app.ui2.substringBeforeMarker
import base.BaseActivity as ActivityHost
import app.format.ErrorFormatter
import guide.ActionClickListener
import guide.TimelineAnimationCoroutine
import analytics.GuideEventLogger as ChartEntryHook
import analytics.GuideStepLogger as ChartEntryListener
import app.model.ThemeType
import app.state.TimelineState
import app.text.Strings

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.CircleProgressLottieView
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView

import java.util.Calendar
import java.util.TimeZone

class YGuideHappingActivity : ActivityHost() {
    companion object {
        val LOG_TAG: String = Strings.decode("", "")

        init {
            Strings.decode("", "")
            Strings.decode("", "")
        }

        /**
         * Returns n unchanged when the smaller of the two screen ratios is at least 1, otherwise n
         * times that ratio; for example a 2400 px tall screen gives 1800/2400 = 0.75, so if the
         * width ratio is larger, n = 100 becomes 75.
         */
        fun scaleToScreen(n: Int, ctx: YGuideHappingActivity): Float {
            val ds3 = ctx.resources.getDimension(2131100343) / ctx.resources.displayMetrics.widthPixels
            val ds4 = 1800.0f / ctx.resources.displayMetrics.heightPixels
            val dsc = Math.min(ds4, ds3)
            return if (dsc >= 1.0f) n.toFloat() else n * Math.min(ds4, ds3)
        }
        /**
         * Reads the Calendar hour-of-day and minute fields of ts, taking ts as an instant in the
         * zone named by the decoded string, and returns them as a two-element array that callers
         * destructure.
         */
        fun hourAndMinuteOf(ts: Long): Array<Int> {
            val cal2: Calendar = Calendar.getInstance(TimeZone.getTimeZone(Strings.decode("", "")))
            cal2.setTimeInMillis(ts)
            val hour: Int = cal2.get(11)
            val min: Int = cal2.get(12)
            return arrayOf(hour, min)
        }

        /**
         * The rect filled by getGlobalVisibleRect is overwritten on all four sides, so the result
         * is the view's full unclipped bounds in screen coordinates, from getLocationOnScreen plus
         * its width and height.
         */
        fun getScreenRect(v: View): Rect {
            val rectF = Rect()
            v.getGlobalVisibleRect(rectF)
            val p = IntArray(2)
            v.getLocationOnScreen(p)
            rectF.left = p[0]
            rectF.top = p[1]
            rectF.right = p[0] + v.getWidth()
            rectF.bottom = p[1] + v.getHeight()
            return rectF
        }

        /**
         * Packs the mode bits into extras: bit 2 clear sets the boolean extra to true, and bit 8
         * set replaces ts with 0. For example, mode 6 has bit 2 set and bit 8 clear, so it gives
         * false and keeps ts.
         */
        fun start(host: ActivityHost, ts: Long, mode: Int) {
            var useNow: Boolean = ((mode and 2) == 0)
            var startTs: Long = if ((mode and 8) != 0) 0L else ts
            val cIntent: Intent = Intent(host, YGuideHappingActivity::class.java)
            cIntent.putExtra(Strings.decode("", ""), 1)
            cIntent.putExtra(Strings.decode("", ""), useNow)
            cIntent.putExtra(Strings.decode("", ""), startTs)
            host.startActivity(cIntent)
        }
    }
    /**
     * Read once from the launching intent and false when absent; it only chooses which first
     * progress value initView passes to the top view.
     */
    private val flagEnabled = kotlin.lazy { intent.getBooleanExtra(Strings.decode("", ""), false) }
    /**
     * Start timestamp from the intent, 0 when absent. With 0, elapsed time equals the current
     * epoch millis, so the screen always lands in HOURS_10_PLUS.
     */
    val startTime = kotlin.lazy { intent.getLongExtra(Strings.decode("", ""), 0L) }
    /**
     * A single interpolator per activity, created on first use and handed out through
     * getStateHolder.
     */
    val stateHolder = kotlin.lazy { TimelineInterpolator() }
    /**
     * Each lazy lookup runs findViewById on its first access and caches that result, so the first
     * access has to come after the layout is inflated.
     */
    private val backIcon = kotlin.lazy { findViewById<View>(R.id.iv_back) }
    private val topView = kotlin.lazy { findViewById<YGuideTopView>(R.id.top_view) }
    val mNextBtn = kotlin.lazy { findViewById<YGuideBottomButtonNew>(R.id.btn_next) }
    val mainLayout = kotlin.lazy { findViewById<View>(R.id.main_layout) }
    val dividerView = kotlin.lazy { findViewById<View>(R.id.view_divider) }
    val illustrationView = kotlin.lazy { findViewById<View>(R.id.iv_illustration) }
    val titleView = kotlin.lazy { findViewById<View>(R.id.tv_title) }
    private val ringView = kotlin.lazy { findViewById<View>(R.id.view_ring) }
    val subtitleView = kotlin.lazy { findViewById<View>(R.id.tv_subtitle) }
    private val tvPhoneStatus = kotlin.lazy { findViewById<View>(R.id.tv_phone_status) }
    private val headerImage = kotlin.lazy { findViewById<View>(R.id.iv_header) }
    private val footerView = kotlin.lazy { findViewById<View>(R.id.view_footer) }
    private val checkIcon = kotlin.lazy { findViewById<View>(R.id.iv_check) }
    val cardView = kotlin.lazy { findViewById<View>(R.id.cv_card) }
    private val leftPanel = kotlin.lazy { findViewById<View>(R.id.view_left) }
    private val rightPanel = kotlin.lazy { findViewById<View>(R.id.view_right) }
    val cvNotificationTop = kotlin.lazy { findViewById<View>(R.id.cv_notification_top) }
    private val cvNotificationBottom = kotlin.lazy { findViewById<View>(R.id.cv_notification_bottom) }
    val chartPanel = kotlin.lazy { findViewById<View>(R.id.view_chart) }
    private val headlineText = kotlin.lazy { findViewById<AppCompatTextView>(R.id.tv_headline) }
    val detailText = kotlin.lazy { findViewById<View>(R.id.tv_detail) }
    private val subtitleText = kotlin.lazy { findViewById<AppCompatTextView>(R.id.tv_subtitle_text) }
    private val tickImage = kotlin.lazy { findViewById<View>(R.id.iv_tick) }
    /** The check icon that scales in when the progress ring completes. */
    val iconView: View get() = checkIcon.value
    /** The ring that fades out as the check icon comes in. */
    val fadeOutView: Lazy<View> get() = ringView
    /** The tick shown at the end of the animation. */
    val endView: Lazy<View> get() = tickImage
    private val dotView = kotlin.lazy { findViewById<View>(R.id.view_dot) }
    val progressLottieView = kotlin.lazy { findViewById<CircleProgressLottieView>(R.id.circle_progress) }
    val bannerView = kotlin.lazy { findViewById<View>(R.id.view_banner) }
    val footnoteView = kotlin.lazy { findViewById<View>(R.id.tv_footnote) }
    private val contentLayout = kotlin.lazy { findViewById<ConstraintLayout>(R.id.cl_content) }
    private val decorImage = kotlin.lazy { findViewById<ImageView>(R.id.iv_decor) }
    val underlineView = kotlin.lazy { findViewById<View>(R.id.view_underline) }
    val hintView = kotlin.lazy { findViewById<View>(R.id.tv_hint) }
    val shadowView = kotlin.lazy { findViewById<View>(R.id.view_shadow) }
    // Views of the timeline's cards, used by guide.TimelineAnimationCoroutine
    val cvStartFastingCard: View by lazy { findViewById<View>(R.id.cv_start_fasting_card) }
    val cvBloodSugarCard: View by lazy { findViewById<View>(R.id.cv_blood_sugar_card) }
    val cvFatBurnCard: View by lazy { findViewById<View>(R.id.cv_fat_burn_card) }
    val tvBloodSugarRiseContent: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_blood_sugar_rise_content) }
    val tvFatBurnContent: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_fat_burn_content) }
    val tvTimeNode1Content: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_time_node1_content) }
    val tvTimeNode2Content: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_time_node2_content) }
    val tvTimeNode3Content: AppCompatTextView by lazy { findViewById<AppCompatTextView>(R.id.tv_time_node3_content) }
    val timelineContainer1: View by lazy { findViewById<View>(R.id.timeline_container1) }
    val bottomCard: View by lazy { findViewById<View>(R.id.bottom_card) }
    val fatBurnProgressView = kotlin.lazy { findViewById<CircleProgressLottieView>(R.id.fat_burn_progress_view) }
    /**
     * Filled by initView from the stage's string resources. If the stage is somehow null they stay
     * empty.
     */
    var titleValue: String = ""
    var detailValue: String = ""
    /**
     * Null until initView runs. isButtonClear reads it to pick which notification card to measure.
     */
    var stage: TimelineState? = null
    /**
     * Millis since the start time, taken in initView; the overtime headline is computed from it.
     */
    var elapsedMillis = 0L
    override fun getLayoutId(): Int {
        return 2131427474
    }

    override fun initData() {
        setPageBackground(2131231797)
        GuideEvents.EventLogger.onScreenEntered(this)
        // Integer division truncates, so 9h59m gives 9, and a start time in the future gives a
        // zero or negative count, which falls into the first band.
        val hours = ((System.currentTimeMillis() - getStartTime()) / (60L * 60L * 1000L)).toInt()
        // Bands are [0,2), [2,5), [5,8), [8,10) and 10 or more hours; for example 9 hours selects
        // HOURS_8_TO_10.
        val s = if (hours < 2) TimelineState.HOURS_0_TO_2 else if (hours < 5) TimelineState.HOURS_2_TO_5 else if (hours < 8) TimelineState.HOURS_5_TO_8 else if (hours < 10) TimelineState.HOURS_8_TO_10 else TimelineState.HOURS_10_PLUS
        // Only the 10+ band maps to 2; every other band maps to 1.
        var position = when (s) {
            TimelineState.HOURS_0_TO_2 -> 1
            TimelineState.HOURS_2_TO_5 -> 1
            TimelineState.HOURS_5_TO_8 -> 1
            TimelineState.HOURS_8_TO_10 -> 1
            TimelineState.HOURS_10_PLUS -> 2
        }
        val builder = StringBuilder()
        // The logged event name starts with the formatted position, and a decoded suffix is
        // appended before sending.
        ErrorFormatter.appendInt(position, "", "", builder)
        GuideEvents.EventLogger.logEventForced(this, builder.append(Strings.decode("", "")).toString(), true)
    }

    override fun initView() {
        // Mirrors the back arrow horizontally in right-to-left layouts.
        if (ActivityUtils2.isRtl(this)) {
            backIcon.value.setScaleX(-1.0f)
        }
        val dp135 = resources.displayMetrics.widthPixels.toFloat() / resources.displayMetrics.heightPixels
        // Width over height: 1080x1920 is 0.5625 and keeps the layout bias, while 1080x1600 is
        // 0.675 and moves the status text to a theme-specific bias.
        if (dp135 > 0.61) {
            if (themeType == ThemeType.LIGHT) {
                val statusStatusLP = tvPhoneStatus.value.getLayoutParams() as ConstraintLayout.LayoutParams
                statusStatusLP.verticalBias = 0.146f
                tvPhoneStatus.value.setLayoutParams(statusStatusLP)
            } else {
                val statusStatusLP = tvPhoneStatus.value.getLayoutParams() as ConstraintLayout.LayoutParams
                statusStatusLP.verticalBias = 0.1435f
                tvPhoneStatus.value.setLayoutParams(statusStatusLP)
            }
        }
        val maybeContainer = contentLayout.value
        if (maybeContainer != null) {
            maybeContainer.setClipToOutline(false)
        }
        val groupOrNullContainer = contentLayout.value
        groupOrNullContainer?.setClipChildren(false)
        // The top view's chart action takes the resumed branch of openChartAndFinish, and its next
        // action matches the back button.
        topView.value.setListener(object : YGuideTopView.TopViewListener {
            override fun onOpenChart() {
                openChartAndFinish(true)
            }

            override fun onNext() {
                goToNextScreen()
            }
        })
        // The first value differs by the intent flag; the other two arguments are the same in both
        // cases.
        if (flagEnabled.value) {
            topView.value.updateProgress(0.84f, 0.77f, 0)
        } else {
            topView.value.updateProgress(0.7f, 0.77f, 0)
        }
        // Elapsed time is sampled again here, not reused from initData, and kept in elapsedMillis
        // for the overtime text below.
        elapsedMillis = System.currentTimeMillis() - getStartTime()
        val hours = (elapsedMillis / (60L * 60L * 1000L)).toInt()
        stage = if (hours < 2) TimelineState.HOURS_0_TO_2 else if (hours < 5) TimelineState.HOURS_2_TO_5 else if (hours < 8) TimelineState.HOURS_5_TO_8 else if (hours < 10) TimelineState.HOURS_8_TO_10 else TimelineState.HOURS_10_PLUS
        val lottie: String
        when (stage) {
            TimelineState.HOURS_0_TO_2 -> {
                lottie = Strings.decode("", "")
                titleValue = substringBeforeMarker(getString(2131822811))
                detailValue = getString(2131821660)
            }
            TimelineState.HOURS_2_TO_5 -> {
                lottie = Strings.decode("", "")
                titleValue = substringBeforeMarker(getString(2131822812))
                detailValue = getString(2131821661)
            }
            TimelineState.HOURS_5_TO_8 -> {
                lottie = Strings.decode("", "")
                titleValue = getString(2131820769)
                detailValue = getString(2131821662)
            }
            TimelineState.HOURS_8_TO_10 -> {
                lottie = Strings.decode("", "")
                titleValue = getString(2131822953)
                detailValue = getString(2131821663)
            }
            TimelineState.HOURS_10_PLUS -> {
                lottie = Strings.decode("", "")
                titleValue = getString(2131821451)
                detailValue = getString(2131821666)
            }
            // Only there because stage is a nullable type; it is always assigned just above. It
            // keeps the when exhaustive and lottie definitely assigned.
            null -> {
                lottie = Strings.decode("", "")
            }
        }
        // Default headline is the band's detail text, replaced below only when more than ten hours
        // have passed.
        headlineText.value.setText(detailValue)
        // Time spent beyond the first ten hours
        val c = (elapsedMillis - 10L * 60L * 60L * 1000L).toLong()
        // Zero or negative means ten hours have not yet been passed, so the default headline
        // stays.
        if (c > 0L) {
            val (outerHoursArg, remainMinutesArg) = hourAndMinuteOf(c)
            // Whole days add 24 hours each to the hour field. With a zero-offset zone, c = 26h30m
            // gives 1*24 + 2 = 26 hours and 30 minutes.
            var hour2 = (c / (60L * 60L * 1000L * 24L)).toInt() * 24 + outerHoursArg
            val min = remainMinutesArg
            // Three formats are used: minutes only (at least 1, so 30 seconds reads as 1 minute),
            // whole hours when minutes are 0, or hours and minutes. Each is put into the 10+
            // detail text and coloured.
            if (hour2 == 0) {
                val minInt = if (min != 0) min else 1
                headlineText.value.setText(applyColoredSpan(Color.parseColor(Strings.decode("", "")), 2, replaceAllWithPattern(getString(2131821666), getString(2131823336, minInt.toString()))))
            } else if (hour2 > 0 && min == 0) {
                headlineText.value.setText(applyColoredSpan(Color.parseColor(Strings.decode("", "")), 2, replaceAllWithPattern(getString(2131821666), getString(2131822438, hour2.toString()))))
            } else if (hour2 > 0 && min > 0) {
                headlineText.value.setText(applyColoredSpan(Color.parseColor(Strings.decode("", "")), 2, replaceAllWithPattern(getString(2131821666), getString(2131823322, hour2.toString(), min.toString()))))
            }
        }
        // Each band case assigns its own decoded name; the animation is set only after the
        // headline text is final.
        progressLottieView.value.setLottieAnimation(lottie)
        mNextBtn.value.setText(getString(2131822656))
        // The bottom button leaves for the chart screen through the exited branch, unlike the top
        // view's chart action.
        mNextBtn.value.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openChartAndFinish(false)
            }
        })
        val rtl = ActivityUtils2.isRtl(this)
        val drawable: Drawable = resources.getDrawable(2131165664)
        val layerDrawable: LayerDrawable = drawable as LayerDrawable
        // Layer 1 gets equal left and right insets taken from the divider's left position, and a
        // bottom inset of 200 px.
        layerDrawable.setLayerInset(1, getDividerView().left, 0, getDividerView().left, 200)
        decorImage.value.invalidate()
        // lifecycleScope cancels the animation when the activity is destroyed. The coroutine gets
        // this activity and the RTL flag and reads views through the public members.
        lifecycleScope.launch { TimelineAnimationCoroutine(this@YGuideHappingActivity, rtl).start() }


    }

    fun getStartTime(): Long {
        return startTime.value as Long
    }

    fun getDividerView(): View {
        return dividerView.value as View
    }

    /**
     * True when the measured card's bottom edge lies below the button's top edge. In the 10+ band
     * the top card is used and shift is ignored; otherwise the bottom card's edge is moved up by
     * shift. For example bottom 1500, shift 100 and button top 1350 give 1400 > 1350, which is
     * true.
     */
    fun isButtonClear(shift: Float): Boolean {
        val buttonScreenRect = getScreenRect(mNextBtn.value)

        val topScreenRect = getScreenRect(cvNotificationTop.value)

        val bottomScreenRect = getScreenRect(cvNotificationBottom.value)

        if (stage == TimelineState.HOURS_10_PLUS) {
            return topScreenRect.bottom > buttonScreenRect.top
        }
        return bottomScreenRect.bottom - shift > buttonScreenRect.top
    }

    /**
     * Both logging hooks run before the resumed or exited event, and all logging happens before
     * the next screen starts and this one finishes.
     */
    fun openChartAndFinish(resumed: Boolean) {
        ChartEntryHook.onEnter(this)
        ChartEntryListener.onEnter(this)
        if (resumed) {
            GuideEvents.EventLogger.onScreenResumed(this)
        } else {
            GuideEvents.EventLogger.onScreenExited(this)
        }

        // Mode 6 goes to the chart screen; its bits are read by that screen's own start.
        YGuideYoYoChartActivity.start(this, 6)
        finish()
    }

    /**
     * Passes the same start timestamp on with mode 4, so the next screen measures from the same
     * point.
     */
    fun goToNextScreen() {
        GuideEvents.EventLogger.onScreenExited(this)
        YGuideFastingActivity.start(this, getStartTime(), 4)
        finish()
        // Passing zero for both transitions turns off the enter and exit animations for this
        // switch.
        overridePendingTransition(0, 0)
    }

    /**
     * Back does not return to the earlier screen; it moves forward exactly like the next action.
     */
    override fun onBackPressed() {
        goToNextScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * These getters give the animation coroutine access to private lazy views and the shared
     * interpolator; the casts match the declared types.
     */
    fun getStateHolder(): TimelineInterpolator {
        return stateHolder.value as TimelineInterpolator
    }

    fun getLeftPanel(): View {
        return leftPanel.value as View
    }

    fun getRightPanel(): View {
        return rightPanel.value as View
    }

    fun getNotificationBottomCard(): View {
        return cvNotificationBottom.value as View
    }

    fun getCardView(): View {
        return cardView.value as View
    }

    fun getHeadlineText(): AppCompatTextView {
        return headlineText.value as AppCompatTextView
    }

    fun getSubtitleText(): AppCompatTextView {
        return subtitleText.value as AppCompatTextView
    }

}
