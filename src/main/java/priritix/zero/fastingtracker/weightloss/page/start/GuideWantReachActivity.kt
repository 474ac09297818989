/*
 * Asks how fast the user wants to lose weight, using a slider whose positions 0 to 100 stand for
 * 0.5 to 1.5 per week. The stored position sets the starting slider and label, and moving the
 * slider only changes the label. Only the next button writes the position back; skip opens the
 * load-plan page without saving. The page joins the guide's activity stack when tracked, hands
 * back presses to it and leaves it on destroy.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import base.BaseActivity
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore
import java.util.Locale

/**
 * Guide page that asks how fast the user wants to reach their goal weight: a slider from 0.5 to
 * 1.5 kg a week, kept as the slider position that the commitment page reads.
 */
class GuideWantReachActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_guide_want_reach

    override fun registerTracker() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().add(this)
    }

    override fun initView() {
        val paceText = requireViewById<TextView>(R.id.pace_tv)
        val seekBar = requireViewById<SeekBar>(R.id.goal_seekbar)
        // The pace is progress / 100 + 0.5, so this max of 100 is what makes the range end at 1.5.
        seekBar.max = 100
        seekBar.progress = GoalStore.getInstance(this).getRatio()
        // The listener is set only below, so the first label is drawn here by hand.
        showPace(paceText, seekBar.progress)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                showPace(paceText, progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        requireViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }
        requireViewById<View>(R.id.tv_skip).setOnClickListener { openLoadPlan() }
        requireViewById<View>(R.id.tv_bt_next).setOnClickListener {
            GoalStore.getInstance(this).setRatio(seekBar.progress)
            openLoadPlan()
        }
    }

    private fun showPace(view: TextView, progress: Int) {
        // Position 30 gives 0.3 + 0.5, shown as 0.8; the default locale may print a comma instead
        // of a point.
        val pace = String.format(Locale.getDefault(), "%.1f", progress / 100f + 0.5f)
        view.text = getString(R.string.guide_want_reach_pace, pace)
    }

    private fun openLoadPlan() {
        startActivity(Intent(this, GuideLoadPlanActivity::class.java))
    }

    override fun onBackPressed() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().goBack(this)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }
}
