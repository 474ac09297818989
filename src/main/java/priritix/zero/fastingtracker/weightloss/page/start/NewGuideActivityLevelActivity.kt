/*
 * Asks how active the user is, using a four-button radio group where each button's position is the
 * level number kept in GoalStore. The saved level pre-checks its button. Next saves the checked
 * level, if any, and skip saves nothing; both open the first-meal page. The page is added to
 * ActivityTracker when shown, which also takes back presses and drops it on destroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.common.activity.ActivityTracker
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore

/**
 * Guide page that asks how active the user is (four levels, kept in the goal store), then goes on
 * to the meal times.
 */
class NewGuideActivityLevelActivity : BaseActivity() {

    /**
     * The index is the stored level, 0 sedentary to 3 very, so reordering changes what saved
     * values mean.
     */
    private val levelIds = intArrayOf(
        R.id.activity_level_sedentary,
        R.id.activity_level_light,
        R.id.activity_level_moderate,
        R.id.activity_level_very
    )

    override fun getLayoutId(): Int = R.layout.activity_guide_activity_level_new

    override fun onPageShown() {
        ActivityTracker.getInstance().add(this)
    }

    override fun setupListeners() {
        val group = requireViewById<RadioGroup>(R.id.activity_level_group)
        val saved = GoalStore.getInstance(this).getActivityLevel()
        // A stored level outside 0 to 3 checks nothing here.
        if (saved in levelIds.indices) {
            group.check(levelIds[saved])
        }
        requireViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }
        requireViewById<View>(R.id.tv_skip).setOnClickListener { openFirstMeal() }
        requireViewById<View>(R.id.tv_bt_next).setOnClickListener {
            // With nothing checked the group reports -1, so indexOf gives -1, nothing is saved and
            // the page still moves on.
            val level = levelIds.indexOf(group.checkedRadioButtonId)
            if (level >= 0) {
                GoalStore.getInstance(this).setActivityLevel(level)
            }
            openFirstMeal()
        }
    }

    private fun openFirstMeal() {
        startActivity(Intent(this, NewGuideFirstMealActivity::class.java))
    }

    override fun onBackPressed() {
        ActivityTracker.getInstance().back(this)
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().remove(this)
        super.onDestroy()
    }
}
