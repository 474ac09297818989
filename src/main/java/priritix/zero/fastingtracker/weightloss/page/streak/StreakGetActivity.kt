/*
 * Shows the screen that celebrates a reached fasting streak and runs in one of two modes chosen by
 * a boolean intent extra that isStreakEnabled returns. In guide mode it shows the top progress
 * view, logs guide screen events and stores the streak snapshot marked as notified. In the other
 * mode it shows an icon and a hint and raises a stored counter that stops at 4. A repository
 * listener keyed by this.toString() refreshes the day number, label and week row, and onDestroy
 * removes it with the same key. After layout, a self-reposting runnable shrinks the icon and day
 * number for up to five passes while the bottom button sits too close to the content.
 */
package priritix.zero.fastingtracker.weightloss.page.streak

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.GuideEvents.EventLogger as GuideEvents
import app.analytics.ReminderNotifier
import base.BaseActivity as ActivityHost
import app.challenge.DayLabels
import app.calendar.adapter.DayNumAnimator
import app.event.StreakChangedEvent
import app.repository.StreakRepository.StreakSnapshot as FastRecord
import app.model.StreakEntry
import app.progress.ProgressInitializer
import app.repository.StreakRepository
import app.text.Strings
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideYoYoChartActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import com.airbnb.lottie.LottieAnimationView
import db.DatabaseInitializer
import org.greenrobot.eventbus.EventBus
import priritix.zero.fastingtracker.weightloss.page.streak.StreakBanner.StreakWeekBinder
import java.util.Calendar
import kotlin.jvm.internal.Ref

class StreakGetActivity : ActivityHost() {

    val iconView by lazy { findViewById<ImageView>(R.id.streak_get_activity_icon) }
    val dayNumTv by lazy { findViewById<AppCompatTextView>(R.id.streak_get_activity_day_num_tv) }
    val titleTv by lazy { findViewById<TextView>(R.id.streak_get_activity_title_tv) }
    val messageTv by lazy { findViewById<AppCompatTextView>(R.id.streak_get_activity_content_tv) }
    val contentLayout by lazy { findViewById<LinearLayout>(R.id.streak_get_activity_content_layout) }
    val bottomLayout by lazy { findViewById<LinearLayout>(R.id.streak_get_activity_bottom_layout) }
    val hintTv by lazy { findViewById<AppCompatTextView>(R.id.streak_get_activity_hint_tv) }
    val spaceOne by lazy { findViewById<Space>(R.id.streak_get_activity_space_1) }
    val spaceTwo by lazy { findViewById<Space>(R.id.streak_get_activity_space_2) }
    val spaceThree by lazy { findViewById<Space>(R.id.streak_get_activity_space_3) }
    val spaceFour by lazy { findViewById<Space>(R.id.streak_get_activity_space_4) }
    val spaceFive by lazy { findViewById<Space>(R.id.streak_get_activity_space_5) }
    val bottomButton by lazy { findViewById<YGuideBottomButtonNew>(R.id.streak_get_activity_bottom_button) }
    val guideTopView by lazy { findViewById<YGuideTopView>(R.id.streak_get_activity_top_view) }
    /**
     * True on API 33 and above; initViews uses it only to pick the first progress value for the
     * top view.
     */
    val useLargeScale by lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
    val animImage by lazy { findViewById<ImageView>(R.id.streak_get_activity_anim_iv) }
    /**
     * Typed as a plain View although named like a text view; in guide mode it is the reference
     * view whose bottom edge is compared with the button.
     */
    val pointTv by lazy { findViewById<View>(R.id.space_placeholder4) }
    val iconLottie by lazy { findViewById<LottieAnimationView>(R.id.streak_get_activity_lottie) }
    /**
     * Both flags read their extras lazily, so the first access must happen after the intent is
     * set, and missing extras fall back to true and false.
     */
    val animateFlag by lazy { intent.getBooleanExtra(Strings.decode("", ""), true) }
    val streakModeFlag by lazy { intent.getBooleanExtra(Strings.decode("", ""), false) }
    /**
     * Start offset in pixels for animateIn's slide-up.
     */
    val offsetY by lazy { resources.getDimension(R.dimen.dp_8) }

    /**
     * Lets onStart tell the first start from later restarts.
     */
    var firstStart = true

