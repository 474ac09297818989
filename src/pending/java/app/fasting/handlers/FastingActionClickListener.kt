/*
 * Handles clicks on fasting screens, and kind selects the branch and the type target is cast to.
 * The main branch, kind 0 on the custom detail screen, applies a plan. With no fast running it
 * starts the plan at once. Otherwise it either asks for confirmation, chosen by ThemeChecker and
 * the plan type, or for an active quick custom plan it only posts a PlanChangedEvent and closes.
 * Confirming a regular plan runs ProcessingStartAction, which cancels the running fast and starts
 * the new one. The other branches open status or guide screens, reset holders, run dialog actions,
 * or forward a tip tap.
 */
package app.fasting.handlers

import android.content.Intent
import android.view.View
import app.dialog.DialogActions
import app.dialog.ExploreType
import app.dialog.PlanConfirmDialog
import app.events.PlanChangedEvent
import app.listeners.FastingListAdapter
import app.repository.EventAnalytics
import app.repository.FastingManager
import app.analytics.ReminderSender
import app.repository.ThemeChecker
import app.ui.lookup.ActivityViewLookup
import app.ui.lookup.DetailViewLookup
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.CustomDetailActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingCardFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingStateHolder
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.start.GuideIntroActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.tips.WaterTipsNewView

class FastingActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CustomDetailActivity
                val currentTime = System.currentTimeMillis()
                val planStart = activity.fastingPlan.planStartTimestamp
                // Widgets are marked dirty only when more time has passed since the plan's start
                // than the span returned by DateHelpers.toMillisOffset(18, 0, 5).
                if (currentTime - planStart > DateHelpers.toMillisOffset(18, 0, 5)) {
                    FastingManager.widgetsDirty = true
                }
                wb.a_2.c(activity)
                Rb.a_2.c(activity)
                val fastingHelper = FastingManager.getInstance(activity)
                // With no fast in progress there is nothing to replace, so the plan starts
                // straight away without a confirmation dialog.
                if (!fastingHelper.isFasting()) {
                    ProcessingFragment.pendingDisplayCount = 9
                    FastingManager.getInstance(activity).startPlan(
                            activity,
                            activity.fastingPlan,
                            activity.fastingPlan.planStartTimestamp,
                            activity.exploreType
                    )
                    activity.setResult(200)
                    MainActivity.shouldRefresh = true
                    activity.finish()
                    return
                }
                val plan = fastingHelper.plan
                val isQuickCustom = plan.type == FastingPlanType.QUICK_FAST_CUSTOM
                // When ThemeChecker reports inactive, a confirmation dialog is shown and the click
                // ends there; its listener decides what happens next.
                if (!ThemeChecker.isActive(activity)) {
                    if (isQuickCustom) {
                        // Both text values are string resources looked up by their numeric ids.
                        val title = activity.resources.getString(2131822519)
                        val resources = activity.resources
                        val dialog = PlanConfirmDialog.newInstance(title, resources.getString(2131821125))
                        dialog.listener = DetailViewLookup(activity, 5)
                        dialog.show(activity.supportFragmentManager)
                        return
                    } else {
                        val dialog = PlanConfirmDialog.newInstance()
                        dialog.listener = ActivityViewLookup(activity, 4)
                        dialog.show(activity.supportFragmentManager)
                        return
                    }
                }
                // When ThemeChecker is active and the running plan is a quick custom fast, no new
                // plan is started; only the change event is posted and the screen closes with
                // result 200.
                if (isQuickCustom) {
                    Pd.c_2.b().e(PlanChangedEvent())
                    activity.setResult(200)
                    MainActivity.shouldRefresh = true
                    activity.finish()
                    return
                }
                // The dialog type is 2 when the explore type is not the DEFAULT instance (checked
                // by reference, not by equals) and 1 otherwise.
                val dialogType = if (activity.exploreType !== ExploreType.DEFAULT) 2 else 1
                val title = activity.resources.getString(2131822955)
                val resources = activity.resources
                val confirmDialog =
                        PlanConfirmDialog.newInstance(title, resources.getString(2131822954), dialogType)
                confirmDialog.listener = ProcessingStartAction(fastingHelper, activity)
                confirmDialog.show(activity.supportFragmentManager)
            }
            1 -> {
                val listAdapter = target as FastingListAdapter
                Fasting24OutStatusActivity.start(listAdapter.activity)
                val holder = listAdapter.statusHolder
                // statusHolder may be null, for example before any status row is bound, so the
                // animation is reset only when one exists.
                if (holder != null) {
                    holder.resetAnimation(false)
                }
            }
            2 -> {
                val fragment = target as ProcessingCardFragment
                // The branch runs only when the fragment is hosted by MainActivity. activity is
                // read again afterwards because it can be null, and only then are the water flag
                // and the analytics event set.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).showHomePage()
                    val activity = fragment.activity
                    if (activity != null) {
                        WaterActivity.fromFastingPage = true
                        EventAnalytics.EventLogger.trackFastingClickDetails(activity, b3.b_2.b("", ""))
                    }
                }
            }
            3 -> {
                (target as ProcessingStateHolder).resetState()
            }
            4 -> {
                val activity = target as DebugLanguageActivity
                val intent = Intent(activity, GuideIntroActivity::class.java)
                // The boolean extra is explicitly false for the launched guide intro screen.
                intent.putExtra(b3.b_2.b("", ""), false)
                activity.startActivity(intent)
            }
            5 -> {
                (target as DialogActions).run()
            }
            else -> {
                val tipsView = target as WaterTipsNewView
                // Without a tip listener the tap is ignored, and no notification is posted either.
                if (tipsView.tipListener == null) {
                    return
                }
                // The notification is posted before the listener callback runs.
                ReminderSender.SenderActions.postNotification(tipsView.hostContext, b3.b_2.b("", ""))
                tipsView.tipListener!!.onTipClicked()
            }
        }
    }
}
