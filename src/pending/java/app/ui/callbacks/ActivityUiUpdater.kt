/*
 * Runs as a one-argument callback that either redraws the weight section of DailyBodyDataActivity
 * from a list of weight records or opens a food log for an AI food list item. The constructor used
 * fixes the tag: the activity constructor sets 0 with an optional time, the adapter constructor
 * sets 1 with the clicked item, and invoke switches on that tag and casts obj and extra back. For
 * tag 0 the records are filtered to the selected day. The current weight, latest change, start and
 * goal weights, progress bar, BMI and record list are then redrawn in turn, each shown per the
 * user's unit system. Both branches return Unit.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelLogInfoActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelNutritionalAnalysisActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.views.DailyFastingStatesTopBgView
import priritix.zero.fastingtracker.weightloss.views.bmi.BMIView
import adapter.AiFoodAdapter
import adapter.AiFoodItem
import crypt.StringDecoder
import data.UserSettings
import data.WeightRecordManager
import listutil.ListAccess
import model.UnitSystem
import numbers.NumberTexts
import record.WeightRecord
import textutil.TextJoiner
import utils.DateUtils
import utils.FormatUtils
import utils.LayoutUtils
import utils.SpanUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * obj and extra are typed loosely and recovered by casts in invoke, so each field's real type
 * depends on which constructor ran.
 */
class ActivityUiUpdater : Function1<Any?, Any?> {
    val tag: Int
    val obj: Any
    val extra: Serializable?

    constructor(activity: DailyBodyDataActivity, time: Long?) {
        tag = 0
        obj = activity
        extra = time
    }

    constructor(adapter: AiFoodAdapter, position: Int, item: AiFoodItem) {
        tag = 1
        obj = adapter
        extra = item
    }

