/*
 * Shows the user's plans in a RecyclerView backed by a VaryAdapter and opens the plan list screen
 * for a result when the start button is tapped. On creation it counts the plans on an IO coroutine
 * and logs that count, leaving out a running plan. After the first layout, and on every scroll, it
 * logs an exposure for each plan row that becomes at least half visible, once per position. On
 * resume it refreshes the adapter unless this is the first resume or the screen is closing because
 * of a returned result.
 */
package priritix.zero.fastingtracker.weightloss.page.plan

import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity as PlanListActivity

import entity.PlanListItem

import hooks.ScreenHooks

import java.util.HashSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.UserDataManager

import planlist.VaryAdapter

import style.ScreenStyle

import tracker.PlanTracker

import kotlinx.coroutines.Dispatchers

import utils.onClick

class MyPlanListActivity : BaseActivity() {
    private val rootLayout: Lazy<ConstraintLayout> = lazy { findViewById(R.id.rootLayout) }
    private val recyclerView: Lazy<RecyclerView> = lazy { findViewById(R.id.rvPlans) }

    private val adapter: Lazy<VaryAdapter> = lazy { VaryAdapter() }
    /**
     * Set only when a 2011 result closes the screen, so that onResume does not refresh a list that
     * is going away.
     */
    private var finishedFromResult = false
    /**
     * The first onResume follows initView directly, where the adapter was just bound, so only
     * later resumes refresh.
     */
    private var isFirstResume = true

    private val recyclerViewExt: RecyclerView
        get() = recyclerView.value
    /**
     * Adapter positions already logged as exposed; it is never cleared, so each position is logged
     * at most once for the life of this activity, even after notifyDataSetChanged.
     */
    private val exposedPositions = HashSet<Int>()

    override fun getLayoutId(): Int = R.layout.activity_my_plans

    override fun initData() {
        setupTopView(2131232633)
        // This scope is not tied to the activity lifecycle, so the count is still logged if the
        // screen finishes first.
        CoroutineScope(Dispatchers.IO).launch {
            val size = withContext(Dispatchers.IO) {
                UserDataManager.getInstance(this@MyPlanListActivity).getMyPlanList(this@MyPlanListActivity)
            }.size
            val dataManager = UserDataManager.getInstance(this@MyPlanListActivity)
            // 正在进行的计划不计入数量
            val planCount = if (dataManager.getRunningPlan(this@MyPlanListActivity) != null) {
                // For example, 4 plans with one running log 3, and 4 plans with none running log
                // 4.
                size - 1
            } else {
                size
            }
            PlanTracker.logPlanCount(planCount, this@MyPlanListActivity)
        }

    }

    override fun initView() {
        ScreenHooks.applyTo(this)
        ScreenStyle.applyTo(this)
        val egStartNow = findViewById<View>(R.id.egStartNow)
        egStartNow.onClick {
            val intent = Intent(this@MyPlanListActivity, PlanListActivity::class.java)
            // The same request code is matched in onActivityResult.
            startActivityForResult(intent, 11113)
        }

        // 把 adapter 绑定到 RecyclerView
        recyclerViewExt.adapter = adapter.value

        // 首次布局完成后监听滑动并统计曝光
        rootLayout.value.post {
            recyclerViewExt.addOnScrollListener(ScrollListener(this))
            // This initial call logs the rows already on screen before any scroll happens.
            trackExposure()
        }


    }


    // 自定义滑动监听器
    private class ScrollListener(
        private val activity: MyPlanListActivity
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 每次滚动都检查可见性
            activity.trackExposure()
        }
    }

    // 监听是否需要刷新
    override fun onResume() {
        super.onResume()
        if (!isFirstResume && !finishedFromResult){
            // 回到前台时刷新列表
            lifecycleScope.launch {
                // Rebinds every row, so plans changed on another screen show up when returning
                // here.
                adapter.value.notifyDataSetChanged()
            }
        }
        isFirstResume = false

    }

    // 接收上一页返回的结果
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11113) {
            // Result 200 closes this screen as well; result 2011 closes it only when the adapter
            // holds at most defaultIndex + 1 = 1 item, so a single item closes it while two or
            // more keep it open.
            if (resultCode == 200) {
                finish()
            } else if (resultCode == 2011) {
                // 列表不超过一项时直接关闭页面
                val list = adapter.value.items
                if (list.size <= defaultIndex + 1) {
                    finishedFromResult = true
                    finish()
                    // Passing 0 for both animations closes the screen with no exit transition.
                    overridePendingTransition(0, 0)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun trackExposure() {
        // If the layout manager is not a GridLayoutManager the safe cast yields null and nothing
        // is logged.
        val layoutManager = recyclerViewExt.layoutManager as? GridLayoutManager
        layoutManager?.let { lm ->
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            // On an empty list both positions are NO_POSITION (-1), so the loop runs once with -1,
            // getOrNull returns null, and nothing is logged.
            for (i in first..last) {
                if (i in exposedPositions) continue
                val item = adapter.value.items.getOrNull(i)
                if ((item as? PlanListItem)?.type == PlanListItem.Type.PLAN) {
                    // 可见性判断
                    lm.findViewByPosition(i)?.let { view ->
                        val rect = Rect()
                        // For example, a 200 px row with 120 px on screen gives 0.6 and is logged,
                        // while 80 px gives 0.4 and is not; a row with no visible rect or zero
                        // height counts as 0.
                        val visibleRatio = if (view.getGlobalVisibleRect(rect) && view.height > 0)
                            rect.height().toFloat() / view.height else 0f
                        if (visibleRatio >= 0.5f) {
                            exposedPositions.add(i)
                            // 触发曝光埋点
                            PlanTracker.logExposure(this, 3, 5)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Index of the first item; onActivityResult compares the list size against defaultIndex +
         * 1.
         */
        const val defaultIndex = 0
    }


}
