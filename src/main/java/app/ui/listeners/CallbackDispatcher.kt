/*
 * Routes callbacks from an interstitial ad, a water tips view and a number picker into whichever
 * screen or dialog is passed as target. Each callback casts target to the type it expects, so a
 * dispatcher must only be registered for callbacks matching its target; kind only affects
 * onResult.
 */
package app.ui.listeners

import androidx.fragment.app.FragmentActivity
import app.ads2.AdManager
import app.dialog.TimePickerDialog
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView
import interstitial.InterstitialAd

class CallbackDispatcher(val target: Any, val kind: Int) :
    InterstitialAd.Listener, WaterTipsNewView.TipsViewListener, NumberPickerView.OnScrollListener {

    /**
     * Any scroll state other than 0, 1 or 2 leaves the dialog unchanged.
     */
    override fun onScrollStateChange(numberPickerView: NumberPickerView?, scrollState: Int) {
        when (scrollState) {
            // After the cast, target is smart-cast to TimePickerDialog, so initialized can be
            // cleared without a second cast.
            0 -> { (target as TimePickerDialog).confirmIfValid(); target.initialized = false }
            1 -> (target as TimePickerDialog).initialized = true
            2 -> (target as TimePickerDialog).initialized = true
        }
    }

    override fun onResult(ready: Boolean) {
        when (kind) {
            // With kind 0 a ready result does nothing; only a failed load closes FastsActivity.
            0 -> if (!ready) (target as FastsActivity).finish()
            else -> AdManager.factory.getInstance(target as GuideIntroActivity).let { adManager ->
                if (ready) adManager.show(target, GuideIntroActivity::class.java.simpleName, null) else {
                    // Any kind other than 0 treats target as GuideIntroActivity; when no ad is
                    // ready, the manager is reset and the guide moves straight to the next page,
                    // so the user is not left waiting.
                    adManager.reset(target)
                    target.goToNextPage(target.viewPager)
                }
            }
        }
    }

    /**
     * MainActivity opens the water screen itself, while any other FragmentActivity starts
     * WaterActivity; both paths pass 6.
     */
    override fun onTipsAction() {
        (target as FragmentActivity).let { if (it !is MainActivity) WaterActivity.start(it, 6) else it.openWater(6) }
    }
}
