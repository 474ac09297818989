package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventLogger2
import app.analytics.ReminderHelper
import priritix.zero.fastingtracker.weightloss.R
import device.ScreenUtils
import app.galnevel.TypeChangeListener
import dialog.TypeSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.text.Strings
import app.ui2.LayoutSettings
import app.ui2.animateEaseOut
import ui.blur
import app.ui2.hide
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.galnevel.MealGuideHelper
import app.dialog.DeleteConfirmDialog
import app.model.BodyPartModel
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import app.event.VelmeVioOpenEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VelmeVioFragment : BaseFragment() {

    /** Where the tab was opened from ("" once it is left). */
    var source: String = ""

    /** The source reported with this tab's events. */
    val trackSource: String
        get() = source

    /** The first-meal guide shown over the tab, while it shows. */
    var mealGuideHelper: MealGuideHelper? = null

    /** The display mode the tab shows now, and the one it showed before. */
    var DisplayType: LayoutSettings.DisplayMode = LayoutSettings.DisplayMode.DEFAULT
    var lastDisplayType: LayoutSettings.DisplayMode = LayoutSettings.DisplayMode.DEFAULT

    /** Whether the chart page of the scan results is the one shown. */
    var activeAIChartPage: Boolean = false

    /** The list position the intro item sits at. */
    var IntroPosition: Int = 0

    /** Whether the header stays collapsed (the user scrolled it away). */
    var headerLocked: Boolean = false

    /** The last scan result shown on the tab. */
    var result: Any? = null

    /** The dialog of the date picker while it shows. */
    class MealState {
        @JvmField
        var dialog: Dialog? = null
    }
    val mealState = MealState()

    /** The quick-add popup while it shows. */
    class QuickPopupState {
        var popup: PopupWindow? = null
    }
    val quickPopupState = QuickPopupState()

    val rootLayout: Lazy<View> = lazy { requireView().findViewById<View>(R.id.velme_root) }
    val rootLayoutLazy: Lazy<View> get() = rootLayout
    /** The page's top, below which the meal screen's content must fit (`app/camera/CameraDelayTask` kind 1). */
    val anchorViewLazy: Lazy<View> get() = rootLayout
    val contentLayout: Lazy<View> = lazy { requireView().findViewById<View>(R.id.velme_content) }
    val contentView: Lazy<View> get() = contentLayout
    val guideBgViewLazy: Lazy<View?> = lazy { view?.findViewById<View>(R.id.velme_guide_bg) }
    val guideTipViewLazy: Lazy<View?> = lazy { view?.findViewById<View>(R.id.velme_guide_tip) }
    val guideView: Lazy<View?> = lazy { view?.findViewById<View>(R.id.velme_guide) }
    val guideArrowView: Lazy<View?> = lazy { view?.findViewById<View>(R.id.velme_guide_arrow) }
    val topOffsetLazy: Lazy<Float> = lazy { resources.getDimension(R.dimen.ui_roundset_w) }

    val loadingView: View
        get() = requireView().findViewById(R.id.velme_loading)

    fun headerView(): AppBarLayout = requireView().findViewById(R.id.velme_app_bar)
    fun topInfoView(): View = requireView().findViewById(R.id.velme_top_info)
    fun topInfoBgImage(): ImageView = requireView().findViewById(R.id.velme_top_info_bg)

    /** The header's calorie level title and description (app/jalribex/ButtonActionHandler kind 3 sets them). */
    fun titleTextView(): TextView = requireView().findViewById(R.id.velme_level_title)
    val descTextView: Lazy<TextView> = lazy { requireView().findViewById<TextView>(R.id.velme_level_desc) }
    fun mealRecyclerView(): RecyclerView = requireView().findViewById(R.id.velme_recycler)

    override fun getLayoutId(): Int = R.layout.fragment_velme_vio

    override fun onPageShown() {
        Companion.isActive = true
    }

    override fun onPageHidden() {
        Companion.isActive = false
        source = ""
    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** Another page opens the food log on a day (the Daily tab's food card): the tab shows that day. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: VelmeVioOpenEvent) {
        selectDate(event.selectedDate)
    }

    /** Shows the date [dateCode] (yyyyMMdd) on the tab. */
    fun selectDate(dateCode: Long) {
        selectedDate = dateCode
        refreshHistoryList(0)
    }

    /** Reloads the list of logged meals; [reason] says what changed. */
    fun refreshHistoryList(reason: Int) {
        view?.findViewById<TextView>(R.id.tv_day1)?.text = selectedDate.toString()
        mealRecyclerView().adapter?.notifyDataSetChanged()
    }

    /** The question that asks before a record is deleted, while it shows. */
    var confirmDialog: DeleteConfirmDialog? = null

    /** The day's logged records, and today's calories summed from them ([updateTodayData]). */
    var mealItems: MutableList<BodyPartModel> = ArrayList()
    var todayCalories: Double = 0.0

    /** Sums today's calories from [items] and redraws the list. */
    fun updateTodayData(items: List<BodyPartModel>, animate: Boolean) {
        todayCalories = items.sumOf { it.reader?.calories ?: 0.0 }
        if (view != null) refreshHistoryList(3)
    }

    /** The meal list must be reloaded (a record was picked in the food picker); `VelmeVioDeferredRefresh` reads it as [pending]. */
    @JvmField
    var pending = false
    var needRefresh: Boolean
        get() = pending
        set(value) {
            pending = value
        }

    /** The same flag under the name that app.fasting.dispatch.MultiTaskRunnable's last kind clears. */
    var isPending: Boolean
        get() = pending
        set(value) {
            pending = value
        }

    /** Whether the page is on screen to be reloaded, and whether a load shows now (its progress). */
    fun isReady(): Boolean = isAdded && view != null
    fun isBusy(): Boolean = loadingView.visibility == View.VISIBLE

    /** Reloads the meal list now, under the name `VelmeVioDeferredRefresh` calls. */
    fun refreshData() = refreshList(true)

    /** The date picker's state (its dialog while it shows), and the page as the presenter of [showItems]; `VelmeVioClickListener` names them. */
    fun getDialogState(): MealState = mealState
    fun getPresenter(): VelmeVioFragment = this

    /** Shows [items] as the tab's result, under the name `VelmeVioClickListener` calls. */
    fun showItems(items: ArrayList<*>, animate: Boolean) = showResult(items, animate)

    /** The shown display type, as the food picker's handler names it. */
    val selectedType: LayoutSettings.DisplayMode
        get() = DisplayType

    /** Scrolls the meal list to the record at [index]. */
    fun scrollToRecord(index: Int) = adjustViewPagerPosition(index, true)

    /** A view of the page by id (the base page's [findCachedViewById]), under the name a Java view finder calls. */
    fun findViewOf(id: Int): View? = findCachedViewById(id)

    /** The scan-a-meal row of the page (`app/galnevel/ScanTextViewFinder` reads its text). */
    @JvmField
    val scanMealLayout: Lazy<View> = lazy { requireView().findViewById<View>(R.id.ll_scan_meal) }

    /** Whether the user picked the shown day (`app/galnevel/MealResetAction` moves it on by one). */
    var isDateSelected: Boolean = false

    /** The shown day and its reload, under the names `app/galnevel/MealResetAction` calls. */
    @JvmName("selectDateCode")
    fun setSelectedDate(dateCode: Long) = selectDate(dateCode)

    fun reloadMeals(force: Boolean) = refreshList(force)

    /** The shown display type, under the name `app/galnevel/MealResetAction` reads. */
    val displayMode: LayoutSettings.DisplayMode
        get() = DisplayType

    /** Reloads the meal list when it was marked changed, or always when [force]. */
    fun refreshList(force: Boolean) {
        if (force || needRefresh) {
            needRefresh = false
            refreshHistoryList(2)
        }
    }

    /** Scrolls the list to [position] once it is laid out. */
    fun adjustViewPagerPosition(position: Int, smooth: Boolean) {
        val list = view?.findViewById<RecyclerView>(R.id.velme_recycler) ?: return
        list.post(ScrollToPositionTask(this, position))
    }

    /** Shows page [page] of the tab (0 the list, 1 the scan results). */
    fun showPage(page: Int, smooth: Boolean, fromUser: Boolean) {
        activeAIChartPage = page == 1
        adjustViewPagerPosition(if (page == 0) IntroPosition else -1, smooth)
    }

    /** Shows a scan result; [animate] fades it in. */
    fun showResult(result: Any?, animate: Boolean) {
        this.result = result
        loadingView.hide()
        refreshHistoryList(1)
    }

    /** Fades out the guide over the tab. */
    suspend fun runGuideFade() {
        fadeGuide(this)
    }

    /**
     * The view the meal guide points at (its arrow); its tag tells how the guide ends: 0 the arrow
     * just hides, 1 the guide fades out ([onGuideClosed]).
     */
    fun getGuideAnchor(): View = guideArrowView.value ?: requireView()

    /** The meal guide was closed: it fades out over the tab. */
    fun onGuideClosed() {
        lifecycleScope.launch { runGuideFade() }
    }

    /** The page's shown data, which the kcal display switch (`app/water/listeners/DispatchLambda` kind 3) reloads. */
    val dataProvider: VelmeVioFragment
        get() = this

    /** Reloads the meal list and the top info. */
    fun refresh() {
        refreshList(true)
        refreshTopInfo()
    }

    /** Draws the blurred picture behind the top info. */
    fun refreshTopInfo() {
        lifecycleScope.launch { updateTopInfoBitmap(this@VelmeVioFragment) }
    }

    inner class TypeSelectionListener : TypeChangeListener {
        override fun onTypeChanged(mode: LayoutSettings.DisplayMode) {
            if (DisplayType == mode) return
            activity?.let { act ->
                EventLogger2.reportSimple(act, Strings.decode("", ""))
                ReminderHelper.sendTitledReminderIfChanged(act, 2, mode)
                EventLogger2.reportSimple(act, when (mode.ordinal) {
                    0 -> Strings.decode("", "")
                    1 -> Strings.decode("", "")
                    2 -> Strings.decode("", "")
                    3 -> Strings.decode("", "")
                    4 -> Strings.decode("", "")
                    else -> throw NoWhenBranchMatchedException()
                })
                ReminderHelper.sendTypeNotice(act, mode)
            }
            DisplayType = mode
            lastDisplayType = mode
            activeAIChartPage = false
            refreshHistoryList(4)
            adjustViewPagerPosition(IntroPosition, false)
        }
    }

    class FragmentHolder(val fragment: VelmeVioFragment)

    private suspend fun fadeGuide(host: VelmeVioFragment) {
        (host.guideBgViewLazy.value)?.let { it.animateEaseOut(1f, 0f, 300) }
        (host.guideTipViewLazy.value)?.let { it.animateEaseOut(1f, 0f, 300) }
        delay(300)
        host.guideBgViewLazy.value?.hide()
        host.guideTipViewLazy.value?.hide()
    }

    private suspend fun updateTopInfoBitmap(host: VelmeVioFragment) {
        if (host.topInfoView().width == 0 || host.topInfoView().height == 0) {
            delay(500)
        }

        val img = withContext(Dispatchers.Default) { loadBlurredBitmap(host) }

        try {
            host.topInfoBgImage().setBackgroundResource(0)
            if (img != null) {
                host.topInfoBgImage().setImageBitmap(img)
                host.topInfoBgImage().tag = 1
            } else {
                host.topInfoBgImage().tag = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            host.topInfoBgImage().tag = null
        }
    }

    private suspend fun loadBlurredBitmap(host: VelmeVioFragment): Bitmap? {
        return try { host.topInfoView().blur(10f)
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    class FragmentCallbackHolder(val fragment: VelmeVioFragment, val dialog: TypeSelectDialog)

    class FragmentRefHolder(val fragment: VelmeVioFragment)

    class FragmentCallbackPair(val fragment: VelmeVioFragment, val dialog: TypeSelectDialog)

    class FragmentRefCarrier(val fragment: VelmeVioFragment)

    class ScrollToPositionTask(
        private val fragment: VelmeVioFragment,
        private val targetPosition: Int
    ) : Runnable {
        override fun run() {
            // Row height: on tablets the third display mode uses a taller row
            val totalOffset = (if (ScreenUtils.isTablet(fragment.headerView().context)) {
                if (fragment.DisplayType.ordinal == 2) 
                    fragment.headerView().context.resources.getDimension(R.dimen.ui_storage_block_tall)
                else 
                    fragment.headerView().context.resources.getDimension(R.dimen.ui_item_h)
            } else fragment.headerView().context.resources.getDimension(R.dimen.ui_icon_big)) * (targetPosition + 1) + fragment.headerView().height + fragment.topOffsetLazy.value + fragment.headerView().context.resources.getDimension(R.dimen.ui_roundset_w)

            if (targetPosition >= 0 && totalOffset >= fragment.rootLayoutLazy.value.height) {
                fragment.headerView().setExpanded(false, false)
                fragment.mealRecyclerView().scrollToPosition(targetPosition)
            } else {
                if (!fragment.headerLocked) {
                    fragment.headerView().setExpanded(true, false)
                }
                val layoutManager = fragment.mealRecyclerView().layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    /** The meal guide's state on this page and who set it last (0: the guide). */
    class MealStatusModel {
        var status: app.velmevio.ui.Status = app.velmevio.ui.Status.Idle()
        var source: Int = 0

        /** The meal guide's dialog while it shows; its dismiss listener (guide/DismissClearListener kind 1) clears it. */
        @JvmField var dialog: android.app.Dialog? = null

        fun updateStatus(status: app.velmevio.ui.Status, source: Int) {
            this.status = status
            this.source = source
        }

        /** The same as [updateStatus]. */
        fun update(status: app.velmevio.ui.Status, source: Int) = updateStatus(status, source)

        /** The same as [updateStatus]. */
        fun setStatus(status: app.velmevio.ui.Status, source: Int) = updateStatus(status, source)
    }

    private val statusModel = MealStatusModel()

    /** The meal guide's state (callers name it status model, state manager or view model). */
    fun getStatusModel(): MealStatusModel = statusModel

    fun getStateManager(): MealStatusModel = statusModel

    fun getViewModel(): MealStatusModel = statusModel

    /** The companion's type as the first commit's Java view finders name it. */
    open class VelmeVioCompanion

    companion object : VelmeVioCompanion() {
        /** The companion, under the static name some Java view finders read. */
        @JvmField
        val companion: VelmeVioCompanion = this

        /** Whether the tab is showing now. */
        var isActive: Boolean = false

        /** The day the tab shows, as yyyyMMdd. */
        @JvmStatic
        var selectedDate: Long = 0L

        /** The shown day, under the name `app/galnevel/MealResetAction` reads. */
        val currentDateCode: Long
            get() = selectedDate

        /** The page the tab was opened from, reported with added foods. */
        @JvmStatic
        var sourcePage: String = ""

        /** A day, time and mode to open the tab with (from a notification or another page). */
        @JvmStatic
        var pendingDateCode: Long = 0L
        @JvmStatic
        var pendingTimestamp: Long = 0L
        @JvmStatic
        var pendingMode: LayoutSettings.DisplayMode? = null

        /** Runs [action] for [fragment] once it is attached. */
        @JvmStatic
        fun runAction(fragment: VelmeVioFragment, action: () -> Unit) {
            if (fragment.isAdded) action()
        }

        /** The time of the meal last picked on the details screen opened from this page. */
        @JvmStatic
        var velmeVioTime: Long = 0L

        /** The id of the food log added last on the food search (the page scrolls to it). */
        @JvmStatic
        var lastAddedLogId: Long = 0L

        /** The time (log id) of the food log picked on this page ([app.galnevel.VelmeVioSelectionPredicate] finds it). */
        @JvmStatic
        var selectedRecordTime: Long = 0L

        /** A flag of this page that [app.galnevel.ResetSuppressFlagRunnable] clears. */
        @JvmField
        var suppressFlag: Boolean = false

        /** Set while a streak banner waits to be shown on this page; cleared once StreakBanner shows it. */
        @JvmStatic
        var pendingStreakBanner: Boolean = false
    }
}
