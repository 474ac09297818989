/*
 * A container fragment that switches between two child fragments, a FastingHomeFragment for water
 * and a LearnHost for learning, using two tab views. The chosen tab is kept in the companion field
 * selectedTab, so initData applies it again whenever this fragment's data is initialised.
 * selectTab only changes the tab styling and the water-progress view. showTab runs the child
 * fragment transaction, reusing children found by tag before it creates new ones. EventBus is
 * registered through registerEventBus and unregistered in onStop, and its two handlers refresh the
 * water progress or the water child's adapter. refreshVisibility decides whether learnContainer is
 * shown, from the red-point state and DiaryEntry.
 */
package app.galnevel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker
import app.analytics.FastingTracker
import analytics.PendingJump
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost as LearnFragment
import priritix.zero.fastingtracker.weightloss.page.start.StartPageHelper
import priritix.zero.fastingtracker.weightloss.page.start.showRedPointToInsight
import priritix.zero.fastingtracker.weightloss.views.tips.WaterProgressView
import codec.StringDecoder
import app.model.DiaryEntry
import data.UserModeStore
import app.model.FastingEvent
import events.LearnBadgeEvent
import events.WaterProgressEvent
import app.fasting.plans.FastingHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.PreferenceStore
import app.ui2.StatusBarUtils
import app.ui2.hide
import app.ui2.setClickHandler
import app.ui2.show

/**
 * 饮水和学习页面切换的容器Fragment
 */
class WaterLearnTabsFragment : BaseFragment() {
    /**
     * Each view lookup goes through requireView, so it must first be read after the view exists,
     * or it throws IllegalStateException; the found view is then cached by lazy.
     */
    private val headerText by lazy { requireView().findViewById<TextView>(R.id.tv_header) }
    private val waterTab by lazy { requireView().findViewById<TextView>(R.id.tab_water) }
    private val learnTab by lazy { requireView().findViewById<TextView>(R.id.tab_learn) }
    /**
     * Public, and its visibility decides in selectTab whether the learn-tab red-point or
     * permission step runs at all.
     */
    val learnContainer: View by lazy { requireView().findViewById<View>(R.id.learn_container) }
    private val waterProgressView by lazy { requireView().findViewById<WaterProgressView>(R.id.waterProgress) }
    private val contentOverlay by lazy { requireView().findViewById<View>(R.id.contentOverlay) }

    /**
     * Null until showTab finds the child by tag or creates it; FastingEvent and showTab read it
     * afterwards.
     */
    private var waterFragment: FastingHomeFragment? = null
    private var learnFragment: LearnFragment? = null

    companion object {
        // 记录当前选中的tab (0: 饮水, 1: 学习)
        var selectedTab = 0
        /**
         * Bundle key set to true in the arguments of both children when showTab creates them.
         */
        private val ARG_EMBEDDED = StringDecoder.decode("", "")
        /**
         * Tags are used both to add children and to look them up in childFragmentManager, so a
         * child fragment the manager already holds is reused instead of being added a second time.
         */
        private val WATER_FRAGMENT_TAG = StringDecoder.decode("", "")
        private val LEARN_FRAGMENT_TAG = StringDecoder.decode("", "")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water_learn_tabs
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Pushes the header below the status bar; the margin becomes 0 when there is no context, and
     * nothing changes if the params are not ConstraintLayout params.
     */
    override fun onViewCreated() {
        val layoutParams = headerText.layoutParams as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            val netBarHeight = context?.let { StatusBarUtils.getStatusBarHeight(it) } ?: 0
            layoutParams.topMargin = netBarHeight
        }
        
        waterTab.setClickHandler {
            // The tab is stored before the view is updated, so a later initData restores this
            // choice.
            selectedTab = 0
            selectTab(0)
            showTab(0)
        }

        
        // 设置点击事件
        learnTab.setClickHandler {
            selectedTab = 1
            selectTab(1)
            showTab(1)
        }
        
        waterProgressView.setClickHandler {
        }

        contentOverlay.setClickHandler {
        }
        
        context?.let { now ->
            // 设置tab标题
            UserModeStore.ensureLoaded()
            learnTab.text = if (UserModeStore.isGuestMode(now)) {
                now.getString(R.string.guest_learn)
            } else {
                now.getString(R.string.co022)
            }
        }
    }

    override fun initData() {
        // 当前显示的tab
        val tab = selectedTab
        selectTab(tab)
        showTab(tab)
        // The badge refresh runs in lifecycleScope, so it is cancelled when the fragment's
        // lifecycle is destroyed; it gets the application context rather than the fragment's.
        context?.applicationContext?.let { applicationContext ->
            lifecycleScope.launch {
                refreshLearnBadge(this@WaterLearnTabsFragment, applicationContext)
            }
        }

    }

