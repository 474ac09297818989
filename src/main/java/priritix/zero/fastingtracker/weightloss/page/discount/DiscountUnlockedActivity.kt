/*
 * Shows a screen whose close and skip buttons both open the main screen and finish this one, with
 * back press turned off. Setup hides the loading layout and starts a repeating animation and a
 * Lottie, each posted to its view's queue so it runs after the current setup pass. The animation's
 * end callback makes the content layout visible.
 */
package priritix.zero.fastingtracker.weightloss.page.discount

import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.R
import d3.BaseActivity
import u5.StatusBarUtil

class DiscountUnlockedActivity : BaseActivity() {

    /**
     * Lazy, so each view is looked up on first access rather than at construction, when no layout
     * exists yet.
     */
    val loadingLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.loading_layout) }

    val contentLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.content_layout) }

    val animationView: View by lazy { findViewById<View>(R.id.animation_layout) }

    val secondaryView: View by lazy { findViewById<View>(R.id.secondary_view) }

    override fun getLayoutId(): Int = R.layout.activity_discount_unlocked

    override fun setupStatusBar() {
        StatusBarUtil.setup(isLightStatusBar = true, activity = this)
    }

    override fun initViews() {
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            goToHome()
        }
        findViewById<View>(R.id.tv_skip_opt)?.setOnClickListener {
            goToHome()
        }
        animationView.post {
            animationView.startAnimation(
                R.raw.anim_discount_unlocked,
                Animation.INFINITE,
                animEndCallback = ::startContentAnim
            )
        }
        loadingLayout.visibility = View.INVISIBLE
        contentLayout.post {
            secondaryView.setupLottie(R.raw.anim_progress_gift, playCount = Animation.INFINITE)
        }
    }

    private fun startContentAnim() {
        contentLayout.visibility = View.VISIBLE
    }

    private fun goToHome() {
        goToMainAct()
        // Finishing removes this screen from the back stack, so going back from the main screen
        // does not return here.
        finish()
    }

    override fun isBackPressEnabled(): Boolean = false

    override fun isAdEnabled(): Boolean = true
}
