/*
 * Acts as a single callback whose behaviour is fixed by kind, with the three constructor slots
 * cast to different types in each branch. Kind 0 opens the explore-plan screen for an autophagy
 * card. Kind 1 turns a list of lists into dated entries for a UiActionHandler. Any other kind logs
 * a challenge click and then forwards it to the challenge item. Arguments that do not match the
 * kind fail with a ClassCastException.
 */
package app.explore.click

import app.analytics.AnalyticsLogger2
import app.analytics.ChallengeAnalytics
import android.content.Context
import android.text.format.DateFormat
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExploreAutophagyPlanHolder
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel
import priritix.zero.fastingtracker.weightloss.page.recipe.RecipeActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import challenge.ui.ChallengeData
import challenge.ui.ChallengeStyle
import app.fasting.view.PlanCardHolder
import events.EventNames
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.ui.lookup.UiActionHandler
import repository.Clock
import app.ui2.ActivityUtils2
import app.util2.DateUtils

class PlanActionHandler(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // kind is a val set at construction, so one instance always takes the same branch.
        when (kind) {
            0 -> {
                value as View
                val context = primary as Context
                val planType = (secondary as ExplorePlanModel.PlanInfo).planType
                val holder = tertiary as ExploreAutophagyPlanHolder
                holder.bindingAdapterPosition
                ExplorePlanActivity.start(
                    context,
                    planType,
                    holder.listener.exploreType
                )
            }
            1 -> {
                val data = value as ArrayList<*>
                // Each element of data must itself be an ArrayList. An empty list skips all date
                // work and hands an empty result to the handler, which also keeps the modulo below
                // from dividing by zero.
                if (data.size <= 0) {
                    (primary as UiActionHandler).invoke(ArrayList<Any?>())
                } else {
                    val activity = secondary as RecipeActivity
                    val locale = ActivityUtils2.getLocale(activity)
                    val dateFormat1 = DateFormat.getBestDateTimePattern(
                        locale,
                        "yyyy MMM d"
                    )

                    // The locale's best year-month-day pattern is the default label, and the
                    // year-free "MMM d" formatter is used only when the date still matches today.
                    val simpleDateFormat = SimpleDateFormat(dateFormat1, locale)
                    val yyyyMMMd = ActivityUtils2.getDateFormat("MMM d", ActivityUtils2.getLocale(activity))

                    val result = ArrayList<Any?>()
                    val todayCal = Calendar.getInstance()
                    val tomorrowCal = Calendar.getInstance()
                    val timeStamp = (tertiary as Clock).now()
                    // The count of whole days between the clock's time and now, with the sign
                    // dropped, so the starting list moves forward one step per day.
                    var dateIndex = Math.abs(
                        DateUtils.daysBetween(
                            Date(timeStamp),
                            todayCal.time
                        )
                    )

                    val envInstance = FastingFlagCache.getInstance(activity)
                    var nextIndex: Int
                    // With both debug flags set, every list is shown starting from the first one
                    if (envInstance.flagA && envInstance.arFlag) {
                        nextIndex = data.size
                        dateIndex = 0L
                    } else {
                        // Normally a week of entries is produced, cycling through the lists.
                        nextIndex = 7
                    }

                    for (i in 0 until nextIndex) {
                        // tomorrowCal starts at today and moves forward one day per pass, so i is
                        // the offset from today. The first two entries get fixed string-resource
                        // labels.
                        val label = when {
                            i == 0 -> activity.getString(2131823049)
                            i == 1 -> activity.getString(2131823053)
                            DateUtils.isSameDay(
                                todayCal.time,
                                tomorrowCal.time
                            ) -> yyyyMMMd.format(tomorrowCal.time)
                            else -> simpleDateFormat.format(tomorrowCal.time)
                        }
                        // Wraps the day count over the lists. With 3 lists and dateIndex 4, the
                        // seven entries use lists 1, 2, 0, 1, 2, 0, 1.
                        val index = (dateIndex % data.size).toInt()
                        val item = data[index] as ArrayList<*>
                        result.add(
                            Clock.Entry(
                                item,
                                label
                            )
                        )
                        tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)
                        dateIndex++
                    }
                    (primary as UiActionHandler).invoke(result)
                }
            }
            else -> {
                value as View
                val item = primary as ChallengeData
                val style = tertiary as ChallengeStyle
                // An enabled challenge sets the source to stateOne and logs an event named through
                // EventNames.formatWithIndex from "plan_", "_click" and the style level. A
                // disabled one is logged through logChallengeClick instead.
                if (item.enabled) {
                    val analytics2 = ChallengeAnalytics
                        .getInstance((secondary as PlanCardHolder).view().context)
                    analytics2.setFromType(analytics2.stateOne)
                    AnalyticsLogger2.EventLogger.trackChallengePlan(
                        analytics2.appContext,
                        EventNames.formatWithIndex(
                            analytics2.appContext,
                            "applicationContext",
                            "plan_",
                            "_click",
                            style.level
                        )
                    )
                } else {
                    ChallengeAnalytics
                        .getInstance((secondary as PlanCardHolder).view().context).logChallengeClick(
                            style.level
                        )
                }
                // Runs for both enabled and disabled items, after the analytics call.
                item.onClick(style)
            }
        }
    }
}
