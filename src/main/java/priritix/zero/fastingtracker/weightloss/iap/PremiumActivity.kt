/*
 * Shows the in-app purchase screen. initData reads the launch extras (origin, other info and the
 * EXTRA_DM discount flag), records the showing and logs it. initViews then builds one of two
 * pages: a feature summary for users who are already premium, or price cards with carousels for
 * everyone else. isPremium() returns the EXTRA_DM flag, which chooses between one discounted
 * 12-month card and two selectable tiers; the selected tier is kept in priceMonths and shared by
 * bindPriceView, updatePriceTheme and their click listeners. While the discount page is in the
 * foreground, a DiscountManager countdown drives updateCountdown, and a purchase event received
 * over EventBus closes the page through finishWithRedirect.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import priritix.zero.fastingtracker.weightloss.R
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.base.ViewListPagerAdapter
import events.PurchaseStateChangedEvent as PremiumEvent
import app.model.ThemeType
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.data.repository.InsightRepository
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.dialog.PremiumDialog
import priritix.zero.fastingtracker.weightloss.iap.state.IapShowStateManager
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.utils.AppFlags
import app.ui2.PreferenceStore
import app.analytics.EventLogger
import priritix.zero.fastingtracker.weightloss.utils.config.IapConfig
import priritix.zero.fastingtracker.weightloss.views.DotsIndicator

import com.bumptech.glide.Glide

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the DiscountCountdownListener that receives updateCountdown calls once onResume has
 * started the countdown.
 */
class PremiumActivity : BaseActivity(), DiscountCountdownListener {
    /**
     * Dismissed in onEventMessage when a purchase makes the user premium; the null-safe call skips
     * this when no dialog has been set.
     */
    var dialog: PremiumDialog? = null
    /**
     * Set in initData from AppFlags.isSubscriptionMode and read by bindPriceView, so initData must
     * run before the price views are bound.
     */
    var showSubscribeDescription = false
    /**
     * Set to true only by the remind-later button, just before finish().
     */
    var pendingFlag = false
    /**
     * Selected price tier. bindPriceView always overwrites the starting 2, with 12 on the discount
     * page or 1 on the two-tier page. updatePriceTheme styles only 1 and 5 or 3 and 6, so 2 and 12
     * leave the tier styles untouched.
     */
    var priceMonths = 2
    /**
     * Stays ORIGIN_OTHER until initData reads the launch extra; onBackPressed and
     * finishWithRedirect branch on it.
     */
    private var origin = Origin.ORIGIN_OTHER

    /**
     * Built when the field is initialised, but its origin and otherInfo are filled only in
     * initData, so log calls made before that would carry default values.
     */
    private val logHelper = IapLogHelper(this)

