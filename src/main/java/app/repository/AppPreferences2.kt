/*
 * Holds the app's stored settings and flags as one shared object per process, obtained through the
 * companion's getInstance, which builds it once from the application context under a lock. Most
 * values are properties delegated to lazyPref, each built from a supplier object, and the set…
 * methods near the top assign such a property and then write the same value to PreferenceStore or
 * PreferenceStore2 under a fixed key. Other values, such as the flag-backed vars, counters and
 * timestamps, skip the delegate and read or write PreferenceStore2 through appContext on every
 * access. A little state lives only in memory: the cached open state, which setAppOpened also
 * reports to analytics and announces on the EventBus, and two plain sync fields. Derived checks
 * such as the version thresholds, isFirstOpen and the water tip rotation are computed from the
 * stored values on each call.
 */
package app.repository

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger2
import base.BaseActivity as ActivityHost
import app.jalribex.ViewFinderLambda
import app.delegate.getValue
import app.delegate.lazyPref
import app.delegate.setValue
import app.events.OpenStateChangedEvent
import app.listeners.LazyViewSupplier
import app.listeners.LoadingViewFactory
import app.ui.callbacks.ActivityViewSupplier
import app.ui.callbacks.DeferredUiSupplier
import app.ui.callbacks.LazyResolver
import app.ui.callbacks.ScreenViewSupplier
import app.ui.lookup.ActivityActionSupplier
import app.ui.lookup.ActivityViewLookup
import app.ui.lookup.ActivityViewLookup3
import app.ui.lookup.ActivityViewProvider
import app.ui.lookup.ActivityViewProvider2
import app.ui.lookup.DeferredValueProvider
import app.ui.lookup.ExtraViewLookup
import app.ui.lookup.FastingViewSupplier
import app.ui.lookup.HintTextProvider
import app.ui.lookup.IndexedFunction0
import app.ui.lookup.LazyFieldSupplier
import app.ui.lookup.LazyLookupPrimary
import app.ui.lookup.LazyLookupProvider
import app.ui.lookup.LazyLookupSecondary
import app.ui.lookup.LazyValueSupplier
import app.ui.lookup.LazyViewLookup3
import app.ui.lookup.LazyViewSupplier3
import app.ui.lookup.LazyViewSupplierExtra
import app.ui.lookup.MixedViewLookup
import app.ui.lookup.SwitchViewSupplier
import app.ui.lookup.ValueLookup
import app.ui.lookup.ValueSupplier
import app.ui.lookup.ViewAndActionSupplier
import app.ui.lookup.ViewFactory
import app.ui.lookup.ViewFinder
import app.ui.lookup.ViewFinder4
import app.ui.lookup.ViewFinder6
import app.ui.lookup.ViewFinderConfig
import app.ui.lookup.ViewLookup
import app.ui.lookup.ViewLookup10
import app.ui.lookup.ViewLookup2
import app.ui.lookup.ViewLookup3
import app.ui.lookup.ViewLookup5
import app.ui.lookup.ViewLookup6
import app.ui.lookup.ViewLookup8
import app.ui.lookup.ViewLookup9
import app.ui.lookup.ViewLookupSupplier
import app.ui.lookup.ViewLookupTask
import app.ui.lookup.ViewLookupTask2
import app.ui.lookup.ViewLookupTaskOne
import app.ui.lookup.ViewOrValueSupplier
import app.ui.lookup.ViewProvider
import app.ui.lookup.ViewProvider3
import app.ui.lookup.ViewProvider4
import app.ui.lookup.ViewSupplier
import app.ui.lookup.ViewSupplier10
import app.ui.lookup.ViewSupplier2
import app.ui.lookup.ViewSupplier6
import app.ui.lookup.ViewSupplier7
import app.ui.lookup.ViewSupplier8
import app.ui.lookup.ViewSupplierExtra
import app.ui.lookup.ViewValueSupplier
import app.ui2.InsightConfig
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.utils.CalendarUtils
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import priritix.zero.fastingtracker.weightloss.views.FoodFastingTestDateInitializer
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * Callers normally reach this through InstanceProvider.getInstance rather than the constructor, so
 * that all of them share one instance and its in-memory fields.
 */
class AppPreferences2(context: Context){
    /**
     * Keeps the application context of whatever context is passed, so the instance never holds the
     * caller's own context; every direct store access below that has no context parameter uses it.
     */
    val appContext = context.applicationContext

    /**
     * Returns the same object as appContext, under the name that code expecting a Context-like
     * member can use.
     */
    val applicationContext: android.content.Context
        get() = appContext
    /** 是否开启 开始前一小时提醒 */
    var isOneHourBeforeStartNotificationOpen: Boolean by lazyPref(
        ViewLookup6(this, 15)
    )

    /** 是否开启 结束前一小时提醒  */
    var isOneHourBeforeEndNotificationOpen: Boolean by lazyPref(
        ValueSupplier(this, 16)
    )

