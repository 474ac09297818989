/*
 * Shows fasting plans in one of two layouts, and isTabMode picks between them: tab mode (the tab
 * layout flag is on and the fragment was opened with From == 1) or a plain vertical list backed by
 * QuickStartAdapter. initViews reads the From argument before anything else, because fromSource
 * decides that mode for every later call. It then wires either the category tab rows plus a
 * FastingAdapter, or the list. reloadPlans fills the tab-mode plan list for the category held in
 * entryPoint, while onShow, onStart and the EventBus handlers refresh whichever adapter is active.
 * onPlanSelected sends a picked plan to a detail, premium or plan-change flow depending on
 * fromSource.
 */
package app.ui.listeners

import app.binding.ViewActionRunnable
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import com.google.android.flexbox.FlexboxLayoutManager
import app.repository.AppConstants
import app.repository.FastingManager
import app.repository.UserProfileStore
import events.FastingPlanEvent
import events.RefreshEvent
import lazyviews.ContainerViewCreator
import lazyviews.PlanListViewCreator
import lazyviews.ProgressViewCreator
import lazyviews.SubTabListViewCreator
import lazyviews.TabListViewCreator
import app.ui.lookup.ViewCreator
import listlayout.ListLayoutTracker
import listpage.ListPageTracker
import lookups.TabContainerViewCreator
import app.model.ExploreType
import model.PlanCategory
import app.model.ThemeType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import planchoice.PlanChoiceTracker
import planpick.PlanPickTracker
import plans.PlanItemBuilder
import plans.PlanTypeUtils
import app.fasting.view.FastingAdapter
import plantabs.FastingPlanCategory
import app.fasting.view.ItemData
import app.fasting.view.ItemType as ItemViewType
import plantabs.PlanSpacingDecoration
import plantabs.PlanTabItems
import app.fasting.view.SingleSelectAdapter
import app.premium.ui.CloudRecipeTab as PremiumSource
import tablayout.TabLayoutTracker
import tabpage.TabPageTracker
import app.text.Strings as FormatHelper
import analytics.Analytics
import tracking.ChoiceLogger
import tracking.ClickRecorder
import app.analytics.EventLogger
import tracking.FunnelTracker
import tracking.GuideState
import tracking.PlanTypeTracker
import app.ui2.ThemeResources
import uikit.ViewVisibility

class PlanTabsFragment : BaseFragment() {
    /**
     * Assigned only in list mode, so in tab mode it stays null and every listAdapter?. call does
     * nothing.
     */
    var listAdapter: QuickStartAdapter? = null
    /**
     * Assigned only on wide screens in tab mode; tabOneAdapter and tabTwoAdapter are assigned only
     * on narrow ones, so reading the one that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabAdapter: SingleSelectAdapter<FastingPlanCategory>
    lateinit var tabOneAdapter: SingleSelectAdapter<FastingPlanCategory>
    lateinit var tabTwoAdapter: SingleSelectAdapter<FastingPlanCategory>
    /**
     * Assigned only in tab mode; stays null in list mode, which makes reloadPlans leave the
     * adapter untouched.
     */
    var planAdapter: FastingAdapter? = null

    /**
     * Copied from the "From" argument in initViews; only 0 and 1 have branches in initViews and
     * onPlanSelected, so any other value skips both.
     */
    var fromSource: Int = 0
    /**
     * Passed to every detail activity started from onPlanSelected; TAB_PAGE under the same
     * condition isTabMode checks.
     */
    var tabType = ExploreType.DEFAULT

    private val allPlansView by lazy(ViewCreator(this, 2))
    private val planContainer by lazy(ContainerViewCreator(this, 2))
    /**
     * Bound to the looper of the thread that builds the fragment; the !! throws if that thread has
     * no looper.
     */
    val handler = android.os.Handler(android.os.Looper.myLooper()!!)
    /**
     * Posted with a delay by onShow; kept as a field so onShow can cancel the pending copy before
     * reposting.
     */
    val refreshRunnable = DelayedRefreshRunnable(this, 0)
    private val tabContainer by lazy(TabContainerViewCreator(this, 1))
    private val waterProgressView by lazy(ProgressViewCreator(this, 2))
    private val tabOneView by lazy(TabListViewCreator(this, 2))
    private val tabTwoView by lazy(SubTabListViewCreator(this, 4))
    private val planListView by lazy(PlanListViewCreator(this, 4))

