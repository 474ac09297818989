/*
 * Drives a timed discount overlay on the premium screen. startDetainmentJob decides whether and
 * after how long to show it, then starts a coroutine that waits out that delay and any open
 * dialogs. The coroutine sets the shared PremiumYActivity.detainmentShown flag and calls run,
 * which plays the staged title, Lottie and promo animations. hide cancels that coroutine and hides
 * the overlay, and startDetainmentJob calls it first so an earlier pending job never survives a
 * restart. getScrollTarget separately computes a scroll offset from the price text's position.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.animation.AnimatorSet
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import priritix.zero.fastingtracker.weightloss.R
import com.airbnb.lottie.LottieAnimationView
import app.fasting.dispatch.UiVisibilityFunction
import insight.EnableViewsRunnable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.ui.lookup.IndexedFunction0
import app.premium.ui.AssetBitmapLoader
import app.premium.ui.CloudRecipeTab
import app.premium.ui.HideAndLaunchListener
import app.premium.ui.HideViewsOnEndListener
import remoteconfig.RemoteConfigHelper
import tasks.AnimHelperRunnable
import app.text.Strings
import ui2.animateEaseOut
import ui2.animateScaleWithListener
import ui2.animateWithListener
import java.util.concurrent.CancellationException

class PremiumYAnimHelper(
    val activity: PremiumYActivity,
    val discountLayout: View,
    val pageView: View,
    val secondPageView: View,
    val scrollView: NestedScrollView,
    val container: FrameLayout,
    val primaryText: TextView,
    val secondaryText: TextView,
    val secondaryTextLayout: ConstraintLayout
) {
    var animatorSet: AnimatorSet? = null
    /**
     * Holds the running detainment coroutine so hide() can cancel it; null when none is pending.
     */
    var detainmentJob: Job? = null
    var counter: Int = 0
    var indexedFunction: IndexedFunction0? = null

    fun hide() {
        val job = detainmentJob
        // Clearing the reference keeps a second hide() from cancelling the same job again.
        if (job != null) { job.cancel(null); detainmentJob = null }
        discountLayout.visibility = 8
    }

    suspend fun run() {
        discountLayout.visibility = 0
        val tvTitle = discountLayout.findViewById<TextView>(R.id.tv_discount_offer)
        tvTitle.visibility = 0
        // The gradient's end x is the measured text width, so the colour ramp spans exactly the
        // title; invalidate then redraws it with the new shader.
        tvTitle.paint.shader = LinearGradient(0f, 0f, tvTitle.paint.measureText(tvTitle.text.toString()), 0f, -270, -26213, Shader.TileMode.CLAMP)
        tvTitle.invalidate()
        // Pops the title from almost zero to 1.1 and back to 1 over 1000 ms; the 1500 ms delay
        // lets it stay visible before it shrinks and fades out over 300 ms.
        animateScaleWithListener(tvTitle, floatArrayOf(0.01f, 1.1f, 1f), floatArrayOf(0.01f, 1.1f, 1f), 1000, null)
        delay(1500)
        animateScaleWithListener(tvTitle, floatArrayOf(1f, 0f), floatArrayOf(1f, 0f), 300, UiVisibilityFunction(tvTitle, 3))
        animateEaseOut(tvTitle, 1f, 0f, 300)

        val asset = discountLayout.findViewById<LottieAnimationView>(R.id.lottie_asset_dialog_animation)
        asset.visibility = 0
        // Resetting progress to 0 makes the animation play from its start each time run() is
        // called.
        asset.progress = 0f
        asset.setImageAssetsFolder(Strings.decode("", ""))
        asset.setAnimation(Strings.decode("", ""))
        asset.c(HideAndLaunchListener(asset, this, discountLayout))
        asset.setImageAssetDelegate(AssetBitmapLoader(this))
        asset.g()
        delay(1400)

        val promoLarge = discountLayout.findViewById<TextView>(R.id.tv_discount_promo_large)
        promoLarge.visibility = 0
        // The large promo fades in while moving from -400 to 0 over 300 ms.
        animateEaseOut(promoLarge, 0f, 1f, 300)
        animateWithListener(promoLarge, -400f, 0f, 300, null)
        delay(760)

        val lottie = discountLayout.findViewById<LottieAnimationView>(R.id.lottie_asset_dialog_animation2)
        val promoSmall = discountLayout.findViewById<TextView>(R.id.tv_discount_promo_small)
        val promoLarge2 = discountLayout.findViewById<TextView>(R.id.tv_discount_promo_large)
        lottie.visibility = 0
        lottie.progress = 0f
        lottie.setAnimation(Strings.decode("", ""))
        // The listener receives the two promo text views along with the animation view.
        lottie.c(HideViewsOnEndListener(lottie, promoSmall, promoLarge2))
        lottie.g()
        promoSmall.visibility = 0
        animateEaseOut(promoSmall, 0f, 1f, 500)
        animateWithListener(promoSmall, 100f, 0f, 500, null)
    }

    // How far the bottom of the visible price text, plus a margin, reaches below the container.
    fun getScrollTarget(): Float {
        // Primary text wins when both are visible; the secondary text's y is relative to its
        // layout, so that layout's y is added too.
        val yPos: Float = if (primaryText.visibility == View.VISIBLE) {
            pageView.y + primaryText.y + primaryText.height
        } else if (secondaryText.visibility == View.VISIBLE) {
            pageView.y + secondaryTextLayout.y + secondaryText.y + secondaryText.height
        } else -1f

        // -1 marks "no visible price text", which yields no scroll.
        return if (yPos < 0f) {
            0f
        } else {
            val visibleHeight = container.height.toFloat()
            val target = yPos + activity.resources.getDimension(R.dimen.img_height_150)
            // With yPos 750, a margin of 150 and a container 800 tall, target is 900 and the
            // result is 100; any target within 800 gives 0.
            if (target > visibleHeight) target - visibleHeight else 0f
        }
    }

    fun startDetainmentJob(fastPath: Boolean, useConfigDelay: Boolean) {
        hide()
        if (activity.currentTab != CloudRecipeTab.DISCOUNT) return
        if (NewYearDiscountManager.getInstance().isDiscountActive(activity)) return

        var delayMs: Long = 0
        if (useConfigDelay) {
            // A null value makes !! throw, so both a missing and an unparsable setting fall back
            // to 15000 ms.
            val cfg = RemoteConfigHelper.getString("remote_config_iap_show_discount_delay_android", "15000")
            try { delayMs = cfg!!.toLong() } catch (e: Exception) { delayMs = 15000 }
        }

        // A previously shown but not closed overlay reappears after 1000 ms on the fast path;
        // otherwise an already shown overlay is never shown again.
        if (fastPath && !activity.skipFastDetainment && PremiumYActivity.detainmentShown && !PremiumYActivity.detainmentClosed) {
            delayMs = 1000
        } else if (PremiumYActivity.detainmentShown) {
            return
        }

        // Without the config delay the overlay can appear soon, so both pages' continue and close
        // buttons are disabled and re-enabled by a posted runnable after 1500 ms.
        if (!useConfigDelay) {
            val btn1 = pageView.findViewById<View>(R.id.btn_continue)
            val btnClose1 = pageView.findViewById<View>(R.id.btn_close)
            val btn2 = secondPageView.findViewById<View>(R.id.btn_continue)
            val btnClose2 = secondPageView.findViewById<View>(R.id.btn_close)
            btn1.isEnabled = false
            btnClose1.isEnabled = false
            btn2.isEnabled = false
            btnClose2.isEnabled = false
            pageView.postDelayed(EnableViewsRunnable(1, btn1, btnClose1, btn2, btnClose2), 1500)
        }

        detainmentJob = Fc.g_2.f(activity).d {
            try {
                delay(delayMs)
                awaitDialogsDismissed(this@PremiumYAnimHelper)
                delay(1000)
                // The flag is set before run() so later calls to startDetainmentJob take the shown
                // branch.
                PremiumYActivity.detainmentShown = true
                if (!activity.isDestroyed) { val task = AnimHelperRunnable(this@PremiumYAnimHelper, 2); container.post(task) }
                run()
            } catch (ce: CancellationException) {
                throw ce
            } catch (ex: Exception) {
                // Any other failure hides the overlay.
                hide()
                ex.printStackTrace()
            }
        }
    }

    // Keeps waiting while any of the activity's dialogs is still active.
    private suspend fun awaitDialogsDismissed(helper: PremiumYAnimHelper) {
        while (true) {
            val activity = helper.activity
            if (activity.firstDialog?.x() == true || activity.thirdDialog?.x() == true || activity.secondDialog?.x() == true) {
                delay(50000)
                continue
            }
            break
        }
    }
}
