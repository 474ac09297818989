package priritix.zero.fastingtracker.weightloss.page.start

import android.content.Intent
import android.view.View
import base.BaseActivity
import fasting.tracker.app.shared.ui.guide.ActivityLifecycleHelper
import priritix.zero.fastingtracker.weightloss.R

/**
 * Guide page shown when the user has none of the listed health conditions: it tells them that
 * fasting is safe for them, then goes on to the meal times. Like the other guide pages it sits
 * on the guide's screen stack.
 */
class GuideSafeForYouActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_guide_safe_for_you

    override fun registerTracker() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().add(this)
    }

    override fun initView() {
        requireViewById<View>(R.id.iv_close).setOnClickListener { onBackPressed() }
        requireViewById<View>(R.id.tv_bt_next).setOnClickListener {
            startActivity(Intent(this, GuideFirstMealActivity::class.java))
        }
    }

    override fun onBackPressed() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().goBack(this)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }
}