    /** 是否开启 开始断食提醒  */
    var isStartFastingNotificationOpen: Boolean by lazyPref(
        LazyLookupProvider(this, 19)
    )

    /** 是否开启 结束断食提醒  */
    var isEndFastingNotificationOpen: Boolean by lazyPref(
        LazyViewSupplierExtra(this, 16)
    )

    /** 是否开启 断食过半提醒  */
    var isHalfwayThroughNotificationOpen: Boolean by lazyPref(
        IndexedFunction0(this, 20)
    )

    /** 是否开启 进入脂肪燃烧阶段提醒  */
    var isFatBurningNotificationOpen: Boolean by lazyPref(
        ViewLookup(this, 23)
    )

    /** 是否开启 进入自噬阶段提醒  */
    val isAutoPhagyNotificationOpen: Boolean by lazyPref(
        SwitchViewSupplier(this, 19)
    )

    /** 是否已经展示过引导页  */
    var isShowedGuidePage: Boolean by lazyPref(
        ViewSupplier2(this, 20)
    )

    /** 是否展示过 IAP 引导页  */
    var isShowedGuideIapPage: Boolean by lazyPref(
        ViewLookup3(this, 20)
    )

    /** 引导 Premium 页面是否正在展示  */
    var isGuidePremiumActivityShowing: Boolean by lazyPref(
        ValueLookup(this, 20)
    )

    /** 引导开始断食页面是否正在展示  */
    var isXGuideStartFastingShowing: Boolean by lazyPref(
        LazyViewSupplier3(this, 19)
    )

    /** 是否需要展示首次断食引导  */
    val isNeedShowFirstFastGuide: Boolean by lazyPref(
        FastingViewSupplier(this, 14)
    )

    /** 是否发送 引导页 主页展示 analytics  */
    var isSendGuideShowZhuyeAnalytics: Boolean by lazyPref(
        ViewOrValueSupplier(this, 22)
    )

    /** 是否发送 引导页 主页2 展示 analytics  */
    val isSendGuideShowZhuye2Analytics: Boolean by lazyPref(
        ViewLookup10(this, 22)
    )

    /** 是否发送 老用户犹豫 IAP 事件  */
    val isSendIapHesitateOldUser: Boolean by lazyPref(
        ViewFactory(this, 18)
    )

    /** 是否展示过喝水引导页 */
    val isShowedWaterGuidePage: Boolean by lazyPref(
        ViewProvider(this, 21)
    )

    /** 是否自动弹出断食贴士  */
    var isAutoShowFastingTipsDialog: Boolean by lazyPref(
        ViewFinderConfig(this, 21)
    )

    /** 上一餐 是否弹出断食贴士  */
    var isLastMealShowFastingTipsDialog: Boolean by lazyPref(
        ViewLookup5(this, 21)
    )

    /** 是否引导开始断食 */
    val isGuideStartFasting: Boolean by lazyPref(
        ActivityViewLookup(this, 17)
    )

    /** 断食结束 弹出过 底部弹窗  */
    val isShowedFastingEndBottom: Boolean by lazyPref(
        ViewValueSupplier(this, 20)
    )

    /** app 打开次数  */
    var appOpenTimes: Int by lazyPref(
        LazyFieldSupplier(this, 17)
    )

    /** rateUs 显示类型 */
    var rateUsShowType: Int by lazyPref(
        DeferredValueProvider(this, 17)
    )

    /** app 首次打开 版本号  */
    var firstOpenAppVersionCode: Long by lazyPref(
        AdFormat(this, context)
    )

    /** 是否已首次开始断食  */
    var isFirstStartFasting: Boolean by lazyPref(
        app.ui.listeners.ViewLookup(this, 21)
    )

    /** app 首次打开时间  */
    var firstOpenAppDate: Long by lazyPref(
        FirstOpenDateInitializer(
            this,
            context
        )
    )

    /** 是否显示过 体验深色模式 弹窗  */
    val isShowedTryDarkDialog: Boolean by lazyPref(
        DeferredUiSupplier(this, 24)
    )

    /** 用户是否启用 Google Fit  */
    val isUserEnabledGoogleFit: Boolean by lazyPref(
        ActivityViewSupplier(this, 22)
    )

    /** 上次 GoogleFit 同步时间  */
    val googleFitLastSyncTimestamp: Long by lazyPref(
        ScreenViewSupplier(this, 17)
    )

    /** 上次获取 喝水贴士 的时间  */
    var lastGetWaterTipsTimestamp: Long by lazyPref(
        LazyLookupPrimary(this, 21)
    )

    /** 喝水贴士 index  */
    var waterTipsIndex: Int by lazyPref(
        ViewSupplierExtra(this, 19)
    )

    /** 记录是否需要展示 喝水设置 红点  */
    var isShowWaterSettingRedPoint: Boolean by lazyPref(
        ViewFinder4(this, 21)
    )

    /** 是否已经展示过 选择计划页  */
    var isShowedChooseOnePlanPage: Boolean by lazyPref(
        ExtraViewLookup(
            context,
            21
        )
    )

