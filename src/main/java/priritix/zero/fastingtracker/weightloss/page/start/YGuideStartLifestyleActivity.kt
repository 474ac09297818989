package priritix.zero.fastingtracker.weightloss.page.start

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.fasting.dispatch.LayoutRunnable
import app.ui2.makeInvisible
import app.ui2.show
import base.BaseActivity
import kotlinx.coroutines.delay
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page that starts the lifestyle questions: three numbered labels under a top picture.
 * Its views are sized once laid out (LayoutRunnable kind 3), then the labels come in one by one,
 * unless the page is shown again (restored), when they stand at once.
 */
class YGuideStartLifestyleActivity : BaseActivity() {

    val tv_title: TextView by lazy { findViewById(R.id.tv_title) }
    val tv_your_plan: TextView by lazy { findViewById(R.id.tv_your_plan) }
    val v_top_bg: View by lazy { findViewById(R.id.v_top_bg) }
    val v_top_image_mask: View by lazy { findViewById(R.id.v_top_image_mask) }
    val iv_top_image_one: ImageView by lazy { findViewById(R.id.iv_top_image_one) }
    val iv_top_image_two: ImageView by lazy { findViewById(R.id.iv_top_image_two) }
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

    override fun getLayoutId(): Int = R.layout.activity_y_guide_start_lifestyle

    override fun initView() {
        window.decorView.post(LayoutRunnable(this, 3))
    }

    /** The labels stand at once when the page comes back (recreated), without the guide animation. */
    fun isAnimationSkipped(): Boolean = isRecreated

    /** Brings in the first label, then the second and third with their texts, then the plan line. */
    suspend fun playGuideAnimation() {
        group_one_label.show()
        delay(STEP_MILLIS)
        tv_label_two.show()
        tv_label_two_des.show()
        delay(STEP_MILLIS)
        tv_label_three.show()
        tv_label_three_des.show()
        delay(STEP_MILLIS)
        layout_label_two.makeInvisible()
        tv_your_plan.show()
        iv_top_image_two.show()
        v_top_bg.show()
    }

    companion object {
        private const val STEP_MILLIS = 400L
    }
}
