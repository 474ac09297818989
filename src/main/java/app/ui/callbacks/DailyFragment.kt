/*
 * Drives the daily page, which has two parts: a week strip in a ViewPager2, where each page is a
 * list of seven date keys counted from a fixed start day, and a vertical RecyclerView whose card
 * order is rebuilt into itemTypes on each update. updateDataList fills itemTypes on the main
 * thread, loads the selected day's data on the IO dispatcher, and then hands both to
 * DailyListUpdater on the main thread, which copies them into the DailyAdapter. EventBus handlers,
 * registered in initData and unregistered in onDestroy, refresh single cards by finding the
 * position of a card type in itemTypes or in the adapter's viewTypes. The week adapter's
 * selectedDate and todayDate, together with weekIndex, decide which week page is shown and whether
 * the back-to-today card appears. The IAP listener is registered only when a promo is available,
 * long-term IAP is enabled and it has not been purchased.
 */
package app.ui.callbacks

import android.content.res.Configuration
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.NewYearDiscountManager as IapManager
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils
import debug.DebugSettings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import compat.ActivityCompatHelper
import events.CardStateEvent
import events.DataChangeEvent
import events.DateChangeEvent
import events.DateSelectEvent
import events.FastingStateEvent
import events.ListRefreshEvent
import events.SetupStateEvent
import events.TimelineRefreshEvent
import events.WeekRefreshEvent
import app.binding.DailyFoodAIViewHolder as DataCardViewHolder
import app.binding.AdViewHolder as IapCardViewHolder
import app.binding.BodyDataViewHolder as RecordCardViewHolder
import app.binding.ChallengeDailyViewHolder as TimelineCardViewHolder
import app.binding.DietViewHolder as TodayCardViewHolder
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageAdapter
import app.premium.ui.IapStateObserver as IapStateListener
import managers.AppConfig
import app.repository.ChallengeManager
import managers.EntryStateCenter
import app.repository.FastingManager
import managers.FeatureFlags
import managers.RecordManager
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserSettings
import app.fasting.ui.FastingRecord
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screen.ScreenAdapter
import app.text.Strings as StringCipher
import tracking.EventTracker
import tracking.LastPageRecorder
import tracking.ListExposureTracker
import tracking.PageTracker
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType as CalendarType
import app.model.ThemeType
import utils.ClickUtils
import utils.DateUtils
import priritix.zero.fastingtracker.weightloss.utils.LanguageUtils
import app.ui2.PreferenceStore2 as SpUtils
import app.ui2.StatusBarUtils

class DailyFragment : BaseFragment(), IapStateListener {

    /**
     * Each view reference is a lazy lookup through requireView, so it must only be read once the
     * fragment's view exists; every later read returns the view found by the first lookup.
     */
    private val rvDaily = lazy { requireView().findViewById<RecyclerView>(R.id.rv_daily) }
    private val cvBackToday = lazy { requireView().findViewById<MaterialCardView>(R.id.cv_back_today) }
    private val tvTitle = lazy { requireView().findViewById<TextView>(R.id.tv_title) }
    private val tvSetup = lazy { requireView().findViewById<TextView>(R.id.tv_setup) }
    private val llExpand = lazy { requireView().findViewById<LinearLayout>(R.id.ll_expand) }
    private val ivCalendarType = lazy { requireView().findViewById<AppCompatImageView>(R.id.iv_calendar_type) }
    private val ivExpandArrow = lazy { requireView().findViewById<AppCompatImageView>(R.id.iv_expand_arrow) }
    private val viewExpandMask = lazy { requireView().findViewById<View>(R.id.view_expand_mask) }
    private val clExpandPanel = lazy { requireView().findViewById<ConstraintLayout>(R.id.cl_expand_panel) }
    private val viewTopBar = lazy { requireView().findViewById<View>(R.id.view_top_bar) }
    val tvMenuFirst = lazy { requireView().findViewById<AppCompatTextView>(R.id.tv_menu_first) }
    val tvMenuSecond = lazy { requireView().findViewById<AppCompatTextView>(R.id.tv_menu_second) }
    private val viewMenuSecondLine = lazy { requireView().findViewById<View>(R.id.view_menu_second_line) }
    private val tvMenuTitle = lazy { requireView().findViewById<AppCompatTextView>(R.id.tv_menu_title) }
    private val tvMenuLast = lazy { requireView().findViewById<AppCompatTextView>(R.id.tv_menu_last) }
    private val viewNewDot = lazy { requireView().findViewById<View>(R.id.view_new_dot) }
    val clEntry = lazy { requireView().findViewById<ConstraintLayout>(R.id.cl_entry) }
    private val lavEntry = lazy { requireView().findViewById<LottieAnimationView>(R.id.lav_entry) }
    private val tvEntry = lazy { requireView().findViewById<TextView>(R.id.tv_entry) }
    private val dailyAdapter = lazy { DailyAdapter(this) }
    private val vpWeek = lazy { requireView().findViewById<ViewPager2>(R.id.vp_week) }
    private val btnDebug = lazy { requireView().findViewById<Button>(R.id.btn_debug) }
    private val weekAdapter = lazy { WeekPagerAdapter(this) }
    /**
     * selectedIndex is the week page that holds the selected date and todayIndex is the page that
     * holds today; both are overwritten from each buildWeekList result.
     */
    private val weekIndex = WeekIndex(0, 0)
    /**
     * Card type ids in display order. updateDataList rebuilds this list at once, but the adapter
     * only sees it when DailyListUpdater copies it into viewTypes, so for a short time it can be
     * ahead of the adapter.
     */
    val itemTypes = ArrayList<Int>()

