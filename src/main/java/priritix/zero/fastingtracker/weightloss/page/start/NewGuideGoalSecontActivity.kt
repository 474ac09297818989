/*
 * Shows the second onboarding goal screen: a list of sub-goals that depends on whether the saved
 * goals lean toward losing weight or improving health, with any sub-goal already saved
 * pre-selected. The extra_from value switches between onboarding (1), which logs guide analytics
 * and moves on to the gender screen, and editing (2), which shows back and done buttons, hides
 * skip, and on leaving either reopens the first goal screen or finishes every tracked activity.
 * List spacing is set in a posted block once the RecyclerView has a height, and proceed reads the
 * selections back from that adapter to save them.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore as AppSettings
import priritix.zero.fastingtracker.weightloss.utils.analytics.Analytics
import priritix.zero.fastingtracker.weightloss.utils.analytics.AnalyticsTracker
import priritix.zero.fastingtracker.weightloss.utils.analytics.EventSource
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import fasting.tracker.common.core.guide.goal.GoalItem
import fasting.tracker.common.core.guide.goal.NewGuideGoalSecontAdapter
import base.BaseActivity

class NewGuideGoalSecontActivity : BaseActivity() {

    /**
     * Defaults to 1 when the extra is absent; only 1 and 2 are tested, so any other value acts
     * like 1 except that no analytics are sent.
     */
    private val fromType by lazy { intent.getIntExtra("extra_from", 1) }

    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val nextTv: TextView by lazy { findViewById(R.id.tv_bt_next) }
    private val backIv: ImageView by lazy { findViewById(R.id.iv_close) }
    private val tvSkip: TextView by lazy { findViewById(R.id.tv_skip) }

    /**
     * Assigned first in bindViews, but its adapter is attached only later inside the posted block,
     * and proceed casts that adapter.
     */
    private lateinit var recyclerView: RecyclerView

    // The last of LOSE_WEIGHT / IMPROVING_HEALTH in the saved goals decides
    private val isSelectLoseWeight by lazy {
        // Evaluated once on first access. Saved [IMPROVING_HEALTH, LOSE_WEIGHT] gives true,
        // [LOSE_WEIGHT, IMPROVING_HEALTH] gives false, and a list with neither gives false, so the
        // health list is shown.
        var loseWeight = false
        val goalTypeList = AppSettings.getInstance(this).getGoalTypes()
        for (goalType in goalTypeList) {
            if (goalType == GoalType.LOSE_WEIGHT) {
                loseWeight = true
            } else if (goalType == GoalType.IMPROVING_HEALTH) {
                loseWeight = false
            }
        }
        return@lazy loseWeight
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_secont_new
    }

    override fun bindViews() {
        recyclerView = findViewById(R.id.recycler_view)
        val nextButton: TextView = findViewById(R.id.tv_bt_next)
        tvTitle.text =
            getString(if (isSelectLoseWeight) R.string.by_losing_weight_to else R.string.by_improving_health_to)

        // Weight mode offers four sub-goals and health mode five; this size drives the height
        // calculation below.
        val listData = if (isSelectLoseWeight) {
            arrayOf(
                GoalItem(GoalType.MORE_ENERGETIC),
                GoalItem(GoalType.WEIGHT_BENEFIT),
                GoalItem(GoalType.LOOK_BETTER),
                GoalItem(GoalType.FLOW_DOCTOR_ADVICE)
            )
        } else {
            arrayOf(
                GoalItem(GoalType.IMPROVE_MENTAL_CLARITY),
                GoalItem(GoalType.HEALTH_BENEFIT),
                GoalItem(GoalType.BETTER_SLEEP),
                GoalItem(GoalType.REJUVENATE_SKIN),
                GoalItem(GoalType.DETOX_AND_CLEANSE)
            )
        }.asList()

        // Pre-selects items whose type is already stored, so returning to this screen keeps
        // earlier choices.
        for (item in listData) {
            if (AppSettings.getInstance(this).getGoalTypes().contains(item.goalType)) {
                item.selected = true
            }
        }

        // Editing mode turns close into back and next into done, and removes skip.
        if (fromType == 2) {
            backIv.setImageResource(R.drawable.vector_ic_back)
            nextTv.text = getString(R.string.done)
            tvSkip.visibility = View.GONE
        }

        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Posting defers the work until after layout, so recyclerView.height holds the measured
        // size instead of 0.
        recyclerView.post {

            // Counts item heights plus gaps only between items. If the sizes resolved to 58 and 12
            // pixels, four items would give 4×58 + 3×12 = 268.
            var emptyHeight =
                listData.size * resources.getDimension(R.dimen.dp_58)
                    .toInt() + (listData.size - 1) * resources.getDimension(
                    R.dimen.dp_12
                ).toInt()
            var top = resources.getDimension(R.dimen.dp_24).toInt()
            var bottom = resources.getDimension(R.dimen.dp_24).toInt()
            // When the list fits, push it down and drop the outer paddings
            if (top + emptyHeight + bottom < recyclerView.height) {
                recyclerView.layoutParams?.let {
                    if (it is ConstraintLayout.LayoutParams) {
                        // Places two fifths of the spare space above the list. With height 1000
                        // and content 268: (1000 − 268) / 5 = 146 by integer division, and 146 × 2
                        // = 292.
                        it.topMargin = (recyclerView.height - emptyHeight) / 5 * 2
                    }
                    // Reassigning the params requests a new layout so the new margin takes effect.
                    recyclerView.layoutParams = it
                }
                // The decoration below reads top and bottom from this closure, so zeroing them
                // here removes the outer padding.
                bottom = 0
                top = 0
            }

            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                val itemSpace = resources.getDimension(R.dimen.dp_12).toInt()

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // The last item gets only the bottom padding and returns before the position-0
                    // check, so a one-item list would get no top offset.
                    if (parent.adapter != null && position >= parent.adapter!!.itemCount - 1) {
                        outRect.bottom = bottom
                        return
                    }
                    if (position == 0) {
                        outRect.top = top
                    }
                    outRect.bottom = itemSpace
                }
            })
            // The click callback only logs a label such as goal_BETTER_SLEEP; the saved choices
            // come from each item's selected flag, read in proceed.
            recyclerView.adapter = NewGuideGoalSecontAdapter(listData, themeType) {
                val label = "goal_${it.goalType.name}"
                if (isSelectLoseWeight) {
                    Analytics.getInstance(this).track(this, "your_goal_loseweight", label)
                } else {
                    Analytics.getInstance(this).track(this, "your_goal_health", label)
                }
            }
        }

        backIv.setOnClickListener {
            goBack()
        }

        // Skipping passes true, so proceed saves nothing and moves on.
        tvSkip.setOnClickListener {

            if (fromType == 1) {
                AnalyticsTracker.GuideNavigator.sendSkipEvent(
                    this,
                    if (isSelectLoseWeight) EventSource.LOSEWEIGHT_GOAL else EventSource.HEALTH_GOAL
                )
                if (isSelectLoseWeight) {
                    AnalyticsTracker.GuideNavigator.sendLoseWeightGuideEvent(this, "goal_skip")
                } else {
                    AnalyticsTracker.GuideNavigator.sendHealthGuideEvent(this, "goal_skip")
                }
            }
            proceed(this, true)
        }
        nextTv.setOnClickListener {

            if (fromType == 1) {
                AnalyticsTracker.GuideNavigator.sendNextEvent(
                    this,
                    if (isSelectLoseWeight) EventSource.LOSEWEIGHT_GOAL else EventSource.HEALTH_GOAL
                )
                if (isSelectLoseWeight) {
                    AnalyticsTracker.GuideNavigator.sendLoseWeightGuideEvent(this, "goal_next")
                } else {
                    AnalyticsTracker.GuideNavigator.sendHealthGuideEvent(this, "goal_next")
                }
            }

            proceed(this, false)
        }
    }

    /**
     * Registering with ActivityTracker lets finishAll and finishActivity reach this screen;
     * onDestroy removes it again.
     */
    override fun readIntentAndTrack() {
        if (fromType == 1) {
            AnalyticsTracker.GuideNavigator.sendShowEvent(
                this,
                if (isSelectLoseWeight) EventSource.LOSEWEIGHT_GOAL else EventSource.HEALTH_GOAL
            )
            if (isSelectLoseWeight) {
                AnalyticsTracker.GuideNavigator.sendLoseWeightGuideEvent(this, "goal_show")
            } else {
                AnalyticsTracker.GuideNavigator.sendHealthGuideEvent(this, "goal_show")
            }
        }

        ActivityTracker.getInstance().addActivity(this)
    }

    /**
     * System back follows the same path as the close icon, including analytics and the
     * editing-mode reopen.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().removeActivity(this)
        super.onDestroy()
    }

    private fun goBack() {

        if (fromType == 1) {
            AnalyticsTracker.GuideNavigator.sendBackEvent(
                this,
                if (isSelectLoseWeight) EventSource.LOSEWEIGHT_GOAL else EventSource.HEALTH_GOAL
            )
            if (isSelectLoseWeight) {
                AnalyticsTracker.GuideNavigator.sendLoseWeightGuideEvent(this, "goal_back")
            } else {
                AnalyticsTracker.GuideNavigator.sendHealthGuideEvent(this, "goal_back")
            }
        }

        // Finishes this screen first, then in editing mode reopens the first goal screen with the
        // same extra and no transition animation.
        ActivityTracker.getInstance().finishActivity(this)
        if (fromType == 2) {
            val goalIntent = Intent(this, NewGuideGoalActivity::class.java)
            goalIntent.putExtra("extra_from", fromType)
            startActivity(goalIntent)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Replaces the stored goals with the selected sub-goals, with the main goal inserted at index
     * 0. Health mode with BETTER_SLEEP and DETOX_AND_CLEANSE selected saves [IMPROVING_HEALTH,
     * BETTER_SLEEP, DETOX_AND_CLEANSE]. Because the only main type is placed first,
     * isSelectLoseWeight picks the same mode on the next read. Sub-goals from the other mode are
     * dropped, since only this adapter's items are read.
     */
    private fun proceed(activity: NewGuideGoalSecontActivity, skipped: Boolean) {
        if (!skipped) {
            AppSettings
                .getInstance(activity)
                .saveGoalTypes(activity, ArrayList<GoalType>().also { list ->
                    val adapter = recyclerView.adapter as NewGuideGoalSecontAdapter
                    adapter.items.forEach {
                        if (it.selected) {
                            list.add(it.goalType)
                        }
                    }
                    list.add(
                        0,
                        if (isSelectLoseWeight) GoalType.LOSE_WEIGHT else GoalType.IMPROVING_HEALTH
                    )
                })
        }

        // Editing ends by closing every tracked activity. Otherwise the gender screen opens and
        // this one stays on the back stack.
        if (fromType == 2) {
            ActivityTracker.getInstance().finishAll()
        } else {
            activity.startActivity(Intent(activity, NewGuideGenderActivity::class.java))
        }
    }
}