    /** 用户开启精确闹钟请求弹窗出现次数  */
    var showExactAlarmPermDialogNum: Int by lazyPref(
        LazyResolver(
            context,
            21
        )
    )

    /** 是否发送 每日启动页 analytics  */
    val isSendDailySplashAnalytics: Boolean by lazyPref(
        ViewLookup9(
            context,
            19
        )
    )

    /** 日活 analytics 上次日期  */
    val lastDAUAnalyticsDate: Long by lazyPref(
        ViewSupplier7(
            context,
            14
        )
    )

    /** 测试用户日活日期  */
    val lastTestPeopleAnalyticsDate: Long by lazyPref(
        PrefsAccessor(
            context,
            0
        )
    )

    /** 小部件添加用户日活活跃日期  */
    val lastWidgetPeopleAddAnalyticsDate: Long by lazyPref(
        ActivityViewProvider2(
            context,
            16
        )
    )

    /** 小部件使用用户日活活跃日期  */
    val lastWidgetPeopleUseAnalyticsDate: Long by lazyPref(
        ActivityViewLookup3(
            context,
            15
        )
    )

    /** 喝水用户日活日期  */
    var lastWaterPeopleAnalyticsDate: Long by lazyPref(
        LazyViewSupplier(
            context,
            14
        )
    )

    /** 体重用户日活日期  */
    val lastWeightPeopleAnalyticsDate: Long by lazyPref(
        LoadingViewFactory(
            context,
            16
        )
    )

    /** 扫描用户日活日期  */
    val lastScannerPeopleAnalyticsDate: Long by lazyPref(
        HintTextProvider(
            context,
            16
        )
    )

    /** 扫描-小部件用户日活活跃日期  */
    val lastScannerPeopleWidgetAnalyticsDate: Long by lazyPref(
        ViewProvider3(
            context,
            21
        )
    )

    /** 断食-记录用户日活活跃日期  */
    val lastFoodFastingScannerPeopleLogAnalyticsDate: Long by lazyPref(
        ViewLookup8(
            context,
            18
        )
    )

    /** 断食-首次用户日活日期  */
    val lastFoodFastingScannerPeopleFirstAnalyticsDate: Long by lazyPref(
        LazyValueSupplier(
            context,
            19
        )
    )

    /** 断食-动画 用户日活日期  */
    val lastFoodFastingScannerPeopleDonghuaAnalyticsDate: Long by lazyPref(
        LazyLookupSecondary(
            context,
            16
        )
    )

    /** 断食-成功用户日活日期  */
    val lastFoodFastingScannerPeopleSuccessAnalyticsDate: Long by lazyPref(
        ViewSupplier6(
            context,
            24
        )
    )

    /** 断食-支付用户日活日期  */
    val lastFoodFastingScannerPeoplePayAnalyticsDate: Long by lazyPref(
        ActivityViewProvider(
            context,
            19
        )
    )

    /** 断食-扫描用户日活日期  */
    val lastFoodFastingScannerPeopleAnalyticsDate: Long by lazyPref(
        PrefsFlagSupplier(
            context,
            0
        )
    )

    /** 断食-测试用户日活日期 */
    val lastFoodFastingTestPeopleAnalyticsDate: Long by lazyPref(
        FoodFastingTestDateInitializer(context)
    )

    /** 挑战-开始断食 用户日活日期  */
    var lastChallengingStartFastingPeopleAnalyticsDate: Long by lazyPref(
        LazyViewLookup3(context, 20)
    )

    /** 挑战-开始断食 挑战中用户日活日期  */
    var lastChallengingStartFastingChallengingPeopleAnalyticsDate: Long by lazyPref(
        ViewLookupTaskOne(context, 22)
    )

    /** 挑战用户日活日期  */
    val lastChallengePeopleAnalyticsDate: Long by lazyPref(
        ViewLookupTask(context, 20)
    )

    /** 通知权限请求的次数  */
    val notificationRequestPermissionCount: Int by lazyPref(
        ViewSupplier8(
            context,
            17
        )
    )

    /** 用户设置的时间格式，初始值根据系统来  */
    var userTimeFormat: TimeFormat by lazyPref(
        ContextValueSupplier(this, context)
    )

    /**
     * 引导页 评分点击 好评 次数
     */
    val guideRateClickGoodNum: Int by lazyPref(
        MixedViewLookup(
            context,
            19
        )
    )

    /**
     * 是否展示 Daily DisBanner
     */
    var isShowDailyDisBanner: Boolean by lazyPref(
        ViewFinder6(this, 20)
    )

    /**
     * 是否展示 Fasting DisBanner
     */
    var isShowFastingDisBanner: Boolean by lazyPref(
        ViewFinderLambda(
            this,
            19
        )
    )

    /**
     * 是否展示 Feeding DisBanner
     */
    var isShowFeedingDisBanner: Boolean by lazyPref(
        ViewSupplier10(this, 21)
    )

