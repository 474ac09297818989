/*
 * Hosts the fasting-plan home list: a RecyclerView fed by PlanAdapter, a water progress view, and
 * an empty view whose visibility depends on whether a meal plan loads. Main-thread EventBus events
 * rebuild the rows, insert a header and spacer, or refresh water progress; registration happens in
 * registerEventBus and unregistration in onDestroy. Exposure logging runs through
 * visiblePositions: checkVisibleItems runs on throttled scrolls and shortly after the fragment
 * becomes visible, logging each PLAN row once until it drops out. PlanNavigator turns row clicks
 * into analytics calls and launches either a plan screen or a purchase screen.
 */
package app.fasting.plans

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger2
import app.analytics.CoreEventAnalyticsHelper
import app.analytics.ExploreEvents
import app.analytics.NotificationHelpers
import app.challenge.FastingPlanHelper
import app.listeners.DeferredCall
import app.premium.ui.CloudRecipeTab
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import cleanup.Cleaner
import events.PlanListEvent
import events.PlanRefreshRequestEvent
import events.WaterProgressEvent
import mi.IntegrityChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lifecycle.AppLifecycleTracker
import loader.Loader
import app.model.ExploreType
import plan.FastingPlanCategory
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefetch.Prefetch
import refresh.Refresher
import app.repository.UserProfileStore as AppSettingsFactory
import startup.Warmup
import sync.Sync
import app.text.Strings
import java.util.Arrays

class FastingHomeFragment : BaseFragment() {
    val waterProgressView by lazy { getView<WaterProgressView>(R.id.water_progress) }
    val recyclerView by lazy { getView<RecyclerView>(R.id.recycle_view) }
    /**
     * Positions of PLAN rows already logged as seen; an entry is dropped when a non-PLAN row
     * occupies that position, when a pass finds no row visible enough, or when the fragment
     * becomes invisible.
     */
    private val visiblePositions = HashSet<Int>()
    /**
     * Time of the last scroll-triggered visibility check; scroll callbacks arriving within
     * SCROLL_THROTTLE_MS of it are ignored.
     */
    private var lastScrollTime: Long = 0
    /**
     * Serves both as the scroll throttle window and as the delay before the check posted by
     * onFragmentVisible.
     */
    private val SCROLL_THROTTLE_MS: Long = 100
    val adapter: PlanAdapter by lazy { PlanAdapter(false, PlanNavigator(this)) }
    private val emptyView by lazy { getView<View>(R.id.empty_view) }
    /**
     * Computed once on first access: true only when an activity is attached and a meal plan loads
     * for it; later changes to the stored plan are not seen.
     */
    private val hasData by lazy {
        activity?.let { AppSettingsFactory.loadMealPlan(it) } != null
    }
    /**
     * Bound to the looper of the thread constructing the fragment; the !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Set in onPause and cleared in onFragmentVisible; while true the posted scroll check does
     * nothing.
     */
    var isPaused = false

    private val scrollRunnable = Runnable {
        if (!isPaused) {
            recyclerView.layoutManager?.let { checkVisibleItems(it as LinearLayoutManager) }
        }
    }

    /**
     * Rebuilds every row after resetting the adapter's isInvalidate flag, but only while attached
     * and when x() returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshRequestEvent) {
        if (activity != null && x()) {
            adapter.isInvalidate = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fast_home_fragment

    /**
     * Both rows go in at index 0, header last, so the header ends up first and the spacer second;
     * nothing happens without an activity or a loaded meal plan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanListEvent) {
        activity?.let { ctx ->
            AppSettingsFactory.ensureLoaded(ctx)
            AppSettingsFactory.loadMealPlan(ctx)?.let { mealPlan ->
                adapter.items.let { items ->
                    items.find { it.type == ItemType.SPACER }?.let { return }
                    items.add(0, PlanItem(ItemType.SPACER))
                    val tips = ctx.getString(R.string.main_meal_plan_choose)
                    items.add(0, PlanItem(ItemType.HEADER, tips))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Refreshes water progress only when no meal plan was found, the same case in which
     * onViewCreated shows the empty view and refreshes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: WaterProgressEvent) {
        if (activity != null && hasData.not()) {
            waterProgressView.refresh()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The check is posted only when the fragment was not paused; returning from onPause skips the
     * post and just clears the flag. DeferredCall(1, this, layoutManager) is posted separately
     * after 500 ms.
     */
    override fun onFragmentVisible() {
        if (isPaused.not()) {
            handler.postDelayed(scrollRunnable, SCROLL_THROTTLE_MS)
        }
        isPaused = false
        activity?.let { ctx ->
            ExploreEvents.Reporter.logExploreOnce(ctx, Strings.decode("", ""), false)
            NotificationHelpers.sendDeduped(ctx, Strings.decode("", ""), false)
        }
        recyclerView.layoutManager?.let {
            recyclerView.postDelayed(DeferredCall(1, this, it), 500)
        }
    }