    /**
     * Only styling and side effects live here; swapping the visible child fragment is left to
     * showTab, so callers pair both.
     */
    fun selectTab(tabIndex: Int) {
        if (tabIndex == 0) {
            // 选中饮水
            waterTab.isSelected = true
            learnTab.isSelected = false
            waterProgressView.visibility = View.VISIBLE

            // The overlay is hidden only for the water tab; the learn branch leaves its visibility
            // unchanged.
            contentOverlay.visibility = View.GONE
            
            waterProgressView.refreshProgress()

        } else {
            // 选中学习
            waterTab.isSelected = false
            learnTab.isSelected = true
            waterProgressView.visibility = View.GONE

            activity?.let {
                EventTracker.logEvent(it, StringDecoder.decode("", ""))
                // With learnContainer not visible, nothing more happens after the event log.
                if (learnContainer.visibility == View.VISIBLE) {
                    // A red-point state of 1 is cleared in memory and in preferences under the
                    // "pi_icstr" key that refreshVisibility reads back, and then the insight red
                    // point is shown; any other state asks for the message permission instead.
                    if (StartPageHelper.loadRedPointState(it) == 1) {
                        StartPageHelper.redPointState = 0
                        PreferenceStore.getInstance(it).putInt(0, "pi_icstr")
                        // This scope is not tied to the fragment lifecycle, so the call keeps
                        // running even if the fragment goes away.
                        CoroutineScope(Dispatchers.IO).launch {
                            showRedPointToInsight(it)
                        }
                    } else {
                        // 延迟300ms执行
                        learnContainer.postDelayed({
                            requestMsgPermission(it, this@WaterLearnTabsFragment)
                        }, 300L)
                    }
                }
            }
        }
    }

    /**
     * 刷新学习入口的显示状态
     */
    fun refreshVisibility(day: Int, isTrack: Boolean) {
        val ctx = context ?: return
        // -2 or lower means not loaded yet. The value is then read from preferences with a default
        // of -1, for example -2 → absent key → -1, which is not 1, so the tab check below decides.
        if (StartPageHelper.redPointState <= -2) {
            StartPageHelper.redPointState = PreferenceStore.getInstance(ctx).getInt("pi_icstr", -1)
        }
        if (StartPageHelper.redPointState == 1) {
            learnContainer.visibility = View.VISIBLE
        } else {
            if (selectedTab == 0) {
                if (DiaryEntry.shouldShowLearnBadge(day, ctx)) {
                    learnContainer.show()
                    // LearnBadgeEvent(true) is posted only when the container was just shown and
                    // the caller asked for tracking.
                    if (isTrack) {
                        EventBus.getDefault().post(LearnBadgeEvent(true))
                    }
                } else {
                    learnContainer.hide()
                }
            }
        }
    }

    /**
     * Delivered on the main thread so the view can be touched; events that arrive with no attached
     * activity are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: WaterProgressEvent) {
        if (activity == null) {
            return
        }
        waterProgressView.refreshProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(msg: FastingEvent) {
        if (activity == null) {
            return
        }
        // Only a visible water child gets its adapter reset and redrawn; isInvalidate is set to
        // false before notifyDataSetChanged.
        waterFragment?.let {frgm ->
            if (frgm.isVisible) {
                val adapter = frgm.adapter
                adapter.isInvalidate = false
                adapter.notifyDataSetChanged()
            }
        }
    }
    
    fun showTab(position: Int) {
        // Any exception in building or committing the transaction is only printed, so the tab
        // views and the shown child can differ afterwards.
        try {
            val transaction = childFragmentManager.beginTransaction()
            
            // 查找已存在的Fragment
            if (waterFragment == null) {
                val existingWaterFragment = childFragmentManager.findFragmentByTag(WATER_FRAGMENT_TAG)
                if (existingWaterFragment is FastingHomeFragment) {
                    waterFragment = existingWaterFragment
                }
            }
            
            if (learnFragment == null) {
                val existingLearnFragment = childFragmentManager.findFragmentByTag(LEARN_FRAGMENT_TAG)
                if (existingLearnFragment is LearnFragment) {
                    learnFragment = existingLearnFragment
                }
            }
            
            // Both children are hidden first, so after the commit only the child added or shown
            // below is visible.
            waterFragment?.let { transaction.hide(it) }
            learnFragment?.let { transaction.hide(it) }
            
            when (position) {
                0 -> { // Water
                    // A pending jump to this tab is used up by showing it.
                    if (PendingJump.target == PendingJump.Target.WATER) {
                        PendingJump.target = null
                    }
                    if (waterFragment == null) {
                        waterFragment = FastingHomeFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean(ARG_EMBEDDED, true)
                            }
                        }
                        waterFragment?.let {
                            // 添加Fragment到容器
                            transaction.add(R.id.container, it, WATER_FRAGMENT_TAG)
                        }
                    } else {
                        if (waterFragment?.isHidden == true) {
                            waterFragment?.let { frgm ->
                                if (frgm.isVisible) {
                                    val adapter = frgm.adapter
                                    adapter.isInvalidate = false
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                        // 显示已存在的Fragment
                        waterFragment?.let { transaction.show(it) }
                    }
                    // 记录饮水tab展示事件
                    activity?.let { 
                        // Logged each time the water tab is shown, whether its child was just
                        // created or reused.
                        FastingTracker.getInstance(it).logEvent(StringDecoder.decode("", ""), -1, true)
                    }
                }
                else -> { // Learn
                    if (PendingJump.target == PendingJump.Target.LEARN) {
                        PendingJump.target = null
                    }
                    if (learnFragment == null) {
                        learnFragment = LearnFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean(ARG_EMBEDDED, true)
                            }
                        }
                        learnFragment?.let {
                            // 添加Fragment到容器
                            transaction.add(R.id.container, it, LEARN_FRAGMENT_TAG)
                        }
                    } else {
                        // The existing learn child is told it was reselected before it is shown
                        // again.
                        learnFragment?.onReselected()
                        // 显示已存在的Fragment
                        learnFragment?.let { transaction.show(it) }
                    }
                }
            }
            
            // commitAllowingStateLoss lets the commit go through even after state was saved, at
            // the cost of losing this change if the state is restored; the commit is asynchronous.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
