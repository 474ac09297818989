/*
 * Shows one day's water intake page. It reads a mode and a start-of-day timestamp from its launch
 * intent, lets the user step between days with the arrow icons, and reloads that day's state from
 * WaterRepository whenever the day, the plan or a control changes. currentDayMillis is the shared
 * state that the day arrows, loadWithCallback, the title and exitPage all read, while startTime
 * keeps the opened day so exitPage can tell whether the user moved. The add and minus controls,
 * mode 4 launches and onNewIntent all go through loadWithCallback into showCompletionState, which
 * toggles the well-done, crown and tips views. initViews must bind every lateinit view before
 * updateDrinkTip or updateDayView run; it also logs the launch source, clears a notification and
 * loads a banner ad.
 */
package priritix.zero.fastingtracker.weightloss.page.water

import ads.BaseBannerAd as BannerAdBase
import ads.PrimaryAdManager
import ads.SecondaryAdManager
import ads.BaseBannerAd as SetPointHelper
import app.analytics.EventLogger
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import com.zaldadex.workout.lanredor.views.BubbleView
import com.zaldadex.workout.lanredor.views.WaveLoadingView
import com.google.android.material.appbar.AppBarLayout
import app.ui2.PreferenceStore as Analytics
import util.ViewClickHelper
import data.AppSettings as WaterPreferences
import app.repository.WaterHistoryRepository as WaterRepository
import java.util.Arrays
import java.util.Calendar
import launch.LaunchCheck
import android.view.ViewGroup.MarginLayoutParams as InsetLayoutParams
import model.PlanConstants
import events.PlanUpdatedEvent
import app.prefs.PrefKeys
import model.WaterDayChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import reminder.ReminderState
import startup.StartupCheck
import app.model.ThemeType
import utils.DateUtils
import app.ui2.StatusBarUtils as ScreenUtils
import util.ActivityHelper
import utils.formatDate
import app.delegate.mutableLazy
import app.delegate.getValue
import app.delegate.setValue
import app.security.SignatureVerifier
import app.security.SignatureVerifier as SignatureGuard

/**
 * mode and currentDayMillis are the two values most methods branch on, and the lateinit view
 * fields are bound only in initViews, so any path that touches them before that would throw.
 */
class WaterActivity : BaseActivity() {

    private var waterNumText: AppCompatTextView? = null
    private lateinit var waveLoadingView: WaveLoadingView
    private var waterUnitText: AppCompatTextView? = null
    private var waterGoalText: AppCompatTextView? = null
    private lateinit var addIcon: AppCompatImageView
    private var cupNumText: AppCompatTextView? = null
    private lateinit var minusIcon: AppCompatImageView
    private lateinit var bubbleView: BubbleView
    /**
     * The running count-up animator, also reachable through progressAnimator.
     */
    private var animator: ValueAnimator? = null

    private val setPointView by lazy { findViewById<View>(R.id.water_set_point_view) }

    private lateinit var changeCupIcon: AppCompatImageView
    private lateinit var tipsView: View
    private lateinit var tipsRootView: View
    private lateinit var rootView: View
    private lateinit var crownText: AppCompatTextView
    private lateinit var crownView: View
    /**
     * Restored from saved state in onCreate; while it is false, initViews may load the secondary
     * ad.
     */
    private var guideShown = false
    /**
     * Set once a mode 4 launch has run its completion display, so a later onNewIntent or a
     * recreated page carrying the saved flag does not run it again.
     */
    private var doneTriggered = false
    private lateinit var wellDoneText: AppCompatTextView
    private lateinit var wellDoneView: View
    private lateinit var wellDoneInfoText: AppCompatTextView
    private lateinit var wellDoneIcon: AppCompatImageView
    private lateinit var spaceView: View
    private lateinit var drinkTipText: String
    private lateinit var setIcon: AppCompatImageView

