/*
 * Shows a health-metrics page in the food AI flow, whose back target is fixed to the allergy page.
 * Opening it marks the metrics as shown in both the user repository and a second preference store,
 * then reveals the title, subtitle, weight, height and age views. The top bar has no working next
 * action and no progress, and the bottom button only closes the page.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import codec.StringCodec
import kotlinx.coroutines.launch
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository as UserPrefs
import app.ui2.PreferenceStore2 as UserPropertyStore

class YGuideFoodAiHealthMetricsActivity : BaseActivity() {

    private val showMetrics by lazy {
        intent.getBooleanExtra(StringCodec.decode("", ""), true)
    }

    private val topView by lazy { findViewById<YGuideTopView>(2131230800) }
    private val bottomButton by lazy { findViewById<YGuideBottomButtonNew>(2131230755) }
    private val titleView by lazy { findViewById<View>(2131231167) }
    private val subtitleView by lazy { findViewById<View>(2131231160) }
    private val weightView by lazy { findViewById<View>(2131231225) }
    private val heightView by lazy { findViewById<View>(2131231122) }
    private val ageView by lazy { findViewById<View>(2131230892) }

    override fun getLayoutId(): Int = 2131427471

    override fun initData() {
        setPageBackground(2131231797)
        val prefs = UserPrefs.getInstance(this)
        // Both flags are written on every open, before any view is revealed, so they stay set even
        // if the user leaves at once.
        prefs.isHealthMetricsShown = true
        UserPropertyStore.getInstance(prefs.applicationContext).putBoolean("ps_uf_Health_Metrics_Is_Show", true)
        lifecycleScope.launch {
            titleView.visibility = View.VISIBLE
            subtitleView.visibility = View.VISIBLE
            weightView.visibility = View.VISIBLE
            heightView.visibility = View.VISIBLE
            ageView.visibility = View.VISIBLE
        }
    }

    override fun initView() {

        topView.setTitle(resources.getString(2131823401))
        topView.listener = object : YGuideTopView.OnActionListener {
            override fun onNext() {

            }

            override fun onBack() {
                onBackPressed()
            }
        }
        // Next is hidden but keeps its space; nothing happens if nextButton is null.
        topView.nextButton?.visibility = View.INVISIBLE
        topView.hideProgress()
        bottomButton.setClickListener {
            saveSelection()
        }
    }

    private fun saveSelection() {
        finish()
    }

    /**
     * Back always opens the allergy page with type 4 and true, whatever this page was started
     * with, and closes this one without a transition.
     */
    override fun onBackPressed() {
        YGuideFoodAiAvoidAllergyActivity.start(4, this, true)
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the showMetrics extra under stateKey next to the standard saved state.
        outState.putBoolean(stateKey, showMetrics)
    }

    companion object {
        val stateKey = StringCodec.decode("", "")
    }
}
