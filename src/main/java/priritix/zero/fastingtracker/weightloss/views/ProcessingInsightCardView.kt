/*
 * Shows a horizontal strip of insight cards and reports once when the card first becomes visible
 * on screen. refreshInsights pulls two filtered lists from InsightManager, stores them
 * de-duplicated, and picks one to show based on the current fasting type and fasting phase.
 * setFastingType later switches between the stored lists without fetching again. Both paths copy
 * the chosen list into displayedInsights and into the adapter's articles before notifying the
 * adapter. insightShown and exposureLogged share one exposure flag, so a host must reset either of
 * them before reportExposure can report again.
 */
package priritix.zero.fastingtracker.weightloss.views

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ReminderSender
import priritix.zero.fastingtracker.weightloss.R
import app.ui.article.HorizontalSpacingDecoration
import app.ui2.hide
import app.ui2.show
import fasting.DateViewPagerAdapter
import challenge.ui.FastingInsightAdapter
import challenge.ui.ScrollRecorder
import app.repository.FastingManager
import app.ui2.InsightConfig
import app.repository.InsightFilter
import app.repository.InsightManager
import app.model.InsightItem
import app.text.Strings

class ProcessingInsightCardView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * The adapter's more action reads this at click time, so setting it after init still takes
     * effect.
     */
    var moreClickCallback: (() -> Unit)? = null

    private val insightRecyclerview: RecyclerView by lazy { findViewById(R.id.insight_recyclerview) }

    // Exposure完成标记
    private var hasExposed = false

    /** Whether the card's exposure was reported (a page resets it when it shows again). */
    var insightShown: Boolean
        get() = hasExposed
        set(value) { hasExposed = value }

    /** The same flag, as the processing screen calls it. */
    var exposureLogged: Boolean
        get() = hasExposed
        set(value) { hasExposed = value }

    /**
     * Only its ordinal is read. 0 and 1 pick a list directly, and in refreshInsights any other
     * value defers to the fasting phase.
     */
    private var fastingType: DateViewPagerAdapter = DateViewPagerAdapter.DEFAULT

    // 两个列表：Eating和Fasting
    private val fastingInsights = ArrayList<InsightItem>()
    private val eatingInsights = ArrayList<InsightItem>()
    /**
     * Always replaced by a fresh copy, so clearing it never empties fastingInsights or
     * eatingInsights.
     */
    private var displayedInsights = ArrayList<InsightItem>()

    private var insightAdapter: FastingInsightAdapter? = null

    /**
     * Returns a copy, so callers cannot change the list the card holds.
     */
    fun getDisplayedInsights(): ArrayList<InsightItem> = ArrayList(displayedInsights)

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * The RecyclerView is only set up when the context is an Activity. Otherwise insightAdapter
     * stays null and setFastingType only changes displayedInsights.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_processing_insight_card, this, true)

        // 在构造函数中就初始化 RecyclerView
        (this.context as? Activity)?.let { activity ->
            insightRecyclerview.apply {
                clipToPadding = false
                clipChildren = false
                addItemDecoration(HorizontalSpacingDecoration(activity))
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                isNestedScrollingEnabled = false

                // 添加焦点管理
                isFocusableInTouchMode = false
                requestFocus()
            }

            // The more action forwards to moreClickCallback, and the scroll listener receives this
            // same adapter instance.
            val adapter = FastingInsightAdapter(ResultUtils(this, activity)) { moreClickCallback?.invoke() }
            insightRecyclerview.adapter = adapter
            // 添加滚动监听器
            insightRecyclerview.addOnScrollListener(
                ScrollRecorder(adapter)
            )
            insightAdapter = adapter
        }
    }

    // 上报曝光
    fun reportExposure(scrollView: NestedScrollView?) {
        // Fires at most once until the flag is reset. scrollView is only checked for null.
        if (scrollView == null || hasExposed) return
        if (displayedInsights.isEmpty()) return

        // Skips hidden or not-yet-measured cards, which also guarantees that totalArea below is
        // non-zero.
        if (visibility != View.VISIBLE || height == ZERO_INDEX || width == ZERO_INDEX) {
            return
        }

        with(Rect()) {
            if (getLocalVisibleRect(this)) {
                val visibleArea = width() * height()
                val totalArea = this@ProcessingInsightCardView.width * this@ProcessingInsightCardView.height
                if (visibleArea > ZERO_INDEX) {
                    // Example: a 1000×400 card with a 1000×100 visible rect gives
                    // 100000*100/400000 = 25 percent. Any visible area counts as exposure.
                    val visiblePercentage = (visibleArea * 100) / totalArea
                    // 曝光条件：卡片有可见内容
                    if (visiblePercentage >= 0) {
                        // Setting the flag here makes every later call return at the first check.
                        hasExposed = true
                        ReminderSender.SenderActions.postNotification(context, Strings.decode("", ""))
                    }
                }
            }
        }
    }

    // 刷新过滤后的洞察列表
    fun refreshInsights() {
        // Without an Activity, nothing is fetched and the current list stays as it is.
        val activity = context as? Activity ?: return
        val scene = InsightManager.getInstance()
        val config = InsightConfig.current()
        val mainList = scene.getShowList(activity, config.listFilter.main, InsightFilter.SECONDARY)

        // When config hides the main list, the stored lists and the adapter are left unchanged.
        if (!config.isVisible(activity, mainList)) {
            return
        }

        // Eating洞察
        val eatingList = scene.getShowList(activity, config.listFilter.eating, InsightFilter.PRIMARY)
        val fasting = FastingManager.instances.forContext(activity)
        val isFasting = fasting.phase.isActive()

        // 按类型分别存储洞察
        fastingInsights.clear()
        // The lists cross over: fastingInsights holds the eating-filter list and eatingInsights
        // holds the main list.
        fastingInsights.addAll(InsightManager.removeDuplicates(eatingList))  // Fasting使用eating的洞察
        eatingInsights.clear()
        eatingInsights.addAll(InsightManager.removeDuplicates(mainList))     // Eating使用主列表

        // Example: ordinal 2 shows eatingInsights while the fasting phase is active, and
        // fastingInsights when it is not.
        val mapList = when (fastingType.ordinal) {
            0 -> ArrayList(eatingInsights)   // 0=Eating
            1 -> ArrayList(fastingInsights)  // 1=Fasting
            else -> if (!isFasting) ArrayList(fastingInsights) else ArrayList(eatingInsights)
        }

        // An empty choice clears displayedInsights but leaves the adapter's articles untouched, so
        // the strip keeps showing its previous items.
        if (mapList.isNotEmpty()) {
            displayedInsights = mapList
            insightAdapter?.let { adapter ->
                adapter.articles.apply {
                    clear()
                    addAll(mapList)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            displayedInsights.clear()
        }
    }

    fun setFastingType(fastingType: DateViewPagerAdapter) {
        this.fastingType = fastingType
        // Every ordinal other than 0 maps to fastingInsights here. The lists come from the last
        // refresh, so both are empty before any refresh has run.
        val mapList = when (fastingType.ordinal) {
            // 0=Eating, 1=Fasting
            0 -> ArrayList(eatingInsights)   // 0
            else -> ArrayList(fastingInsights)  // 1
        }

        if (mapList.isNotEmpty()) {
            displayedInsights = mapList
            insightAdapter?.let { adapter ->
                adapter.articles.apply {
                    clear()
                    addAll(mapList)
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            displayedInsights.clear()
        }
    }

    /**
     * Only toggles visibility from InsightConfig.isEnabled. The list contents are not touched.
     */
    fun setInsightShow(context: Context) {
        InsightConfig.current()
        val isEnabled = InsightConfig.isEnabled(context)
        if (isEnabled) {
            this.show()
        } else {
            this.hide()
        }
    }

    /**
     * Same as assigning moreClickCallback directly.
     */
    fun setOnMoreClickCallback(callback: () -> Unit) {
        moreClickCallback = callback
    }
}