    /**
     * o must be an ArrayList of WeightRecord for tag 0 and a View for tag 1; any other argument
     * fails its cast.
     */
    override fun invoke(o: Any?): Any? {
        when (tag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as ArrayList<WeightRecord>
                val activity = obj as DailyBodyDataActivity
                // Returns at once for a destroyed activity, so none of its views are touched.
                if (activity.isDestroyed) return Unit
                val allBodyHistory: ArrayList<WeightRecord> = ArrayList()
                // A negative selectedDate means no day is selected, and every record is kept.
                if (activity.selectedDate >= 0L) {
                    // keep only the records before the boundary of the selected day
                    val calendar: Calendar = DateUtils.CalendarHelper.toCalendar(
                        activity.selectedDate,
                        true
                    )
                    // The calendar's zone is replaced with the one from StringDecoder before the
                    // end of day is set, so the boundary is computed in that zone.
                    val timeZone: TimeZone? = TimeZone.getTimeZone(
                        StringDecoder.decode("", "")
                    )
                    calendar.timeZone = timeZone
                    DateUtils.CalendarHelper.setEndOfDay(calendar)
                    val dayLimit: Long = calendar.timeInMillis
                    // The comparison is strict, so a record stamped exactly at dayLimit is dropped
                    // along with every later one.
                    for (record: WeightRecord in list) {
                        if (record.timestamp < dayLimit) {
                            allBodyHistory.add(record)
                        }
                    }
                } else {
                    allBodyHistory.addAll(list)
                }
                // currentWeight comes from ListAccess.fromEnd with 1 on the filtered list. It
                // stays null when no record survives the filter, and that null drives every
                // no-data branch below.
                val currentWeight: Float? = if (allBodyHistory.size > 0) (ListAccess.fromEnd(
                    allBodyHistory,
                    1
                ) as WeightRecord).weightKG else null
                val textView: TextView = activity.tvCurrentWeight.value
                val textView2: TextView = activity.tvNoWeightData.value
                val view: View = activity.weightDivider.value
                val textView3: DailyFastingStatesTopBgView = activity.topBgView.value
                val textView4: TextView = activity.tvWeightTip.value
                val constraintLayout: ConstraintLayout = activity.clWeightChange.value
                val textView5: TextView = activity.tvWeightTitle.value
                // With no weight, the value, change row, background, tip and divider become
                // INVISIBLE and keep their space, while the no-data text is shown.
                if (currentWeight == null) {
                    textView.visibility = View.INVISIBLE
                    constraintLayout.visibility = View.INVISIBLE
                    textView3.visibility = View.INVISIBLE
                    textView4.visibility = View.INVISIBLE
                    view.visibility = View.INVISIBLE
                    textView2.visibility = View.VISIBLE
                    textView5.text = activity.getString(
                        2131823066
                    )
                } else {
                    textView.visibility = View.VISIBLE
                    constraintLayout.visibility = View.VISIBLE
                    textView3.visibility = View.VISIBLE
                    textView4.visibility = View.VISIBLE
                    view.visibility = View.VISIBLE
                    // The no-data text is GONE rather than INVISIBLE here, so it takes no space
                    // when a weight exists.
                    textView2.visibility = View.GONE
                    textView5.text = activity.getString(
                        2131823115
                    )
                    val unitSystem = UserSettings.getInstance(activity).getUnitSystem(activity)
                    // 2.2046225 converts kilograms to pounds
                    val weightText: String = when (unitSystem.ordinal) {
                        0 -> activity.getString(
                            2131823330,
                            FormatUtils.formatDecimal(currentWeight)
                        )
                        1 -> activity.getString(
                            2131823331,
                            FormatUtils.formatDecimal(currentWeight * 2.2046225f)
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    textView.text = weightText
                    textView4.text = activity.getString(
                        2131823367
                    )
                    val size: Int = allBodyHistory.size
                    // A change is shown only with at least two filtered records. The entries at
                    // fromEnd 1 and 2 are compared through WeightRecordManager.getWeightChange,
                    // and a result of exactly 0 hides the change row.
                    if (size >= 2) {
                        val unitType = UserSettings.getInstance(activity).getUnitSystem(activity)
                        val b2: Float =
                            (ListAccess.fromEnd(allBodyHistory, 1) as WeightRecord).weightKG
                        val b3: Float =
                            (ListAccess.fromEnd(allBodyHistory, 2) as WeightRecord).weightKG
                        val a2: Float = WeightRecordManager.getWeightChange(
                            unitType,
                            b2,
                            b3
                        )
                        if (a2 == 0.0f) {
                            constraintLayout.visibility = View.GONE
                        } else {
                            constraintLayout.visibility = View.VISIBLE
                            // A negative change counts as a loss and marks both the icon and the
                            // text selected. The shown amount is always the absolute value,
                            // multiplied by 2.2046225 for non-metric units, and for a loss it is
                            // first passed through TextJoiner.
                            val isLoss: Boolean = a2 < 0.0f
                            activity.ivWeightChange.value.isSelected = isLoss
                            val textView6: TextView = activity.tvWeightChange.value
                            textView6.isSelected = isLoss
                            val changeText: String = when (unitType) {
                                UnitSystem.METRIC -> {
                                    val s: String = FormatUtils.formatDecimal(Math.abs(a2))
                                    activity.getString(
                                        2131823330,
                                        if (isLoss) TextJoiner.join("", "", s, StringBuilder()) else s
                                    )
                                }
                                else -> {
                                    val s: String = FormatUtils.formatDecimal(Math.abs(a2) * 2.2046225f)
                                    activity.getString(
                                        2131823331,
                                        if (isLoss) TextJoiner.join("", "", s, StringBuilder()) else s
                                    )
                                }
                            }
                            textView6.text = changeText
                            // The tip is rewritten only for a loss, read back from the selected
                            // state just set; otherwise it keeps the string assigned above.
                            val selected: Boolean =
                                textView6.isSelected
                            if (selected) {
                                val textView7: TextView = activity.tvWeightTip.value
                                // drop the sign, which sits at the end in right-to-left layouts
                                val substring: String = if (activity.isRtlLayout()) {
                                    changeText.substring(
                                        0,
                                        changeText.length - 1
                                    )
                                } else {
                                    changeText.substring(
                                        1
                                    )
                                }
                                textView7.text = activity.getString(2131823370, substring)
                            }
                        }
                    } else {
                        constraintLayout.visibility = View.GONE
                    }
                }
                // bmrValue holds WeightRecordManager's start weight for the filtered records. A
                // value of 0 or below shows the StringDecoder placeholder instead of a number,
                // still followed by the unit string.
                val bmrValue: Float =
                    WeightRecordManager.getInstance(activity).getStartWeight(allBodyHistory)
                val activity2: TextView = activity.tvStartWeight.value
                if (bmrValue > 0.0f) {
                    val format2: String
                    val defaultTitle2: String
                    when (UserSettings.getInstance(activity).getUnitSystem(activity).ordinal) {
                        0 -> {
                            format2 = FormatUtils.formatDecimal(
                                bmrValue
                            )
                            defaultTitle2 = activity.getString(
                                2131821919
                            )
                        }
                        1 -> {
                            format2 = FormatUtils.formatDecimal(bmrValue * 2.2046225f)
                            defaultTitle2 = activity.getString(
                                2131821941
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // SpanUtils.buildValueWithUnit joins value and unit with a pixel size from a
                    // dimension resource, and the same call shape is reused for the placeholder
                    // and the goal weight.
                    activity2.text = SpanUtils.buildValueWithUnit(
                        activity,
                        format2,
                        defaultTitle2,
                        activity.resources.getDimensionPixelSize(
                            2131101635
                        ),
                        true
                    )
                } else {
                    val format: String
                    val bodyFat: String
                    when (UserSettings.getInstance(activity).getUnitSystem(activity).ordinal) {
                        0 -> {
                            format = StringDecoder.decode("", "")
                            bodyFat = activity.getString(2131821919)
                        }
                        1 -> {
                            format = StringDecoder.decode("", "")
                            bodyFat = activity.getString(2131821941)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    activity2.text = SpanUtils.buildValueWithUnit(
                        activity,
                        format,
                        bodyFat,
                        activity.resources.getDimensionPixelSize(
                            2131101635
                        ),
                        true
                    )
                }
                // A null goal weight gives the StringDecoder placeholder. Otherwise the goal, like
                // the start weight, is multiplied by 2.2046225 for the second unit ordinal.
                val gainMuscleMax: Float? =
                    WeightRecordManager.getInstance(activity).getGoalWeight()
                val settings = UserSettings.getInstance(activity)
                val activity3: TextView = activity.tvGoalWeight.value
                val format3: String
                val c2: String
                when (settings.getUnitSystem(activity).ordinal) {
                    0 -> {
                        format3 = gainMuscleMax?.let { FormatUtils.formatDecimal(it) }
                            ?: StringDecoder.decode("", "")
                        c2 = activity.getString(2131821919)
                    }
                    1 -> {
                        format3 = gainMuscleMax?.let { FormatUtils.formatDecimal(it * 2.2046225f) }
                            ?: StringDecoder.decode("", "")
                        c2 = activity.getString(2131821941)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                activity3.text = SpanUtils.buildValueWithUnit(
                    activity,
                    format3,
                    c2,
                    activity.resources.getDimensionPixelSize(
                        2131101635
                    ),
                    true
                )
                val isRtl: Boolean =
                    LayoutUtils.isRtl(
                        activity
                    )
                // In right-to-left layouts a scaleX of -1 mirrors the bar horizontally.
                activity.weightProgressBar.scaleX = if (isRtl) -1.0f else 1.0f
                // Progress runs from the start weight (0) to the goal (1). With the goal below the
                // start, e.g. start 80, goal 70, current 75, it is (75 − 80) / (70 − 80) = 0.5,
                // and any weight above the start gives 0. With the goal at or above the start,
                // reaching the goal gives 1 and lower values are floored at 0. A goal equal to the
                // start with a lower current weight gives −∞, which is floored to 0.
                if (gainMuscleMax != null && currentWeight != null) {
                    if (gainMuscleMax < bmrValue) {
                        if (currentWeight > bmrValue) {
                            activity.weightProgressBar.progress = 0.0f
                        } else {
                            activity.weightProgressBar.progress =
                                (currentWeight - bmrValue) / (gainMuscleMax - bmrValue)
                        }
                    } else if (currentWeight >= gainMuscleMax) {
                        activity.weightProgressBar.progress = 1.0f
                    } else {
                        activity.weightProgressBar.progress =
                            ((currentWeight - bmrValue) / (gainMuscleMax - bmrValue)).coerceAtLeast(0.0f)
                    }
                } else {
                    activity.weightProgressBar.progress = 0.0f
                }
                // The percentage is the bar progress × 100, rounded and localized by NumberTexts,
                // e.g. 0.5 shows 50.
                val textView8: TextView = activity.tvProgressPercent.value
                textView8.text = activity.getString(
                    2131823340,
                    NumberTexts.localize((activity.weightProgressBar.progress * 100).roundToInt())
                )
                if (currentWeight != null && gainMuscleMax != null) {
                    textView8.visibility = View.VISIBLE
                    activity.vProgressStart.value.visibility = View.VISIBLE
                    activity.vProgressEnd.value.visibility = View.VISIBLE
                    // A GONE label becomes INVISIBLE so it takes part in layout again, while a
                    // label that is already VISIBLE keeps that state. Its text copies the
                    // current-weight text.
                    if (activity.progressWeightLabel.visibility == View.GONE) {
                        activity.progressWeightLabel.visibility = View.INVISIBLE
                    }
                    activity.progressWeightLabel.text = textView.text
                    val layoutParams2: ConstraintLayout.LayoutParams =
                        activity.progressIndicator.layoutParams as ConstraintLayout.LayoutParams
                    // The indicator uses the bar progress clamped to 0..1, so a losing-side value
                    // such as 1.5 becomes 1. Any value above 0.01 then loses 0.006, e.g. 0.5
                    // becomes 0.494, and the layout params are reassigned so the change is
                    // applied.
                    var progress: Float = activity.weightProgressBar.progress
                    if (progress < 0.0f) {
                        progress = 0.0f
                    } else if (progress > 1.0f) {
                        progress = 1.0f
                    }
                    layoutParams2.E = if (progress > 0.01) progress - 0.006f else progress
                    activity.progressIndicator.layoutParams = layoutParams2
                    // ViewPostTask is posted to the label, so it runs later on the UI thread,
                    // after the new layout params have been set.
                    activity.progressWeightLabel.post(
                        ViewPostTask(
                            activity,
                            0
                        )
                    )
                } else {
                    // Unless both a current and a goal weight exist, every progress element, the
                    // indicator included, is hidden with GONE.
                    activity.progressWeightLabel.visibility = View.GONE
                    activity.progressIndicator.visibility = View.GONE
                    textView8.visibility = View.GONE
                    activity.vProgressStart.value.visibility = View.GONE
                    activity.vProgressEnd.value.visibility = View.GONE
                }
                val height: Float? = settings.height
                val rlBmi: ConstraintLayout = activity.rlBmi.value
                // rlBmi is VISIBLE only when the weight or the height is missing, and GONE once a
                // BMI can be computed.
                if (currentWeight == null || height == null) {
                    rlBmi.visibility = View.VISIBLE
                } else {
                    rlBmi.visibility = View.GONE
                    // height is stored in centimetres
                    val bmi: Float = currentWeight / (height * height / 10000)
                    val tvCurrentBmiResult: TextView = activity.tvCurrentBmiResult.value
                    tvCurrentBmiResult.text = FormatUtils.formatDecimal(
                        bmi
                    )
                    val viewBmi: BMIView = activity.viewBmi.value
                    // A BMI such as 70 / (175 × 175 / 10000) = 22.86 is written to the text now
                    // and handed to the BMIView through a BmiViewUpdater posted on that view.
                    viewBmi.post(
                        BmiViewUpdater(
                            activity,
                            bmi
                        )
                    )
                }
                val llValueRecord: ConstraintLayout = activity.llValueRecord.value
                var visibility: Int = View.VISIBLE
                // Record list visibility follows the unfiltered list rather than the day-filtered
                // one, and llValueRecord is shown only when that list is empty.
                if (list.size > 0) {
                    activity.recordsHeader.visibility = View.VISIBLE
                    activity.recordsList.visibility = View.VISIBLE
                    activity.recordsMore.visibility = View.VISIBLE
                    visibility = View.GONE
                } else {
                    activity.recordsHeader.visibility = View.GONE
                    activity.recordsList.visibility = View.GONE
                    activity.recordsMore.visibility = View.GONE
                }
                llValueRecord.visibility = visibility
                od.h_2.b(
                    od.I_2.a(od.Y_2.b),
                    null,
                    BodyDataLoadTask(
                        list,
                        activity,
                        null
                    ),
                    3
                )
                // updateRecordList gets the unfiltered records and the time passed to the first
                // constructor.
                activity.updateRecordList(
                    list,
                    extra as Long?
                )
                return Unit
            }
            else -> {
                // Tag 1 only requires the argument to be a View. Opening a log needs both the
                // adapter's itemListener and the item's foodLogs, and if either is null the click
                // does nothing.
                o as View
                val listener = (obj as AiFoodAdapter).itemListener
                if (listener != null) {
                    val item = extra as AiFoodItem
                    val foodLogs = item.foodLogs
                    if (foodLogs != null) {
                        val activity: GalneVelNutritionalAnalysisActivity = listener.activity
                        // 1 and -1 select which log of the pair is opened
                        val direction: Int = item.direction
                        // A direction other than 1 or -1 opens nothing.
                        if (direction == 1) {
                            GalneVelLogInfoActivity.start(foodLogs.secondLog, activity)
                        } else if (direction == -1) {
                            GalneVelLogInfoActivity.start(foodLogs.firstLog, activity)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
