/*
 * Runs a guide screen that plays a food-scan animation through FoodAiAnimHelper and then moves the
 * user forward or back in the guide flow. initData sets the top view's progress and its skip and
 * back listener, posts work to the root layout, wires the helper's callbacks and sets the bottom
 * button's click listener. When the helper's end callback fires, openLoseWeightTime opens
 * YGuideLoseWeightTimeActivity and finishes this screen. Both back paths go through goBack, which
 * reopens YGuideFoodCaloriesEqualActivity with the source value read from the launch intent.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.analytics.GuideEvents
import app.analytics.NotifyHub
import app.jalribex.ClickDispatcher2
import app.listeners.ViewActionRunnable2
import app.premium.ui.FoodAiAnimHelper
import app.ui.lookup.IndexedFunction0
import app.ui.lookup.LazyViewLookup3
import app.ui.lookup.MixedViewLookup
import app.ui.lookup.ViewLookupTask
import app.ui.lookup.ViewLookupTaskOne
import app.ui.lookup.ViewSupplier8
import app.ui.lookup.ViewSupplier9
import viewutils.ScrollStateListener
import app.ui2.TimelineInterpolator
import app.ui2.makeInvisible
import app.ui2.show
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodCaloriesEqualActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTimeActivity
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import base.BaseActivity as ActivityHost
import kotlinx.coroutines.launch

class GalneVelScanAnimActivity : ActivityHost() {

    private val titleResultView by lazy { findViewById<TextView>(R.id.tv_result_title_guide) }
    private val scanTitleView by lazy { findViewById<TextView>(R.id.tv_title_guide_scan) }

    /**
     * Falls back to 1 when the intent carries no such extra, the same default that launch uses for
     * source.
     */
    private val extraValue by lazy { intent.getIntExtra(EXTRA_SOURCE, 1) }
    /**
     * Falls back to false when the extra is absent; initData passes it to the top view's progress.
     */
    private val extraFlag by lazy { intent.getBooleanExtra(EXTRA_AUTO_START, false) }
    /**
     * One helper per activity. Its callbacks are assigned in initData and its animator is
     * cancelled in onDestroy.
     */
    private val scanController by lazy { FoodAiAnimHelper(this) }
    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.rootLayout) }
    private val topView by lazy { findViewById<YGuideTopView>(R.id.guide_top_view) }
    private val contentView by lazy { findViewById<FrameLayout>(R.id.fl_content) }

    private val bottomButton by lazy { findViewById<YGuideBottomButtonNew>(R.id.guide_bottom_button) }

    private val scanLineView by lazy { findViewById<View>(R.id.view_scan_line) }

    // ── back ────────────────────────────────────────────────────────────────────

    fun goBack() {
        NotifyHub.helper.notifyGuideForPlatformActivity(this)
        GuideEvents.logger.onScreenEntered(this)
        // After finish() has been called, isFinishing is true, so a repeated back request does not
        // open the previous page a second time.
        if (!isFinishing) {
            YGuideFoodCaloriesEqualActivity.launch(extraValue, this, true)
        }
        finish()
        // Passing 0 for both animations turns off the transition when this screen closes.
        overridePendingTransition(0, 0)
    }

    // ── openLoseWeightTime ───────────────────────────────────────────────────────

    fun openLoseWeightTime(fromPage: Boolean) {
        // True comes from the top view's skip click and false from the helper's end callback. Each
        // path sends a different notify and log pair before the same navigation.
        if (fromPage) {
            NotifyHub.helper.notifyGuideForScreen(this)
            GuideEvents.logger.onScreenResumed(this)
        } else {
            NotifyHub.helper.notifyGuideForActivity(this)
            GuideEvents.logger.onScreenExited(this)
        }
        val intent = Intent(this, YGuideLoseWeightTimeActivity::class.java)
        intent.putExtra(Strings.decode("", ""), false)
        startActivity(intent)
        // Finishing right after starting the next screen takes this screen off the back stack, so
        // back from there does not return here.
        finish()
    }

    // ── showResultTitle ──────────────────────────────────────────────────────────

    fun showResultTitle(title: String) {
        // The scan title is hidden but still takes up its layout space while the result title is
        // shown.
        scanTitleView.makeInvisible()
        titleResultView.text = title
        // Starting values for the animation below: fully transparent and 100 pixels lower, easing
        // to full opacity and the resting position over 500 ms.
        titleResultView.alpha = 0f
        titleResultView.translationY = 100f
        titleResultView.show()
        titleResultView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(500L)
            .setInterpolator(TimelineInterpolator(0.64f, 0f, 0.36f))
            .start()
    }

    // ── lifecycle ────────────────────────────────────────────────────────────────

    override fun onBackPressed() {
        // Sends back presses to goBack instead of the default handling, so system back follows the
        // same route as the top view's back button.
        goBack()
    }

    /** Public, so that the bottom button's handler can pause the scan before leaving. */
    public override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The safe call skips cancelling when the helper holds no animator.
        scanController.animator?.cancel()
        ScrollStateListener.cache.evictAll()
    }

    // ── ActivityHost overrides ───────────────────────────────────────────────────

    override fun getLayoutId(): Int = R.layout.activity_ai_food_scan_anim

    @SuppressLint("")
    override fun initData() {
        setPageBackground(2131231797)

        val guideTopView = topView
        topView.let {
            // Sets the top view's progress to step 3 of 10, with the third argument taken from
            // extraFlag.
            guideTopView.setProgress(
                3,
                10,
                if (extraFlag) {
                    true
                } else {
                    false
                },
            )

            NotifyHub.helper.notifyGuideShown(this)
            GuideEvents.logger.refreshScreen(this)
            // Skip jumps ahead through openLoseWeightTime with fromPage set to true, and back goes
            // through goBack.
            guideTopView.listener = object : YGuideTopView.TopViewListener {
                override fun onSkipClick() {
                    openLoseWeightTime(true)
                }

                override fun onBackClick() {
                    goBack()
                }
            }
        }

        rootLayout.post(ViewActionRunnable2(this, 2))

        scanController.onResetCallback = LazyViewLookup3(this, 24)
        scanController.onDismissCallback = IndexedFunction0(this, 25)
        scanController.onAiStepCallback = ViewLookupTaskOne(this, 27)
        scanController.onBeginCallback = ViewLookupTask(this, 27)
        scanController.onMidCallback = ViewSupplier8(this, 23)
        scanController.onFinishCallback = ViewSupplier9(this, 24)
        scanController.onLayoutCallback = MixedViewLookup(this, 26)
        // Runs openLoseWeightTime inside lifecycleScope, so the coroutine is cancelled if the
        // activity is destroyed before it runs.
        scanController.onEndCallback = {
            lifecycleScope.launch {
                openLoseWeightTime(false)
            }
        }

        bottomButton.setClickListener(ClickDispatcher2(this, 8))
    }

    fun onLoadComplete() {}

    // ── companion ────────────────────────────────────────────────────────────────

    companion object {
        val EXTRA_SOURCE = Strings.decode("", "")
        val EXTRA_AUTO_START = Strings.decode("", "")

        /**
         * Source defaults to 1 and autoStart to false, the same defaults that extraValue and
         * extraFlag use when they read the intent back.
         */
        fun launch(context: ActivityHost, source: Int = 1, autoStart: Boolean = false) {
            val intent = Intent(context, GalneVelScanAnimActivity::class.java)
            intent.putExtra(Strings.decode("", ""), source)
            intent.putExtra(Strings.decode("", ""), autoStart)
            context.startActivity(intent)
        }
    }
}