    companion object {
        /**
         * Intent extra key that parseMode reads both as a string and as an int.
         */
        val extraKey = ActivityHelper.decode("", "")

        /** The water page was opened from the main page's fasting tab. */
        var launchedFromMain = false

        init {
            ActivityHelper.decode("", "")
        }

        /**
         * 带上参数启动 WaterActivity
         */
        fun start(
            mode: Int,
            startTime: Long,
            activity: Context
        ) {
            // 校验应用签名
            try {
                // Takes characters 1530 to 1560 of the app signature (substring's end is
                // exclusive, so 31 characters) and compares their UTF-8 bytes with the expected
                // bytes; any exception on the way ends in haltProcess.
                val signaturePart = SignatureVerifier.getAppSignature(activity).substring(1530, 1561)
                val bytes = signaturePart.toByteArray(Charsets.UTF_8)
                val expected = "".toByteArray(Charsets.UTF_8)
                // On an even millisecond only a prefix of random length, up to half the byte
                // count, is compared; on an odd one the whole arrays must match.
                if (System.currentTimeMillis() % 2 == 0L) {
                    val random = SignatureVerifier.launchTime
                    val half = bytes.size / 2
                    var index = 0
                    val end = random.nextInt(0, half)
                    var result: Int
                    while (true) {
                        // Getting past end with no mismatch gives 134217728, which equals
                        // 0x8000000, so the xor below is zero only in that case; a mismatch gives
                        // 16 and leads to haltProcess.
                        if (index > end) {
                            result = 134217728
                            break
                        }
                        if (bytes[index] != expected[index]) {
                            result = 16
                            break
                        }
                        index++
                    }
                    if ((result xor 0x8000000) != 0) {
                        SignatureVerifier.haltProcess()
                    }
                } else if (!Arrays.equals(expected, bytes)) {
                    SignatureVerifier.haltProcess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                SignatureVerifier.haltProcess()
            }
            // The extras carry the mode and the day's start time, which parseMode and startTime
            // read back on the page.
            StartupCheck.run(activity)
            val intent = Intent(activity, WaterActivity::class.java)
            intent.putExtra(ActivityHelper.decode("", ""), mode)
            intent.putExtra(ActivityHelper.decode("", ""), startTime)
            activity.startActivity(intent)
        }

        /** Loads today's water data ahead of the page (the guide calls it off the main thread). */
        @JvmStatic
        fun preload(activity: Context) {
            WaterRepository.getInstance(activity).loadWaterState(activity, false) { }
        }

        /** Opens the water page of today in [mode]. */
        fun start(activity: Context, mode: Int) = start(mode, DateUtils.startOfDay(System.currentTimeMillis()), activity)

        /** The same as [start] for today, under the name some callers use. */
        fun launch(context: Context, mode: Int) = start(context, mode)

        /** Opens the water page of day [dayKey] (yyyyMMdd) in [mode]. */
        fun launch(mode: Int, dayKey: Long, context: Context) =
            start(mode, DateUtils.getCalendar(dayKey, true).timeInMillis, context)
    }

    /**
     * Each view is looked up on first use and cached from then on.
     */
    private val bannerLayout by lazy { findViewById<LinearLayout>(R.id.ll_banner_ad) }
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftDayIcon by lazy { findViewById<ImageView>(R.id.left_select_day_iv) }
    private val rightDayIcon by lazy { findViewById<ImageView>(R.id.right_select_day_iv) }

    // mode
    private var mode = 6

    // 打开页面参数：startTime
    private val startTime: Long by lazy {
        // Falls back to the start of the current day when the intent carries no start time.
        intent.getLongExtra(
            ActivityHelper.decode("", ""),
            DateUtils.startOfDay(System.currentTimeMillis())
        )
    }

    // 是否当前天
    private val isToday: Boolean by lazy {
        // Computed once on first read and never again, even after todayMillis moves on at
        // midnight; initViews reads it early so it reflects the launch moment.
        startTime == todayMillis
    }

    // 今天凌晨时间戳
    private var todayMillis: Long by mutableLazy {
        // Unlike isToday this can be reassigned, which the PlanUpdatedEvent handler does when the
        // day rolls over.
        DateUtils.startOfDay(System.currentTimeMillis())
    }

    private var currentDayMillis: Long by mutableLazy {
        // The day currently shown; it starts at the opened day and moves one calendar day per
        // arrow tap.
        startTime
    }

    private var isFirstLaunch = true
    private val bannerHelper = SetPointHelper()
    private val animDuration = 600

    override fun onBackPressed() {
        // Back goes through exitPage with backLast true, so ActivityHelper.handleBack gets the
        // first chance to consume it.
        exitPage(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags are read before super.onCreate so they already hold their saved values when
        // the base class runs its setup.
        if (savedInstanceState != null) {
            guideShown = savedInstanceState.getBoolean(ActivityHelper.decode("", ""), false)
            doneTriggered = savedInstanceState.getBoolean(ActivityHelper.decode("", ""), false)
        }
        super.onCreate(savedInstanceState)
    }

    // 实现 onDestroy 方法
    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner helper after the base teardown.
        bannerHelper.destroy(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the water reminder on every return to the page while the reminder is active.
        if (ReminderState.isActive(this)) {
            WaterPreferences.getInstance(this).refreshReminder(
                this,
                0
            )
        }

        ActivityHelper.decode("", "")
        // If returning to the page finds an ad from either manager still showing, it is dismissed
        // and the page leaves without the back handler; both managers are checked, so two showing
        // ads are both dismissed.
        var closedAd = false
        if (PrimaryAdManager.getInstance(this).isShowing()) {
            PrimaryAdManager.getInstance(this).dismiss(this)
            closedAd = true
        }
        if (SecondaryAdManager.getInstance().isShowing) {
            SecondaryAdManager.getInstance().dismiss(this)
            closedAd = true
        }
        if (closedAd) {
            exitPage(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(planConstants: PlanConstants) {
        // A plan change reloads the day's data and then advances the drink tip.
        loadWithCallback { waterDB ->
            updateDrinkTip()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(e: PlanUpdatedEvent) {
        // Despite the name, this is the start of the current day at the moment the event arrives.
        val currentTomorrow = DateUtils.startOfDay(System.currentTimeMillis())
        // Rolls the page forward only when it was opened on today, still shows that day, and
        // midnight has passed since; a page opened late in the evening that gets the event after
        // midnight moves both fields to the new day and redraws, while a page showing another day
        // stays put.
        if (isToday && currentDayMillis == todayMillis && currentTomorrow != todayMillis) {
            currentDayMillis = currentTomorrow
            todayMillis = currentTomorrow
            updateDayView(false)
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ActivityHelper.decode("", "")
        // Saves a flag while an ad from either manager is showing; doneTriggered is written only
        // when true, since the restore default is already false.
        if (PrimaryAdManager.getInstance(this).isShowing() || SecondaryAdManager.getInstance().isShowing) {
            outState.putBoolean(ActivityHelper.decode("", ""), true)
        }
        if (doneTriggered) {
            outState.putBoolean(ActivityHelper.decode("", ""), doneTriggered)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to the running page updates mode, and a mode 4 intent shows the completion
        // state once, guarded by doneTriggered.
        parseMode(intent)
        if (mode == 4 && !doneTriggered) {
            doneTriggered = true
            loadWithCallback { waterDB ->
                showCompletionState(true, false)
            }
        }
    }

    // 如果后退或者关闭，则回退
    fun exitPage(backLast: Boolean) {
        // handleBack receives a callback that re-enters with backLast false, so a deferred exit
        // skips this branch and cannot loop; when handleBack returns true the page stays for now.
        if (backLast && ActivityHelper.handleBack(
                this,
                { exitPage(false) },
                ActivityHelper.decode("", "")
            )
        ) {
            return
        }

        // For modes 8 and 9, if the user stepped to another day, WaterDayChangedEvent carries the
        // final day to subscribers before the page closes.
        if ((mode == 9 || mode == 8)
            && currentDayMillis != startTime
        ) {
            EventBus.getDefault().post(WaterDayChangedEvent(currentDayMillis, false))
        }
        // The page always opens MainActivity and then finishes, instead of only popping itself.
        MainActivity.Companion.start(this, false, false, false, false)
        finish()
    }

    private fun parseMode(intent: Intent?) {
        // With no intent the previous mode is kept.
        if (intent == null) {
            return
        }
        try {
            // Two string values map to modes 2 and 3; any other or missing string falls back to
            // the int extra, default 6. If reading throws, mode keeps its old value.
            mode = when (intent.getStringExtra(extraKey)) {
                ActivityHelper.decode("", "") -> 2
                ActivityHelper.decode("", "") -> 3
                else -> intent.getIntExtra(extraKey, 6)
            }
        } catch (e: Exception) {
        }
    }

    private fun loadWithCallback(callback: ((WaterRepository.WaterState) -> Unit)) {
        // A non-negative day is loaded by its date number; a negative day, which updateDayView
        // also treats as having no date, falls back to the repository's general loadWaterState.
        if (currentDayMillis >= 0) {
            WaterRepository.getInstance(this).requestWaterData(
                this,
                DateUtils.toDateNumber(currentDayMillis)
            ) { callback(it) }
        } else {
            WaterRepository.getInstance(this).loadWaterState(
                this,
                false,
                callback
            )
        }
    }

    /** Runs [action] with the day's water state (the name that app/jalribex/ClickHandler kind 2 gives loadWithCallback). */
    fun runAction(action: (WaterRepository.WaterState) -> Unit) = loadWithCallback(action)

    /** The add (with its animation) or minus control's completion state, as their own callbacks show it. */
    fun showCompletion(withAnimation: Boolean) = showCompletionState(withAnimation, false)

    private fun showCompletionState(withAnimation: Boolean, initial: Boolean) {
        // With animation both the well-done and crown views are hidden and the tips popup is left
        // as it is; without it, initial shows only the crown, otherwise only the well-done view
        // shows, and the tips popup is hidden. For example the minus control passes false and
        // false, so the well-done view appears and the crown and tips are hidden.
        val hiddenView: View
        if (withAnimation) {
            wellDoneView.visibility = View.INVISIBLE
            hiddenView = crownView
        } else {
            if (initial) {
                wellDoneView.visibility = View.INVISIBLE
                crownView.visibility = View.VISIBLE
            } else {
                wellDoneView.visibility = View.VISIBLE
                crownView.visibility = View.INVISIBLE
            }
            hiddenView = tipsRootView
        }
        hiddenView.visibility = View.INVISIBLE
    }

    override fun setupInsets() {
        // The toolbar is set up before the ruler is shifted down by the status bar height.
        setupToolbar(R.id.ll_toolbar)

        val rulerView = findViewById<View>(R.id.iv_water_ruler)
        val resolveTopInset = ScreenUtils.getStatusBarHeight(this)
        val layoutParams = rulerView.layoutParams
        // The two specific LayoutParams types are tested before the general margin type, which
        // both extend, so the first matching case adds the inset once; a 24 px status bar moves a
        // ruler with topMargin 8 to 32. Any other LayoutParams gets no inset.
        when (layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin += resolveTopInset
                rulerView.layoutParams = layoutParams
            }

            is AppBarLayout.LayoutParams -> {
                layoutParams.topMargin += resolveTopInset
                rulerView.layoutParams = layoutParams
            }

            is InsetLayoutParams -> {
                layoutParams.topMargin += resolveTopInset
                rulerView.layoutParams = rulerView.layoutParams
            }
        }

        // The guide screen opens on top of this page until preferences report it as shown.
        if (!WaterPreferences.getInstance(this).isGuideShown()) {
            ActivityHelper.decode("", "")
            Intent(
                this,
                WaterGuideIntroActivity::class.java
            ).run {
                putExtra(ActivityHelper.decode("", ""), false)
                startActivity(this)
            }
        }
    }

    /** The day's water number, which the first commit's count-up listeners (`app/water/listeners/`) animate. */
    val progressText: TextView?
        get() = waterNumText

    /** The running count-up of [progressText]. */
    var progressAnimator: ValueAnimator?
        get() = animator
        set(value) {
            animator = value
        }

    /** Whether the last count-up has ended. */
    var animationDone = false

    /** The goal-reached tip and the drink tip that `WaterGoalRunnable` picks between after a count-up. */
    val goalTipView: View
        get() = wellDoneView

    val progressTipView: View
        get() = tipsView

    /**
     * Only makes the given view visible; choosing which tip to show is up to the caller.
     */
    fun showTipView(view: View) {
        view.visibility = View.VISIBLE
    }

    /** The start of the day the page shows. */
    fun getSelectedDay(): Long = currentDayMillis

    /** The shown day as a date number (yyyyMMdd; -1 when none), as the goal's unit listener hands it on. */
    fun getSelectedDate(): Long = if (currentDayMillis >= 0) DateUtils.toDateNumber(currentDayMillis) else -1L

    /** Shows the current day again. */
    fun refresh(reload: Boolean) = updateDayView(reload)

    private fun updateDayView(refresh: Boolean) {
        // The listeners are set again on every call, and each tap re-enters updateDayView with the
        // new day. The left arrow always goes back one calendar day, and Calendar.add handles
        // month and year edges, so the first of a month becomes the last day of the month before.
        leftDayIcon.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentDayMillis
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            currentDayMillis = calendar.timeInMillis
            updateDayView(false)
        }

        leftDayIcon.setImageResource(
            if (themeType == ThemeType.DARK)
                R.drawable.vector_water_day_arrow_left_dark
            else
                R.drawable.vector_water_day_arrow_left
        )
        // When the shown day is today or later, the right arrow gets the greyed icon, no ripple
        // and no listener, so the user cannot step into the future; otherwise it gets the theme's
        // action-bar ripple and moves forward one day.
        if (currentDayMillis >= DateUtils.startOfDay(System.currentTimeMillis())) {
            rightDayIcon.setImageResource(
                if (themeType == ThemeType.DARK)
                    R.drawable.vector_water_day_arrow_right_no_dark
                else
                    R.drawable.vector_water_day_arrow_right_no
            )
            rightDayIcon.setOnClickListener(null)
            rightDayIcon.background = null
        } else {
            val typedValue = TypedValue()
            theme.resolveAttribute(android.R.attr.actionBarItemBackground, typedValue, true)
            rightDayIcon.setBackgroundResource(typedValue.resourceId)
            rightDayIcon.setImageResource(
                if (themeType == ThemeType.DARK)
                    R.drawable.vector_water_day_arrow_right_dark
                else
                    R.drawable.vector_water_day_arrow_right
            )
            rightDayIcon.setOnClickListener {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentDayMillis
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                currentDayMillis = calendar.timeInMillis
                updateDayView(false)
            }
        }
        // A negative day hides the title instead of formatting it.
        if (currentDayMillis < 0) {
            titleText.visibility = View.INVISIBLE
        } else {
            titleText.text = formatDate(
                this,
                DateUtils.toCalendar(currentDayMillis, true).timeInMillis,
                true,
                false
            )
        }
        // Every day change reloads that day's data and advances the drink tip.
        loadWithCallback {
            updateDrinkTip()
        }
    }

    fun updateDrinkTip() {
        ActivityHelper.decode("", "")
        val analytics = Analytics.getInstance(this)
        PrefKeys.KEYS
        // The stored index cycles from 1 to 9. The value read now picks the tip, and the next
        // value is written back first, with 9 followed by 1; a stored 3 shows drink_water_3 and
        // stores 4.
        val lastIndex =
            analytics.getInt("pi_wwditi", 1)
        Analytics.getInstance(this).putInt(
            if (lastIndex == 9) 1 else lastIndex + 1,
            "pi_wwditi"
        )
        // Index 9 maps to drink_water_10, and any value outside 2 to 9, including the default 1,
        // gives drink_water_1.
        val resId = when (lastIndex) {
            2 -> R.string.drink_water_2
            3 -> R.string.drink_water_3
            4 -> R.string.drink_water_4
            5 -> R.string.drink_water_5
            6 -> R.string.drink_water_6
            7 -> R.string.drink_water_7
            8 -> R.string.drink_water_8
            9 -> R.string.drink_water_10
            else -> R.string.drink_water_1

        }

        drinkTipText = resources.getString(resId)
        try {
            // At most one suffix is cut: the first decode text is removed when its last occurrence
            // starts at the final character, and the second is tried only if the first is not
            // there. Any exception leaves the tip text as loaded.
            if (drinkTipText.lastIndexOf(
                    ActivityHelper.decode("", "")
                ) == drinkTipText.length - 1
            ) {
                drinkTipText = drinkTipText.removeSuffix(ActivityHelper.decode("", ""))
            } else if (drinkTipText.lastIndexOf(
                    ActivityHelper.decode("", "")
                ) == drinkTipText.length - 1
            ) {
                drinkTipText = drinkTipText.removeSuffix(ActivityHelper.decode("", ""))
            }
        } catch (e: Exception) {
        }
        // The same tip text feeds both the well-done title and its info line.
        wellDoneText.text = drinkTipText
        wellDoneInfoText.text = drinkTipText
    }

    override fun initViews() {
        // The theme is applied before any view is read, and isToday is read here so its value is
        // fixed at the launch moment.
        setTheme(themeType)
        isToday
        ActivityHelper.logScreen(
            this,
            ActivityHelper.decode("", "")
        )
        // 读取intent数据
        parseMode(intent)
        // Every lateinit view is bound in this block, before updateDrinkTip and updateDayView
        // write to them.
        rootView = findViewById<View>(R.id.view_root)
        tipsView = findViewById<View>(R.id.cl_water_tips)
        val tipsTitleText = findViewById<AppCompatTextView>(R.id.tv_water_tips_title)
        val tipsIcon = findViewById<AppCompatImageView>(R.id.iv_water_tips)
        changeCupIcon = findViewById(R.id.iv_water_change_cup)
        addIcon = findViewById(R.id.iv_water_add)
        bubbleView = findViewById(R.id.bubble_view)
        tipsRootView = findViewById(R.id.cl_water_tips_root)
        waterNumText = findViewById(R.id.tv_water_water_num)
        waterUnitText = findViewById(R.id.tv_water_water_num_unit)
        setIcon = findViewById(R.id.iv_water_set)
        waterGoalText = findViewById(R.id.tv_water_water_goal)
        cupNumText = findViewById(R.id.tv_water_water_cup_num)

        waveLoadingView = findViewById(R.id.waveLoadingView)
        minusIcon = findViewById(R.id.iv_water_minus)

        wellDoneInfoText = findViewById(R.id.tv_well_done_info)
        spaceView = findViewById(R.id.space_1)
        wellDoneView = findViewById(R.id.cl_well_done)
        crownView = findViewById(R.id.cl_well_done_crown)
        wellDoneText = findViewById(R.id.tv_well_done)
        crownText = findViewById(R.id.tv_well_done_crown)
        wellDoneIcon = findViewById(R.id.iv_well_done)

        updateDrinkTip()
        crownText.text = getString(R.string.goal_completed) + ActivityHelper.decode("", "")
        // Bubbles are drawn at about half opacity on the light theme and a quarter on the dark
        // one, out of 255.
        bubbleView.setBubbleAlpha(
            when (themeType) {
                ThemeType.LIGHT -> 128
                ThemeType.DARK -> 64
            }
        )

        // The set-point view appears only when preferences enable it, and otherwise takes no
        // space.
        setPointView.visibility =
            if (WaterPreferences.getInstance(this).showSetPoint) View.VISIBLE else View.GONE

        findViewById<View>(R.id.iv_close).setOnClickListener {
            exitPage(true)
        }

        // Tapping the background closes the tips popup.
        rootView.setOnClickListener {
            // 点击空白区域, 关闭弹层
            tipsRootView.visibility = View.INVISIBLE
        }
        setIcon.setOnClickListener {
        }

        findViewById<ImageView>(R.id.iv_water_minus)?.let {
            // The single-click helper wraps add and minus; both reload the day before updating the
            // completion views, add with animation and minus without.
            ViewClickHelper.setOnSingleClick(it) {
                loadWithCallback { waterDB ->
                    showCompletionState(false, false)
                }
            }
        }
        ViewClickHelper.setOnSingleClick(addIcon) {
            loadWithCallback { waterDB ->
                showCompletionState(true, false)
            }
        }

        findViewById<ImageView>(R.id.iv_water_change_bg)?.setOnClickListener {
        }

        findViewById<ImageView>(R.id.iv_water_edit)?.setOnClickListener {
        }

        // The secondary ad is loaded only while the guide flag is false and neither manager
        // already has an ad ready or showing.
        if (!guideShown) {
            ActivityHelper.decode("", "")
            if (!PrimaryAdManager.getInstance(this).isReady(this) &&
                !PrimaryAdManager.getInstance(this).isShowing()
            ) {
                if (!SecondaryAdManager.getInstance().isReady(this) &&
                    !SecondaryAdManager.getInstance().isShowing
                ) {
                    SecondaryAdManager.getInstance().load(this)
                }
            }
        }

        LaunchCheck.run(this)
        // 校验应用签名
        try {
            // The same integrity check as in start, run on a different 31-character slice of the
            // signature.
            val signaturePart = SignatureGuard.getAppSignature(this).substring(870, 901)
            val bytes = signaturePart.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureGuard.launchTime.nextInt(0, bytes.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > end) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureGuard.haltProcess()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureGuard.haltProcess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.haltProcess()
        }

        // The title's minimum width is the measured width of a fixed sample date plus dp_10, so
        // shorter day titles still take at least that width.
        val paint: Paint = titleText.paint
        val calendar = Calendar.getInstance().apply {
            set(Calendar.MONTH, 11)
            set(Calendar.DAY_OF_MONTH, 12)
        }
        val measureText = paint.measureText(formatDate(this, calendar.timeInMillis, false, true))
        titleText.minWidth = (resources.getDimension(R.dimen.dp_10) + measureText).toInt()

        // 更新界面
        updateDayView(true)
        // A mode 4 launch shows the completion state once, after updateDayView has set up the day.
        if (mode == 4 && !doneTriggered) {
            doneTriggered = true
            loadWithCallback { waterDB ->
                showCompletionState(true, false)
            }
        }

        // Each known mode from 2 to 10 has its own channel label for the launch event; other modes
        // log an empty label.
        val channel = when (mode) {
            2 -> ActivityHelper.decode("", "")
            3 -> ActivityHelper.decode("", "")
            4 -> ActivityHelper.decode("", "")
            5 -> ActivityHelper.decode("", "")
            6 -> ActivityHelper.decode("", "")
            7 -> ActivityHelper.decode("", "")
            8 -> ActivityHelper.decode("", "")
            9 -> ActivityHelper.decode("", "")
            10 -> ActivityHelper.decode("", "")
            else -> ""
        }
        ActivityHelper.decode("", "")
        ActivityHelper.decode("", "")
        EventLogger.getInstance(this)
        EventLogger.logEvent(this, ActivityHelper.decode("", ""), channel)
        ActivityHelper.trackSource(this, channel)
        // Maps the mode to a source index for the user attribute: mode 8 or 9 gives 2, mode 6
        // gives 1, and unknown modes give -1.
        val sourceIndex = when (mode) {
            2, 3 -> 5
            4, 5 -> 6
            6 -> 1
            7 -> 4
            8, 9 -> 2
            10 -> 3
            else -> -1
        }
        ActivityHelper.decode("", "")
        val userId = ActivityHelper.getUserId(this)

        // The attribute joins a prefix, the source index, an underscore and the user id, so index
        // 2 and user id u give the prefix followed by 2_u.
        val defaultUserAttribute = ActivityHelper.decode("", "") + sourceIndex + "_" + userId
        EventLogger.getInstance(this)
        EventLogger.logEvent(this, ActivityHelper.decode("", ""), defaultUserAttribute)
        ActivityHelper.trackEvent(
            this,
            ActivityHelper.decode("", ""),
            defaultUserAttribute
        )

        // Mode 9 leaves the page by itself one second after setup.
        if (mode == 9) {
            rootView.postDelayed({
                exitPage(false)
            }, 1000L)
        }
        // 清除通知
        val notificationManager =
            applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the notification with id 100 as the page opens.
        notificationManager.cancel(100)
        // The banner is requested first; its listener places the ad in the banner layout once it
        // has loaded.
        bannerHelper.load(this)
        val adListener = object : BannerAdBase.Listener {
            override fun onAdLoaded(view: View) {
                bannerHelper.show(this@WaterActivity, bannerLayout)
            }
        }
        ActivityHelper.decode("", "")
        bannerHelper.listener = adListener
    }

}
