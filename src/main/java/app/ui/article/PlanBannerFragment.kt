/*
 * Shows a banner that opens InsightTestActivity. Its description inserts a prefix that is drawn
 * 1.2 times larger, and its plan logo is sized by the current fasting plan. initView builds the
 * text, sizes the icon and sets the click action. onStart sizes the icon again, so a plan change
 * made while the fragment was stopped shows when it returns.
 */
package app.ui.article

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import app.repository.AppContainer
import app.plan.FastingPlan
import codec.StringDecoder
import app.ui2.setClickHandler
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.learn.InsightTestActivity

class PlanBannerFragment : BaseFragment() {

    private val descriptionView: TextView by lazy { findView(R.id.desc_tv) }
    val iconView: ImageView by lazy { findView(R.id.plan_logo_iv) }
    private val containerLayout: ConstraintLayout by lazy { findView(R.id.container_cl) }

    override fun getLayoutId(): Int = R.layout.fragment_plan_banner
    override fun initData() = Unit

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun initView() {
        val prefix = StringDecoder.decode("", "")
        // The prefix fills the placeholder in the string resource, and a trailing space is
        // appended.
        val content = getString(R.string.daily_insights_desc_new, prefix) + " "
        val spannable = SpannableString(content)
        // The span covers the first occurrence of prefix in content, so resource text before the
        // placeholder must not contain the same string.
        spannable.setSpan(
            RelativeSizeSpan(1.2f),
            content.indexOf(prefix),
            content.indexOf(prefix) + prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionView.text = spannable
        updateIconHeight()

        // Each tap starts a new InsightTestActivity. requireContext throws if the fragment is not
        // attached.
        containerLayout.setClickHandler {
            startActivity(android.content.Intent(requireContext(), InsightTestActivity::class.java))
        }
    }


    override fun onStart() {
        super.onStart()
        updateIconHeight()
    }


    /**
     * PRO and PLUS plans get an icon height of dp_50 and every other plan gets dp_40.
     * dimensionRatio is set from a decoded string in both branches.
     */
    fun updateIconHeight() {
        val plan = AppContainer.AppSettingsFactory.getInstance(iconView.context).currentPlan()
        iconView.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            when (plan) {
                FastingPlan.PRO,
                FastingPlan.PLUS -> {
                    params.dimensionRatio = StringDecoder.decode("", "")
                    params.height = this@PlanBannerFragment.resources.getDimensionPixelSize(R.dimen.dp_50)
                    // Assigning layoutParams back makes the view request a new layout, so the
                    // edited values take effect.
                    layoutParams = params
                }
                else -> {
                    params.dimensionRatio = StringDecoder.decode("", "")
                    params.height = this@PlanBannerFragment.resources.getDimensionPixelSize(R.dimen.dp_40)
                    layoutParams = params
                }
            }
        }
    }
}
