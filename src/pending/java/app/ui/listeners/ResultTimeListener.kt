/*
 * Handles a newly picked end time on the result screen. It swaps between a future-time notice and
 * the normal content, sets a dim level for non-premium users and logs the choice. It then
 * recomputes the fasting record held in historyModel. For plan types mapped into the custom range,
 * fasted time is summed over fasting periods, clipped to the user's start and the chosen end.
 * Other plans measure from the first period's start. Last it refreshes the activity's time,
 * calendar and status displays. Everything it reads and writes is activity state, so later screen
 * refreshes see the updated record.
 */
package app.ui.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView
import common.ThemeSwitch
import app.feedback3.LogHelper
import app.ads2.TimestampFormatter
import model.CustomFast
import app.challenge.FastingPlanHelper
import repository.FastingLogRepositoryProvider
import strings.Strings
import time.CalendarUtils
import app.ui2.ThemeResources
import java.util.Calendar

class ResultTimeListener(private val activity: ResultActivity) : TimeSelectView.OnTimeSelectListener {
    override fun onTimeSelected(timestamp: Long) {
        activity.editText.clearFocus()

        // 获取当前时间（毫秒）
        val currentTime = System.currentTimeMillis()

        // An end after the current time shows the empty view with the future notice instead of the
        // content. The empty-string tag marks this state, and the else branch clears it back to
        // null.
        if (timestamp > currentTime) {
            activity.emptyView().visibility = View.VISIBLE
            activity.contentView().visibility = View.GONE
            activity.emptyView().tag = ""
            activity.titleLazy.value.text = activity.getString(R.string.home_text_future)
            activity.statusText.setTextColor(
                when (ThemeResources.getThemeIndex(ThemeSwitch.mapping, activity.themeType, "themeType")) {
                    0 -> 0xffcc1d1d.toInt()
                    1 -> 0xffff7575.toInt()
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            activity.arrowLazy.value.setImageResource(R.mipmap.result_right_gray)
        } else {
            activity.emptyView().visibility = View.GONE
            activity.contentView().visibility = View.VISIBLE
            activity.emptyView().tag = null
            activity.statusText.setTextColor(0xff28d8a1.toInt())
            activity.arrowLazy.value.setImageResource(R.mipmap.result_right_black)
        }

        if (!activity.isPremium()) {
            activity.dimLazy.value.alpha = 0.5F
        } else {
            activity.dimLazy.value.alpha = 1F
        }

        // Special pages always record an event and log the formatted time. Other pages log only
        // when the activity reports an edit.
        if (ResultActivity.isSpecialPage(activity.pageType)) {
            activity.eventLog.add(Strings.decode("", ""))
            LogHelper.log(activity, TimestampFormatter.format(timestamp, "", "", StringBuilder()))
        } else if (activity.isEdited()) {
            LogHelper.log(activity, TimestampFormatter.format(timestamp, "", "", StringBuilder()))
        }

        activity.timeSelected = true


        // With no history model, only the visual changes above happen and no record is
        // recalculated.
        activity.historyModel?.let {
            FastingLogRepositoryProvider.getInstance(activity)
            val type = it.fastingPlanModel.planType

            // The plan type's ordinal indexes a switch-map array. Mapped values 7 to 49 select the
            // per-period calculation.
            var cType = FastingPlanHelper.FastingPlanTypeMapping
                .`$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType`[type.ordinal]

            if (cType in 7..49) {
                // custom
                it.userEndTimestamp = timestamp
                var diff = 0L
                // Only fasting periods count. Example: for a period with s=100 and a=200, user
                // start 150 and end t=180 fall in case 1 and add 180-150=30. With t=250 the period
                // has passed, so it adds 200-150=50. A period starting after t adds 0.
                for (m in it.fastingPlanModel.periodModelList) {
                    if (m.periodType.isFastingPeriod) {
                        // |-------------------A-------------------|
                        //    s          B           t         C
                        val t = it.userEndTimestamp
                        val s = m.startTimestamp
                        val a = m.endTimestamp
                        diff += if (t in s until a) {
                            // user end time in ours
                            if (s < it.userStartTimestamp) {
                                // 1. a,b,c
                                t - it.userStartTimestamp
                            } else {
                                // 2. b 或者 b,c
                                t - s
                            }
                        } else if (t >= s && t >= a) {
                            // user end time out ours
                            // a,b,c,d
                            if (it.userStartTimestamp < s) {
                                // a,b,c,d
                                a - s
                            } else if (s <= it.userStartTimestamp && it.userStartTimestamp <= a) {
                                // b,c,d
                                a - it.userStartTimestamp
                            } else {
                                0L
                            }
                        } else {
                            0L
                        }
                    }
                }
                it.totalFastingTimestamp = diff

                // When t falls inside a period that began before the user's start but t itself is
                // earlier than that start, t minus the start is negative, so the sum is clamped to
                // 0.
                if (it.totalFastingTimestamp < 0) {
                    it.totalFastingTimestamp = 0
                }


                // Reaching the last period's end is needed but not enough for COMPLETE. The
                // calendar that fillCalendar returns for the user start and plan start must also
                // share today's day, month and year.
                if (it.userEndTimestamp >= it.fastingPlanModel.latestPeriodEnd) {
                    val s = it.userStartTimestamp
                    val e = it.fastingPlanModel.planStartTimestamp
                    val today = Calendar.getInstance()
                    val se = CalendarUtils.fillCalendar(today, s, e)

                    if (today[Calendar.DAY_OF_YEAR] == se[Calendar.DAY_OF_YEAR] &&
                        today[Calendar.MONTH] == se[Calendar.MONTH] &&
                        today[Calendar.YEAR] == se[Calendar.YEAR]
                    ) {
                        it.completeType = CustomFast.COMPLETE
                    } else {
                        it.completeType = CustomFast.INCOMPLETE
                    }

                } else {
                    it.completeType = CustomFast.INCOMPLETE
                }

            } else {
                // Non-custom plans measure from the first period's start, not from the user's
                // start time.
                it.userEndTimestamp = timestamp
                it.totalFastingTimestamp =
                    timestamp - it.fastingPlanModel.periodModelList[0].startTimestamp

                val plant = it.fastingPlanModel
                // For QUICK_FAST_CUSTOM, the plan end and the first period's end both move to the
                // chosen time, and completeType is left unchanged.
                if (plant.planType == FastingPlanType.QUICK_FAST_CUSTOM) {
                    plant.planEndTimestamp = timestamp
                    plant.periodModelList[0].endTimestamp = timestamp
                } else {
                    // Other plans are COMPLETE once fasted time reaches the first period's length.
                    // For example, with a 16-hour period, 17 hours fasted is COMPLETE and 15 hours
                    // is INCOMPLETE.
                    if (it.totalFastingTimestamp >= it.fastingPlanModel.periodModelList[0].endTimestamp - it.fastingPlanModel.periodModelList[0].startTimestamp) {
                        it.completeType = CustomFast.COMPLETE
                    } else {
                        it.completeType = CustomFast.INCOMPLETE
                    }
                }

                // An end before the first period's start makes the difference negative, so it is
                // clamped to 0. The completion check above has already run on the unclamped value.
                if (it.totalFastingTimestamp < 0) {
                    it.totalFastingTimestamp = 0
                }
            }


            activity.refreshTimeDisplay()
            val s = activity.startTime
            val e = it.userEndTimestamp
            val today = Calendar.getInstance()
            val se = CalendarUtils.fillCalendar(today, s, e)

            // The cached calendar is cleared only when the calendar returned for the activity's
            // start and the new end differs from today in day, month or year. refreshCalendarView
            // then runs without the cache.
            if (today[Calendar.DAY_OF_YEAR] != se[Calendar.DAY_OF_YEAR] ||
                today[Calendar.MONTH] != se[Calendar.MONTH] ||
                today[Calendar.YEAR] != se[Calendar.YEAR]
            ) {
                activity.cachedCalendar = null
            }
            activity.refreshCalendarView()
            activity.refreshStatus()
        }


        // Set again after the refresh calls, so timeSelected ends up true no matter what those
        // calls did.
        activity.timeSelected = true
    }
}
