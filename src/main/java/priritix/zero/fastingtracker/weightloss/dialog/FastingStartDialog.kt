/*
 * Shows the plan card that starts the first fast and turns the picker wheels into a start
 * timestamp. initView picks a plan from the workday breakfast and dinner times, lets a stored
 * preference string override it, and then fills the title, icon, card colour and button
 * background. It hands the confirm button to PlanClickListener2. getSelectedTimeMillis reads the
 * day, hour, minute and AM/PM wheels through view lookups that run on first access and are then
 * cached.
 */
package priritix.zero.fastingtracker.weightloss.dialog

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.ui.lookup.LazyValueSupplier
import app.ui2.DrawableUtils
import app.ui2.PreferenceStore2
import app.delegate.getValue
import guide.GuideStartFastingAction
import app.ui.lookup.LazyValueSupplier as PlanDataSource
import listeners.AnimateRunnable
import app.dialog.PlanClickListener2
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType
import app.challenge.FastingPlanHelper
import app.challenge.PlanResources
import app.repository.CalendarUtils
import app.repository.UserProfileStore
import app.time.CalendarFactory
import java.util.ArrayList
import java.util.Calendar

class FastingStartDialog(
    activity: XGuideStartFastingActivity,
    val controller: LazyValueSupplier,
    val dataSource: PlanDataSource,
    val planStore: GuideStartFastingAction
) : BaseDialog(activity, R.style.LargeWithFillTransDialog) {

    val enabled = true
    /**
     * The day wheel's value minus this base gives the day offset from today, so 10 is today, 11 is
     * tomorrow and 9 is yesterday.
     */
    val dayOffsetBase = 10
    val defaultHour = 21

    private val titleView by lazy { findViewById<TextView>(R.id.text_title) }
    private val planIconView by lazy { findViewById<ImageView>(R.id.iv_plan) }
    private val planDurationView by lazy { findViewById<TextView>(R.id.tv_plan_duration) }
    private val cardView by lazy { findViewById<CardView>(R.id.b2) }
    private val backgroundView by lazy { findViewById<TextView>(R.id.btn_prompt) }
    private val headerView by lazy { findViewById<FrameLayout>(R.id.fl_prompt) }
    private val timeView by lazy { findViewById<View>(R.id.prompt_time) }
    val dayPicker: NumberPickerView? by lazy { findViewById<NumberPickerView>(R.id.npv_day) }
    val hour24Picker: NumberPickerView? by lazy { findViewById<NumberPickerView>(R.id.npv_24_hours) }
    val hour12Picker: NumberPickerView? by lazy { findViewById<NumberPickerView>(R.id.npv_12_hours) }
    private val minutePicker by lazy { findViewById<NumberPickerView>(R.id.npv_minutes) }
    val amPmPicker: NumberPickerView? by lazy { findViewById<NumberPickerView>(R.id.npv_a_p) }
    private val statusTextView by lazy { findViewById<TextView>(R.id.status_text) }
    private val durationView by lazy { findViewById<View>(R.id.duration) }
    /**
     * Read once on first access, so this choice between the 24-hour wheel and the 12-hour wheel
     * plus AM/PM does not follow a later change to the system setting.
     */
    private val is24HourFormat by lazy { DateFormat.is24HourFormat(activity) }
    private val confirmButton by lazy { findViewById<TextView>(R.id.btn_positive) }
    private val contentView by lazy { findViewById<LinearLayout>(R.id.content) }
    private val headerTextView by lazy { findViewById<TextView>(R.id.text_start_first_time) }
    private val footerView by lazy { findViewById<ImageView>(R.id.back_bg) }
    private val cardContainer by lazy { findViewById<ConstraintLayout>(R.id.b1) }
    val selectedTimes = ArrayList<Long>()

    /** The dialog closes itself once a plan is picked. */
    var autoDismiss: Boolean = true

    /** Runs after the dialog was closed with its close button. */
    var onDismissed: () -> Any? = {}

    /** Gets the picked plan and its first fast's start time. */
    var planSelectListener: (FastingPlanType, Long) -> Unit = { _, _ -> }

    fun getCancelable(): Boolean = true

    /**
     * Starts from the start of today, moves it by the day offset, then applies the chosen hour and
     * minute. For example, day 11, 12-hour index 7 (8) with PM and minute 30 gives tomorrow at
     * 20:30.
     */
    fun getSelectedTimeMillis(): Long {
        val use24Hour = is24HourFormat
        val baseHour = if (use24Hour) {
            hour24Picker?.value ?: 0
        } else {
            // the 12-hour picker holds 1..12 as indices 0..11
            if ((hour12Picker?.value ?: 0) == 11) {
                // Index 11 is 12 o'clock, so PM gives noon (12) and AM gives midnight (0).
                // Otherwise PM adds 13 and AM adds 1, so index 2 gives 15 or 3. If the wheels are
                // null, the hour falls to 1.
                if (amPmPicker?.value == 1) 12 else 0
            } else {
                if (amPmPicker?.value == 1) {
                    (hour12Picker?.value ?: 0) + 13
                } else {
                    (hour12Picker?.value ?: 0) + 1
                }
            }
        }
        val minute = minutePicker?.value ?: 0
        val calendar = Calendar.getInstance()
        // The field numbers are java.util.Calendar constants: 11 HOUR_OF_DAY, 12 MINUTE, 13
        // SECOND, 14 MILLISECOND and 6 DAY_OF_YEAR.
        val today = CalendarFactory.create(11, 0, System.currentTimeMillis(), "calendar")
        today.set(12, 0)
        calendar.timeInMillis = CalendarUtils.toMillis(today, 13, 0, 14, 0)
        dayPicker?.let { picker ->
            val offset = picker.value - dayOffsetBase
            // Adding to DAY_OF_YEAR rolls over into the next or previous month and year, so
            // offsets that cross year-end still work.
            calendar.add(6, offset)
        }
        return CalendarUtils.toMillis(calendar, 11, baseHour, 12, minute)
    }

    fun initView() {
        val currentPlan = PlanTypeResolver.resolvePlanType(context)
        val planType = try {
            // If the stored string names no FastingPlanType constant, valueOf throws and the plan
            // computed from meal times is used instead.
            FastingPlanType.valueOf(PreferenceStore2.getInstance(context).getString("", ""))
        } catch (e: Exception) {
            currentPlan
        }

        // The label changes when the stored plan matches the meal-time plan.
        statusTextView?.text = if (planType == currentPlan) context.getString(R.string.your_plan) else context.getString(R.string.your_plan_go)

        planIconView?.let { iv ->
            val params = iv.layoutParams as ConstraintLayout.LayoutParams
            params.width = context.resources.getDimension(R.dimen.plan_icon_width).toInt()
            params.height = context.resources.getDimension(R.dimen.plan_icon_width).toInt()
            params.topMargin = context.resources.getDimension(R.dimen.margin_2dp_4dp).toInt()
            iv.layoutParams = params
        }

        planDurationView?.text = context.getString(R.string.hours_fasting_figma, FastingPlanHelper.getPlanDurationHours(planType).toString())

        // The bitmap is set only when one is returned, so otherwise the icon keeps its layout
        // image.
        PlanResources.getPlanBitmapSized(context, planType, 8)?.let { planIconView?.setImageBitmap(it) }

        val dp30 = context.resources.getDimension(R.dimen.dp_30)
        // The animation is posted to run 500 ms later, with 30dp converted to pixels.
        cardContainer?.postDelayed(AnimateRunnable(this, dp30), 500L)

        cardView?.let { cv ->
            val color = when (planType) {
                // Only the three listed plans get their own card colour; every other plan,
                // QUICK_FAST_16_8 included, uses the default.
                FastingPlanType.QUICK_FAST_14_10 -> -593685
                FastingPlanType.QUICK_FAST_18_6 -> -461330
                FastingPlanType.QUICK_FAST_20_4 -> -1117974
                else -> -1183495
            }
            cv.setCardBackgroundColor(color)
        }

        backgroundView?.let { btn ->
            val strokeColor = PlanResources.getPlanTextColor(planType)
            btn.background = DrawableUtils.createBackground(strokeColor, context.resources.getDimension(R.dimen.margin_10dp).toInt(), 0x26000000)
        }

        // The click listener gets both this dialog and the plan that was shown.
        confirmButton?.setOnClickListener(PlanClickListener2(this, planType))
    }

    companion object PlanTypeResolver {
        fun resolvePlanType(context: Context): FastingPlanType {
            val store = priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(context)
            val calendarMode = DayType.WORKDAY
            // Meal times are millisecond offsets from midnight, so dividing by 3600000 gives the
            // hour and the remainder divided by 60000 gives the minute. Only the workday times are
            // read.
            val startTime = store.getMealTime(calendarMode, MealType.BREAKFAST)
            val startHour = (startTime / 3600000L).toInt()
            val startMinute = ((startTime % 3600000L) / 60000L).toInt()
            
            val endTime = store.getMealTime(calendarMode, MealType.DINNER)
            val endHour = (endTime / 3600000L).toInt()
            val endMinute = ((endTime % 3600000L) / 60000L).toInt()
            
            // minutes from the end time until the start time of the next day
            val fastingWindowMinutes = (24 * 60 - (endHour * 60 + endMinute)) + startHour * 60 + startMinute
            
            // The thresholds are 15 h and 17 h. Breakfast 8:00 and dinner 19:00 give 300+480=780,
            // which is 14:10. Breakfast 10:00 and dinner 18:00 give 960, which is 16:8. Breakfast
            // 12:00 and dinner 18:00 give 1080, which is 18:6. QUICK_FAST_20_4 is never returned.
            return when {
                fastingWindowMinutes <= 900 -> FastingPlanType.QUICK_FAST_14_10
                fastingWindowMinutes <= 1020 -> FastingPlanType.QUICK_FAST_16_8
                else -> FastingPlanType.QUICK_FAST_18_6
            }
        }
    }
}
