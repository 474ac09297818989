/*
 * Shows an animated page in the eating guide between the allergies page and the counted-calories
 * page, logging show, next, continue and back events. The sourceType extra only decides how the
 * allergies page is reopened on back; going forward always opens counted calories with type 1. The
 * showMetrics extra feeds the progress bar. It also decides whether the animation jumps to its end
 * or plays once layout is done.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import analytics.GuideEventLogger
import analytics.GuideStepLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import codec.StringCodec
import com.airbnb.lottie.LottieAnimationView
import eating.EatingStepRecorder
import steps.StepRecorder
import style.TextStyler

class YGuideFoodAiHowWeEatActivity : BaseActivity() {

    /**
     * Missing extras default to 1 and true.
     */
    private val sourceType by lazy {
        intent.getIntExtra(StringCodec.decode("", ""), 1)
    }
    private val showMetrics by lazy {
        intent.getBooleanExtra(StringCodec.decode("", ""), true)
    }

    private val topView by lazy { findViewById<YGuideTopView>(2131230800) }
    private val bottomButton by lazy { findViewById<YGuideBottomButtonNew>(2131230755) }
    private val animationView by lazy { findViewById<LottieAnimationView>(2131230898) }
    private val hintTextView by lazy { findViewById<TextView>(2131231097) }
    private val tv_only_fastring by lazy { findViewById<TextView>(2131231054) }
    private val tv_cal_count_fastring by lazy { findViewById<TextView>(2131230858) }

    // The hint, the title bar, the two lines and the bottom button as app/listeners/MultiTaskRunnable kind 2 turns and scales them.
    @JvmName("hintTextViewOf") fun getHintTextView(): TextView = hintTextView
    /**
     * These are Lazy holders, not views: readers call value, which finds the view on first access
     * and reuses it after. titleView and footerView resolve the same ids as topView and
     * bottomButton.
     */
    val titleView = lazy { findViewById<View>(2131230800) }
    val subtitleView = lazy { findViewById<View>(2131231054) }
    val descriptionView = lazy { findViewById<View>(2131230858) }
    val footerView = lazy { findViewById<View>(2131230755) }

    override fun getLayoutId(): Int = 2131427467

    override fun initData() {
        setPageBackground(2131231797)

        GuideEventLogger.logShow(this)
        GuideStepLogger.logShow(this)
    }

    override fun initView() {

        topView.setTitle(resources.getString(2131820657))
        topView.listener = object : YGuideTopView.OnActionListener {
            override fun onNext() {
                saveChoice(true)
            }

            override fun onBack() {
                goToAllergies()
            }
        }
        topView.setProgress(
                3,
                7, showMetrics
        )

        bottomButton.setClickListener {
            saveChoice(false)
        }
        // Runs after layout, when top positions are known.
        window.decorView.post {
            // Shrink the animation when it would reach into the hint text
            val lp = animationView.layoutParams
            // Gap from the animation's top to the hint's top. For example, a height of 600 with
            // tops 400 and 900 gives 500, so the animation becomes 500 by 500. A gap of zero or
            // less, or one at least the current height, leaves the size alone.
            val available = hintTextView.top - animationView.top
            if (available in 1 until lp.height) {
                lp.width = available
                lp.height = available
                animationView.layoutParams = lp
            }
        }
        // Picks the animation asset from the theme's ordinal; any theme past the first two throws
        // NoWhenBranchMatchedException.
        val themeRes = when (themeType.ordinal) {
            0 -> {
                StringCodec.decode("", "")
            }

            1 -> {
                StringCodec.decode("", "")
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Caching is turned off before loading, so the composition is not kept in Lottie's cache.
        animationView.setCacheComposition(false)
        animationView.setAnimation(themeRes)

        TextStyler.applyStyle(tv_cal_count_fastring)
        TextStyler.applyStyle(tv_only_fastring)

        // With showMetrics true the animation sits at its final frame; otherwise playback starts
        // after layout.
        if (showMetrics) {
            animationView.progress = 1f
        } else {
            window.decorView.post {
                animationView.playAnimation()
            }
        }
    }

    /**
     * Records step completion, logs next or continue by the control used, then always opens
     * counted calories with type 1 and false, and finishes this page.
     */
    fun saveChoice(isNext: Boolean) {
        StepRecorder.onStepCompleted(this)
        EatingStepRecorder.onStepCompleted(this)
        if (isNext) {
            GuideEventLogger.logNext(this)
            GuideStepLogger.logNext(this)
        } else {
            GuideEventLogger.logContinue(this)
            GuideStepLogger.logContinue(this)
        }
        YGuideCountedCaloriesActivity.start(1, this, false)
        finish()
    }

    /**
     * Reopens the allergies page with this page's sourceType and true, then closes without a
     * transition.
     */
    private fun goToAllergies() {
        GuideEventLogger.logBack(this)
        GuideStepLogger.logBack(this)
        YGuideFoodAiAllergiesActivity.start(
                sourceType,
                this, true
        )
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        goToAllergies()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the showMetrics extra under stateKey next to the standard saved state.
        outState.putBoolean(stateKey, showMetrics)
    }

    companion object {
        val stateKey = StringCodec.decode("", "")

        fun start(type: Int, from: BaseActivity, showBackButton: Boolean) {
            val intent = Intent(from, YGuideFoodAiHowWeEatActivity::class.java)
            intent.putExtra(StringCodec.decode("", ""), type)
            intent.putExtra(StringCodec.decode("", ""), showBackButton)
            from.startActivity(intent)
        }
    }
}