    /**
     * onPageShown resets hasScrolled to false; isFirstShow is set there and consumed by
     * DailyListUpdater.
     */
    var hasScrolled = false
    var isPending = false
    var isFirstShow = false
    /**
     * Number of cards placed before type 10 in the last build; it stays -1 until updateDataList
     * has run once.
     */
    var fixedItemStart = -1

    /**
     * Background load started by updateDataList. It is cancelled before each new load so that only
     * the latest result reaches the list.
     */
    var updateJob: Job? = null
    var isSetupFinished = false
    /**
     * Set by ListRefreshEvent; DailyListUpdater clears it and posts PostUpdateRunnable after
     * applying the list.
     */
    var needPostUpdate = false

    /**
     * 从 2019/1/6 起每 7 天为一页，生成到包含今天的那一周为止
     *
     * @param selectedDayUnixZero long
     * @return WeekIndex
     */
    fun buildWeekList(selectedDayUnixZero: Long): WeekIndex {
        // Walks forward one day at a time from the start day, appending each day's key to the
        // current week and noting which page holds the selected day and which holds today. It
        // stops at the first completed week whose last key is not below today's key. For example,
        // if today is the third day of a week, the loop still runs to that week's seventh day, so
        // the last page also holds four later days.
        val items = ArrayList<ArrayList<Long>>()
        var weekList = ArrayList<Long>()
        val calendar = Calendar.getInstance()
        val todayUnix = DateUtils.getDateNumber(calendar)

        /*2019/1/6 week first day*/
        val xd = DateUtils.getCalendar(20190106L, true)

        var currentItemIndex = 0
        var dayPagerIndex = 0

        while (true) {
            // The helper builds the key from the calendar's month, year and day. The key is
            // compared directly with selectedDayUnixZero and with DateUtils.getDateNumber's value,
            // so both must use the same key form.
            val currentUnix = com.google.android.gms.internal.ads.h_2.b(
                xd.get(Calendar.MONTH) + 1L,
                100L,
                xd.get(Calendar.YEAR) * 10000L,
                xd.get(Calendar.DAY_OF_MONTH)
            )
            weekList.add(currentUnix)

            // If selectedDayUnixZero matches no generated day, currentItemIndex stays 0 and the
            // first page counts as selected.
            if (selectedDayUnixZero == currentUnix) {
                currentItemIndex = items.size
            }
            if (todayUnix == currentUnix) {
                dayPagerIndex = items.size
            }

            // Pages are closed only after every seventh day, so a partial week is never added and
            // the returned todayIndex points at the last page.
            if (weekList.size >= 7) {
                items.add(weekList)
                if (currentUnix >= todayUnix) {
                    // When the fragment has no activity, the adapter is left unchanged but the
                    // indexes are still returned.
                    activity?.let { context ->
                        val adapter = getWeekAdapter()
                        val calendarType = UserSettings.get(context).getDailyTopCalendarType()
                        adapter.calendarType = calendarType
                        // isSelectedToday is checked again after todayDate is rewritten. If it
                        // becomes false, the selection moves to the new todayDate and the listener
                        // receives onResetToToday(false).
                        if (adapter.isSelectedToday()) {
                            val today = Calendar.getInstance()
                            adapter.todayDate = com.google.android.gms.internal.ads.h_2.b(
                                today.get(Calendar.MONTH) + 1L,
                                100L,
                                today.get(Calendar.YEAR) * 10000L,
                                today.get(Calendar.DAY_OF_MONTH)
                            )
                            if (!adapter.isSelectedToday()) {
                                adapter.selectedDate = adapter.todayDate
                                adapter.listener?.onResetToToday(false)
                            }
                        } else {
                            val today = Calendar.getInstance()
                            adapter.todayDate = com.google.android.gms.internal.ads.h_2.b(
                                today.get(Calendar.MONTH) + 1L,
                                100L,
                                today.get(Calendar.YEAR) * 10000L,
                                today.get(Calendar.DAY_OF_MONTH)
                            )
                        }
                        // The adapter's page list is replaced as a whole, and notifyDataSetChanged
                        // redraws every week page.
                        adapter.dateList.clear()
                        adapter.dateList.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                    return WeekIndex(currentItemIndex, dayPagerIndex)
                }
                weekList = ArrayList()
            }
            xd.add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    fun syncWeekPager() {
        // The indexes are recomputed from the adapter's current selection. The pager only jumps
        // when today is selected; otherwise it stays on its current page.
        val indexes = buildWeekList(getWeekAdapter().selectedDate)
        weekIndex.selectedIndex = indexes.selectedIndex
        weekIndex.todayIndex = indexes.todayIndex

        // 选中的是今天但当前页不是今天所在的周时，翻回今天所在的周
        if (getWeekAdapter().isSelectedToday() && weekIndex.selectedIndex != weekIndex.todayIndex) {
            getWeekPager().setCurrentItem(weekIndex.todayIndex, false)
        }
    }

    /**
     * 根据设置状态更新顶部设置入口的显示
     */
    fun updateSetupVisibility() {
        // requireActivity throws when the fragment is not attached, so this guard must stay ahead
        // of it.
        if (!isAdded) {
            return
        }
        val value = tvSetup.value
        UserSettings.get(requireActivity())
        // INVISIBLE rather than GONE keeps the entry's space in the top bar after setup is
        // finished.
        value.visibility =
            if (UserSettings.isSetupFinished(requireActivity())) View.INVISIBLE else View.VISIBLE
    }

    fun applyCalendarType(calendarType: CalendarType) {
        activity?.let { context ->
            if (UserSettings.get(context).getDailyTopCalendarType() !== calendarType) {
                // The type is stored and the week strip redrawn only when it differs from the
                // stored type; the icon, padding and height below are applied on every call.
                UserSettings.get(context).setDailyTopCalendarType(calendarType)
                val adapter = getWeekAdapter()
                adapter.calendarType = calendarType
                adapter.notifyDataSetChanged()
            }

            // Only the PROGRESS icon gets the 18dp inner padding; all other types show their icon
            // with no padding.
            if (calendarType === CalendarType.PROGRESS) {
                ivCalendarType.value.let {
                    val padding = resources.getDimension(R.dimen.common_18_dp).toInt()
                    it.setPadding(padding, padding, padding, padding)
                }
            } else {
                ivCalendarType.value.setPadding(0, 0, 0, 0)
            }
            // The icon is taken from the stored type, which matches calendarType after the write
            // above.
            val currentType = UserSettings.get(context).getDailyTopCalendarType()
            ivCalendarType.value.setImageResource(
                if (themeType === ThemeType.LIGHT) {
                    currentType.lightIconRes
                } else {
                    currentType.darkIconRes
                }
            )

            // The week strip uses story_circle_1 for height in NORMAL mode and story_circle_8 for
            // every other type.
            getWeekPager().layoutParams = getWeekPager().layoutParams.also {
                it.height = resources.getDimension(
                    if (calendarType === CalendarType.NORMAL) R.dimen.story_circle_1 else R.dimen.story_circle_8
                ).toInt()
            }
        }
    }

    override fun onDestroy() {
        // The diffusion holder's ring and diffusion animations are stopped before the listeners
        // are dropped.
        val holder = getDailyAdapter().diffusionHolder
        if (holder != null) {
            holder.getProgressRing().cancelAnimation()
            holder.diffusionView.stop()
        }

        // The key toString() must match the one used in initView's EntryStateCenter.register.
        EntryStateCenter.unregister(toString())

        EventBus.getDefault().unregister(this)

        IapManager.getInstance().removeListener(IapManager.MODE_ONE)

        // If lavEntry has not been looked up yet, getLottieView goes through requireView, which
        // throws when the view is gone; the catch covers that case too.
        try {
            getLottieView().cancelAnimation()
        } catch (e: Throwable) {
            // 动画已释放时忽略
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // These are the same three conditions updateDataList uses for adding card 9. When they
            // all hold, the listener is registered and the method returns early; otherwise the
            // listener is removed. onPause always removes it.
            if (IapManager.getInstance().isPromoAvailable(it)) {
                if (AppConfig.get(it).isLongTermIapEnabled) {
                    if (!FeatureFlags.isLongTermPurchased(it)) {
                        IapManager.getInstance().registerListener(IapManager.MODE_ONE, this)
                        return
                    }
                }
            }
            IapManager.getInstance().removeListener(IapManager.MODE_ONE)
        }
    }

    override fun onPause() {
        super.onPause()
        IapManager.getInstance().removeListener(IapManager.MODE_ONE)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_daily
    }

    override fun onPageHidden() {
        // The menu panel is collapsed, and DataCardViewHolder.hasTrackedShow is cleared so the
        // plan card exposure can be reported again the next time the page is shown.
        setExpanded(false)
        DataCardViewHolder.hasTrackedShow = false
        checkPlanCard()
    }

    override fun onIapStateChanged() {
        activity?.let {
            // Once the promo is gone, the listener is dropped and the list is rebuilt, and the
            // rebuilt list no longer contains type 9.
            if (!IapManager.getInstance().isPromoAvailable(it)) {
                IapManager.getInstance().removeListener(IapManager.MODE_ONE)
                updateDataList()
                return
            }
            val index = indexOfItem(9)
            if (index < 0) return

            // findViewHolderForAdapterPosition returns null for an off-screen card, in which case
            // nothing is refreshed.
            val vh = getRecyclerView().findViewHolderForAdapterPosition(index)
            val viewHolder = if (vh is IapCardViewHolder) vh else null
            viewHolder?.iapCard?.refresh()
        }
    }

    override fun onPageShown() {
        // The week selection is synced first so that updateBackTodayVisibility and updateDataList
        // both work from the current date. isFirstShow is set before the list is built so that
        // DailyListUpdater can see it.
        syncWeekPager()
        updateBackTodayVisibility()
        isFirstShow = true
        updateDataList()
        if (scrollToTopOnShow) {
            (getRecyclerView().layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            // scrollToTopOnShow is a one-shot companion flag and is cleared after the jump to the
            // top.
            scrollToTopOnShow = false
        }
        hasScrolled = false
        // The exposure check is posted so that it runs after the pending layout pass.
        getRecyclerView().post(ExposureCheckRunnable(this, 0))

        activity?.let { ctx ->
            PageTracker
                .get(ctx)
                .setPage(StringCipher.decode("", ""), "")

            LastPageRecorder.record(ctx, StringCipher.decode("", ""), false)

            Log.e("WIDGETS_TRACK_EVENTS", "sendTrackCardDailyShow: trackcard_all daily_show")
            EventTracker.get(ctx)
            EventTracker.send(ctx, "trackcard_all", "daily_show", true)

            // pendingOpen is a one-shot flag. It is cleared before the post, so each request opens
            // only once.
            if (pendingOpen) {
                pendingOpen = false
                view?.post(PendingOpenRunnable(this, ctx))
            }
        }
    }

    override fun initData() {
        activity?.let {
            // A stored PROGRESS type falls back to NORMAL when the plan card feature is off.
            if (UserSettings.get(it).getDailyTopCalendarType() === CalendarType.PROGRESS) {
                if (!FeatureFlags.isPlanCardEnabled(it)) {
                    UserSettings.get(it).setDailyTopCalendarType(CalendarType.NORMAL)
                }
            }
        }
        // EventBus registration lasts until onDestroy. Calling register a second time without
        // unregistering first makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        val parent = activity ?: return

        ScreenAdapter.apply(parent)
        LanguageAdapter.apply(parent)

        // 设置顶部留白
        val titleParams = getTitleView().layoutParams as ConstraintLayout.LayoutParams
        // The title is pushed below the status bar by using the status bar height as its top
        // margin.
        titleParams.topMargin = StatusBarUtils.getHeight(parent)

        getRecyclerView().run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Every scroll event posts a new exposure check and runs the plan card exposure check
            // at once.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    getRecyclerView().post(ExposureCheckRunnable(this@DailyFragment, 0))
                    checkPlanCardExposure(this@DailyFragment)
                }
            })

            // Top offsets are 32dp for position 0, 12dp for a type 9 card elsewhere, and 20dp for
            // all others. When setup is not finished, the list ends with type 3, so that card gets
            // no top gap and the card before it carries the 52dp bottom gap. For example, with 8
            // items and setup unfinished, position 6 gets bottom 52dp and position 7 gets top 0.
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                private val headViewMarginTop =
                    resources.getDimension(R.dimen.common_20_dp).toInt()
                private val headViewMarginTopWithGuide =
                    resources.getDimension(R.dimen.common_12_dp).toInt()

                private val normalViewMarginTop =
                    resources.getDimension(R.dimen.common_32_dp).toInt()

                // 最后一个itemView距离底部的间隔
                private val tableBottomMarginTop =
                    resources.getDimension(R.dimen.common_52_dp).toInt()

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    // The itemTypes.size check keeps the lookup inside itemTypes when the adapter
                    // holds more items than the current itemTypes.
                    if (position != 0) {
                        outRect.top = if (itemTypes.size > position
                            && itemTypes[position] == 9
                        ) {
                            headViewMarginTopWithGuide
                        } else {
                            headViewMarginTop
                        }
                    } else {
                        if (itemTypes.size > position && itemTypes[position] == 9) {
                            IapManager.getInstance()
                        }
                        outRect.top = normalViewMarginTop
                    }
                    // isSetupFinished is the value read by the last updateDataList call, not a
                    // fresh read.
                    if (isSetupFinished) {
                        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.bottom = tableBottomMarginTop
                        }
                    } else {
                        if (position == (parent.adapter?.itemCount ?: 0) - 2) {
                            outRect.bottom = tableBottomMarginTop
                        } else if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.top = 0
                        }
                    }
                }
            })
        }

        // The exposure tracker is attached to the list together with its adapter.
        ListExposureTracker.attach(getRecyclerView(), getDailyAdapter())

        // setOnSafeClick is used for the setup entry, whereas the menu items below use plain click
        // listeners.
        ClickUtils.setOnSafeClick(tvSetup.value, SetupClickListener(this, 0))

        // For installs whose stored install version is below 135, the first run of this block sets
        // the counter to 1 and the flag to false, so the new dot is shown. After that, the counter
        // check keeps this block from running again.
        if (FeatureFlags.isPlanCardEnabled(viewNewDot.value.context)) {
            if (AppConfig.get(viewNewDot.value.context).getInstallVersion() < 135L) {
                if (SpUtils.get(parent).getInt("pb_icfstw_f", 0) <= 0) {
                    SpUtils.get(parent).putInt(1, "pb_icfstw_f")
                    SpUtils.get(parent).putBoolean("pb_isfstw", false)
                }
            }
        }
        // The dot stays visible until setExpanded(true) stores true under the same key.
        viewNewDot.value.visibility =
            if (SpUtils.get(parent).getBoolean("pb_isfstw", false))
                View.GONE
            else
                View.VISIBLE
        viewTopBar.value.visibility = View.VISIBLE

        llExpand.value.visibility = View.VISIBLE
        // The page always starts with the menu panel collapsed.
        setExpanded(false)
        activity?.let {
            applyCalendarType(UserSettings.get(it).getDailyTopCalendarType())
        }
        viewExpandMask.value.setOnTouchListener(ExpandMaskTouchListener(this))

        // The second menu item and its divider are shown or hidden together, following the plan
        // card flag.
        if (FeatureFlags.isPlanCardEnabled(tvMenuSecond.value.context)) {
            tvMenuSecond.value.visibility = View.VISIBLE
            viewMenuSecondLine.value.visibility = View.VISIBLE
        } else {
            tvMenuSecond.value.visibility = View.GONE
            viewMenuSecondLine.value.visibility = View.GONE
        }
        llExpand.value.setOnClickListener(ExpandClickListener(this, 0))

        val debugActivity = activity
        if (debugActivity != null) {
            // The debug button is shown only in debug mode. Its click listener is attached in
            // every case.
            if (DebugSettings.get(debugActivity).isDebugMode) {
                btnDebug.value.visibility = View.VISIBLE
            } else {
                btnDebug.value.visibility = View.GONE
            }
        }
        btnDebug.value.setOnClickListener(DebugClickListener(this, 0))
        tvMenuFirst.value.setOnClickListener(MultiActionClickListener(this, 0))
        tvMenuSecond.value.setOnClickListener(ResultClickListener(this, 0))
        tvMenuTitle.value.setOnClickListener(MenuTitleClickListener(this, 0))
        tvMenuLast.value.setOnClickListener(MenuLastClickListener(this, 0))

        getWeekPager().run {
            // With saving turned off, ViewPager2 does not restore its own page after recreation,
            // and the page comes from buildWeekList instead.
            isSaveEnabled = false
            adapter = getWeekAdapter()
            val indexes = buildWeekList(getWeekAdapter().selectedDate)
            weekIndex.selectedIndex = indexes.selectedIndex
            weekIndex.todayIndex = indexes.todayIndex
            // The adapter is set before buildWeekList, so its notifyDataSetChanged reaches the
            // pager before the jump, which is made without animation.
            setCurrentItem(weekIndex.selectedIndex, false)
            // The callback is added after the first setCurrentItem, so it only sees later page
            // changes.
            registerOnPageChangeCallback(WeekPageChangeCallback(this@DailyFragment))
        }

        cvBackToday.value.setOnClickListener(BackTodayClickListener(this, 0))
        // The listener is attached after the first buildWeekList, so onResetToToday calls from
        // that first build go to whatever listener the adapter had before.
        getWeekAdapter().listener = WeekSelectListener(this)

        tvMenuTitle.value.text = if (LanguageUtils.useIntermittentTitle(parent)) {
            getString(R.string.common_intermittent_fasting)
        } else {
            getString(R.string.common_fasting_for_weight_loss)
        }

        // 根据语言做一些微调

        // 取得当前屏幕的宽度
        val configuration: Configuration = resources.configuration
        // The screen counts as narrow unless both widths are large. For example, 360/400 and
        // 393/411 are narrow because 411 is not above 411, while 400/420 is wide.
        val smallWidthBool = !(configuration.smallestScreenWidthDp > 360
            && configuration.screenWidthDp > 411)

        val showWithTwoBarra = LanguageUtils.isTwoLineTitleLanguage(parent)
        val willShowWithTwoBarraPt = LanguageUtils.isLanguage(parent, "pt")
        val willShowWithTwoBarraPl = LanguageUtils.isLanguage(parent, "pl")
        val willShowWithTwoBarraIt = LanguageUtils.isLanguage(parent, "it")

        // On narrow screens with these languages the title shrinks and the entry margins change.
        // The size checks run in order, so when more than one applies, the last one wins. For
        // example, a two-line language that is also pt ends at 16sp.
        if (smallWidthBool
            && (showWithTwoBarra
                || willShowWithTwoBarraPt
                || willShowWithTwoBarraPl
                || willShowWithTwoBarraIt)
        ) {
            if (showWithTwoBarra) {
                getTitleView().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.common_15_sp)
                )
            }
            if (willShowWithTwoBarraPt) {
                getTitleView().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.common_16_sp)
                )
            }
            if (willShowWithTwoBarraPl) {
                getTitleView().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.common_18_sp)
                )
            }
            if (willShowWithTwoBarraIt) {
                getTitleView().setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.common_18_sp)
                )
            }

            getLottieView().layoutParams = getLottieView().layoutParams.also {
                it as ConstraintLayout.LayoutParams
                it.marginStart = resources.getDimension(R.dimen.common_30_dp).toInt()
            }

            getEntryTextView().layoutParams = getEntryTextView().layoutParams.also {
                it as ConstraintLayout.LayoutParams
                it.marginStart = resources.getDimension(R.dimen.common_24_dp).toInt()
                it.marginEnd = resources.getDimension(R.dimen.common_40_dp).toInt()
            }
        } else {
            getTitleView().setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.common_18_sp)
            )

            getLottieView().layoutParams = getLottieView().layoutParams.also {
                it as ConstraintLayout.LayoutParams
                it.marginStart = resources.getDimension(R.dimen.common_40_dp).toInt()
            }

            getEntryTextView().layoutParams = getEntryTextView().layoutParams.also {
                it as ConstraintLayout.LayoutParams
                it.marginStart = resources.getDimension(R.dimen.common_22_dp).toInt()
                it.marginEnd = resources.getDimension(R.dimen.common_12_dp).toInt()
            }
        }

        val context = activity
        if (context != null) {
            // The entry is only set up when an activity exists; the click goes through
            // setOnSafeClick.
            clEntry.value.visibility = View.VISIBLE
            ClickUtils.setOnSafeClick(clEntry.value, NavigationAction(this, 0))

            getLottieView().run {
                setCacheComposition(false)
                // A repeatCount of -1 makes the entry animation loop without end.
                repeatCount = -1
            }
            // The toString() key ties this registration to the unregister call in onDestroy.
            EntryStateCenter.register(context, toString(), EntryStateListener(this))
        }
    }

    /**
     * @param isScrollInterrupt Boolean
     */
    fun backToToday(isScrollInterrupt: Boolean) {
        // The selection is reset and the listener receives isScrollInterrupt only when today is
        // not already selected. The pager then moves to today's page with the default smooth
        // scroll.
        if (!getWeekAdapter().isSelectedToday()) {
            getWeekAdapter().let {
                if (!it.isSelectedToday()) {
                    it.selectedDate = it.todayDate
                    it.listener?.onResetToToday(isScrollInterrupt)

                    it.notifyDataSetChanged()
                }
            }
        }
        if (getWeekPager().currentItem != weekIndex.todayIndex) {
            getWeekPager().setCurrentItem(weekIndex.todayIndex)
        }
    }

    fun updateBackTodayVisibility() {
        // The back-to-today card is hidden only when both the visible page and the selection are
        // on today.
        if (getWeekPager().currentItem == weekIndex.todayIndex && getWeekAdapter().isSelectedToday()) {
            cvBackToday.value.visibility = View.GONE
        } else {
            cvBackToday.value.visibility = View.VISIBLE
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: SetupStateEvent) {
        activity?.let {
            updateSetupVisibility()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FastingStateEvent) {
        when (event.type) {
            // Type 2 updates the diffusion holder only while the page is visible. Types 1 and 4
            // refresh the type 5 card when it is bound, and all other types are ignored.
            2 -> if (activity != null && this.isPageVisible) {
                val holder = getDailyAdapter().diffusionHolder
                if (holder != null) {
                    holder.update(this)
                }
            }
            1, 4 -> {
                val index = indexOfItem(5)
                if (index >= 0) {
                    val vh = getRecyclerView().findViewHolderForAdapterPosition(index)
                    val viewHolder = if (vh is RecordCardViewHolder) vh else null
                    viewHolder?.refresh()
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WeekRefreshEvent) {
        // While the page is hidden this event is dropped; onPageShown redraws the strip through
        // syncWeekPager and buildWeekList.
        if (this.isPageVisible) {
            getWeekAdapter().notifyDataSetChanged()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: ListRefreshEvent) {
        // The flag has to be set before updateDataList so that the DailyListUpdater run for this
        // rebuild can see it.
        needPostUpdate = true
        updateDataList()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: DateSelectEvent) {
        // The selection moves only when the target is no earlier than 56 days before the current
        // selection; later targets are always accepted. For example, a target 60 days before the
        // current selection is ignored.
        val currentWeekTimeInMillis =
            DateUtils.getCalendar(getWeekAdapter().selectedDate, true)
        currentWeekTimeInMillis.add(Calendar.DAY_OF_YEAR, -56)

        val targetWeekTimeInMillis =
            DateUtils.getCalendar(event.date, true)

        if (currentWeekTimeInMillis.timeInMillis <= targetWeekTimeInMillis.timeInMillis) {
            getWeekAdapter().selectedDate = event.date
            val indexes = buildWeekList(getWeekAdapter().selectedDate)
            weekIndex.selectedIndex = indexes.selectedIndex
            weekIndex.todayIndex = indexes.todayIndex
            // Unlike initView, this page change uses the default smooth scroll.
            getWeekPager().setCurrentItem(weekIndex.selectedIndex)
            // With refresh set, the full onPageShown sequence runs again, including tracking and
            // the list rebuild.
            if (event.refresh) {
                onPageShown()
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: DateChangeEvent) {
        if (activity != null) {
            syncWeekPager()

            // After the week strip is synced, only the type 6 card is refreshed, and only when it
            // is bound.
            val index = indexOfItem(6)
            if (index >= 0) {
                val viewHolder = getRecyclerView().findViewHolderForAdapterPosition(index)
                (viewHolder as? TodayCardViewHolder)?.refresh()
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: TimelineRefreshEvent) {
        if (!this.isAdded) {
            return
        }
        // This loop reads the adapter's viewTypes rather than itemTypes, so it follows the
        // positions the list actually shows.
        getDailyAdapter().viewTypes.forEachIndexed { index, itemId ->
            if (itemId == 10) {
                val vh = getRecyclerView().findViewHolderForAdapterPosition(index)
                if (vh is TimelineCardViewHolder) {
                    val recordTime = vh.lastDayTimestamp
                    // Long.MIN_VALUE marks a holder that has no recorded day, and such a holder is
                    // left alone.
                    if (recordTime != Long.MIN_VALUE) {
                        vh.bindDay(
                            recordTime,
                            vh.themeType,
                            this,
                            requireActivity()
                        )
                    }
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: DataChangeEvent) {
        if (!this.isAdded) {
            return
        }
        // Only events whose key matches the decoded key are handled, and only while the page is
        // visible with a FastingRecord payload.
        if (event.key == StringCipher.decode("", "")) {
            val data = event.data
            if (data is FastingRecord && this.isPageVisible) {
                getWeekAdapter().let {
                    // The week strip is redrawn only in PROGRESS mode, and this happens even when
                    // the record belongs to another day.
                    if (it.calendarType == CalendarType.PROGRESS) {
                        it.notifyDataSetChanged()
                    }
                }
                // Cards are touched only when the record's start day is the selected day.
                if (DateUtils.toDateNumber(data.startTime) != getWeekAdapter().selectedDate) {
                    return
                }
                getDailyAdapter().viewTypes.forEachIndexed { index, itemId ->
                    if (itemId == 13) {
                        val vh = getRecyclerView().findViewHolderForAdapterPosition(index)
                        var refreshed = false
                        if (vh is DataCardViewHolder) {
                            // 有数据的卡片直接刷新，否则整项重新绑定
                            val hasData = try {
                                // Any exception while reading group_has_data counts as having no
                                // data, which leads to a full rebind.
                                vh.group_has_data.visibility == View.VISIBLE
                            } catch (e: Exception) {
                                false
                            }
                            if (hasData) {
                                vh.refresh()
                                refreshed = true
                            }
                        }
                        // Off-screen cards and cards without data are rebound through
                        // notifyItemChanged instead of being refreshed in place.
                        if (!refreshed) {
                            getDailyAdapter().notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: CardStateEvent) {
        activity?.let {
            // The list is not rebuilt while DataCardViewHolder reports that its guide is showing.
            if (!DataCardViewHolder.isGuideShowing()) {
                updateDataList()
            }
        }
    }

    fun checkPlanCard() {
        activity?.let {
            if (FeatureFlags.isPlanCardEnabled(it)) {
                // PlanCardRunnable is posted so that it runs after pending layout, and only when
                // the plan card feature is on.
                getRecyclerView().post(PlanCardRunnable(this, 0))
            }
        }
    }

    fun getDailyAdapter(): DailyAdapter {
        return dailyAdapter.value
    }

    fun getWeekPager(): ViewPager2 {
        return vpWeek.value
    }

    fun getWeekAdapter(): WeekPagerAdapter {
        return weekAdapter.value
    }

    fun getRecyclerView(): RecyclerView {
        return rvDaily.value
    }

    fun getEntryTextView(): TextView {
        return tvEntry.value
    }

    fun getLottieView(): LottieAnimationView {
        return lavEntry.value
    }

    fun getTitleView(): TextView {
        return tvTitle.value
    }

    fun indexOfItem(id: Int): Int {
        // Returns the first position holding the given type, or -1 if there is none. Positions
        // come from itemTypes, which can be ahead of the adapter until DailyListUpdater runs.
        itemTypes.forEachIndexed { index, i ->
            if (i == id) {
                return index
            }
        }
        return -1
    }

    fun setExpanded(express: Boolean) {
        val icExpressAny = ivExpandArrow
        val vgExpressBody = clExpandPanel
        val showBg = viewExpandMask
        if (express) {
            // The first expansion stores the dot flag and hides the new dot for good.
            if (viewNewDot.value.visibility == View.VISIBLE
                && this.isAdded
            ) {
                SpUtils.get(requireActivity()).putBoolean("pb_isfstw", true)
                viewNewDot.value.visibility = View.GONE
            }
            showBg.value.visibility = View.VISIBLE
            vgExpressBody.value.visibility = View.VISIBLE
            icExpressAny.value.setImageResource(
                when (this.themeType) {
                    ThemeType.LIGHT -> R.drawable.ic_daily_expanded
                    ThemeType.DARK -> R.drawable.ic_daily_expanded_dark
                }
            )
        } else {
            showBg.value.visibility = View.GONE
            vgExpressBody.value.visibility = View.GONE
            icExpressAny.value.setImageResource(
                when (this.themeType) {
                    ThemeType.LIGHT -> R.drawable.ic_daily_collapsed
                    ThemeType.DARK -> R.drawable.ic_daily_collapsed_dark
                }
            )
        }
    }

    fun updateDataList() {
        if (!this.isAdded) {
            return
        }
        // The list is assembled here on the main thread; only the day's data is loaded in the
        // background.
        val context = requireActivity()
        ActivityCompatHelper.apply(context)
        ActivityCompatHelper.apply(context)
        val isFasting = FastingManager.getInstance(requireActivity()).state == types.FastingState.ACTIVE

        updateSetupVisibility()

        val records = RecordManager.getInstance().getRecords(requireActivity())
        UserSettings.get(requireActivity())
        isSetupFinished = UserSettings.isSetupFinished(requireActivity())

        // itemTypes is cleared here, while the adapter keeps its old viewTypes until
        // DailyListUpdater copies the new list.
        itemTypes.clear()

        // Card 9 is added only under the same three conditions as in onResume, and the IAP
        // listener is registered or removed to match.
        activity?.let { ctx ->
            if (IapManager.getInstance().isPromoAvailable(ctx)) {
                if (AppConfig.get(ctx).isLongTermIapEnabled) {
                    if (!FeatureFlags.isLongTermPurchased(ctx)) {
                        itemTypes.add(9)
                        IapManager.getInstance().registerListener(IapManager.MODE_ONE, this)
                    } else {
                        IapManager.getInstance().removeListener(IapManager.MODE_ONE)
                    }
                } else {
                    IapManager.getInstance().removeListener(IapManager.MODE_ONE)
                }
            } else {
                IapManager.getInstance().removeListener(IapManager.MODE_ONE)
            }
        }

        // While fasting, card 1 comes before the challenge card and card 13 comes after it; when
        // not fasting, the order is swapped. For example, when fasting with a promo, the plan card
        // on and a challenge day, the head of the list is [9, 1, 11, 13], so fixedItemStart is 4.
        if (isFasting) {
            if (activity != null) {
                itemTypes.add(1)
            }
        } else {
            if (FeatureFlags.isPlanCardEnabled(requireActivity())) {
                itemTypes.add(13)
            }
        }

        // Card 11 is added only when the challenge's current day is 0 or more.
        if (ChallengeManager.get(requireActivity()).getCurrentDay(requireActivity()) >= 0) {
            itemTypes.add(11)
        }
        if (!isFasting) {
            if (activity != null) {
                itemTypes.add(1)
            }
        } else {
            if (FeatureFlags.isPlanCardEnabled(requireActivity())) {
                itemTypes.add(13)
            }
        }

        // When not fasting, with no promo, no challenge, no records, the plan card on, another day
        // selected and setup finished, the full list is [13, 1, 10, 2, 4, 7] and fixedItemStart is
        // 2.
        fixedItemStart = itemTypes.size

        itemTypes.add(10)
        itemTypes.add(2)
        itemTypes.add(4)
        // While fasting, card 7 leads and card 6 comes last; otherwise the order is reversed. Card
        // 5 needs at least one record and card 6 needs today to be selected.
        if (isFasting) {
            itemTypes.add(7)
            if (records.size > 0) {
                itemTypes.add(5)
            }
            if (getWeekAdapter().isSelectedToday()) {
                itemTypes.add(6)
            }
        } else {
            if (getWeekAdapter().isSelectedToday()) {
                itemTypes.add(6)
            }
            if (records.size > 0) {
                itemTypes.add(5)
            }
            itemTypes.add(7)
        }
        // Card 3 is added only until setup is finished, and it is always the last card, which is
        // what the item decoration expects.
        if (!isSetupFinished) {
            itemTypes.add(3)
        }

        // A cancelled job never reaches the list, because withContext refuses to start in a
        // cancelled job and DailyListUpdater returns when the scope is no longer active.
        this.updateJob?.cancel(null)
        // 在后台加载列表数据，再回到主线程刷新列表
        this.updateJob = CoroutineScope(Dispatchers.IO).launch {
            // If the fragment has lost its activity when the job starts, nothing is loaded or
            // applied.
            val fragmentActivity = activity ?: return@launch
            val dailyListVo = FastingCalendarUtils.helper.loadCalendar(
                fragmentActivity,
                getWeekAdapter().selectedDate,
                getWeekAdapter().isSelectedToday()
            )
            // The adapter is changed only on the main thread, through DailyListUpdater.
            withContext(Dispatchers.Main) {
                DailyListUpdater(this@DailyFragment, dailyListVo, fragmentActivity).invokeSuspend(this)
            }
        }
    }

    /** Set when another page changed the daily data: the list is rebuilt on the next show. */
    @JvmField
    var needRefresh = false

    /** Shows the daily page's data again (MainActivity calls it when the tab is picked again). */
    fun refresh() {
        // Runs the same rebuild as every other trigger, including cancelling any load that is
        // still running.
        updateDataList()
    }

    companion object {
        /** Argument of MainActivity's daily tab: rebuild the list when shown. */
        const val ARG_REFRESH = "arg_refresh"

        /**
         * One-shot flag shared by all instances; onPageShown clears it and posts
         * PendingOpenRunnable.
         */
        @JvmField
        var pendingOpen = false

        /**
         * One-shot flag shared by all instances; onPageShown scrolls the list to the top and then
         * clears it.
         */
        @JvmField
        var scrollToTopOnShow = false

        /**
         * 计划卡片可见部分超过一半时上报一次曝光
         */
        @JvmStatic
        fun checkPlanCardExposure(fragment: DailyFragment) {
            // The check needs an attached fragment, a bound type 13 card and a visible
            // group_has_data.
            val activity = fragment.activity ?: return
            val index = fragment.indexOfItem(13)
            if (index < 0) return
            val holder = fragment.getRecyclerView().findViewHolderForAdapterPosition(index)
            if (holder != null && holder is DataCardViewHolder) {
                val itemView = holder.itemView
                val view = itemView.findViewById<Group>(R.id.group_has_data)
                if (view != null && view.visibility == View.VISIBLE) {
                    val top = fragment.getRecyclerView().top
                    val bottom = fragment.getRecyclerView().bottom
                    val itemTop = itemView.top
                    val itemBottom = itemView.bottom
                    // The visible window runs from scrollY plus the list's top, over the list's
                    // height. For example, with top 0, bottom 1000 and scrollY 0 the window is 0
                    // to 1000, and an item from 800 to 1200 shows 200 of its 400, a ratio of 0.5,
                    // so it is reported.
                    val visibleTop = fragment.getRecyclerView().scrollY + top
                    val visibleBottom = bottom - top + visibleTop
                    if (itemTop < visibleBottom && itemBottom > visibleTop) {
                        val max = Math.max(itemTop, visibleTop)
                        // A zero-height item gives 0 divided by 0, which is NaN, so the check
                        // fails and nothing is reported.
                        if (Math.max(0, Math.min(itemBottom, visibleBottom) - max).toFloat() / (itemBottom - itemTop) >= 0.5f
                            && !DataCardViewHolder.hasTrackedShow
                        ) {
                            if (FeatureFlags.isPlanCardEnabled(activity)) {
                                val category = if (FeatureFlags.isPlanCardEnabled(activity)) {
                                    StringCipher.decode("", "")
                                } else {
                                    StringCipher.decode("", "")
                                }
                                EventTracker.get(activity)
                                EventTracker.send(activity, category, StringCipher.decode("", ""), true)
                            }
                            // The flag is set even when the feature check above fails, so no
                            // report is sent until onPageHidden clears it.
                            DataCardViewHolder.hasTrackedShow = true
                        }
                    }
                }
            }
        }
    }
}
