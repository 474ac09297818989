/*
 * Routes one shared click handler to several screens: the action number picks which class the
 * target is cast to and which steps run. A target of the wrong type for its action throws
 * ClassCastException on click. The actions are a reset sequence, a share chooser, a meal-time
 * selection, guide analytics before moving on, and a debug setting. Every other number dismisses a
 * plan dialog.
 */
package app.listeners

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.ads2.AdGate
import app.analytics.AnalyticsLogger2
import app.analytics.GuideTracker
import app.analytics.NotificationHelpers
import app.analytics.ReminderSender
import data.DataSource
import app.dialog.FastingPlanDialog2
import app.events.ResetEvents
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType
import app.hooks.ResetHooks
import app.repository.FastingManager
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

// One listener class shared by several screens; the action selects what a click does
class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            // The whole reset sequence is skipped when the fragment is detached and its activity
            // is null. Otherwise every step runs in this order, with the activity as context.
            0->{
                val fragment = target as ProcessingHomeFragment
                fragment.activity?.let { ctx ->
                    ResetEvents.dispatch(ctx)
                    ResetHooks.run(ctx)
                    FastingManager.instances.getInstance(ctx).update(ctx)
                    AdGate.launcher.loadAndShow(ctx, "qucik_cancel", null)
                    NotificationHelpers.NotificationBuilders.sendDedupedUnchecked(ctx,"reset_click",false)
                    ReminderSender.SenderActions.postNotification(ctx,"reset_click")

                }
            }

            // Logs the click, then wraps an intent in a chooser titled with R.string.About. The
            // intent carries R.string.about_text formatted with a fixed argument, and
            // FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
            1->{
                val manager = target as SessionController
                manager.activity?.let {
                    AnalyticsLogger2.EventLogger.trackFastingClickDetails(it, Strings.get("",""))
                    val intent = Intent(Strings.get("","")).apply {
                        type = Strings.get("","")
                        putExtra(Strings.get("","") , it.getString(R.string.about_text, "https://short.example/app"))
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    it.startActivity(Intent.createChooser(intent, it.getString(R.string.About)))
                }
            }
            // Both selection fields are set before refreshTimeTexts, so the refreshed texts read
            // the new values.
            2->{
                (target as MealTimeActivity).mealType = DayType.WEEKEND
                target.mealSchedule = MealType.BREAKFAST
                target.refreshTimeTexts()

            }

            3->{
                val activity = target as XGuideStartFastingActivity
                // A missing guideConfig falls back to skippedEarly false and planType 0, and
                // planType 0 gives an empty label below.
                val type = activity.guideConfig?.skippedEarly ?: false
                val id = activity.guideConfig?.planType?:0
                // Plan 6 and any unlisted number map to an empty label. Plan 3 is the only case
                // whose label depends on skippedEarly.
                val id_ = when(id) {
                    1->Strings.get("","")

                    2->Strings.get("","")

                    3->{
                        if (type) Strings.get("","") else Strings.get("","")
                    }
                    4->{
                        Strings.get("","")
                    }
                    5->{
                        Strings.get("","")
                    }

                    7->{
                        Strings.get("","")
                    }
                    else->""
                }

                // Tracking needs a non-empty label, a target user and an unfinished guide. The
                // event name is skip2 or skip3 joined to the label by an underscore.
                if(!TextUtils.isEmpty(id_)) {
                    val guide = GuideTracker.getInstance(activity)
                    if(guide.isTargetUser && !guide.isCompleteGuide) {
                        val type_ = when(type){
                            true->"skip2"
                            else-> "skip3"
                        }
                        AnalyticsLogger2.EventLogger.trackNewGuidanceC(
                            guide.appContext, "${type_}_${id_}"
                        )
                    }
                }
               // Runs whether or not an event was tracked; for example, planType 6 logs nothing
               // but still advances.
               activity.goNext()
            }

            4->{
                // Turns on the settings flag through the DataSource tied to the debug language
                // screen.
                DataSource.getInstance(target as DebugLanguageActivity).settings().setEnabled(true)

            }

            else->{
                (target as FastingPlanDialog2).dismiss()
            }

        }
    }
}
