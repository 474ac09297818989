/*
 * Runs one of several UI actions, chosen by the integer kind given at construction, by casting
 * target and the argument to the types that kind expects. Kind 0 forwards a weight record list to
 * the daily body data screen. Kind 1 opens the new feedback screen. Kind 2 shows a fasting start
 * time picker only while the fragment is added, resumed and its state is not saved. Kind 3 acts as
 * a predicate comparing option ids, and any other kind updates the premium page labels with a
 * projected goal date. A kind paired with the wrong target type fails with a ClassCastException at
 * the cast, and only kind 3 returns something other than Unit.
 */
package app.ui.callbacks

import app.ui.lookup.DeferredRunnable
import app.analytics.EventLogger
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingFeedbackFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment as FastingStartFragment
import app.repository.FastingManager as FastingRepository
import data.UserSettings
import app.repository.WeightRepository
import app.dialog.StartTimePickerDialog as StartTimeDialog
import app.model.WeightUnit
import app.listeners.ConstantProvider as DialogCallback
import app.listeners.ShowDialogAction
import app.listeners.DismissListener as StartTimeDismissListener
import fasting.StartTimeSelectedCallback
import formatting.WeightFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import models.SelectableOption
import models.WeightGoal
import premium.PremiumPageType
import codec.StringDecoder
import app.ui2.DateFormatUtils as DateUtils
import app.util2.FontManager as FontCache

/**
 * target and kind are fixed for the object's lifetime; target is cast again on every invocation,
 * so one instance can be invoked many times.
 */
