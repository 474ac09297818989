/*
 * Shows article categories as five fixed slots, each made of a title group, a "see all" click area
 * and a horizontal RecyclerView backed by its own SectionAdapter. initView configures the
 * recyclers once and wires the back and reminder buttons. updateSections rebuilds the content on
 * every onStart and whenever a PlanRefreshEvent arrives. It reads the section lists from
 * InsightConfig's data source and chooses which category fills which slot from the user's stage
 * and eating plan. It then hides empty slots, and it switches to the empty view when no slot is
 * left visible.
 */
package priritix.zero.fastingtracker.weightloss.page.learn

import app.color.ColorPalette
import app.analytics.ExploreEvents
import article.ArticleClickCallback
import app.ui.article.HorizontalSpacingDecoration
import app.ui.article.SectionAdapter
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import events.PlanRefreshEvent
import model.ContentItem as InsightItem
import model.UserStage
import refresh.RefreshHelper
import app.ui2.InsightConfig
import repository.UserDataManager
import sync.SyncHelper
import app.ui2.ActivityUtils2 as ActivityUtils
import app.ui2.hide
import app.ui2.show
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class XExploreInsightActivity :
    BaseActivity() {

    private val callback = ArticleClickCallback(this)

    /**
     * One adapter per slot is created with the activity and reused. updateSections only refills it
     * through setItems, so scroll wiring done in setupRecycler stays in place.
     */
    private val recommendAdapter = SectionAdapter(true, ColorPalette.DEFAULT, callback)
    private val beginningAdapter = SectionAdapter(false, ColorPalette.DEFAULT, callback)
    private val tricksAdapter = SectionAdapter(false, ColorPalette.DEFAULT, callback)
    private val eatAdapter = SectionAdapter(false, ColorPalette.DEFAULT, callback)
    private val loseAdapter = SectionAdapter(false, ColorPalette.DEFAULT, callback)

    private val recommendRv by lazy {
        findViewById<RecyclerView>(R.id.rv_recommend)
    }
    private val beginningRv by lazy {
        findViewById<RecyclerView>(R.id.rv_beginning)
    }
    private val tricksRv by lazy {
        findViewById<RecyclerView>(R.id.rv_tricks)
    }
    private val eatRv by lazy {
        findViewById<RecyclerView>(R.id.rv_eat)
    }
    private val loseRv by lazy {
        findViewById<RecyclerView>(R.id.rv_lose_weight)
    }

    private val recommendTv by lazy {
        findViewById<TextView>(R.id.tvInfoTitle1)
    }

    private val beginningTv by lazy {
        findViewById<TextView>(R.id.tvInfoTitle2)
    }

    private val tricksTv by lazy {
        findViewById<TextView>(R.id.tvInfoTitle3)
    }

    private val loseTv by lazy {
        findViewById<TextView>(R.id.tvInfoTitle4)
    }

    private val eatTv by lazy {
        findViewById<TextView>(R.id.tvInfoTitle5)
    }

    private val noReminderIv by lazy {
        findViewById<ImageView>(R.id.ivNoReminder)
    }
    private val recommendClickView by lazy {
        findViewById<View>(R.id.clInfoClick1)
    }
    private val beginningClickView by lazy {
        findViewById<View>(R.id.clInfoClick2)
    }
    private val tricksClickView by lazy {
        findViewById<View>(R.id.clInfoClick3)
    }
    private val loseClickView by lazy {
        findViewById<View>(R.id.clInfoClick4)
    }
    private val eatClickView by lazy {
        findViewById<View>(R.id.clInfoClick5)
    }
    private val beginningGroup by lazy {
        findViewById<Group>(R.id.groupInfoTitle2)
    }

    private val tricksGroup by lazy {
        findViewById<Group>(R.id.groupInfoTitle3)
    }
    private val recommendGroup by lazy {
        findViewById<Group>(R.id.groupInfoTitle1)
    }
    private val loseGroup by lazy {
        findViewById<Group>(R.id.groupInfoTitle4)
    }
    private val eatGroup by lazy {
        findViewById<Group>(R.id.groupInfoTitle5)
    }

    private val backIv by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }

    private val nestedScrollView by lazy {
        findViewById<NestedScrollView>(R.id.scrollView)
    }

    private val empty_cl by lazy {
        findViewById<View>(R.id.empty_cl)
    }

    /**
     * Must run only once per recycler, because addItemDecoration adds another spacing decoration
     * on each call.
     */
    fun setupRecycler(activity: XExploreInsightActivity, recycler: RecyclerView, adapter: SectionAdapter) {
        recycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycler.addItemDecoration(
            HorizontalSpacingDecoration(
                activity,
                resources.getDimension(R.dimen.dp_16).toInt(),
                resources.getDimension(R.dimen.dp_8).toInt()
            )
        )
        recycler.adapter = adapter
        // Nested scrolling is turned off so that vertical drags go to the outer NestedScrollView
        // while the row still scrolls horizontally.
        recycler.isNestedScrollingEnabled = false
        recycler.isFocusableInTouchMode = false
        recycler.requestFocus()
        adapter.bindScrollView(nestedScrollView)
    }

    /**
     * articleId picks the category title from InsightConfig and is also the label reported when
     * "see all" is tapped. The caller must pair it with the matching list, or the title will not
     * describe the articles shown.
     */
    fun setupGroup(
        articleId: Int,
        group: Group,
        clickView: View,
        textView: TextView,
        item: ArrayList<InsightItem>,
        adapter: SectionAdapter
    ) {
        // A non-empty list shows the slot and loads its items. The tap handler captures this exact
        // list, so the full list screen opens with the same articles as the row.
        if (item.size > 0) {
            val title = InsightConfig.getInstance().getCategoryTitle(articleId, this)
            textView.text = title
            group.visibility = View.VISIBLE
            adapter.setItems(item)
            clickView.setOnClickListener {
                ExploreEvents.Reporter.logInfoAll(this, title)
                if (!item.isNullOrEmpty()) {
                    LearnInsightListActivity.Companion.start(this, title, item, false)
                }
            }
        } else {
            group.visibility = View.GONE
            // The empty branch replaces the listener with a no-op. Without it, a slot that was
            // filled on an earlier update would still open its old list after being hidden.
            clickView.setOnClickListener {
            }
        }
    }

    fun updateSections() {
        val sectionData = InsightConfig.getInstance().dataSource.getData()

        SyncHelper.update(this)
        RefreshHelper.update(this)

        // Only recomputed here, so the reminder icon reflects the setting each time the screen
        // starts or a plan refresh arrives.
        noReminderIv.visibility = if (InsightConfig.getInstance().showNoReminder(this)) View.VISIBLE else View.INVISIBLE

        // Extract section items from the section data.
        val recommendItems = sectionData.recommendList
        val beginningItems = sectionData.beginningList
        val tricksItems = sectionData.tricksList
        val loseItems = sectionData.loseList
        val eatItems = sectionData.eatList

        // The order of the categories depends on the user's state.
        when {
            // Only the first matching case runs. A beginner therefore always gets the default
            // order, even with an eating plan enabled.
            UserDataManager.getInstance(this).stage == UserStage.BEGINNER -> {
                setupGroup(14200, recommendGroup, recommendClickView, recommendTv, recommendItems, recommendAdapter)
                setupGroup(9, beginningGroup, beginningClickView, beginningTv, beginningItems, beginningAdapter)
                setupGroup(11, tricksGroup, tricksClickView, tricksTv, tricksItems, tricksAdapter)
                setupGroup(10, loseGroup, loseClickView, loseTv, loseItems, loseAdapter)
                setupGroup(12, eatGroup, eatClickView, eatTv, eatItems, eatAdapter)
            }
            // With an eating plan, slot 2 shows the eat list under title 12 and slot 5 shows
            // tricks under 11. Slot 3 keeps beginning under 9. In every branch the id-to-list
            // pairing stays 9 beginning, 10 lose, 11 tricks, 12 eat and 14200 recommend; only the
            // slot changes.
            UserDataManager.getInstance(this).eatingPlan.isEnabled() ->{
                setupGroup(14200, recommendGroup, recommendClickView, recommendTv, recommendItems, recommendAdapter)
                setupGroup(12, beginningGroup, beginningClickView, beginningTv, eatItems, beginningAdapter)
                setupGroup(9, tricksGroup, tricksClickView, tricksTv, beginningItems, tricksAdapter)
                setupGroup(10, loseGroup, loseClickView, loseTv, loseItems, loseAdapter)
                setupGroup(11, eatGroup, eatClickView, eatTv, tricksItems, eatAdapter)
            }
            else -> {
                // Default order: tricks moves into slot 2 under title 11, beginning into slot 3
                // under 9, and eat stays in slot 5 under 12.
                setupGroup(14200, recommendGroup, recommendClickView, recommendTv, recommendItems, recommendAdapter)
                setupGroup(11, beginningGroup, beginningClickView, beginningTv, tricksItems, beginningAdapter)
                setupGroup(9, tricksGroup, tricksClickView, tricksTv, beginningItems, tricksAdapter)
                setupGroup(10, loseGroup, loseClickView, loseTv, loseItems, loseAdapter)
                setupGroup(12, eatGroup, eatClickView, eatTv, eatItems, eatAdapter)
            }
        }
        // setupGroup has just set every group to VISIBLE or GONE, so this check means all five
        // lists were empty. The empty view then replaces the scroll content.
        if (recommendGroup.visibility != View.VISIBLE &&
            beginningGroup.visibility != View.VISIBLE &&
            tricksGroup.visibility != View.VISIBLE &&
            loseGroup.visibility != View.VISIBLE &&
            eatGroup.visibility != View.VISIBLE
        ) {
            empty_cl.show()
            nestedScrollView.hide()
        } else {
            empty_cl.hide()
            nestedScrollView.show()
        }
    }
    override fun onStart() {
        super.onStart()
        updateSections()
    }

    /**
     * Delivered on the main thread because updateSections changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: PlanRefreshEvent) {
        updateSections()
    }


    override fun getLayoutId() = R.layout.activity_explore_insight

    override fun initTopBar() {
        setTopBar(R.id.cl_top_bar)
    }

    override fun initView() {
        setupRecycler(this, recommendRv, recommendAdapter)
        setupRecycler(this, beginningRv, beginningAdapter)
        setupRecycler(this, tricksRv, tricksAdapter)
        setupRecycler(this, eatRv, eatAdapter)
        setupRecycler(this, loseRv, loseAdapter)
        noReminderIv.visibility = View.INVISIBLE
        // Closes this screen before opening the notification settings screen, tagging the request
        // with ReminderFrom.INSIGHT.
        noReminderIv.setOnClickListener {
            finish()
            ActivityUtils.startDefaultNotificationSettingActivityForResult(this, ReminderFrom.INSIGHT)
        }
        backIv.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed here, so super.onKeyDown is never reached for that key and the activity
        // simply finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        ExploreEvents.Reporter.logExploreOnce(this, b3.b_2.b("", ""), false)
    }
}