    /**
     * 是否引导用户登录
     */
    val guideLoginUser: Boolean by lazyPref(
        ViewLookupTask2(
            context,
            16
        )
    )

    /**
     * 是否已发送 老用户 Daily AI 展示 事件
     */
    val sendOldDailyAiShow: Boolean by lazyPref(
        ViewProvider4(this, 25)
    )

    /**
     * 是否已发送 老用户 Daily AI 点击 事件
     */
    val sendOldDailyAiClick: Boolean by lazyPref(
        ViewLookup2(this, 19)
    )

    /**
     * 是否已发送 老用户 Meal 页面展示 事件
     */
    var sendOldMealPageShow: Boolean by lazyPref(
        ActivityActionSupplier(this, 19)
    )

    /**
     * 是否已发送 老用户 Meal 页面点击引导 事件
     */
    var sendOldMealPageClickGuide: Boolean by lazyPref(
        ViewLookupSupplier(this, 15)
    )

    /**
     * 是否已发送 People 展示 事件
     */
    var isSendPeopleShow: Boolean by lazyPref(
        ViewAndActionSupplier(this, 15)
    )

    /**
     * 是否首次登录
     */
    var isFirstLogin: Boolean by lazyPref(
        ViewFinder(this, 16)
    )

    /** 食物通知权限弹窗出现次数 */
    var showFoodNotificationsPermDialogNum: Int by lazyPref(
        ItemClickListener(
            context,
            1
        )
    )

    /**
     * Read-only here: the class has no setter for it, so its value comes only from the lazyPref
     * delegate.
     */
    val userUpdateIsSubscribe: Boolean by lazyPref(
        ViewSupplier(this, 18)
    )

    // ------------------------------[ get / set / is ]------------------------------------

    /** The fasting tips' switch, as the fasting page's tip closes it (its close handler's name for it). */
    fun setEnabled(context: Context, enabled: Boolean) = setAutoShowFastingTipsDialog(context, enabled)

