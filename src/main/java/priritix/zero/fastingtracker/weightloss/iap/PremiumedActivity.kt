package priritix.zero.fastingtracker.weightloss.iap

import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.R

/** Shown once a subscription was bought: what the user has now. */
class PremiumedActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_premiumed

    override fun initViews() {
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { finish() }
    }
}