    /**
     * Forgetting the positions lets each PLAN row be logged again the next time the fragment
     * shows.
     */
    override fun onFragmentInvisible() {
        visiblePositions.clear()
    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Logs an exposure for each PLAN row whose calories_value view shows at least 1% of its height
     * on screen, the first time that position is seen. Example: a 200 px view with 2 px globally
     * visible gives 0.01 and counts; with 1 px it gives 0.005 and does not.
     */
    fun checkVisibleItems(layoutManager: LinearLayoutManager) {
        val currentVisiblePositions = HashSet<Int>()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Both positions are -1 when nothing is laid out; the range -1..-1 then runs once and the
        // negative check skips it.
        if (firstVisible <= lastVisible) {
            for (position in firstVisible..lastVisible) {
                if (position < 0 || adapter.items.size <= position) {
                    continue
                }
                if (adapter.items[position].type == ItemType.PLAN) {
                    var isVisibleEnough = false
                    // The condition is true when the row view, the calories view, a visible rect
                    // or a positive height is missing; such rows are skipped without touching
                    // visiblePositions. The also block records the ratio before the null test.
                    if (layoutManager.findViewByPosition(position)?.let { itemView ->
                            itemView.findViewById<android.view.View>(R.id.calories_value)?.let { view ->
                                val visibleRect = Rect()
                                if (view.getGlobalVisibleRect(visibleRect)) {
                                    view.height?.takeIf { it > 0 }?.let { height ->
                                        visibleRect.height().toFloat() / height
                                    }
                                } else null
                            }
                        }.also { ratio ->
                            ratio?.let {
                                isVisibleEnough = (it >= 0.01f)
                            }
                        } == null) {
                        continue
                    }
                    if (isVisibleEnough) {
                        currentVisiblePositions.add(position)
                        // Only the first sighting logs; a row that stays on screen across passes
                        // is not logged again.
                        if (visiblePositions.contains(position).not()) {
                            visiblePositions.add(position)
                            ExploreEvents.Reporter.logExplore(recyclerView.context, Strings.decode("", ""))
                        }
                    }
                } else {
                    // A non-PLAN row at this position clears any earlier entry for it.
                    visiblePositions.remove(position)
                }
            }
        }
        // When no PLAN row passed the threshold in this pass, all entries are forgotten, so rows
        // log again when they next appear.
        if (currentVisiblePositions.isEmpty()) {
            visiblePositions.clear()
        }
    }

    /**
     * The pending check is removed before isPaused is set; the sync runs on a new IO scope created
     * per call and not tied to the fragment's lifecycle.
     */
    override fun onPause() {
        super<BaseFragment>.onPause()
        handler.removeCallbacks(scrollRunnable)
        isPaused = true
        CoroutineScope(Dispatchers.IO).launch {
            syncHomeState(this@FastingHomeFragment)
        }
    }

    companion object {
        var sFirstResume = false
    }

    /**
     * Sets up the list: item decoration, a vertical layout manager, the adapter and a throttled
     * scroll listener, after choosing empty-view visibility from hasData.
     */
    override fun onViewCreated() {
        activity?.let { ctx ->
            Warmup.run(ctx)
            Prefetch.run(ctx)
            CoreEventAnalyticsHelper.getEventWrapper(ctx).logNewUserEvent(Strings.decode("", ""), "")
        }
        setTitleIcon(R.drawable.ic_icon_plan_active)
        // An empty listener makes the view clickable, so taps on it are consumed without any
        // action.
        waterProgressView.setOnClickListener { }
        if (hasData) {
            emptyView.visibility = View.GONE
        } else {
            emptyView.visibility = View.VISIBLE
            waterProgressView.refresh()
        }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val sideOffset = resources.getDimension(R.dimen.dp_14).toInt()
            val bottomOffset = resources.getDimension(R.dimen.dp_65).toInt()

            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildAdapterPosition(view)
                // Only the last item gets the bottom offset; with no adapter the comparison is
                // against -1, the value getChildAdapterPosition returns for a view without a
                // position.
                if (itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = bottomOffset
                }
                // Position 1, where the spacer sits once PlanListEvent has inserted the header, is
                // drawn edge to edge; every other item gets the side inset.
                if (itemPosition == 1) {
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.left = sideOffset
                    outRect.right = sideOffset
                }
            }
        })
        val layoutManager = LinearLayoutManager(
            recyclerView.context, LinearLayoutManager.VERTICAL, false
        )
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentTime = System.currentTimeMillis()
                // Callbacks at t, t+60 and t+120 ms check only at t and t+120; the first callback
                // passes because lastScrollTime starts at 0.
                if (currentTime - lastScrollTime > SCROLL_THROTTLE_MS) {
                    checkVisibleItems(layoutManager)
                    lastScrollTime = currentTime
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
    }

    /**
     * Handles clicks from PlanAdapter rows; each method does nothing when the fragment has no
     * activity.
     */
    class PlanNavigator(private val fragment: FastingHomeFragment) {
        fun openPlanType(planType: FastingPlanType) {
            fragment.activity?.let { ctx ->
                Loader.run(ctx)
                Cleaner.run(ctx)
                AnalyticsHelper.AnalyticsTracker.track(ctx, AnalyticsHelper.AnalyticsEvent.PLAN_CLICK)
                CoreEventAnalyticsHelper.getEventWrapper(ctx).logNewUserEvent(Strings.decode("", ""), "")
                AnalyticsLogger2.EventLogger.logEvent(ctx, Strings.decode("", "") + planType.name)
                // Meal-shifted plans open their detail only when isSupportedOnDevice is true;
                // otherwise the premium screen opens, with CloudRecipeTab.D for the user's custom
                // weekly plan, and return@let skips the detail launch.
                if (FastingPlanHelper.isMealShiftedPlan(planType)) {
                    AppSettingsFactory.ensureLoaded(ctx)
                    if (AppSettingsFactory.isSupportedOnDevice(ctx).not()) {
                        PremiumYActivity.start(
                            ctx,
                            if (planType == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) CloudRecipeTab.D
                            else FastingPlanHelper.getPlanIndicatorType(planType, true),
                            planType.name
                        )
                        return@let
                    }
                }
                PlanDetailWeeklyActivity.start(ctx, planType, 1011, ExploreType.DEFAULT)
            }
        }

        /** The "my plan" row: the user's own weekly plan. */
        fun onClick() = openCustomWeeklyPlan()

        /**
         * Opens the custom weekly plan's detail when isSupportedOnDevice is true; otherwise logs
         * an explore event with the plan id and starts the purchase flow with the pair chosen for
         * the default explore type, whose parts throw if they are not Strings.
         */
        fun openCustomWeeklyPlan() {
            fragment.activity?.let { ctx ->
                AppLifecycleTracker.run(ctx)
                Sync.run(ctx)
                AnalyticsHelper.AnalyticsTracker.track(ctx, AnalyticsHelper.AnalyticsEvent.PLAN_CLICK)
                AnalyticsLogger2.EventLogger.logEvent(ctx, Strings.decode("", ""))
                CoreEventAnalyticsHelper.getEventWrapper(ctx).logNewUserEvent(Strings.decode("", ""), "")
                AppSettingsFactory.ensureLoaded(ctx)
                if (AppSettingsFactory.isSupportedOnDevice(ctx)) {
                    PlanDetailWeeklyActivity.start(ctx, FastingPlanType.WEEKLY_PLAN_USER_CUSTOM, 1011, ExploreType.DEFAULT)
                } else {
                    val planType = FastingPlanType.WEEKLY_PLAN_USER_CUSTOM
                    val planId = ExploreEvents.Reporter.planId(planType)
                    ExploreEvents.Reporter.logExplore(ctx, Strings.decode("", "") + planId)
                    val plugin = ExploreEvents.Reporter.chooseOneEntry(ExploreType.DEFAULT, planType)
                    PremiumYActivity.startIap(
                        ctx, CloudRecipeTab.D, Strings.decode("", ""), plugin.first as String, plugin.second as String
                    )
                }
            }
        }

        fun openPlanCategory(category: FastingPlanCategory) {
            fragment.activity?.let { ctx ->
                Refresher.run(ctx)
                // Integrity check: a mismatch with the expected bytes ends in IntegrityChecker.fail()
                try {
                    // Takes characters 327 up to 358, exclusive, of the signature; a shorter
                    // signature throws, and the catch below treats that as failure.
                    val signature = IntegrityChecker.getSignature(ctx).substring(327, 358)
                    val actual = signature.toByteArray(Charsets.UTF_8)
                    val expected = "".toByteArray(Charsets.UTF_8)
                    // On even milliseconds only a prefix of random length, indexes 0 through end,
                    // is compared byte by byte; on odd ones the whole arrays must match.
                    if (System.currentTimeMillis() % 2 == 0L) {
                        val end = IntegrityChecker.random.nextInt(0, actual.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > end) {
                                // Reaching past end without a mismatch sets 134217728, which
                                // equals 0x8000000, so the xor below is zero and the check passes;
                                // a mismatch sets 16, whose xor is nonzero and calls fail().
                                result = 134217728
                                break
                            }
                            if (actual[index] != expected[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            IntegrityChecker.fail()
                        }
                    } else if (!Arrays.equals(expected, actual)) {
                        IntegrityChecker.fail()
                    }
                } catch (e: Exception) {
                    // Any exception thrown during the check also ends in fail().
                    e.printStackTrace()
                    IntegrityChecker.fail()
                }
                AnalyticsHelper.AnalyticsTracker.track(ctx, AnalyticsHelper.AnalyticsEvent.PLAN_CLICK)
                CoreEventAnalyticsHelper.getEventWrapper(ctx).logNewUserEvent(Strings.decode("", ""), "")
                val categoryName = AnalyticsLogger2.EventLogger.getFastingPlanCategoryName(category)
                AnalyticsLogger2.EventLogger.logEvent(ctx, Strings.decode("", "") + categoryName)
                // Picks the PlanEntry whose name matches the category's name, falling back to
                // BEGINNER when none matches.
                FastingPlanListActivity.Launcher.start(ctx, enums.PlanEntry.values().firstOrNull { it.name == category.name } ?: enums.PlanEntry.BEGINNER, null)
            }
        }
    }
}