class SwitchedUiAction(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // The list cast is unchecked, so a list holding other element types fails only later,
            // when its elements are read as weight records.
            0 -> {
                (target as DailyBodyDataActivity).updateHistoryTabs(p1 as ArrayList<entity.WeightRecord>, null)
            }
            1 -> {
                // p1 is cast only to require a View; the view itself is not used.
                p1 as View
                // activity is null when the fragment is detached, and then the click does nothing.
                val v = (target as FastingFeedbackFragment).activity
                if (v != null) {
                    FastingNewFeedBackActivity.start(v)
                }
            }
            2 -> {
                p1 as View
                // computeTask is created on every click, even when no dialog is shown; it is used
                // only by the dismiss listener.
                val computeTask = DialogCallback(0)
                val v = target as FastingStartFragment
                // A non-null fastStartDialog means a picker is already open, so repeated clicks do
                // not stack dialogs; the field is set right after the dialog is created.
                if (v.isAdded && v.fastStartDialog == null) {
                    val activity = v.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Only show the dialog while the view is resumed and the state is not saved
                        if (v.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                            !v.parentFragmentManager.isStateSaved
                        ) {
                            val hostActivity = v.activity
                            if (hostActivity != null) {
                                EventLogger.logEvent(hostActivity, "faststarts_click")
                                val repository = FastingRepository.getInstance(hostActivity)
                                // The picker starts at the second period's start when the plan has
                                // more than one period, and at the plan start otherwise; for
                                // example, with periods [A, B] it uses B.startTimestamp, and with
                                // [A] it uses planStartTimestamp.
                                val i0 =
                                    if (repository.plan.periodModelList.size > 1) {
                                        repository.plan.periodModelList[1].startTimestamp
                                    } else {
                                        repository.plan.planStartTimestamp
                                    }
                                val dialog = StartTimeDialog.create(hostActivity, i0, StartTimeSelectedCallback(i0, v), false)
                                v.fastStartDialog = dialog
                                dialog.setOnDismissListener(
                                    StartTimeDismissListener(v, computeTask)
                                )
                                val decorView = activity.window?.decorView
                                val b = ShowDialogAction(v, activity, dialog)
                                // If the decor view is already attached, the dialog is shown at
                                // once; otherwise showing is posted to the view's queue. With no
                                // window or decor view, nothing is shown.
                                if (decorView != null && decorView.isAttachedToWindow) {
                                    b.invoke()
                                } else if (decorView != null) {
                                    decorView.post(DeferredRunnable(b, 2))
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // Returns true when both options share an id, whatever their other fields hold.
                return (p1 as SelectableOption).id == (target as SelectableOption).id
            }
            else -> {
                // When p1 is null or its weight is null, the goal branch is skipped and the
                // default labels are shown.
                val v = (p1 as WeightGoal?)?.weight
                val v2 = target as PremiumYActivity
                val nextButton = v2.pageType
                val fullPriceLabel = v2.predictionTextLazy
                val nextLabel = v2.titleTextLazy
                // The prediction label appears only on the weight goal page when the goal is above
                // the latest recorded weight; for example, with a latest weight of 70, a goal of
                // 65 falls through to the default labels and a goal of 75 enters this branch.
                if (nextButton == PremiumPageType.WEIGHT_GOAL && v != null &&
                    WeightRepository.getInstance(v2).getLatestWeight() != null &&
                    v > WeightRepository.getInstance(v2).getLatestWeight()!!
                ) {
                    (nextLabel.value as TextView).visibility = View.GONE
                    (fullPriceLabel.value as TextView).visibility = View.VISIBLE
                    // The latest weight is read from the repository again; the condition above
                    // already required it to be non-null.
                    val currentValue = WeightRepository.getInstance(v2).getLatestWeight() ?: 0.0f
                    // Outside KG, the weight is converted before formatting; for example, 70
                    // becomes about 154.32.
                    val string =
                        when (UserSettings.getInstance(v2).getWeightUnit(v2)) {
                            WeightUnit.KG ->
                                v2.getString(2131823330, WeightFormatter.format(currentValue) ?: StringDecoder.decode("", ""))
                            // kg to lb
                            else -> v2.getString(2131823331, WeightFormatter.format(currentValue * 2.2046225f))
                        }
                    // The projected date is today plus the days that daysToReach returns for the
                    // goal, the rounded rate and the latest weight.
                    val instance = Calendar.getInstance()
                    val h = WeightRepository.getInstance(v2)
                    val weightLossRate = UserSettings.getInstance(v2).weightLossRate
                    // The rate is divided by 100, offset by 0.5 and rounded to one decimal with
                    // HALF_UP; for example, a stored rate of 50 gives 1.0 and a rate of 30 gives
                    // 0.8.
                    instance.add(
                        Calendar.DAY_OF_YEAR,
                        WeightRepository.daysToReach(
                            v,
                            BigDecimal(weightLossRate / 100.0f + 0.5).setScale(1, RoundingMode.HALF_UP).toFloat(),
                            h.getLatestWeight(),
                        ),
                    )
                    // Dates in the current year use the "MMM d" skeleton, and other dates add the
                    // year; getBestDateTimePattern adapts the skeleton to the first configured
                    // locale.
                    if (DateUtils.isSameYear(instance.time, Date())) {
                        val locale = v2.resources.configuration.locales[0]
                        val bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMM d")
                        val simpleDateFormat = SimpleDateFormat(bestDateTimePattern, locale)
                        val time = instance.time
                        val format = simpleDateFormat.format(time)
                        // The spans rely on the formatted message containing the weight text
                        // verbatim; indexOf finds its first occurrence, and that range is both
                        // colored and bolded.
                        val string2 = v2.getString(2131822573, string, format)
                        (fullPriceLabel.value as TextView).setText(
                            SpannableString(string2).apply {
                            setSpan(
                                ForegroundColorSpan(-53210),
                                string2.indexOf(string),
                                string.length + string2.indexOf(string),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                string2.indexOf(string),
                                string.length + string2.indexOf(string),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        },
                        )
                        // Returning here skips the default label reset below.
                        return Unit
                    } else {
                        val locale2 = v2.resources.configuration.locales[0]
                        val bestDateTimePattern2 = DateFormat.getBestDateTimePattern(locale2, "yyyy MMM d")
                        val simpleDateFormat2 = SimpleDateFormat(bestDateTimePattern2, locale2)
                        val time2 = instance.time
                        val format2 = simpleDateFormat2.format(time2)
                        // This is the same span layout as the current-year case, built on the
                        // message with the year-bearing date.
                        val string3 = v2.getString(2131822573, string, format2)
                        (fullPriceLabel.value as TextView).setText(
                            SpannableString(string3).apply {
                            setSpan(
                                ForegroundColorSpan(-53210),
                                string3.indexOf(string),
                                string.length + string3.indexOf(string),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                string3.indexOf(string),
                                string.length + string3.indexOf(string),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        },
                        )
                        return Unit
                    }
                }
                (nextLabel.value as TextView).visibility = View.VISIBLE
                (fullPriceLabel.value as TextView).visibility = View.GONE
                // On pages other than the weight goal page, the title label also gets a pixel size
                // (unit 0) from a dimension resource and the title typeface; on the goal page it
                // is only made visible.
                if (nextButton != PremiumPageType.WEIGHT_GOAL) {
                    (nextLabel.value as TextView).setTextSize(0, v2.resources.getDimension(2131101639))
                    // Failures while setting the typeface or text are printed and swallowed, so
                    // the size and visibility changes already made stay in place.
                    try {
                        (nextLabel.value as TextView).setTypeface(
                            FontCache.getInstance().titleTypeface,
                            Typeface.NORMAL,
                        )
                        (nextLabel.value as TextView).text = v2.getString(2131822168).replace(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                        )
                    } catch (th: Exception) {
                        th.printStackTrace()
                    }
                }
            }
        }
        // Kinds 0 to 2, and the default path when its goal branch is not taken, all end here.
        return Unit
    }
}
