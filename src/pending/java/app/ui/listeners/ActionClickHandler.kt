/*
 * Routes a view click to an action chosen by the kind fixed at construction, casting target to
 * whatever type that branch expects. Kinds 0 to 8 each have their own branch, and any other kind
 * hides the keyboard of an EditInputDialog. Most branches read only target; kind 3 also takes its
 * context from the clicked view. A kind paired with a target of the wrong type throws
 * ClassCastException.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugFragment

import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.analytics.ReminderNotifier
import app.fasting.dispatch.FastingPlanHolder
import app.feedback3.FeedbackUtil
import app.helpers.Strings
import app.mine.NoOpThemeViewHolder
import app.model.WeightUnit
import app.premium.ui.CloudRecipeTab
import app.repository.UserProfileStore
import app.ui.callbacks.EditInputDialog
import app.dialog.StringResolver

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ActionClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as PlanTabsFragment).onEditClick()
            }
            1 -> {
                val vh = target as FastingPlanHolder
                vh.presenter.activity.openEditPage()
            }
            // Here the target must itself be a Context, and the medal list opens with PROFILE as
            // its source.
            2 -> MedalListActivity.start(target as Context, MedalListActivity.MedalSource.PROFILE)
            3 -> {
                UserProfileStore.getInstance(view.context).sync(view.context)
                (target as ProcessingFragment).refresh(false, false)
            }
            4 -> {
                val viewHolder = target as NoOpThemeViewHolder
                val context = viewHolder.getHostActivity()
                // If the holder has no host activity, no feedback screen opens.
                context?.let { FeedbackUtil.openFeedback(it, Strings.decode("", "")) }
            }
            5 -> {
                // The bare cast smart-casts target, so finish() can be called on it directly.
                target as WeekEditDetailsDialogActivity
                target.finish()
            }
            6 -> {
                // The intent is built only on API 31 and above; on older devices this click does
                // nothing.
                if (Build.VERSION.SDK_INT >= 31) {
                    val action = Strings.decode("", "")
                    val vh = target as DebugFragment
                    val intent = Intent(
                        action,
                        Uri.parse(Strings.decode("", "") + vh.context?.packageName)
                    )
                    if (vh.context is Activity) intent.addFlags(0x10000000)
                    // A failure to start, such as no activity matching the intent, is caught and
                    // printed, so the click cannot crash the screen.
                    try {
                        vh.context?.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            7 -> {
                target as StringResolver
                // Input is saved before the unit switches to IMPERIAL, so the save sees the unit
                // in effect at click time; the unit text and views refresh only after the new unit
                // is set.
                target.saveInput()
                target.resetInput()
                target.weightUnit = WeightUnit.IMPERIAL
                target.updateUnitText()
                StringResolver.refreshViews(target)
            }
            8 -> {
                val activity = target as NewYearDiscountDialogActivity
                // A NEW_YEAR source logs through ReminderNotifier and AnalyticsLogger; any other
                // source logs one event whose name ends with that source's index from
                // EventTracker.
                if (activity.getSource() == CloudRecipeTab.NEW_YEAR) {
                    ReminderNotifier.logClick(activity, Strings.decode("", ""))
                    val content = Strings.decode("", "")
                    val key = Strings.decode("", "")
                    AnalyticsLogger.getInstance(activity)
                    AnalyticsLogger.log(activity, key, content, true)
                } else {
                    val location = EventTracker.indexOf(activity.getSource())
                    EventTracker.logEvent(activity, Strings.decode("", "") + location)
                }
                // The dialog closes in both branches, but only after the logging has run.
                activity.close(false)
            }
            else -> {
                // Every kind outside 0 to 8 ends up here.
                target as EditInputDialog
                target.hideKeyboard(target.inputView)
            }
        }
    }
}