    companion object {
        /**
         * Process-wide static: start2 sets it only when the caller is a MainActivity, and nothing
         * shown here sets it back to false.
         */
        var fromMainActivity = false
        val extraKey = Strings.decode("", "")

        /**
         * Puts both flags as extras and launches for a result; callers pass the mode in
         * streakModeFlag, which picks the whole screen layout.
         */
        fun start2(context: Activity, animateFlag: Boolean, streakModeFlag: Boolean) {
            val intent = Intent(context, StreakGetActivity::class.java)
            intent.putExtra(Strings.decode("", ""), streakModeFlag)
            intent.putExtra(Strings.decode("", ""), animateFlag)
            context.startActivityForResult(intent, 4550)
            if (context is MainActivity) {
                fromMainActivity = true
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_streak_get

    override fun initData() {
        if (isStreakEnabled()) {
            val screenName = GuideEvents.getScreenEventName(true, this)
            ReminderNotifier.postEnabledReminder(
                this,
                Strings.decode("", "") + screenName
            )
            GuideEvents.refreshScreen(this)
        }

        // The anonymous listener keeps a reference to this activity until onDestroy removes it
        // under the same toString() key.
        StreakRepository.registerListener(
            this,
            this.toString(),
            object : StreakRepository.StreakListener {
                override fun onStreakChanged(streakUiModel: FastRecord) {
                    dayNumTv.text = streakUiModel.days.toString()
                    messageTv.text = DayLabels.getDayLabel(
                        streakUiModel.days,
                        this@StreakGetActivity
                    )
                    val rootView: ViewGroup = findViewById(R.id.fast_tracker_main_activity_top_streak_view)
                    // Binds the week row from the snapshot and uses streakDays as the day code
                    // passed to the binder.
                    StreakWeekBinder.bindWeek(streakUiModel, rootView, animateFlag, false, streakDays)
                }
            }
        )

        if (isStreakEnabled()) {
            // In guide mode the snapshot is marked notified, tagged GUIDE and written back as JSON
            // in preferences.
            val streakData = StreakRepository.getStreakSnapshot(this)
            streakData.notified = true
            streakData.type = StreakEntry.Type.GUIDE
            StreakRepository.Prefs.getInstance(this).putStringPref(
                Strings.decode("", ""),
                streakData.toJson().toString()
            )
        } else {
            // Otherwise the stored count goes up by one per visit only while below 4, so 2 becomes
            // 3, 3 becomes 4, and 4 stays 4.
            val count = StreakRepository.getStoredCount(this)
            if (count < 4) {
                StreakRepository.saveStreakCount(count + 1, this)
            }
        }
    }

    override fun initViews() {
        setTopBarLayout(R.id.streak_get_activity_status_bar)
        val streakEnabled = isStreakEnabled()

        if (streakEnabled) {
            guideTopView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            bottomButton.setText(getString(R.string.lbl_start_fasting))
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels.
            messageTv.setTextSize(0, resources.getDimension(R.dimen.sp_13))
            // The two modes set different vertical weights on the five spacers, which spreads the
            // free height in different proportions.
            setSpaceBias(spaceOne, 40f)
            setSpaceBias(spaceTwo, 12f)
            setSpaceBias(spaceThree, 41f)
            setSpaceBias(spaceFour, 105f)
            setSpaceBias(spaceFive, 1f)
        } else {
            iconView.visibility = View.VISIBLE
            guideTopView.visibility = View.GONE
            bottomButton.setText(getString(R.string.btn_continue))
            messageTv.setTextSize(0, resources.getDimension(R.dimen.sp_12))
            setSpaceBias(spaceOne, 62f)
            setSpaceBias(spaceTwo, 8f)
            setSpaceBias(spaceThree, 32f)
            setSpaceBias(spaceFour, 81f)
            setSpaceBias(spaceFive, 24f)
        }

        guideTopView.initView()
        guideTopView.listener = object : YGuideTopView.TopViewListener {
            override fun onNextClicked() {
                if (isStreakEnabled()) {
                    val screenName = GuideEvents.getScreenEventName(true, this@StreakGetActivity)
                    ReminderNotifier.postEnabledReminder(
                        this@StreakGetActivity,
                        Strings.decode("", "") + screenName
                    )
                    // The next arrow logs its own event and then calls goToGoalConfirmed with
                    // true, which skips the exit event logged there.
                    GuideEvents.onScreenResumed(this@StreakGetActivity)
                }
                goToGoalConfirmed(true)
            }

            override fun onBackClicked() {
                if (isStreakEnabled()) {
                    val screenName = GuideEvents.getScreenEventName(true, this@StreakGetActivity)
                    ReminderNotifier.postEnabledReminder(
                        this@StreakGetActivity,
                        Strings.decode("", "") + screenName
                    )
                    GuideEvents.onScreenEntered(this@StreakGetActivity)
                }
                goBack()
            }
        }

        if (useLargeScale) {
            guideTopView.setProgress(0.98f, 0.91f, 0)
        } else {
            guideTopView.setProgress(0.84f, 0.91f, 0)
        }

        iconView.setOnClickListener {
            goToGoalConfirmed(false)
        }

        bottomButton.setOnClickListener {
            goToGoalConfirmed(false)
        }

        if (!isStreakEnabled()) {
            // The hint stays visible for stored counts up to 3 and hides once the count reaches 4.
            if (StreakRepository.getStoredCount(this) <= 3) {
                hintTv.visibility = View.VISIBLE
            } else {
                hintTv.visibility = View.GONE
            }
        } else {
            hintTv.visibility = View.GONE
        }

        dayNumTv.post(DayNumAnimator(dayNumTv, animateFlag, 0))

        // Responsive scale-down stepping
        val contentLayout = findViewById<ConstraintLayout>(R.id.fast_tracker_main_activity_top_streak_view)
        val topView = guideTopView
        val dayNum = dayNumTv
        val iconContainer: View = findViewById(R.id.streak_get_activity_icon_lottie_root)
        val lottieView = iconLottie
        val bottomBtn = bottomButton
        val pointView = pointTv

        val maxOffsetPx = contentLayout.context.resources.getDimensionPixelSize(R.dimen.dp_156)
        val minWidthPx = contentLayout.context.resources.getDimensionPixelSize(R.dimen.dp_12)
        // Ref holders let the runnable keep the shrinking width, text size and pass count across
        // its reposts.
        val iconWidthRef = Ref.IntRef().apply { element = iconContainer.layoutParams.width }
        val dayNumSizeRef = Ref.FloatRef().apply {
            // Turns the current pixel text size into sp, matching the COMPLEX_UNIT_SP unit used
            // when the size is set again.
            element = dayNum.textSize / contentLayout.resources.displayMetrics.scaledDensity
        }
        val iterationRef = Ref.IntRef()

        val scaleStep = object : Runnable {
            override fun run() {
                // The counter stops the loop after five passes even if the button is still too
                // close.
                iterationRef.element++
                if (iterationRef.element > 5) return

                val currentVisibility = if (topView.visibility == View.VISIBLE) true else false

                // Guide mode measures against pointView and the other mode against the day number,
                // whichever view sits above the button.
                val buttonTooClose = if (currentVisibility) {
                    isButtonBelow(maxOffsetPx, pointView, bottomBtn)
                } else {
                    isButtonBelow(maxOffsetPx, dayNum, bottomBtn)
                }
                // Shrinks only while the button is too close and either the icon is still wider
                // than dp_12 or the text is still above 80sp.
                if (buttonTooClose && (iconWidthRef.element > minWidthPx || dayNumSizeRef.element > 80f)) {
                    // Each pass scales by 0.95 with floors, so a 200px icon becomes 190 and then
                    // 180, and 100sp text becomes 95, then 90.25, and never drops below 80.
                    val newWidth = (iconWidthRef.element * 0.95f).toInt()
                    iconWidthRef.element = if (newWidth >= minWidthPx) newWidth else minWidthPx
                    dayNumSizeRef.element = (dayNumSizeRef.element * 0.95f).coerceAtLeast(80f)

                    val containerParams = iconContainer.layoutParams as ConstraintLayout.LayoutParams
                    containerParams.width = iconWidthRef.element
                    containerParams.height = iconWidthRef.element

                    val lottieParams = lottieView.layoutParams as ConstraintLayout.LayoutParams
                    // The animation view stays 1.5333 times the container width, so a 190px
                    // container gives a 291px-wide animation.
                    lottieParams.width = (containerParams.width * 1.5333333f).toInt()
                    lottieParams.height = 0 // MATCH_CONSTRAINT

                    dayNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, dayNumSizeRef.element)
                    val dayNumParams = dayNum.layoutParams as ConstraintLayout.LayoutParams
                    // The day number's top margin follows the icon at 0.8 of its width, so a 190px
                    // icon gives 152px.
                    dayNumParams.topMargin = (iconWidthRef.element * 0.8f).toInt()

                    contentLayout.requestLayout()
                    // Reposting after requestLayout lets the next pass measure the new layout
                    // before deciding again.
                    contentLayout.post(this)
                }
            }
        }

        contentLayout.post(scaleStep)
        iconLottie.post {
            iconLottie.playAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            iconLottie.cancelAnimation()
            iconLottie.pauseAnimation()
            animImage.animate().cancel()
            pointTv.animate().cancel()
            iconView.animate().cancel()
            contentLayout.animate().cancel()
            bottomLayout.animate().cancel()
            hintTv.animate().cancel()
            bottomButton.animate().cancel()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        StreakRepository.removeListener(this.toString())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        if (firstStart) {
            firstStart = false
            return
        }
        try {
            // On restarts after the first, the animation loops frames 52 to 78 without end,
            // because a repeat count of -1 is Lottie's infinite value.
            iconLottie.pauseAnimation()
            iconLottie.setMinAndMaxFrame(52, 78)
            iconLottie.setRepeatCount(-1)
            iconLottie.playAnimation()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    val streakDays: Long
        get() {
            // Uses the streak start as a date code when one is set; otherwise it builds today's
            // code as year*10000 + month*100 + day.
            val startTime = StreakRepository.getStreakSnapshot(this).startMillis
            return if (startTime > 0) {
                DateHelpers.toDateCode(startTime)
            } else {
                val calendar = Calendar.getInstance()
                // Calendar months start at 0, so the March index 2 becomes 3, and day 7 gives
                // year*10000 + 307.
                calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100L + calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            }
        }

    fun goToGoalConfirmed(isYoYo: Boolean) {
        // Both initializers run before the next guide screen starts, and this screen then finishes
        // so it does not stay on the back stack.
        DatabaseInitializer.init(this)
        ProgressInitializer.init(this)
        if (isStreakEnabled() && !isYoYo) {
            val screenName = GuideEvents.getScreenEventName(true, this)
            ReminderNotifier.postEnabledReminder(
                this,
                Strings.decode("", "") + screenName
            )
            GuideEvents.onScreenExited(this)
        }
        YGuideStreakGoalConfirmedActivity.start(this, false)
        finish()
    }

    /**
     * Used by the hardware back key and the top view's back arrow; guide mode returns to the chart
     * screen with no transition, and the other mode posts StreakChangedEvent before finishing.
     */
    fun goBack() {
        if (isStreakEnabled()) {
            YGuideYoYoChartActivity.start(this, 4)
            finish()
            overridePendingTransition(0, 0)
        } else {
            EventBus.getDefault().post(StreakChangedEvent())
            finish()
        }
    }

    /**
     * Starts the view offsetY lower and fully transparent, then fades and slides it into place
     * over 600 ms.
     */
    fun animateIn(view: View, targetAlpha: Float) {
        view.translationY = offsetY
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(targetAlpha)
            .translationY(0f)
            .setDuration(600L)
            .start()
    }

    /**
     * Every mode check in this class goes through this method, so the mode stays fixed for the
     * activity's lifetime.
     */
    fun isStreakEnabled(): Boolean = streakModeFlag

    /**
     * Compares global visible rectangles: it returns true when the button's top lies above the
     * target's bottom plus the tolerance. For example, a target bottom of 900, a tolerance of 468
     * and a button top of 1300 give true, because 1300 < 1368.
     */
    fun isButtonBelow(
        verticalTolerance: Int,
        targetView: View,
        button: YGuideBottomButtonNew
    ): Boolean {
        val labelRect = Rect()
        val buttonRect = Rect()
        targetView.getGlobalVisibleRect(labelRect)
        button.getGlobalVisibleRect(buttonRect)
        return buttonRect.top < labelRect.bottom + verticalTolerance
    }

    fun setSpaceBias(space: Space, bias: Float) {
        val params = space.layoutParams as ConstraintLayout.LayoutParams
        // Vertical weight only matters when the spacer is part of a weighted vertical chain;
        // setting layoutParams again asks for a new layout.
        params.verticalWeight = bias
        space.layoutParams = params
    }
}