    /**
     * Category whose plans reloadPlans shows; starts at ALL and initViews switches it to QUICK
     * when the current plan is a quick-fast plan.
     */
    var entryPoint: FastingPlanCategory = FastingPlanCategory.ALL

    // Centers the selected tab in its strip and resets the plan list to the top.
    fun scrollTabToCenter(view: RecyclerView, position: Int) {
        // Offset of the tab's centre from the strip's centre. Example: strip width 1000 gives
        // center 500; a child at left 700 with width 200 has its centre at 800, so dx = 300 and
        // the strip scrolls 300 px to the right. A tab that is not laid out yet (null child) is
        // not scrolled, and offsets of 1 px or less are ignored.
        val manager = view.layoutManager as? LinearLayoutManager
        if (manager != null) {
            val center = view.width / 2
            val child = manager.findViewByPosition(position)
            if (child != null) {
                val dx = child.left + child.width / 2 - center
                if (Math.abs(dx) > 1) {
                    view.smoothScrollBy(dx, 0)
                }
            }
        }
        // Stopping any fling first keeps it from carrying the list away again after the jump back
        // to item 0.
        val planManager = getPlanList().layoutManager as? LinearLayoutManager
        getPlanList().stopScroll()
        planManager?.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Logs one event keyed by the tab's code plus a fixed event shared by every tab, and records
     * the click without sending it anywhere when the fragment is detached.
     */
    fun trackTabClick(tab: FastingPlanCategory) {
        activity?.let {
            val code = tab.code
            ClickRecorder.record(it, "tag_click_$code", false)
            EventLogger.log(it, "tag_click_$code", "")
            EventLogger.log(it, "tag_click_8", "")
        }
    }

    override fun onDestroy() {
        // Pairs with registerEventBus; the fragment stays subscribed until destroyed, not just
        // while visible.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Rebinds the active adapter so changes made while another screen was on top show up.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            if (isTabMode(it)) {
                planAdapter?.notifyDataSetChanged()
            } else {
                listAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return 2131427546
    }

    override fun onShow() {
        // Removing before posting leaves at most one pending refresh, so repeated onShow calls
        // within 200 ms collapse into a single run.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 200)
        getWaterProgress().refresh()
    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Order matters here: fromSource must be read from the arguments before tabType is set and
     * before isTabMode is consulted below.
     */
    override fun initViews() {
        activity?.let {
            Analytics.getInstance(it).logEvent("newuser_dailyplan_show", "")
            GuideState.getInstance(it).markShown()
        }
        setupStatusBar(2131231634)
        (planContainer as ConstraintLayout).setBackgroundColor(ThemeResources.getBackgroundColor(themeType))
        arguments?.let {
            fromSource = it.getInt("From", 0)
        }
        activity?.let {
            tabType = if (AppConstants.isTabLayoutEnabled(it) && fromSource == 1) ExploreType.TAB_PAGE else ExploreType.DEFAULT
        }
        val premiumBadge = findViewById(R.id.pro_badge)
        // From 0 always hides the badge; From 1 shows the badge and water progress only in list
        // mode, and in tab mode wires the header button instead.
        when (fromSource) {
            0 -> {
                premiumBadge.visibility = View.GONE
            }
            1 -> {
                activity?.let {
                    if (isTabMode(it)) {
                        ViewVisibility.conceal(getWaterProgress())
                        premiumBadge.visibility = View.GONE
                        findViewById(R.id.btn_pro).setOnClickListener(HeaderButtonClickListener(this, 0))
                    } else {
                        ViewVisibility.show(getWaterProgress())
                        premiumBadge.visibility = View.VISIBLE
                        premiumBadge.setOnClickListener(BadgeClickListener(this, 0))
                    }
                }
            }
        }
        // Exactly one of the list view and the tab container is made visible, matching the mode.
        activity?.let { context ->
            if (isTabMode(context)) {
                getListView().visibility = View.GONE
                (tabContainer as View).visibility = View.VISIBLE

                activity?.let {
                    TabPageTracker.onShow(it)
                    TabLayoutTracker.onShow(it)
                    if (isTabMode(it)) {
                        // Opening on QUICK when the current plan is a quick-fast plan makes the
                        // tab rows and plan list start on that category.
                        val planType = FastingManager.getInstance(it).plan.planType
                        if (PlanTypeUtils.isQuickFastPlan(planType)) {
                            entryPoint = FastingPlanCategory.QUICK
                        }
                    }
                    // The two rows that narrow screens show; wide screens join them into allTabs,
                    // in this order, in a single wrapping row.
                    val tabsOne = listOf(
                        FastingPlanCategory.ALL,
                        FastingPlanCategory.FIRST_CARD,
                        FastingPlanCategory.SECOND_CARD,
                        FastingPlanCategory.ADVANCED
                    )
                    val tabsTwo = listOf(
                        FastingPlanCategory.PLAN_LIST,
                        FastingPlanCategory.QUICK,
                        FastingPlanCategory.CUSTOM
                    )
                    getWaterProgress().refresh()
                    getWaterProgress().setOnClickListener(WaterProgressClickListener(this, 0))
                    // Screen width in pixels is compared against this dimension to choose between
                    // two rows and one row.
                    val minWidth = it.resources.getDimension(2131100299).toInt()
                    val widthPixels = it.resources.displayMetrics.widthPixels
                    // The row that does not contain entryPoint gets -1 as its starting selection.
                    // Example: entryPoint QUICK gives tabOneIndex -1, tabTwoIndex 1 and
                    // allTabsIndex 5.
                    var tabOneIndex = tabsOne.indexOf(entryPoint)
                    var tabTwoIndex = tabsTwo.indexOf(entryPoint)
                    if (tabOneIndex < 0) {
                        tabOneIndex = -1
                    }
                    if (tabTwoIndex < 0) {
                        tabTwoIndex = -1
                    }
                    val allTabs = tabsOne + tabsTwo
                    // Falls back to the first tab if entryPoint is in neither list.
                    val allTabsIndex = allTabs.indexOf(entryPoint).takeIf { index -> index >= 0 } ?: 0
                    // Narrow screens show two scrolling rows, wider ones a single wrapping row.
                    if (widthPixels < minWidth) {
                        ViewVisibility.show(getTabTwoList())
                        getTabOneList().itemAnimator = null
                        getTabTwoList().itemAnimator = null
                        // Orientation 0 is horizontal, so each row scrolls sideways.
                        getTabOneList().layoutManager = LinearLayoutManager(it, 0, false)
                        tabOneAdapter = SingleSelectAdapter(tabsOne, TabOneBinder(it, 0), TabOneSelection(this), tabOneIndex)
                        getTabOneList().adapter = tabOneAdapter
                        getTabTwoList().layoutManager = LinearLayoutManager(it, 0, false)
                        tabTwoAdapter = SingleSelectAdapter(tabsTwo, TabTwoBinder(it, 0), TabTwoSelection(this), tabTwoIndex)
                        getTabTwoList().adapter = tabTwoAdapter
                    } else {
                        ViewVisibility.hide(getTabTwoList())
                        getTabOneList().itemAnimator = null
                        val manager = FlexboxLayoutManager(it)
                        // Flexbox row direction (0), wrapping (1) and start justification (0):
                        // tabs flow left to right and wrap onto new lines.
                        manager.flexDirection = 0
                        manager.flexWrap = 1
                        manager.justifyContent = 0
                        getTabOneList().layoutManager = manager
                        tabAdapter = SingleSelectAdapter(allTabs, TabBinder(it, 0), TabListener(this), allTabsIndex)
                        getTabOneList().adapter = tabAdapter
                    }
                    planAdapter = FastingAdapter(it, FastingPlanNavigator(this))
                    getPlanList().adapter = planAdapter
                    val spacing = it.resources.getDimension(2131100164).toInt()
                    val edgeSpacing = it.resources.getDimension(2131100376).toInt()
                    getPlanList().addItemDecoration(PlanSpacingDecoration(spacing, edgeSpacing, -1, -1, 1))
                    // Passing true skips the post-layout action that reloadPlans otherwise queues
                    // on the plan list.
                    reloadPlans(true)
                }
            } else {
                getListView().visibility = View.VISIBLE
                (tabContainer as View).visibility = View.GONE

                activity?.let {
                    ListPageTracker.onShow(it)
                    ListLayoutTracker.onShow(it)
                    // The adapter receives the opposite flag, true for any theme other than LIGHT.
                    val isLightTheme = themeType == ThemeType.LIGHT
                    // List mode always shows every plan type of PlanCategory.ALL; it has no tabs
                    // and does not use entryPoint.
                    val items = PlanItemBuilder.build(it, PlanTypeUtils.typesOf(PlanCategory.ALL))
                    listAdapter = QuickStartAdapter(it, !isLightTheme, items, this, fromSource)
                    getListView().layoutManager = LinearLayoutManager(it, 1, false)
                    getListView().adapter = listAdapter
                    val decoration = SpacingDecoration()
                    if (activity != null) {
                        decoration.spacing = resources.getDimension(2131100188).toInt()
                    }
                    getListView().addItemDecoration(decoration)
                    getListView().addOnScrollListener(ListScrollListener(this))
                }
            }
        }
    }

    fun getListView(): RecyclerView {
        return allPlansView as RecyclerView
    }

    /**
     * Runs on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: FastingPlanEvent) {
        activity?.let {
            if (isTabMode(it)) {
                // A plan change rebuilds the tab-mode list, while RefreshEvent below only rebinds
                // existing items.
                reloadPlans(false)
            } else {
                listAdapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: RefreshEvent) {
        activity?.let {
            if (isTabMode(it)) {
                planAdapter?.notifyDataSetChanged()
            } else {
                listAdapter?.notifyDataSetChanged()
            }
            // The water progress view is refreshed in both modes, even where initViews concealed
            // it.
            getWaterProgress().refresh()
        }
    }

    fun getWaterProgress(): WaterProgressView {
        return waterProgressView as WaterProgressView
    }

    fun getPlanList(): RecyclerView {
        return planListView as RecyclerView
    }

    fun getTabTwoList(): RecyclerView {
        return tabTwoView as RecyclerView
    }

    fun getTabOneList(): RecyclerView {
        return tabOneView as RecyclerView
    }

    /**
     * Same condition initViews uses for tabType; it is checked on each call, so it tracks the
     * current flag rather than a stored value.
     */
    fun isTabMode(activity: FragmentActivity): Boolean {
        return AppConstants.isTabLayoutEnabled(activity) && fromSource == 1
    }

    /**
     * Plan picks are logged to three trackers before any navigation, whichever source opened the
     * fragment.
     */
    fun onPlanSelected(fastingPlanType: FastingPlanType) {
        activity?.let {
            PlanPickTracker.onPick(it)
            PlanChoiceTracker.onPick(it)
            PlanTypeTracker.trackSelected(it, fastingPlanType)
        }
        when (fromSource) {
            0 -> {
                activity?.let {
                    Analytics.getInstance(it).logEvent("newuser_dailyplan_click", "")
                    FunnelTracker.track(it, FunnelTracker.Step.DAILY_PLAN)
                }
                // From 0: custom quick fast opens the custom detail screen, the user-custom weekly
                // plan needs premium, and other plans open the quick-start detail unless they are
                // premium-gated.
                when (fastingPlanType) {
                    FastingPlanType.QUICK_FAST_CUSTOM -> {
                        activity?.let {
                            ChoiceLogger.log(it, "chooseone_click_5")
                            CustomDetailActivity.start(it, tabType, 8)
                        }
                    }
                    FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> {
                        activity?.let {
                            UserProfileStore.getInstance(it)
                            if (UserProfileStore.isPremium(it)) {
                                PlanDetailWeeklyActivity.start(it, fastingPlanType, 202, tabType)
                            } else {
                                PremiumYActivity.start(it, PremiumSource.CUSTOM_WEEKLY_PLAN)
                            }
                        }
                    }
                    else -> {
                        activity?.let {
                            // A non-premium user picking a gated plan is sent to the premium
                            // screen, and return@let skips the detail screen.
                            if (PlanTypeUtils.requiresPremium(fastingPlanType)) {
                                UserProfileStore.getInstance(it)
                                if (!UserProfileStore.isPremium(it)) {
                                    PremiumYActivity.start(
                                        it,
                                        PlanTypeUtils.getPremiumSource(fastingPlanType, true),
                                        fastingPlanType.name
                                    )
                                    return@let
                                }
                            }
                            PlanDetailQuickStartActivity.start(it, fastingPlanType, tabType, 0)
                        }
                    }
                }
            }
            // From 1: if the current plan is a quick-start plan, a different pick replaces it
            // directly and picking the same plan does nothing. Otherwise the user goes through a
            // detail screen. In every case a FastsActivity host closes afterwards.
            1 -> {
                activity?.let {
                    val manager = FastingManager.getInstance(it)
                    if (manager.plan.planType.isQuickStartPlan()) {
                        if (manager.plan.planType != fastingPlanType) {
                            FastingManager.getInstance(it).changePlan(it, fastingPlanType, tabType)
                        }
                    } else if (fastingPlanType == FastingPlanType.QUICK_FAST_CUSTOM) {
                        ChoiceLogger.log(it, "chooseone_click_5")
                        CustomDetailActivity.start(it, tabType, 8)
                    } else {
                        PlanDetailQuickStartActivity.start(it, fastingPlanType, tabType)
                    }
                    if (it is FastsActivity) {
                        it.closePage()
                    }
                }
            }
        }
    }

    fun openMainPage() {
        // Does nothing when the host is not MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).selectTab(types.MainTab.HOME)
        }
    }

    /**
     * Rebuilds the tab-mode item list for entryPoint. Headers are separate items that sit before
     * each section, and only the ALL category has them.
     */
    fun reloadPlans(refresh: Boolean) {
        val context: Context = activity ?: return
        val tab = entryPoint
        // The when covers every category, so each tab yields a list.
        val list: List<ItemData> = when (tab) {
            FastingPlanCategory.ALL -> {
                val items = ArrayList<ItemData>()
                UserProfileStore.getInstance(context)
                // The saved-plan section appears only when a saved plan exists. With n plan types
                // ALL yields 16 + n items, or 18 + n with a saved plan.
                if (UserProfileStore.getSavedPlan(context) != null) {
                    items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131822236)))
                    items.add(ItemData(ItemViewType.SAVED_PLAN))
                }
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131823306, FormatHelper.wrap("", ""))))
                items.add(ItemData(ItemViewType.FIRST_CARD))
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131823306, FormatHelper.wrap("", ""))))
                items.add(ItemData(ItemViewType.SECOND_CARD))
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131820640)))
                items.add(ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_6_1))
                items.add(ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_5_2))
                items.add(ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_10IN2))
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131822534)))
                for (type in AppConstants.getPlanTypes()) {
                    items.add(ItemData(PlanTabItems.itemTypeFor(type), type))
                }
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131821079)))
                items.add(ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_14_10))
                items.add(ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_16_8))
                items.add(ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_18_6))
                items.add(ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_20_4))
                items.add(ItemData(ItemViewType.HEADER, text = context.getString(2131821069)))
                items.add(ItemData(ItemViewType.CUSTOM, FastingPlanType.QUICK_FAST_CUSTOM))
                items
            }
            FastingPlanCategory.FIRST_CARD -> listOf(ItemData(ItemViewType.FIRST_CARD))
            FastingPlanCategory.SECOND_CARD -> listOf(ItemData(ItemViewType.SECOND_CARD))
            FastingPlanCategory.ADVANCED -> listOf(
                ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_6_1),
                ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_5_2),
                ItemData(ItemViewType.ADVANCED, FastingPlanType.ADVANCED_ONE_DAY_10IN2)
            )
            FastingPlanCategory.PLAN_LIST -> AppConstants.getPlanTypes().map { type ->
                ItemData(PlanTabItems.itemTypeFor(type), type)
            }
            FastingPlanCategory.QUICK -> listOf(
                ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_14_10),
                ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_16_8),
                ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_18_6),
                ItemData(ItemViewType.QUICK, FastingPlanType.QUICK_FAST_20_4)
            )
            FastingPlanCategory.CUSTOM -> listOf(ItemData(ItemViewType.CUSTOM, FastingPlanType.QUICK_FAST_CUSTOM))
        }
        // The adapter's lists are replaced in place; loggedMessages is emptied as well, so it
        // starts fresh for the new list.
        planAdapter?.let { adapter ->
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.loggedMessages.clear()
            adapter.notifyDataSetChanged()
        }

        // After a tab switch (refresh false) the action is posted, so it runs once the list has
        // processed the new data.
        if (!refresh) {
            getPlanList().post(ViewActionRunnable(this, 1))
        }
    }

    /**
     * List-mode spacing: every item except the first gets `spacing` above it, and the last item
     * gets a zero bottom offset.
     */
    inner class SpacingDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        var spacing: Int = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            // Views no longer bound to an adapter position return -1, which is not 0, so they
            // still get the top spacing.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = 0
            } else {
                outRect.top = spacing
            }
            parent.adapter?.let {
                // Example: with 5 items, position 4 gives 4 + 1 >= 5, so the bottom offset is set
                // to 0; earlier items keep their bottom offset.
                if (position + 1 >= it.itemCount) {
                    outRect.bottom = 0
                }
            }
        }
    }
}