    /**
     * The lateinit views are assigned in initViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var premiumAdvantagesViewPager: ViewPager
    lateinit var premiumAdvantagesDotsIndicator: DotsIndicator
    lateinit var expendAdvantagesLayout: View
    lateinit var amazingTransformationsViewPager: ViewPager
    private val insightForYouTv: TextView by lazy { findViewById(R.id.insight_for_you) }

    private val insightScrollView: HorizontalScrollView by lazy { findViewById(R.id.insight_scrollview) }

    /**
     * Read once from the launch intent and false when the extra is absent; it is the sole source
     * of isPremium().
     */
    private val extraDbFlag: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_DM,
            false
        )
    }

    /** Which offer a premium page is opened for: the default one, the discounted year, a challenge, a custom plan. */
    enum class PremiumType {
        DEFAULT,
        YEAR,
        CHALLENGE,
        CUSTOM,
    }

    companion object {
        /** Whether a page opened for [type] answers its caller with a result of its own (an offer tied to a plan or challenge). */
        fun flagForType(type: PremiumType): Boolean = type == PremiumType.CHALLENGE || type == PremiumType.CUSTOM

        /**
         * Intent extra keys shared by launch() and initData; changing a key on one side breaks the
         * other.
         */
        private const val EXTRA_DM = "extra_db"
        private const val EXTRA_OI = "extra_oi"
        private const val EXTRA_OTHER_INFO = "extra_ois"

        /**
         * Builds and starts the intent for this screen. An ORIGIN_GUIDE_END launch clears the task
         * so this page becomes its root. EXTRA_DM is the conjunction of fromPlanRecommend and the
         * discount being active at launch time: for example, fromPlanRecommend = true with an
         * expired discount gives false, and the user sees the regular two-tier page.
         */
        fun launch(
            context: Context,
            fromPlanRecommend: Boolean,
            origin: Origin,
            otherInfo: String
        ) {
            Intent(context, PremiumActivity::class.java).apply {
                if (origin == Origin.ORIGIN_GUIDE_END) {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // The enum is stored as a Serializable and read back with getSerializableExtra in
                // initData.
                putExtra(EXTRA_OI, origin)
                putExtra(EXTRA_OTHER_INFO, otherInfo)
                putExtra(
                    EXTRA_DM,
                    fromPlanRecommend && DiscountManager.getInstance().isDiscountActive(context)
                )
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * The lazy view lookups resolve on first access, which must come after the layout from
     * getLayoutId is in place; otherwise findViewById returns null and the non-null cast fails.
     */
    private val discountCountdownGroup: Group by lazy { findViewById(R.id.discount_countdown_layout) }
    private val newRateGroup: Group by lazy { findViewById(R.id.new_rate_group) }
    private val advantagesBgView by lazy { findViewById<View>(R.id.advantages_bg_view) }
    private val hourTv: TextView by lazy { findViewById(R.id.hr_tv) }
    private val priceOneCoffeeNumTv: TextView by lazy { findViewById(R.id.tv_price_one_coffee_num) }
    private val priceThreeCoffeeNumTv: TextView by lazy { findViewById(R.id.tv_price_three_coffee_num) }
    private val minuteTv: TextView by lazy { findViewById(R.id.min_tv) }
    private val secondTv: TextView by lazy { findViewById(R.id.sec_tv) }
    private val topBgViewPager: ViewPager by lazy { findViewById(R.id.vp_top_bg) }
    private val featuresYouTv: TextView by lazy { findViewById(R.id.tv_features_you) }
    private val day28Tv: TextView by lazy { findViewById(R.id.tv_28_day) }
    private val day28AllTv: TextView by lazy { findViewById(R.id.tv_28_day_all) }
    private val titleBottomLayout: ConstraintLayout by lazy { findViewById(R.id.title_bottom_cl) }
    private val newMoreHealthTv: TextView by lazy { findViewById(R.id.new_more_health_tv) }
    lateinit var amazingTransformationsDots: DotsIndicator
    val loseWeightReachOnTv: TextView by lazy { findViewById(R.id.lose_weight_reach_on_tv) }
    val loseWeightDateTv: TextView by lazy { findViewById(R.id.lose_weight_date_tv) }
    val loseWeightLoseTv: TextView by lazy { findViewById(R.id.lose_weight_lose_tv) }
    private val provenWorkTv: TextView by lazy { findViewById(R.id.proven_work_tv) }
    lateinit var priceTopView: View
    lateinit var priceBottomView: View
    /**
     * Read from AppFlags only once; later flag changes do not affect this instance. It drives only
     * the multiplier labels.
     */
    private val subscribeFlag: Boolean by lazy { AppFlags.getSubscribeFlag(this) }

    lateinit var rootNestedScrollView: NestedScrollView

    private val handler = Handler(PremiumHandlerCallback(this))

    /**
     * Runs the screen's setup: resolves the origin, marks the page as shown and writes the show
     * logs.
     */
    override fun initData() {
        showSubscribeDescription = AppFlags.isSubscriptionMode(this) // #mark 是否显示会员描述信息

        // A missing extra makes getSerializableExtra return null, and casting null to the non-null
        // Origin throws; the catch turns that, or any other cast failure, into ORIGIN_OTHER.
        origin = try {
            intent.getSerializableExtra(EXTRA_OI) as Origin
        } catch (e: Exception) {
            Origin.ORIGIN_OTHER
        }
        logHelper.origin = origin
        // A missing extra becomes the literal "null", so event labels such as "success month_" +
        // otherInfo still get a suffix.
        logHelper.otherInfo = logHelper.activity.intent.getStringExtra(EXTRA_OTHER_INFO) ?: "null"

        // Paired with setClosed(true) in onDestroy.
        IapShowStateManager.getInstance(this).onShow()

        // 购买页展现记录写入日志文件
        val showMessage = "购买页展现_" + logHelper.origin.value
        val logContext = logHelper.activity
        // The file append runs on the IO dispatcher in GlobalScope, so it is not cancelled when
        // the activity finishes. Each showing appends one line to crash.log in filesDir, and any
        // I/O error is only printed.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                File(logContext.filesDir, "crash.log").appendText(showMessage + "\n")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The check compares enum identity rather than value, because X_GUIDE_IAP and
        // ORIGIN_GUIDE_END share the value "new".
        if (logHelper.origin == Origin.X_GUIDE_IAP) {
            val guideContext = logHelper.activity
            EventLogger.getInstance(guideContext).log(guideContext, "New user flow 2.0", "show_iap")
        }
        logHelper.log("show")
    }

    override fun getLayoutId() = R.layout.activity_premium

    override fun initViews() {
        premiumAdvantagesViewPager = findViewById(R.id.vp_premium_advantages)
        premiumAdvantagesDotsIndicator = findViewById(R.id.dots_indicator_vp_premium_advantages)
        expendAdvantagesLayout = findViewById(R.id.layout_premium_expend_advantages)
        amazingTransformationsViewPager = findViewById(R.id.vp_amazing_transformations)
        amazingTransformationsDots = findViewById(R.id.dots_amazing_transformations)
        priceTopView = findViewById(R.id.layout_iap_price_top)
        priceBottomView = findViewById(R.id.layout_iap_price_bottom)
        rootNestedScrollView = findViewById(R.id.nsv_root)

        // The close button goes through finishWithRedirect(false), the same path as back, so guide
        // origins still land on MainActivity.
        findViewById<View>(R.id.iv_close).setOnClickListener {
            logHelper.log("ClickClose")

            finishWithRedirect(false)
        }

        // A user who is already premium gets a summary page: the carousel, both price blocks, the
        // countdown and the title footer are hidden, and the features title moves up under the
        // toolbar.
        if (UserDataRepository.getInstance(this).isPremiumUser(this)) {
            adaptStatusBar(R.id.ll_toolbar, R.id.tv_features_you)

            topBgViewPager.visibility = View.GONE
            priceTopView.visibility = View.GONE
            priceBottomView.visibility = View.GONE
            discountCountdownGroup.visibility = View.GONE
            titleBottomLayout.visibility = View.GONE

            val params = featuresYouTv.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = resources.getDimension(R.dimen.dp_50).toInt()
            featuresYouTv.text = getString(R.string.the_features_you_have)
            featuresYouTv.typeface = Typeface.DEFAULT_BOLD

            // The when covers both ThemeType values, so the background is always set.
            findViewById<View>(R.id.view_root).setBackgroundResource(
                when (themeType) {
                    ThemeType.LIGHT -> R.color.light_theme_colorPremiumCanGetBG
                    ThemeType.DARK -> R.color.dark_theme_colorPremiumCanGetBG
                }
            )
        } else {
            adaptStatusBar(R.id.ll_toolbar)

            featuresYouTv.text = getString(R.string.features_you_can_get)

            topBgViewPager.visibility = View.VISIBLE
            // Three top cover pages, auto-advanced through startAutoScroll on a 3000 ms period;
            // the touch listener gets the activity so it can work with that scrolling.
            val topCoverCreator = TopCoverViewCreator(this)
            topBgViewPager.adapter = ViewListPagerAdapter(
                arrayListOf(
                    topCoverCreator.create(R.drawable.pic_iap_top_cover),
                    topCoverCreator.create(R.drawable.pic_iap_top_cover_two),
                    topCoverCreator.create(R.drawable.pic_iap_top_cover_three)
                )
            )
            topBgViewPager.setOnTouchListener(TopCoverTouchListener(this))
            startAutoScroll(topBgViewPager, 3000)
            priceTopView.visibility = View.VISIBLE
            priceBottomView.visibility = View.VISIBLE

            findViewById<View>(R.id.view_root).setBackgroundResource(
                when (themeType) {
                    ThemeType.LIGHT -> R.color.light_theme_colorBackgroundBLightArea
                    ThemeType.DARK -> R.color.dark_theme_colorBackgroundBLightArea
                }
            )

            // Here isPremium() means the discount flag. The discount page shows the countdown row;
            // the regular page shows the title footer and loads the goal asynchronously, with the
            // callback filling the lose-weight text views later.
            if (isPremium()) {
                discountCountdownGroup.visibility = View.VISIBLE
                titleBottomLayout.visibility = View.GONE
            } else {
                discountCountdownGroup.visibility = View.GONE

                titleBottomLayout.visibility = View.VISIBLE

                WeightRepository.getInstance(this).loadGoal(
                    LoseWeightGoalCallback(this)
                )
            }

            // Both price blocks are bound with the same logic; true marks the top block, the only
            // one that shows the remind-later button.
            bindPriceView(priceTopView, true)
            bindPriceView(priceBottomView, false)
        }

        advantagesBgView.visibility = if (InsightRepository.getInstance().isInsightEnabled(this)) View.VISIBLE else View.GONE
        // 加载会员权益页面
        val introduceOne = layoutInflater.inflate(R.layout.layout_iap_introduce_one, null)
        val introduceTwo = layoutInflater.inflate(R.layout.layout_iap_introduce_two, null)
        val introduceThree = layoutInflater.inflate(R.layout.layout_iap_introduce_three, null)
        val introduceFour = layoutInflater.inflate(R.layout.layout_iap_introduce_four, null)

        premiumAdvantagesViewPager.adapter =
            ViewListPagerAdapter(mutableListOf(introduceOne, introduceTwo, introduceThree, introduceFour))
        premiumAdvantagesDotsIndicator.setViewPager(premiumAdvantagesViewPager)

        // 首次打开(或配置开启)时,按屏幕高度执行滚动
        if (
            (IapConfig.getInstance(this).autoScrollToPrice || PreferenceStore.getInstance(this).getBoolean("pb_ifop", true)
                    ) && !UserDataRepository.getInstance(this).isPremiumUser(this)
        ) {
            PreferenceStore.getInstance(this).putBoolean("pb_ifop", false)
            val screenHeight = resources.displayMetrics.heightPixels
            rootNestedScrollView.post(FirstOpenScrollRunnable(this, screenHeight))
            rootNestedScrollView.postDelayed(FirstOpenDelayedScrollRunnable(screenHeight, this), 500)
        }

        // Both labels are the number 28 followed by the localised "days" string.
        day28Tv.text = "28 ${getString(R.string.days)}"
        day28AllTv.text = "28 ${getString(R.string.days)}"

        if (InsightRepository.getInstance().isInsightEnabled(this)) {
            insightForYouTv.visibility = View.VISIBLE
            insightScrollView.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.pic_iap_insight_card_1)
                .into(findViewById<ImageView>(R.id.insight_one_iv))
            Glide.with(this).load(R.drawable.pic_iap_insight_card_2)
                .into(findViewById<ImageView>(R.id.insight_two_iv))
            Glide.with(this).load(R.drawable.pic_iap_insight_card_3)
                .into(findViewById<ImageView>(R.id.insight_three_iv))
        } else {
            insightForYouTv.visibility = View.GONE
            insightScrollView.visibility = View.GONE
        }

        // The rate group is shown unconditionally on every page type.
        newRateGroup.visibility = View.VISIBLE


        provenWorkTv.text = Html.fromHtml(getString(R.string.proven_work_million_users))
        val transformationsLayoutParams = amazingTransformationsViewPager.layoutParams
        if (transformationsLayoutParams != null && transformationsLayoutParams is ConstraintLayout.LayoutParams) {
            // The pager height keeps a 305:345 width-to-height ratio of the screen width minus
            // dp_72. For example, with a 1080 px wide screen and dp_72 at 216 px: (1080 − 216) ×
            // 345 / 305 = 977.3, truncated to 977 px. The layout params are written back only when
            // they are ConstraintLayout params.
            val maxHeight = resources.displayMetrics.widthPixels - resources.getDimension(R.dimen.dp_72)
            transformationsLayoutParams.height = (maxHeight * 345 / 305).toInt()
            amazingTransformationsViewPager.layoutParams = transformationsLayoutParams
        }
        // A limit of 2 keeps all three testimonial pages alive in memory, so swiping never
        // re-creates them.
        amazingTransformationsViewPager.offscreenPageLimit = 2
        amazingTransformationsViewPager.adapter = ViewListPagerAdapter(
            mutableListOf<View>().apply {
                // The weights are passed in pounds; createUserSayView halves them for metric
                // users, so 8, 12 and 4 become 4, 6 and 2 kg.
                this += createUserSayView(
                    R.layout.layout_iap_user_say_one_new,
                    8,
                    R.drawable.pic_user_say_lisa
                )
                this += createUserSayView(
                    R.layout.layout_iap_user_say_two_new,
                    12,
                    R.drawable.pic_user_say_b
                )
                this += createUserSayView(
                    R.layout.layout_iap_user_say_three_new,
                    4,
                    R.drawable.pic_user_say_p
                )
            }
        )
        amazingTransformationsDots.setViewPager(amazingTransformationsViewPager)
        // Page changes, touches and root scrolling each get a dedicated listener object; the touch
        // and scroll listeners hold this activity.
        amazingTransformationsViewPager.addOnPageChangeListener(TransformationsPageChangeListener())

        amazingTransformationsViewPager.setOnTouchListener(TransformationsTouchListener(this))

        rootNestedScrollView.setOnScrollChangeListener(RootScrollChangeListener(this))

        // subscribeFlag only swaps the label format between "1x" and "x1" and between "5x" and
        // "x5".
        priceOneCoffeeNumTv.text = if (isAltMultiplierLabel()) "1x" else "x1"
        priceThreeCoffeeNumTv.text = if (isAltMultiplierLabel()) "5x" else "x5"
    }

    /**
     * Inflates a testimonial page and fills its weight badge. In metric mode the weight is halved
     * with integer division, so 12 becomes "-6kg" and an odd value such as 7 would become "-3kg";
     * otherwise the text is "-12lbs". The unit suffix is then drawn at 0.6 of the text size.
     */
    fun createUserSayView(resLayout: Int, weight: Int, avatarRes: Int): View {

        var userSayViewOne = layoutInflater.inflate(resLayout, null)

        val weightUnitStr = getString(
            if (UserDataRepository.getInstance(this)
                    .getWeightUnit(this) == WeightUnit.METRIC
            ) R.string.kg else R.string.lbs
        )

        val weightNumStr = if (UserDataRepository.getInstance(this)
                .getWeightUnit(this) == WeightUnit.METRIC
        )
            "-${weight.div(2)}$weightUnitStr"
        else
            "-${weight}$weightUnitStr"
        val topIcon = userSayViewOne.findViewById<ImageView>(R.id.top_iv)
        // Pages whose layout has no top_iv, or calls with avatarRes 0, skip the image load.
        if (topIcon != null && avatarRes != 0) {
            Glide.with(this).load(avatarRes).into(topIcon)
        }

        val weightIcon = userSayViewOne.findViewById<TextView>(R.id.weight_icon_tv)
        if (weightIcon != null) {
            val weightSpan = SpannableString(weightNumStr)

            // The unit span runs from the first occurrence of the unit string to its end. For
            // "-6kg" that is 2 to 4. The string always contains the unit because it was built from
            // it, so indexOf never returns -1 here.
            weightSpan.setSpan(
                RelativeSizeSpan(0.6f), weightNumStr.indexOf(weightUnitStr),
                weightNumStr.indexOf(weightUnitStr) + weightUnitStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            weightIcon.text = weightSpan
        }

        return userSayViewOne
    }

    /**
     * Posts one AutoScrollRunnable after scrollTime + 100 ms, so 3100 ms for the top carousel.
     * Nothing is posted once the activity is destroyed.
     */
    fun startAutoScroll(scrollView: ViewPager, scrollTime: Long) {
        if (isDestroyed) {
            return
        }
        scrollView.postDelayed(AutoScrollRunnable(scrollView, this, scrollTime), scrollTime + 100)
    }

    /**
     * 折扣倒计时刷新
     */
    override fun updateCountdown() {
        val discountManager = DiscountManager.getInstance()
        if (!discountManager.isDiscountActive(this)) {
            discountManager.stopCountdown(this)

            finishWithRedirect(false)

            return
        }

        val time = discountManager.getRemainingTime(this)
        val hourCount = time / (1000 * 60 * 60)
        hourTv.text = if (hourCount < 10) "0$hourCount" else hourCount.toString()
        val minuteCount = time % (1000 * 60 * 60) / (1000 * 60)
        minuteTv.text = if (minuteCount < 10) "0$minuteCount" else minuteCount.toString()
        val secondCount = time % (1000 * 60) / 1000
        secondTv.text = if (secondCount < 10) "0$secondCount" else secondCount.toString()
    }

    /**
     * super.onBackPressed is not called; finishWithRedirect finishes the activity, after the
     * guide-specific events are logged for the two guide origins.
     */
    override fun onBackPressed() {
        if (origin == Origin.ORIGIN_GUIDE_END) {
            EventLogger.getInstance(this).log(this, "guide_new_user_flow_android", "back_iap")
        }
        if (logHelper.origin == Origin.X_GUIDE_IAP) {
            val guideContext = logHelper.activity
            EventLogger.getInstance(guideContext).log(guideContext, "New user flow 2.0", "back_iap")
        }
        logHelper.log("ClickClose")

        finishWithRedirect(false)
    }

    /**
     * The countdown is stopped again here as well as in onPause, and the show-state manager is
     * told the page is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        IapShowStateManager.getInstance(this).setClosed(true)
        DiscountManager.getInstance().stopCountdown(this)
    }

    /**
     * 新手引导来源时先跳转首页,购买成功后按需打开会员页,然后关闭当前页
     */
    fun finishWithRedirect(forceUpdateRecommendItem: Boolean) {
        if (origin == Origin.ORIGIN_GUIDE_END || origin == Origin.X_GUIDE_IAP) {
            val redirectSelf = origin == Origin.X_GUIDE_IAP
            Intent(this, MainActivity::class.java).apply {
                if (redirectSelf) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(this)
            }
        }
        if (forceUpdateRecommendItem) {
            if (AppFlags.isSubscriptionMode(this)) {
                startActivity(Intent(this, PremiumedActivity::class.java))
            }
        }
        finish()
    }

    /**
     * Paired with startCountdown in onResume, so the countdown ticks only while the page is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        DiscountManager.getInstance().stopCountdown(this)
    }

    /**
     * Only the discount page has a countdown. If the discount expired while the page was in the
     * background, the page closes instead of restarting the timer.
     */
    override fun onResume() {
        super.onResume()

        if (isPremium()) {
            val discountManager = DiscountManager.getInstance()
            if (!discountManager.isDiscountActive(this)) {
                discountManager.stopCountdown(this)

                finishWithRedirect(false)

                return
            }
            discountManager.startCountdown(this)
        }
    }

    /**
     * Binds one price block: scroll is the block's root view and one is true only for the top
     * block. Both calls from initViews share priceMonths, so the selection stays the same in both
     * blocks.
     */
    fun bindPriceView(scroll: View, one: Boolean) {
        val iapPriceDiscountContainer = scroll.findViewById<ConstraintLayout>(R.id.price_discount_premium_cl)
        val iapPriceContainer = scroll.findViewById<ConstraintLayout>(R.id.price_premium_cl)
        // The discount page shows a single 12-month card. Its original price comes from
        // getOriginalPrice with 12 and the given factor, and priceMonths is fixed at 12.
        if (isPremium()) {
            iapPriceDiscountContainer.visibility = View.VISIBLE
            iapPriceContainer.visibility = View.GONE
            val premiumTimeTv = scroll.findViewById<AppCompatTextView>(R.id.premium_time_tv)
            val premiumNumTv = scroll.findViewById<AppCompatTextView>(R.id.premium_num_tv)

            val oldPremiumNumTv = scroll.findViewById<AppCompatTextView>(R.id.premium_num_old_tv)
            premiumTimeTv.text = "/ ${getString(R.string.pay_12_month, "12")}"
            premiumNumTv.text = PriceManager.getInstance(application).getPrice(12)
            oldPremiumNumTv.text = PriceManager.getInstance(application).getOriginalPrice(12, 0.350175f)

            priceMonths = 12

        } else {
            iapPriceDiscountContainer.visibility = View.GONE
            iapPriceContainer.visibility = View.VISIBLE

            val priceOneTv = scroll.findViewById<AppCompatTextView>(R.id.tv_price_one)
            val priceOnePremiumDurationTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_one_premium_duration)
            val viewPriceOneBg = scroll.findViewById<View>(R.id.view_price_one_bg)

            val priceOneOriginalPriceTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_one_original_price)
            val priceOneCutOffTv = scroll.findViewById<AppCompatTextView>(R.id.tv_price_one_cut_off)
            val priceOneCoffeeDurationTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_one_coffee_duration)

            val priceThreeTv = scroll.findViewById<AppCompatTextView>(R.id.tv_price_three)
            val priceThreePremiumDurationTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_three_premium_duration)
            val viewPriceThreeBg = scroll.findViewById<View>(R.id.view_price_three_bg)

            val priceThreeOriginalPriceTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_three_original_price)
            val priceThreeCutOffTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_three_cut_off)
            val priceThreeCoffeeDurationTv =
                scroll.findViewById<AppCompatTextView>(R.id.tv_price_three_coffee_duration)

            // The first tier uses getPrice(1) and is labelled one month; the second uses
            // getPrice(3) but is labelled with the 12-month string. Both show the same "60"
            // percent saving text.
            priceOneTv.text = PriceManager.getInstance(application).getPrice(1)
            priceOnePremiumDurationTv.text =
                "/ ${getString(R.string.one_month)}"
            priceOneCoffeeDurationTv.text =
                getString(R.string.one_month)
            priceOneCutOffTv.text =
                getString(R.string.premium_price_save, getString(R.string.x_percent, "60"))

            priceOneOriginalPriceTv.text = PriceManager.getInstance(application).getOriginalPrice(1, 0.5999f.div(1))

            // The price text of the second tier sets the font sizes for both tiers: 8 to 10
            // characters use the middle sizes, more than 10 the smallest, and fewer than 8 the
            // largest. For example, a 6-character price gets sp_20 for the prices, sp_17 for the
            // duration labels and sp_16 for the original prices.
            val priceThreeTvText = PriceManager.getInstance(application).getPrice(3)

            priceThreeTv.text = priceThreeTvText
            priceThreePremiumDurationTv.text = "/ ${getString(R.string.pay_12_month, "12")}"
            priceThreeCoffeeDurationTv.text =
                getString(R.string.pay_12_month, "12")
            priceThreeCutOffTv.text =
                getString(R.string.premium_price_save, getString(R.string.x_percent, "60"))
            priceThreeOriginalPriceTv.text = PriceManager.getInstance(application).getOriginalPrice(3, 0.5999f.div(1))

            val priceFontSize: Float
            val priceDurationFontSize: Float
            val priceHalfOffFontSize: Float

            // 按价格文字长度调整字号
            when {
                priceThreeTvText.length in 8..10 -> {
                    priceFontSize = resources.getDimension(R.dimen.sp_15)
                    priceDurationFontSize = resources.getDimension(R.dimen.sp_18)
                    priceHalfOffFontSize = resources.getDimension(R.dimen.sp_14)
                }
                priceThreeTvText.length > 10 -> {
                    priceFontSize = resources.getDimension(R.dimen.sp_12)
                    priceDurationFontSize = resources.getDimension(R.dimen.sp_14)
                    priceHalfOffFontSize = resources.getDimension(R.dimen.sp_11)
                }
                else -> {
                    priceFontSize = resources.getDimension(R.dimen.sp_17)
                    priceDurationFontSize = resources.getDimension(R.dimen.sp_20)
                    priceHalfOffFontSize = resources.getDimension(R.dimen.sp_16)
                }
            }

            // The variable named priceDurationFontSize is applied to the price numbers, and
            // priceFontSize to the duration labels.
            priceOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceDurationFontSize)
            priceThreeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceDurationFontSize)
            priceOnePremiumDurationTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSize)
            priceThreePremiumDurationTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceFontSize)
            priceOneOriginalPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceHalfOffFontSize)
            priceThreeOriginalPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceHalfOffFontSize)


            // Each bind resets the selection to the first tier. The tier click listeners restyle
            // both blocks, so the top and bottom cards always highlight the same tier.
            priceMonths = 1
            viewPriceOneBg.setOnClickListener {
                logHelper.log("ClickOne")
                priceMonths = 1
                updatePriceTheme(priceTopView)
                updatePriceTheme(priceBottomView)
            }
            viewPriceThreeBg.setOnClickListener {
                priceMonths = 3
                updatePriceTheme(priceTopView)
                updatePriceTheme(priceBottomView)

                logHelper.log("ClickThree")
            }
        }
        val toPayTimesTv = scroll.findViewById<TextView>(R.id.tv_bt_continue)

        val priceSubscribeDescriptionTv =
            scroll.findViewById<AppCompatTextView>(R.id.tv_subscribe_description_text)
        val priceSubscribeDescriptionViewCover =
            scroll.findViewById<View>(R.id.view_subscribe_description_view_cover)
        val priceSubscribeDescriptionMoreIv =
            scroll.findViewById<View>(R.id.iv_expend_subscribe_description_more)

        // 恢复购买
        val recoveryPurchasesTv = scroll.findViewById<AppCompatTextView>(R.id.tv_recovery_purchase)
        //稍后提醒
        val remindMyLayout = scroll.findViewById<View>(R.id.tv_bt_belater)
        // The remind-later button appears only in the top block and closes the page with finish()
        // directly, skipping the redirect logic.
        remindMyLayout.visibility = if (one) View.VISIBLE else View.GONE
        remindMyLayout.setOnClickListener {
            logHelper.log("ClickBeLater")
            pendingFlag = true
            finish()
        }

        // The discount page's button offers the "35" percent saving text; the regular page shows
        // plain "continue".
        toPayTimesTv.text =
            if (isPremium()) getString(
                R.string.save_percent_now,
                getString(R.string.x_percent, "35")
            )
            else getString(R.string.action_continue)

        // A single listener instance receives the description text, the cover and the expand
        // arrow, so tapping either the cover or the arrow goes through the same handler.
        if (showSubscribeDescription) {
            priceSubscribeDescriptionTv.visibility = View.VISIBLE
            priceSubscribeDescriptionViewCover.visibility = View.VISIBLE
            priceSubscribeDescriptionMoreIv.visibility = View.VISIBLE
            val handleEvent = SubscribeDescriptionClickListener(
                priceSubscribeDescriptionTv, priceSubscribeDescriptionViewCover, priceSubscribeDescriptionMoreIv
            )

            priceSubscribeDescriptionViewCover.setOnClickListener(handleEvent)
            priceSubscribeDescriptionMoreIv.setOnClickListener(handleEvent)
        } else {
            priceSubscribeDescriptionTv.visibility = View.GONE
            priceSubscribeDescriptionViewCover.visibility = View.GONE
            priceSubscribeDescriptionMoreIv.visibility = View.GONE
        }
        //确认支付
        toPayTimesTv.setOnClickListener(ContinueClickListener(this))

        // Both blocks are restyled on every bind. During the first bind the bottom block is styled
        // early, and the second bind restyles it again with the same priceMonths.
        updatePriceTheme(priceTopView)
        updatePriceTheme(priceBottomView)

        val text = getString(R.string.recovery_purchase)
        val content = SpannableString(text)
        // The underline spans the whole localised restore-purchase text.
        content.setSpan(UnderlineSpan(), 0, text.length, 0)
        recoveryPurchasesTv.text = content

        recoveryPurchasesTv.setOnClickListener(RestorePurchaseClickListener(this))
    }

    /**
     * 根据当前选中的价格档位刷新选中样式
     */
    fun updatePriceTheme(scroll: View) {
        val iapPriceCircleOneIv = scroll.findViewById<AppCompatImageView>(R.id.iv_price_one_circle)
        val viewPriceOneBg = scroll.findViewById<View>(R.id.view_price_one_bg)

        val iapPriceCircleThreeIv = scroll.findViewById<AppCompatImageView>(R.id.iv_price_three_circle)
        val viewPriceThreeBg = scroll.findViewById<View>(R.id.view_price_three_bg)

        val groupPriceOneOriginal = scroll.findViewById<Group>(R.id.group_price_one_original)
        val groupPriceOneCoffee = scroll.findViewById<Group>(R.id.group_price_one_coffee)
        val groupPriceThreeOriginal = scroll.findViewById<Group>(R.id.group_price_three_original)
        val groupPriceThreeCoffee = scroll.findViewById<Group>(R.id.group_price_three_coffee)

        val circleBackgroundRes = when (themeType) {
            ThemeType.LIGHT -> R.drawable.shape_oval_iap_circle_light
            ThemeType.DARK -> R.drawable.shape_oval_iap_circle_dark
        }
        val selectedBackgroundRes = when (themeType) {
            ThemeType.LIGHT -> R.drawable.shape_bg_iap_price_tab_selected_light
            ThemeType.DARK -> R.drawable.shape_bg_iap_price_tab_selected_dark
        }

        when (priceMonths) {
            // Selecting the first tier shows its original-price and coffee groups and hides the
            // second tier's.
            1, 5 -> {
                iapPriceCircleOneIv.setImageResource(R.drawable.vector_ic_iap_select)
                iapPriceCircleThreeIv.setImageResource(circleBackgroundRes)

                viewPriceOneBg.setBackgroundResource(selectedBackgroundRes)
                viewPriceThreeBg.setBackgroundResource(0)

                groupPriceOneOriginal.visibility = View.VISIBLE
                groupPriceThreeOriginal.visibility = View.GONE

                groupPriceOneCoffee.visibility = View.VISIBLE
                groupPriceThreeCoffee.visibility = View.GONE
            }
            // Selecting the second tier shows only its original-price group; both coffee groups
            // are hidden.
            3, 6 -> {
                iapPriceCircleOneIv.setImageResource(circleBackgroundRes)
                iapPriceCircleThreeIv.setImageResource(R.drawable.vector_ic_iap_select)

                viewPriceOneBg.setBackgroundResource(0)
                viewPriceThreeBg.setBackgroundResource(selectedBackgroundRes)

                groupPriceOneOriginal.visibility = View.GONE
                groupPriceThreeOriginal.visibility = View.VISIBLE

                groupPriceThreeCoffee.visibility = View.GONE
                groupPriceOneCoffee.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    fun isAltMultiplierLabel(): Boolean {
        return subscribeFlag
    }

    /**
     * Returns the EXTRA_DM launch flag, not the user's subscription state; that state is checked
     * with UserDataRepository.isPremiumUser.
     */
    fun isPremium() = extraDbFlag

    /**
     * Handled on the main thread. The event has an effect only when the repository now reports a
     * premium user. purchaseType −1, 10 and 11 log nothing; 1 and 5 count as monthly and any other
     * value as yearly, with an extra insight event when the page was opened from ORIGIN_INSIGHT.
     * The page then closes with forceUpdateRecommendItem = true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PremiumEvent) {
        if (UserDataRepository.getInstance(this).isPremiumUser(this)) {
            dialog?.dismissDialog()

            val flagType = PriceManager.getInstance(this).purchaseType
            when (flagType) {
                -1, 10, 11 -> {
                }

                1, 5 -> {
                    if (logHelper.origin == Origin.ORIGIN_INSIGHT) {
                        val insightContext = logHelper.activity
                        EventLogger.getInstance(insightContext).log(
                            insightContext,
                            "insight_unlocksituation_iap",
                            "success month_" + logHelper.otherInfo
                        )
                    }
                    logHelper.log("SuccessMonth")
                }

                else -> {
                    if (logHelper.origin == Origin.ORIGIN_INSIGHT) {
                        val insightContext = logHelper.activity
                        EventLogger.getInstance(insightContext).log(
                            insightContext,
                            "insight_unlocksituation_iap",
                            "success year_" + logHelper.otherInfo
                        )
                    }
                    logHelper.log("SuccessYear")
                }
            }

            finishWithRedirect(true)
        }
    }

    /**
     * 购买页来源
     */
    enum class Origin(val value: String) {
        ORIGIN_OTHER("other"),
        ORIGIN_GUIDE_END("new"),
        ORIGIN_28DAY_NEW("28daynew"),
        ORIGIN_28DAY_PLAN("28days plan"),
        ORIGIN_INTERMEDIATE("intermediate"),
        ORIGIN_ADVANCED("advanced"),
        ORIGIN_AUTOPHAGY("autophagy"),
        ORIGIN_ONE_DAY_BREAK("one day break"),
        ORIGIN_MINE("setting"),
        ORIGIN_WEEKLY_NEW("weeklynew"),
        ORIGIN_DAILY("daily"),
        ORIGIN_INSIGHT("insight"),
        ORIGIN_DAILY_SETTING("daily_setting"),
        ORIGIN_HOME_FOREVER("常驻入口"),
        ORIGIN_DISCOUNT_DIALOG("discount"),
        ORIGIN_SAVE_MY_PLAN("save_myplan"),
        ORIGIN_QUICK_START_MYPLAN("quick_start_myplan"),
        ORIGIN_PLANLIST_START_MYPLAN("planlist_start_myplan"),
        ORIGIN_NEWPLAN_START_MYPLAN("newplan_start_myplan"),
        ORIGIN_ADVANCED_OUT("advanced_out"),
        ORIGIN_AUTOPHAGY_OUT("autophagy_out"),
        ORIGIN_DAILY_RECIPE("daily_diet_plan"),
        ORIGIN_PLAN_RECIPE("diet_plan"),
        X_GUIDE_IAP("new")
    }

}