    /**
     * Updates the delegated property first, then writes the same Boolean to PreferenceStore2 with
     * the caller's context; setEnabled forwards here unchanged.
     */
    fun setAutoShowFastingTipsDialog(context: Context, isAuto: Boolean) {
        isAutoShowFastingTipsDialog = isAuto
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_iasftd",
            isAuto
        )
    }
    /**
     * Same two-step pattern: assign the delegated property, then write the value under its
     * PreferenceStore2 key.
     */
    fun setShowDailyDisBanner(
        context: Context,
        value: Boolean
    ) {
        isShowDailyDisBanner = value
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_isdstb",
            value
        )
    }
    /**
     * Keeps the delegated value and the PreferenceStore2 entry in step; call this rather than
     * assigning the property alone, which skips the explicit store write.
     */
    fun setShowFastingDisBanner(
        context: Context,
        value: Boolean
    ) {
        isShowFastingDisBanner = value
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_isqfstb",
            value
        )
    }

    /**
     * Delegated property first, then the PreferenceStore2 write with the given context.
     */
    fun setShowFeedingDisBanner(
        context: Context,
        value: Boolean
    ) {
        isShowFeedingDisBanner = value
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_isqfedb",
            value
        )
    }

    /**
     * Unlike most setters here, this one writes to PreferenceStore, not PreferenceStore2, so any
     * reader of this key must use that store.
     */
    fun setFirstLogin(context: Context, value: Boolean) {
        isFirstLogin = value
        PreferenceStore.getInstance(context).putBoolean(
            "pb_is_fl",
            value
        )
    }

    /**
     * Takes no value: it can only turn the flag on, setting the property and the stored entry to
     * true; nothing in this class sets it back to false.
     */
    fun setFirstStartFasting(context: Context) {
        isFirstStartFasting = true
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_firstfasting",
            true
        )
    }

    /**
     * Writes through appContext and PreferenceStore, so the stored value does not depend on which
     * activity is passed in.
     */
    fun setGuidePremiumActivityShowing(context: ActivityHost, isShowing: Boolean) {
        isGuidePremiumActivityShowing = isShowing
        PreferenceStore.getInstance(appContext)
            .putBoolean(
                "pb_isgpa",
                isShowing
            )
    }

    /**
     * Null means the store has not been read yet; after the first read of isAppOpened or a call to
     * setAppOpened, the value here is used instead of the store.
     */
    private var cachedIsAppOpened: Boolean? = null

    /** App是否打开  */
    val isAppOpened: Boolean
        get() = cachedIsAppOpened ?: run {
            // On the first read, a missing entry counts as open (default true), and that result is
            // cached for later reads.
            val v = PreferenceStore2.getInstance(appContext)
                .getBoolean(
                    "pb_opn", true
                )
            cachedIsAppOpened = v
            v
        }

    /** App是否打开  */
    fun setAppOpened(context: Context, isOpen: Boolean) {
        // The cache is set before the analytics call, the store write and the event, so a
        // subscriber that reads isAppOpened on the posting thread already sees the new state.
        cachedIsAppOpened = isOpen
        if (isOpen) {
            // Each change of state is logged once per call, as either an open or a close event,
            // with the same second argument for both.
            AnalyticsLogger2.EventLogger.trackOpen(context, "3")
        } else {
            AnalyticsLogger2.EventLogger.trackCloseEvent(context, "3")
        }
        // Persists the state so that a new process, whose cache starts empty, reads it back in
        // isAppOpened.
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_opn",
            isOpen
        )
        // Posts a plain OpenStateChangedEvent with no payload; listeners must read isAppOpened to
        // learn the new state.
        EventBus.getDefault().post(OpenStateChangedEvent())

    }

    /**
     * Pairs the delegated property with a PreferenceStore2 write under its key, in the same order
     * as the other setters.
     */
    fun setShowedChooseOnePlanPage(context: Context, value: Boolean) {
        isShowedChooseOnePlanPage = value
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_iscop",
            value
        )
    }

    /** 标记引导图显示  */
    fun markGuidePagesShown(context: Context) {
        // 已经展示过引导页
        isShowedGuidePage = true
        // Each of the two flags is set on its property and then persisted, so the method writes
        // the store twice, once per key.
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_isgp",
            true
        )

        // 已经展示过 IAP 引导页
        isShowedGuideIapPage = true
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_isgip",
            true
        )
    }

    /**
     * Writes through appContext into PreferenceStore, not PreferenceStore2, whatever context is
     * passed.
     */
    fun setXGuideStartFastingShowing(context: Context, isShowing: Boolean) {
        isXGuideStartFastingShowing = isShowing
        PreferenceStore.getInstance(appContext)
            .putBoolean(
                "pb_isxsf",
                isShowing
            )
    }

    /**
     * Uses the caller's context with PreferenceStore, so this key lives in that store rather than
     * PreferenceStore2.
     */
    fun setLastMealShowFastingTipsDialog(context: Context, isAuto: Boolean) {
        isLastMealShowFastingTipsDialog = isAuto
        PreferenceStore.getInstance(context).putBoolean(
            "pb_ilmsftd",
            isAuto
        )
    }

    /**
     * Assigns the property, then stores the same Boolean in PreferenceStore through appContext.
     */
    fun setSendGuideShowZhuyeAnalytics(context: ActivityHost,  isAuto: Boolean) {
        isSendGuideShowZhuyeAnalytics = isAuto
        PreferenceStore.getInstance(appContext).putBoolean(
            "pb_isgsza",
            isAuto
        )
    }

    /**
     * The store's putInt takes the value before the key, the reverse of putBoolean's order, so
     * swapping them would not match the key used elsewhere.
     */
    fun setShowExactAlarmPermDialogNum(count: Int , context: Context) {
        showExactAlarmPermDialogNum = count
        PreferenceStore2.getInstance(context).putInt(
            count,
            "pb_seapdn"
        )
    }

    /** 记录食物通知权限弹窗出现次数  */
    fun setShowFoodNotificationsPermDialogNum(context: ActivityHost, isAuto: Int) {
        // The isAuto parameter carries the count of times the dialog was shown; it goes to the
        // property and then to PreferenceStore2 with the value-first putInt.
        showFoodNotificationsPermDialogNum = isAuto
        PreferenceStore2.getInstance(context).putInt(
            isAuto,
            "pb_foodpdn"
        )
    }

    /**
     * @param isShowing true 需要展示喝水设置红点 false 不展示
     */
    fun setShowWaterSettingRedPoint(context: Context, isShowing: Boolean) {
        // True marks the red point as needed, false clears it; both the property and the
        // PreferenceStore2 entry change.
        isShowWaterSettingRedPoint = isShowing
        PreferenceStore2.getInstance(context).putBoolean(
            "pb_swrp",
            isShowing
        )
    }

    /** 获取喝水贴士 index，不是同一天时切换到下一条  */
    fun updateWaterTipsIndex(context: Context): Int {
        // When FastingFlagCache's debugEnabled is on, the same-day check is skipped, so every call
        // advances the tip.
        if (!FastingFlagCache.getInstance(context).debugEnabled) {
            val lastTimestamp = lastGetWaterTipsTimestamp
            val currentTimeMillis = System.currentTimeMillis()
            val instance = Calendar.getInstance()
            // The comparison uses the calendar that CalendarUtils.withTimes returns, built from
            // the last fetch time and the current time, against instance on day of year, month and
            // year.
            val calendar = CalendarUtils.withTimes(instance, lastTimestamp, currentTimeMillis)
            if (instance.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
                && instance.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && instance.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            ) {
                // Same day: the stored index is returned as is and neither the index nor the
                // timestamp is written, so repeated calls on one day give one tip.
                return waterTipsIndex
            }
        }
        // New day or debug: the index moves on by one; for example, stored 5 becomes 6.
        var index = waterTipsIndex + 1
        waterTipsIndex = index
        // Wraps past 11 back to 1: stored 11 becomes 12, then 1. After any advance the index is
        // therefore between 1 and 11, and 0 only ever appears before the first advance.
        if (index > 11) {
            index = 1
            waterTipsIndex = index
        }
        // The advanced index is stored under its int key with the value-first putInt.
        PreferenceStore2.getInstance(context).putInt(
            index,
            "pi_wti"
        )
        // The fetch time is updated only on an advance, so the next same-day check compares
        // against the moment of this change.
        lastGetWaterTipsTimestamp = System.currentTimeMillis()
        PreferenceStore2.getInstance(context).putLong(
            lastGetWaterTipsTimestamp,
            "pl_lgwtt"
        )
        // Reads the index back through the delegated property after the writes, rather than
        // returning the local variable.
        return waterTipsIndex
    }

    /** 首次打开的版本号大于等于 150  */
    val isVersionAtLeast150: Boolean
        get() = firstOpenAppVersionCode >= 150

    /**
     * Like the other thresholds, this compares the version code recorded at first open, not the
     * running one, so it stays fixed across updates.
     */
    val isVersionAtLeast154: Boolean
        get() = firstOpenAppVersionCode >= 154L

    /**
     * True for installs whose first recorded version code is 140 or more, for example 150; false
     * for 139.
     */
    val isVersionAtLeast140: Boolean
        get() = firstOpenAppVersionCode >= 140L

    /** 首次打开的版本号大于等于 135  */
    val isVersionAtLeast135: Boolean
        get() = firstOpenAppVersionCode >= 135

    /** 首次打开的版本号大于等于 131  */
    val isVersionAtLeast131: Boolean
        get() = firstOpenAppVersionCode >= 131

    /** 首次打开的版本号大于等于 125  */
    val isVersionAtLeast125: Boolean
        get() = firstOpenAppVersionCode >= 125

    /** 首次打开的版本号大于等于 102  */
    val isVersionAtLeast102: Boolean
        get() = firstOpenAppVersionCode >= 102

    /**
     * Thresholds are independent checks on the same value; a first-open version of 120 passes 94
     * and 102 but fails 125 and above.
     */
    val isVersionAtLeast94: Boolean
        get() = firstOpenAppVersionCode >= 94L

    /** 首次打开的版本号大于等于 93  */
    val isVersionAtLeast93: Boolean
        get() = firstOpenAppVersionCode >= 93L

    /** 首次打开 App 的版本号是否低于 versionCode  */
    fun isBelowMinVersion(context: Context): Boolean {
        // Compares the first-open version code with the code returned by
        // InsightConfig.InstallDateHelper.versionCode; true when the install began on a smaller
        // code, and false when they are equal.
        return firstOpenAppVersionCode < InsightConfig.InstallDateHelper.versionCode(context)
    }

    // Flags that the backup restore (SyncManager.initialize) reads back, each kept in PreferenceStore2 under its key.
    private fun flag(key: String, default: Boolean) = PreferenceStore2.getInstance(appContext).getBoolean(key, default)
    /**
     * Both flag and setFlag go through appContext with PreferenceStore2, so the context parameters
     * of the public methods that call them do not change which store is used.
     */
    private fun setFlag(key: String, value: Boolean) = PreferenceStore2.getInstance(appContext).putBoolean(key, value)

    /**
     * Each flag-backed var below reads the store on every get, with its default when the key is
     * absent, and writes straight through on set; nothing is cached.
     */
    var isGuidedPlanStarted: Boolean
        get() = flag("pb_isgp", false)
        set(value) = setFlag("pb_isgp", value)
    var isGuidedIntroPlanStarted: Boolean
        get() = flag("pb_isgip", false)
        set(value) = setFlag("pb_isgip", value)
    var isAutoStartFirstDay: Boolean
        get() = flag("pb_iasftd", false)
        set(value) = setFlag("pb_iasftd", value)
    var isWeightGoalPlanSet: Boolean
        get() = flag("pb_iswgp", false)
        set(value) = setFlag("pb_iswgp", value)
    /**
     * The notification switches from here to planNotificationOn default to true, so a missing
     * entry means on.
     */
    var beforeStartNotificationOn: Boolean
        get() = flag("pb_ohbsn", true)
        set(value) = setFlag("pb_ohbsn", value)
    var beforeEndNotificationOn: Boolean
        get() = flag("pb_ohben", true)
        set(value) = setFlag("pb_ohben", value)
    var startFastingNotificationOn: Boolean
        get() = flag("pb_osfn", true)
        set(value) = setFlag("pb_osfn", value)
    var endFastingNotificationOn: Boolean
        get() = flag("pb_oefn", true)
        set(value) = setFlag("pb_oefn", value)
    var halfTimeNotificationOn: Boolean
        get() = flag("pb_ohtn", true)
        set(value) = setFlag("pb_ohtn", value)
    var fatBurningNotificationOn: Boolean
        get() = flag("pb_ofbn", true)
        set(value) = setFlag("pb_ofbn", value)
    var autophagyNotificationOn: Boolean
        get() = flag("pb_oapn", true)
        set(value) = setFlag("pb_oapn", value)
    var planNotificationOn: Boolean
        get() = flag("pb_opn", true)
        set(value) = setFlag("pb_opn", value)
    /**
     * Defaults to false until something stores true under its key.
     */
    var isStandardMode: Boolean
        get() = flag("pb_istdmd", false)
        set(value) = setFlag("pb_istdmd", value)
    var isUserEnteredGuidedFlow: Boolean
        get() = flag("pb_iuegf", false)
        set(value) = setFlag("pb_iuegf", value)
    /**
     * Defaults to 1 when no int has been stored; the setter uses the value-first putInt.
     */
    var rateUsState: Int
        get() = PreferenceStore2.getInstance(appContext).getInt("pi_rust", 1)
        set(value) = PreferenceStore2.getInstance(appContext).putInt(value, "pi_rust")
    /**
     * Defaults to 0 when the key is absent.
     */
    var weightTipIndex: Int
        get() = PreferenceStore2.getInstance(appContext).getInt("pi_wti", 0)
        set(value) = PreferenceStore2.getInstance(appContext).putInt(value, "pi_wti")
    /**
     * Timestamp vars return 0 until a value is stored.
     */
    var guidedFlowLastShowTime: Long
        get() = PreferenceStore2.getInstance(appContext).getLong("pl_gflst", 0L)
        set(value) = PreferenceStore2.getInstance(appContext).putLong(value, "pl_gflst")
    /**
     * Reads and writes PreferenceStore2 directly with the value-first putLong.
     */
    var lastGoalWeightTipTime: Long
        get() = PreferenceStore2.getInstance(appContext).getLong("pl_lgwtt", 0L)
        set(value) = PreferenceStore2.getInstance(appContext).putLong(value, "pl_lgwtt")

    /** A short summary of the install for a feedback report: first version, first open time, open count. */
    fun getSummary(): String =
        "v" + firstOpenAppVersionCode + ";" + firstOpenAppDate + ";" + appOpenTimes

    /** Whether the user left the first guide early. */
    var isCancelGuide1: Boolean
        get() = flag("pb_icg1", false)
        set(value) = setFlag("pb_icg1", value)

    /** The weight unit that the user picked (the body-data page's goal dialog shows it). */
    fun getUserUnit(context: Context): app.model.WeightUnit = data.AppSettings.getInstance(context).getWeightUnit(context)

    /** Whether the guide's fast tracker page has been shown. */
    fun isXGuideFastTrackerShowed(): Boolean = flag("pb_ixgfts", false)

    /** Switches the app's pop-ups on or off. */
    fun setPopupEnabled(context: Context, enabled: Boolean) = setFlag("pb_pe", enabled)

    /** Whether the user has started a challenge (set when the login reward is shown or a challenge runs). */
    fun isChallengeStarted(): Boolean = flag("pb_ics", false)

    /**
     * Writes through appContext regardless of the context passed.
     */
    fun setChallengeStarted(context: Context, started: Boolean) = setFlag("pb_ics", started)

    /** Whether skipping a challenge day is locked. */
    fun isSkipLocked(): Boolean = !flag("pb_ise", true)

    /**
     * Inverse of isSkipLocked: passing false stores false, which makes isSkipLocked true; with
     * nothing stored, the default true leaves skipping unlocked.
     */
    fun setSkipEnabled(context: Context, enabled: Boolean) = setFlag("pb_ise", enabled)

    /** The daily reward starts again from the first day. */
    fun resetDailyReward(context: Context) {
        // Stores 0 as the day counter; it touches nothing else in this class.
        PreferenceStore2.getInstance(context).putInt(0, "pi_drd")
    }

    // Other names that callers give the values above.
    val isGuideLoginUser: Boolean get() = guideLoginUser
    /**
     * The aliases from here on return the same values as the members they name, with no extra
     * logic; changing the underlying member changes them too.
     */
    val isShowedGuidePage2: Boolean get() = isShowedGuidePage
    /**
     * Setup counts as complete once the guide page has been marked shown, for example by
     * markGuidePagesShown.
     */
    fun isSetupComplete(): Boolean = isShowedGuidePage
    val isShowedChooseOnePlanPage2: Boolean get() = isShowedChooseOnePlanPage
    val firstOpenAppVersionCode2: Long get() = firstOpenAppVersionCode
    val guideRateClickGoodNum2: Int get() = guideRateClickGoodNum
    val userTimeFormat2: TimeFormat get() = userTimeFormat
    val versionAtLeast150: Boolean get() = isVersionAtLeast150
    /**
     * Gives the first-open date as stored, with no conversion.
     */
    val installTimestamp: Long get() = firstOpenAppDate

    /** Guide events are logged for new users (first open on version 150 or later) who did not come through the login guide. */
    fun isEventLogEnabled(): Boolean = isVersionAtLeast150 && !guideLoginUser

    /** Whether a user is signed in (to the cloud account). */
    val isUserLoggedIn: Boolean
        get() = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser != null

    /** Whether the user has premium. */
    fun isVip(context: Context): Boolean = UserProfileStore.isIapUser(context)

    /**
     * Brings the values read from [context]'s preferences up to date ([source]: the asking page, 0 the
     * food reminder page). Every value here is read from the preferences when asked, so nothing is kept to renew.
     */
    fun refresh(context: Context, source: Int) = Unit

    /** Pop-ups (rate, streak and tip dialogs) are held back. */
    fun isPopupBlocked(): Boolean = flag("pb_ipb", false)

    /** Whether the food AI card was used (shown) already. */
    fun hasUsedFoodAi(): Boolean = PreferenceStore2.getInstance(appContext).getBoolean("pb_hufa", false)

    /** Marks the food AI card as used. */
    fun updateFoodAi(context: Context) {
        // Only ever sets true, so once called, hasUsedFoodAi stays true; no method here clears it.
        PreferenceStore2.getInstance(context).putBoolean("pb_hufa", true)
    }

    /** When an ad was last shown (0: never). */
    val lastAdShownDate: Long
        get() = PreferenceStore2.getInstance(appContext).getLong("pl_lasd", 0L)

    /** The time format the user chose (the system's until then). */
    fun clockFormat(): TimeFormat = userTimeFormat

    /** Days after install whose article reads are reported in full (the "daily7" reports). */
    fun getLimit(): Int = 7

    /** The version code recorded at the first open. */
    fun getFirstInstallVersion(): Long = firstOpenAppVersionCode

    /** Whether the user first opened the app on an older build than this one (an upgrading user). */
    fun isExistingUser(): Boolean = isBelowMinVersion(appContext)

    /** Weight logging is counted for users who started on version 150 or later. */
    fun shouldTrackAddWeight(): Boolean = isVersionAtLeast150

    /** 是否首次打开 App  */
    val isFirstOpen: Boolean
        get() {
            // Counts 0 and 1 opens as first open; from 2 opens on it is false.
            return appOpenTimes < 2
        }

    /**
     * Stores the enum's name as a string, which readTimeFormat later turns back with valueOf.
     */
    fun setUserTimeFormat(context: Context, timeFormat: TimeFormat) {
        userTimeFormat = timeFormat
        PreferenceStore2.getInstance(context).putString(
            "dps_utf",
            timeFormat.name
        )
    }

    /**
     * Kept only in memory: it is false on each new instance and is never written to a store.
     */
    var hasPendingSync = false
    /**
     * Same as hasPendingSync: a plain in-memory field with no persistence.
     */
    var isLoadedFlag = false

    /**
     * Named InstanceProvider so callers can reach it through that name; instanceProvider simply
     * returns it.
     */
    companion object InstanceProvider {


        /** 读取用户偏好的时间显示格式，未设置时跟随系统  */
        fun readTimeFormat(context: Context): TimeFormat {
            // Reads the raw stored name; when nothing is stored the default is empty, so the
            // system format is used.
            val value = PreferenceStore2.getInstance(context).getString(
                "dps_utf", ""
            )
            // The system's 24-hour setting decides the fallback, computed on each call before the
            // stored name is checked.
            var timeFormat =
                if (DateFormat.is24HourFormat(context)) TimeFormat.FORMAT_24H else TimeFormat.FORMAT_12H
            if (!TextUtils.isEmpty(value)) {
                try {
                    // A stored name that matches no TimeFormat constant makes valueOf throw; the
                    // catch keeps the system format.
                    timeFormat = TimeFormat.valueOf(value)
                } catch (e: Exception) {
                    // 保存的值无效时使用系统格式
                }
            }
            // Example: a stored FORMAT_12H gives FORMAT_12H even when the system uses 24-hour
            // time; an unmatched stored name gives the system's format.
            return timeFormat
        }

        /**
         * Volatile so that the unlocked first check in getInstance sees a fully built instance
         * once another thread has published it.
         */
        @Volatile
        private var instance: AppPreferences2? = null

        /** The same as [getInstance]. */
        fun get(context: Context): AppPreferences2 = getInstance(context)

        /** The same as [getInstance]. */
        fun from(context: Context): AppPreferences2 = getInstance(context)

        /** This provider, for callers that ask for it by name. */
        val instanceProvider: InstanceProvider get() = this

        /**
         * Double-checked locking: the fast path returns the existing instance without a lock, and
         * only the first callers synchronize.
         */
        fun getInstance(context: Context): AppPreferences2 {
            return instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads racing past the first check
                // still create only one instance.
                instance ?: run {
                    // Uses the application context of whatever context is passed, so the shared
                    // instance never holds an activity.
                    val ctx = context.applicationContext
                    val obj = AppPreferences2(ctx)
                    // Published before returning, so later callers take the fast path.
                    instance = obj
                    obj
                }
            }
        }
    }

}
