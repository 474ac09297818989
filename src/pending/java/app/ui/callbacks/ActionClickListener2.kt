/*
 * Dispatches a view click to one of several screen or dialog actions, chosen by the kind code
 * given at construction. Each branch casts target to the type that its kind expects. A kind paired
 * with the wrong target therefore throws ClassCastException when the click happens, not when the
 * listener is built. Kinds 0 to 6 each have their own branch, and any other value dismisses a
 * SimpleDialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import app.analytics.GuideTracker
import app.dialog.ActivityHolder
import app.dialog.ScreenHost
import app.dialog.SimpleDialog
import app.repository.FastingManager
import app.text.Strings
import app.types.ExploreType
import app.types.HungerFromType
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerAllHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.HungerHistoryActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WhyChooseWeeklyPlanActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideMealFirstActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

class ActionClickListener2(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as DailyBodyDataActivity).let {
                it.startActivity(Intent(it, DailyWeightSettingActivity::class.java))
            }
            1 -> (target as HungerHistoryActivity).let {
                // Carries the history screen's current origin type over to the full-history
                // screen.
                val type = it.fromType.value as HungerFromType
                val i = Intent(it, HungerAllHistoryActivity::class.java)
                i.putExtra(Strings.decode("", ""), type)
                // The screen is started for a result, so its reply reaches the history activity
                // tagged with request code 1910.
                it.startActivityForResult(i, 1910)
            }
            2 -> (target as YGuideMealFirstActivity).goNext(false)
            3 -> (target as WaterActivity).updateWater(true, true)
            // Opens the guide intro screen and then the weekly-plan explanation screen, passing
            // ExploreType.DEBUG to the second one.
            4 -> (target as DebugLanguageActivity).let { act ->
                act.startActivity(Intent(act, GuideIntroActivity::class.java).also { it.putExtra(Strings.decode("", ""), false) })
                Intent(act, WhyChooseWeeklyPlanActivity::class.java).let {
                    it.putExtra(Strings.decode("", ""), false)
                    it.putExtra(Strings.decode("", ""), ExploreType.DEBUG)
                    act.startActivity(it)
                }
            }
            // Logs the next animation along with the current settings value before the dialog
            // closes.
            5 -> (target as ScreenHost).let { ctx ->
                GuideTracker.getInstance(ctx.context).logNextAnim(
                    Strings.decode("", ""),
                    FastingManager.getInstance(ctx.context).settings.currentValue(),
                )
                // The window animation is set before dismiss so that the closing transition uses
                // it. A null window skips this step, and a null windowAnimRes is passed as 0.
                ctx.window?.setWindowAnimations(ctx.windowAnimRes ?: 0)
                ctx.dismiss()
            }
            6 -> (target as ActivityHolder).dismiss()
            else -> (target as SimpleDialog).dismiss()
        }
    }
}
