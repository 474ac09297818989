/*
 * Dispatches a one-argument callback on the kind fixed at construction, casting target per branch.
 * Kind 0 returns a PlanTab title, and the other kinds return Unit after opening the premium page,
 * the fasts list, the streak details, the share sheet for a scanned food, or replaying a
 * scan-button click. Each branch depends on its target's own state: the explore type, an attached
 * activity, a found fragment or a scanned food.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingDetailFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity

import kotlinx.coroutines.launch

import app.analytics.CoreEventAnalyticsHelper
import app.analytics.NotifyHub
import app.analytics.ReminderNotifier
import app.helpers.Strings
import app.mine.ProfileViewHolder
import app.model.ExploreType
import app.plantabs.PlanTab
import app.premium.ui.CloudRecipeTab

/**
 * Function callback shared by several screens; [kind] selects which action runs on [target].
 */
class ActionInvoker(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // This is the same title lookup as in the other function handlers: p1 must be a PlanTab
        // and target a FragmentActivity.
        0 -> (p1 as PlanTab).getTitle(target as FragmentActivity)
        1 -> {
            val activity = target as PlanDetailWeeklyActivity
            val getExploreType: ExploreType = activity.getStartFromType()
            val planType: FastingPlanType = activity.planRecord.planType
            // Only the choose-one start flows report the plan type to the premium page
            val invokeLambda: Pair<String, String> = if (getExploreType != ExploreType.CHOOSE_PLAN && getExploreType != ExploreType.GUIDE) {
                Pair("", "")
            } else {
                Pair("FASTING_CHOOSEONE", planType.name)
            }
            // For example, a start from GUIDE passes eventKey FASTING_CHOOSEONE and the plan
            // type's enum name as eventValue; any other start type passes the empty pair.
            PremiumYActivity.start(
                activity,
                CloudRecipeTab.PLAN_DETAIL,
                eventKey = invokeLambda.first,
                eventValue = invokeLambda.second
            )
            Unit
        }
        // Kinds 2 and 3 do the same thing for two fragment types; a detached fragment makes the
        // call a no-op.
        2 -> {
            (target as ProcessingFragment).activity?.let { context ->
                FastsActivity.start(context)
            }
            Unit
        }
        3 -> {
            (target as ProcessingDetailFragment).activity?.let { context ->
                FastsActivity.start(context)
            }
            Unit
        }
        4 -> {
            val viewHolder = target as ProfileViewHolder
            viewHolder.getHostActivity()?.let { context ->
                ReminderNotifier.logEvent(context, Strings.decode("", ""), false)
                // The event is logged first, and then the streak page is launched with an explicit
                // intent from the fragment's activity.
                val activity: Activity = viewHolder.fragment.requireActivity()
                activity.startActivity(Intent(activity, StreakDetailsActivity::class.java))
            }
            Unit
        }
        5 -> {
            target as BarcodeFoodDetailsActivity
            val fragment = target.supportFragmentManager.findFragmentByTag(Strings.decode("", ""))
            // All of the share work runs only when the fragment manager holds no fragment under
            // the looked-up tag; otherwise the call just returns Unit.
            if (fragment == null) {
                CoreEventAnalyticsHelper.getInstance(target).countShare()
                // The event name gets one of two suffixes depending on whether the food's source
                // is 2; a null scannedFood skips this logging.
                target.scannedFood?.let { scannedFood ->
                    val unit = if (scannedFood.source == 2) Strings.decode("", "")
                    else Strings.decode("", "")
                    NotifyHub.logEvent(target, Strings.decode("", "") + unit)
                }
                val sheet = target.shareDialog
                // The sheet receives the current food and image before show(); with no
                // shareDialog, nothing is shown, but the record is still saved.
                if (sheet != null) {
                    sheet.food = target.scannedFood
                    sheet.imageUri = target.imageUri
                    sheet.show(target.supportFragmentManager, Strings.decode("", ""))
                }
                // saveScanRecord runs in a coroutine bound to the activity's lifecycle, so it is
                // cancelled if the activity is destroyed first.
                target.lifecycleScope.launch {
                    target.saveScanRecord()
                }
            }
            Unit
        }
        else -> {
            target as CameraScanFoodActivity3
            // Any other kind replays a click on the scan button, which runs whatever listener that
            // button holds.
            target.scanButton.value.performClick()
            Unit
        }
    }
}
