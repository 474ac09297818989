package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.fasting.dispatch.LayoutRunnable
import app.ui2.show
import base.BaseActivity
import kotlinx.coroutines.delay
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page that starts the eating-habit questions; opened with whether it shows a back button.
 * Its views are sized once laid out (LayoutRunnable kind 2), then the labels come in one by one,
 * unless the page is recreated, when they stand at once.
 */
class YGuideStartEatingHabitActivity : BaseActivity() {

    val tv_title: TextView by lazy { findViewById(R.id.tv_title) }
    val tv_your_plan: TextView by lazy { findViewById(R.id.tv_your_plan) }
    val v_top_bg: View by lazy { findViewById(R.id.v_top_bg) }
    val iv_top_image_one: ImageView by lazy { findViewById(R.id.iv_top_image_one) }
    val iv_top_image_three: ImageView by lazy { findViewById(R.id.iv_top_image_three) }
    val tv_top_title: TextView by lazy { findViewById(R.id.tv_top_title) }
    val tv_top_subtitle: TextView by lazy { findViewById(R.id.tv_top_subtitle) }
    val tv_top_des: TextView by lazy { findViewById(R.id.tv_top_des) }
    val layout_label_one: ConstraintLayout by lazy { findViewById(R.id.layout_label_one) }
    val layout_label_two: ConstraintLayout by lazy { findViewById(R.id.layout_label_two) }
    val tv_label_one: TextView by lazy { findViewById(R.id.tv_label_one) }
    val tv_label_two: TextView by lazy { findViewById(R.id.tv_label_two) }
    val tv_label_three: TextView by lazy { findViewById(R.id.tv_label_three) }
    val tv_label_one_des: TextView by lazy { findViewById(R.id.tv_label_one_des) }
    val tv_label_two_des: TextView by lazy { findViewById(R.id.tv_label_two_des) }
    val tv_label_three_des: TextView by lazy { findViewById(R.id.tv_label_three_des) }
    val group_one_label: Group by lazy { findViewById(R.id.group_one_label) }
    val group_two_label: Group by lazy { findViewById(R.id.group_two_label) }

    override fun getLayoutId(): Int = R.layout.activity_y_guide_start_eating_habit

    override fun initView() {
        window.decorView.post(LayoutRunnable(this, 2))
    }

    /** The labels stand at once when the page comes back (recreated), without the guide animation. */
    fun isAnimationSkipped(): Boolean = isRecreated

    /** Brings in the first label, then the second, then the third with the plan line. */
    suspend fun playGuideAnimation() {
        group_one_label.show()
        delay(STEP_MILLIS)
        group_two_label.show()
        delay(STEP_MILLIS)
        tv_label_three.show()
        tv_label_three_des.show()
        delay(STEP_MILLIS)
        tv_your_plan.show()
        iv_top_image_three.show()
        v_top_bg.show()
    }

    /** Whether the page's next step may be taken (off while a choice is being sent). */
    var nextStepEnabled = true

    fun setNextEnabled(enabled: Boolean) {
        nextStepEnabled = enabled
    }

    companion object {
        const val EXTRA_SHOW_BACK = "show_back"
        private const val STEP_MILLIS = 400L

        fun start(from: Context, showBackButton: Boolean) {
            val intent = Intent(from, YGuideStartEatingHabitActivity::class.java)
            intent.putExtra(EXTRA_SHOW_BACK, showBackButton)
            from.startActivity(intent)
        }
    }
}
