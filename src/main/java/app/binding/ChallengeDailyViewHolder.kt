/*
 * Binds one challenge card on a daily page and logs its show and click events. `bind` stores the
 * day key and theme, then calls `bindDay`. `bindDay` picks the challenge (the one in progress, or
 * else the first one offered) and sizes the medal and margins for it. On the first bind it also
 * resets which views are visible, then hands this holder to
 * `ChallengeDataHelper.loadChallengeUiModelAsync` through a `ChallengeItemBinder`.
 * `updateProgress` lays the card out as expired-unfinished, expired-finished or running, reading
 * the `themeType` that `bind` saved. `currentDay` carries the challenge id into every analytics
 * event, and `lastUpdateTime` limits show events to one per 800 ms.
 */
package app.binding

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger2
import app.analytics.ChallengeAnalytics
import app.analytics.CoreEventAnalyticsHelper
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.model.CloudItemModel
import app.repository.ChallengeManager
import app.challenge.ChallengeDataHelper
import app.ui.callbacks.BaseDailyViewHolder
import app.ui.callbacks.DailyDateState
import app.ui.callbacks.DailyFragment
import app.ui2.ActivityUtils2
import app.ui2.DateHelpers
import app.ui2.DrawableUtils
import app.util2.FontManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import app.model.ThemeType
import style.ProgressTextStyle as ProgressStyle
import payload.PayloadEncoder
import utils.DimenUtils

/**
 * `bannerType` picks the event names: 0 uses the fasting banner with a feeding payload, 1 uses the
 * fasting banner with a fasting payload, and any other value uses the daily banner.
 */
class ChallengeDailyViewHolder(itemView: View, val bannerType: Int) : BaseDailyViewHolder(itemView) {
    companion object {
        /**
         * Lives in the companion object, so every instance of this holder reads and writes the
         * same value.
         */
        var sharedCounter = 0
    }

