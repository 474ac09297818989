package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.content.Context
import android.content.Intent
import android.view.View
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/** Tells the user that setting the food goal by hand is a pro feature. */
class GalneVelGoalProActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_galnevel_goal_pro

    override fun initView() {
        findViewById<View>(R.id.iv_close)?.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GalneVelGoalProActivity::class.java))
        }
    }
}