    private var iconView: ImageView? = null
    /**
     * The JVM getter is renamed because the default name would clash with the explicit
     * `getProgressBar()` below.
     */
    @get:JvmName("progressBarLazy")
    private val progressBar: MineMedalProgressBar? by lazy {
        itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.pb_challenge_daily)
    }
    lateinit var containerView: View
    private var medalIconView: MedalIconView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var subtitleView: TextView? = null
    private var lastBindTime = 0L
    /**
     * Makes the visibility reset in `bindDay` run only on the first bind, so rebinds keep what
     * `updateProgress` has set.
     */
    private var initialized = false
    var callback: (() -> Unit)? = null
    var rootLayout: ConstraintLayout? = null
    var overlayView: View? = null
    private var badgeView: View? = null
    private var timeView: TextView? = null
    private var marginView: View? = null
    private var checkIconView: ImageView? = null
    private var lockIconView: ImageView? = null
    /**
     * Wall-clock millis of the last logged show event. With -1 the 800 ms check passes at once, so
     * the first bind always logs.
     */
    var lastUpdateTime = -1L
    /**
     * Holds the challenge id chosen in `bindDay`, not a day number, and is sent with each show and
     * click event.
     */
    var currentDay = -1
    init {
        // Each view is looked up once here. A missing id leaves its field null, and the matching
        // `!!` getter or bind step then throws `NullPointerException`.
        containerView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.cl_challenge_daily_container)
        medalIconView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_challenge_daily_medal)
        rootLayout = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.cl_challenge_daily_root)
        titleView = itemView.findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_challenge_daily_title)
        subtitleView = itemView.findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_challenge_daily_subtitle)
        descriptionView = itemView.findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_challenge_daily_desc)
        overlayView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.v_challenge_daily_overlay)
        badgeView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.v_challenge_daily_badge)
        timeView = itemView.findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_challenge_daily_time)
        marginView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.v_challenge_daily_margin)
        iconView = itemView.findViewById<ImageView>(priritix.zero.fastingtracker.weightloss.R.id.iv_challenge_daily_icon)
        lockIconView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_challenge_daily_lock)
        checkIconView = itemView.findViewById(priritix.zero.fastingtracker.weightloss.R.id.iv_challenge_daily_check)
        medalIconView?.setProgressTextStyle(ProgressStyle.CHALLENGE_PROGRESS_DAILY)
        // Reading the lazy bar here forces its lookup during construction rather than at first
        // bind.
        progressBar!!.setRightMargin(false)

    }

    /**
     * The date key from the last `bind`. It stays at `Long.MIN_VALUE` until the holder has been
     * bound.
     */
    var lastDayTimestamp = Long.MIN_VALUE

    /** The joined-count line under today's card and the medal pictures beside it. */
    val footerView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_challenge_joined) }
    /**
     * Looked up only when `.value` is first read, so building the holder does not depend on this
     * view.
     */
    val footerIconView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(priritix.zero.fastingtracker.weightloss.R.id.iv_challenge_joined) }

    /**
     * These getters throw `NullPointerException` if the layout lacked the view.
     */
    fun getMedalIconView(): MedalIconView = medalIconView!!

    /** The cell's challenge was tapped: the start page opens on it. */
    fun selectChallenge(challengeId: Int, context: android.content.Context) {
        priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.currentChallenge = challengeId
    }
    fun getTitleView(): TextView = titleView!!
    fun getSubtitleView(): TextView = subtitleView!!
    fun getDescriptionView(): TextView = descriptionView!!
    fun getTimeView(): TextView = timeView!!
    fun getBadgeView(): View = badgeView!!
    fun getCheckIconView(): ImageView = checkIconView!!
    fun getLockIconView(): ImageView = lockIconView!!
    fun getIconView(): ImageView = iconView!!
    fun getProgressBar(): MineMedalProgressBar = progressBar!!



    /**
     * Theme and date key are stored before `bindDay` because `updateProgress` reads the
     * `themeType` field, not a parameter. The fragment's activity is passed on so `bindDay` can
     * check which tab is showing.
     */
    override fun bind(position: Int, _themeType: ThemeType, fragment: DailyFragment, vo: DailyDateState) {
        this.lastDayTimestamp = vo.dateKey
        themeType = _themeType
        this.lastDayTimestamp.run {
            bindDay(
                this,
                _themeType,
                fragment,
                fragment.activity
            )
        }
    }

    /**
     * Stays `LIGHT` until the first `bind` sets it.
     */
    var themeType = ThemeType.LIGHT
    var lastBindIndex = -1


    /**
     * A day-based medal with exactly 7 days uses a fixed string. Other day counts are formatted
     * into a string, so `dayCount` 21 passes "21". A medal that is not day-based uses
     * `model.color` as its title text.
     */
    fun buildMedalTitle(model: CloudItemModel): String {
        return if (model.isDayBased) {
            if (model.dayCount == 7) {
                titleView!!.context.getString(2131823346)
            } else {
                titleView!!.context.getString(2131823297, "${model.dayCount}")
            }
        } else model.color
    }

    /**
     * Logs the core click event with `currentDay`, sends a challenge event whose payload embeds
     * the index, and records the entry source in `fromType`.
     */
    private fun trackBannerClick(index: Int, context: Context) {
        when (bannerType) {
            0 -> {
                CoreEventAnalyticsHelper.getInstance(itemView.context)
                    .logChallengeDaily("challenge_fastingbanner_click", currentDay)
                val analyticsOne = ChallengeAnalytics.providerInstance.getInstance(context)
                val appState = AnalyticsLogger2.lastPageType
                val providerOne = analyticsOne.applicationContext
                // With index 2 this builds "feeding_2_click".
                val payloadMap = "feeding_" + index + "_click"
                AnalyticsLogger2.EventLogger.trackChallengeFeeding(providerOne, payloadMap)
                // Stores which banner led into the challenge as a `Long` taken from `stateFour`.
                // The other branches use `stateThree` and `stateTwo`.
                analyticsOne.fromType = analyticsOne.stateFour.toLong()
            }
            1 -> {
                CoreEventAnalyticsHelper.getInstance(itemView.context)
                    .logChallengeDaily("challenge_fastingbanner_click", currentDay)

                val challengeAnalytics = ChallengeAnalytics.providerInstance.getInstance(context)
                val deviceState = AnalyticsLogger2.lastPageType
                val appContext = challengeAnalytics.applicationContext
                val eventPayload = "fasting_" + index + "_click"
                AnalyticsLogger2.EventLogger.trackChallengeFasting(appContext, eventPayload)
                challengeAnalytics.fromType = challengeAnalytics.stateThree.toLong()
            }
            else -> {
                CoreEventAnalyticsHelper.getInstance(itemView.context)
                    .logChallengeDaily("challenge_dailybanner_click", currentDay)

                val analytics = ChallengeAnalytics.providerInstance.getInstance(context)
                val payloadState = AnalyticsLogger2.lastPageType
                val appContext = analytics.applicationContext
                val eventPayload =
                    "daily_" + index + "_click"
                AnalyticsLogger2.EventLogger.trackChallengeDaily(appContext, eventPayload)
                analytics.fromType = analytics.stateTwo.toLong()
            }
        }
    }

    /**
     * `currentProgress` is on a 0–100 scale: it is compared with 100 and divided by 100 for the
     * bar. The medal is reset to defaults and the overlay, badge and time are hidden before one of
     * three layouts is chosen.
     */
    fun updateProgress(
        currentProgress: Float,
        position: Int,
        model: CloudItemModel,
        holderInfo: ChallengeModel
    ) {
        MedalIconView.updateProgressWithDefaults(
            medalIconView!!, "0",
            model.name,
            100,
            themeType == ThemeType.DARK, 0, 48
        )
        overlayView!!.visibility = View.GONE
        badgeView!!.visibility = View.GONE
        timeView!!.visibility = View.GONE
        val color = model.getThemeColor(themeType)
        // When the challenge has expired, an unfinished run shows the medal title with a bold,
        // theme-coloured notice and no progress bar. A finished run shows a fixed title on up to 3
        // lines plus the icon.
        if (ChallengeManager.getInstance(itemView.context).isChallengeExpired(holderInfo)) {
            if (currentProgress < 100) { // 没做完
                // Line breaks in the title are dropped in compact locales and become spaces
                // elsewhere, so "A\nB" shows as "AB" or "A B".
                titleView!!.text = buildMedalTitle(model).let {
                    if (ActivityUtils2.isCompactLocale(itemView.context)) {
                        it.replace("\n", "")
                    } else {
                        it.replace("\n", " ")
                    }
                }
                titleView!!.maxLines = 2
                titleView!!.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(2131101637)
                )
                descriptionView!!.setText(2131823152)
                descriptionView!!.context
                descriptionView!!.setTypeface(FontManager.getInstance().boldTypeface(), Typeface.BOLD)
                descriptionView!!.visibility = View.VISIBLE
                val color1 = model.getThemeColor(themeType)
                descriptionView!!.setTextColor(color1)
                // The trailing drawable is tinted with the model's theme colour so it matches the
                // description text.
                descriptionView!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, DrawableUtils.getTintedDrawable(descriptionView!!.context, 2131167371, color), null
                )
                overlayView!!.visibility = View.GONE
                badgeView!!.visibility = View.GONE
                timeView!!.visibility = View.GONE
                iconView!!.visibility = View.GONE
                progressBar!!.visibility = View.GONE
                subtitleView!!.visibility = View.GONE
            } else {
                titleView!!.text = itemView.context.getString(2131823381)
                titleView!!.maxLines = 3
                titleView!!.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimension(2131101637)
                )

                descriptionView!!.visibility = View.GONE

                overlayView!!.visibility = View.GONE
                badgeView!!.visibility = View.GONE
                timeView!!.visibility = View.GONE
                // Only the icon stays visible in this layout; text besides the title is hidden.
                iconView!!.visibility = View.VISIBLE
                progressBar!!.visibility = View.GONE
                subtitleView!!.visibility = View.GONE
            }
        } else {
            // Running challenge: medal title, a subtitle built from `position`, and a progress bar
            // in the theme colour.
            iconView!!.visibility = View.VISIBLE
            titleView!!.text = buildMedalTitle(model).let {
                if (ActivityUtils2.isCompactLocale(itemView.context)) {
                    it.replace("\n", "")
                } else {
                    it.replace("\n", " ")
                }
            }
            titleView!!.maxLines = 2
            titleView!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(2131101637)
            )

            descriptionView!!.visibility = View.GONE

            // The new top margin changes the layout params in place and takes effect with the
            // `requestLayout` at the end.
            subtitleView!!.text = model.formatTitle(position, titleView!!.context)
            (subtitleView!!.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                DimenUtils.getDimen(itemView, 2131100376).toInt()
            subtitleView!!.alpha = 1f
            subtitleView!!.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(2131101633)
            )
            subtitleView!!.visibility = View.VISIBLE
            progressBar!!.visibility = View.VISIBLE
            // Any started progress below 1% is shown as 1%
            val coercePosition = when {
                // The 1% floor applies only when `position` is at least 1. For example, 0.4 with
                // `position` 1 gives 1, and 0.4 with `position` 0 gives 0. `toInt` truncates, so
                // 57.9 gives 57.
                currentProgress > 0 && currentProgress < 1 && position>=1 -> 1
                else                                 -> currentProgress.toInt()
            }
            // The bar takes a fraction, so 57 becomes 0.57.
            progressBar!!.updateProgress(
                coercePosition / 100f, color
            )

            if (themeType == ThemeType.DARK) {
                // In the dark theme the track colour comes from the model's style.
                progressBar!!.setBgColor(ChallengeConfig.getProgressColor(model.style))
            } else {
                // In the light theme the track is the theme colour at 15% alpha. 0.15 × 255 =
                // 38.25 truncates to 38 (0x26), which goes into the alpha byte: 0xFF4CAF50 becomes
                // 0x264CAF50.
                progressBar!!.setBgColor((Math.min(255, (0.15f * 255).toInt())) shl 24 or (color and 0x00ffffff))
            }
        }
        // Re-measures the card so the text, margin and visibility changes above lay out again.
        rootLayout!!.requestLayout()
    }

    /**
     * `position` is a date key, compared with today's date code, not an adapter index.
     */
    fun bindDay(
        position: Long,
        themeType: ThemeType,
        fragment: DailyFragment?,
        context: FragmentActivity?
    ) {
        val challengeModel = ChallengeManager.getInstance(itemView.context).getProcessChallenge()
        var challengeId = challengeModel.challengeId
        // A negative id means no challenge is in progress, so the first id offered is used
        // instead. An empty result makes the `[0]` lookup throw.
        if (challengeId < 0){
            challengeId = ChallengeManager.getInstance(itemView.context)
                .getChallengeIdsToShow(
                    itemView.context
                )[0]
        }
        // Both branches write the same six values (medal width, height, top and start margins,
        // spacer top margin, title start margin), so a recycled holder never keeps sizes from the
        // other kind. The `as?` casts skip a margin quietly if the params are not
        // `MarginLayoutParams`.
        if (ChallengeDataHelper.isSpecialChallenge(challengeId,itemView.context))
        {
            medalIconView!!.layoutParams.width = DimenUtils.getDimen(itemView,2131100153).toInt()
            medalIconView!!.layoutParams.height = DimenUtils.getDimen(itemView,2131100153).toInt()
            (medalIconView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DimenUtils.getDimen(itemView,2131100297).toInt()
            (medalIconView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.getDimen(itemView,2131100226).toInt()
            (marginView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DimenUtils.getDimen(itemView,2131100152).toInt()
            (titleView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.getDimen(itemView,2131100341).toInt()
        }else{
            medalIconView!!.layoutParams.width = DimenUtils.getDimen(itemView,2131100377).toInt()
            medalIconView!!.layoutParams.height = DimenUtils.getDimen(itemView,2131100377).toInt()
            (medalIconView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DimenUtils.getDimen(itemView,2131100170).toInt()
            (medalIconView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.getDimen(itemView,2131100280).toInt()
            (marginView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                DimenUtils.getDimen(itemView,2131100214).toInt()
            (titleView!!.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DimenUtils.getDimen(itemView,2131100188).toInt()
        }
        currentDay = challengeId
        // On first bind the subtitle, progress bar and icon stay hidden until the async load fills
        // them in. Badge and time show only when the bound day is today and no challenge is in
        // progress.
        if (!initialized) {
            initialized = true
            subtitleView!!.visibility = View.GONE
            progressBar!!.visibility = View.GONE
            iconView!!.visibility = View.GONE
            if (position == DateHelpers.DateHelper
                    .toDateCode(System.currentTimeMillis()) && challengeModel.challengeId<0
            ) {
                badgeView!!.visibility = View.VISIBLE
                timeView!!.visibility = View.VISIBLE
            } else {
                badgeView!!.visibility = View.GONE
                timeView!!.visibility = View.GONE
            }
        }
         // The binder receives the date key, the in-progress model, this holder, the theme, the
         // activity and the fragment, so the loaded data can be applied back to this card.
         ChallengeDataHelper.loadChallengeUiModelAsync(
             itemView.context,
             challengeId,
             ChallengeItemBinder(position,challengeModel, this@ChallengeDailyViewHolder, themeType, context,fragment)
         )
        // 是否在展示且可以打点
        val isActive = if (context is MainActivity) {
            (context as MainActivity).currentTab == types.MainTab.FASTING
        } else true

        // Show events are limited to one per 800 ms; `abs` keeps the check working if the clock
        // moves backwards. Binds at 1000 and 1500 log once, and a bind at 1900 logs again. The
        // timestamp updates even when `isActive` is false, so a bind on a hidden tab still uses up
        // the window.
        if (Math.abs(System.currentTimeMillis() - lastUpdateTime) > 800L) {
            lastUpdateTime = System.currentTimeMillis()
            // Types 0 and 1 log only when the host is not `MainActivity` or its current tab is
            // `FASTING`. Any other type logs the daily show event every time the throttle allows.
            when (bannerType) {
                0 ->
                    if (isActive){
                        CoreEventAnalyticsHelper.getInstance(itemView.context)
                        .logChallengeDaily("challenge_fastingbanner_show", currentDay)
                    }

                1 ->
                    if (isActive){
                        CoreEventAnalyticsHelper.getInstance(itemView.context)
                        .logChallengeDaily("challenge_fastingbanner_show", currentDay)}

                else -> CoreEventAnalyticsHelper.getInstance(itemView.context)
                    .logChallengeDaily("challenge_dailybanner_show", currentDay)
            }
        }
    }
}
