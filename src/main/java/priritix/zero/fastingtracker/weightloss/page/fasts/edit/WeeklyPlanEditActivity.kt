/*
 * Lets the user move one day's fasting period in a weekly plan, using the plan and position held
 * by FastingPlanStore. loadModels picks that period and copies its start and end into startTime
 * and endTime; initViews reads these fields, so it must run after loadModels. A time picked in the
 * dialog goes through an optional confirmation from PlanTimeChecker, then into applyTimeChange,
 * which works out a clamped shift, stores it in timeShift and refreshes the labels. Saving writes
 * either to this one period or, when applyToPlan is set, to every period that spans the next day.
 * It then syncs if needed, posts PlanUpdatedEvent and finishes with RESULT_OK.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.edit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group

import priritix.zero.fastingtracker.weightloss.R

import app.dialog.ActionDialog as ConfirmDialog
import app.fasting.tracker.core.dialog.TimePickerLauncher
import events.PlanUpdatedEvent
import app.fasting.tracker.core.data.manager.PlanSyncManager
import app.fasting.tracker.core.data.manager.PlanTimeChecker
import app.model.FastingPeriod
import app.model.FastingPlanModel as FastingPlan
import app.fasting.tracker.core.data.meal.SkipMealType
import app.fasting.tracker.core.data.helper.PlanChangeDialog
import app.challenge.FastingPlanBuilder as PlanEditor
import app.fasting.tracker.core.data.helper.SkipMealHelper
import app.fasting.tracker.core.feature.plan.store.FastingPlanStore
import util.TimeFormatter
import app.ui2.TimeUtils
import app.fasting.tracker.core.base.BaseFastingActivity
import app.dialog.DateTimePickerDialog as PickerDialog

import org.greenrobot.eventbus.EventBus

/**
 * 一周模式情况下，正在编辑计划的某一天（即当个fasting period）
 *
 */
class WeeklyPlanEditActivity : BaseFastingActivity() {

    companion object {
        /**
         * Launches for a result, so the caller can match the RESULT_OK reply by this request code.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, WeeklyPlanEditActivity::class.java),
                1018
            )
        }
    }

    private lateinit var dayNameTV: TextView
    private lateinit var startFastingTimeTV: TextView
    private lateinit var startFastingTimeEditView: View
    private lateinit var skipMealIV: AppCompatImageView
    private lateinit var skipMealTV: TextView
    private lateinit var endFastingTimeTV: TextView
    private lateinit var saveFastBTView: View
    private lateinit var fastingPlanModel: FastingPlan
    private lateinit var fastingPeriodModel: FastingPeriod // 正在编辑的
    private var periodModelPosition = 0 // 正在编辑的位置
    /**
     * Set from the picker's crossesDay flag, so it is true only after the last applied pick
     * crossed into another day.
     */
    private var applyToPlan = false // 是否应用到整个plan

    /**
     * These are working copies; the period itself changes only when Save runs on the single-period
     * path.
     */
    private var startTime = 0L // 编辑后的开始时间，仅适用于正在编辑的，不是整个plan
    private var endTime = 0L
    // 编辑后的平移量，仅当applyToPlan为true的时候适用
    private var timeShift = 0L

    override fun loadModels() {
        val store = FastingPlanStore.get()
        // When the store has no periods or its position is past the end, a new blank FastingPeriod
        // is used, and that object is not an element of plan.periods.
        fastingPeriodModel =
            if (store.plan.periods.isNotEmpty()
                && store.position < store.plan.periods.size
            ) {
                store.plan.periods[store.position]
            } else {
                FastingPeriod()
            }
        // Later edits on Save go into the plan object the store returns, not into a copy made
        // here.
        fastingPlanModel = FastingPlanStore.get().plan
        periodModelPosition = FastingPlanStore.get().position

        this.startTime = fastingPeriodModel.startTime
        this.endTime = fastingPeriodModel.endTime
    }

    override fun initViews() {
       dayNameTV = findViewById(R.id.tv_day_name)
       startFastingTimeTV = findViewById(R.id.tv_start_fasting_time)
       startFastingTimeEditView = findViewById(R.id.view_start_fasting_edit_view)
       skipMealIV = findViewById(R.id.iv_skip_meal)
       skipMealTV = findViewById(R.id.tv_skip_meal)
       endFastingTimeTV = findViewById(R.id.tv_end_fasting_time)
       saveFastBTView = findViewById(R.id.tv_bt_save_fast)

       // The day name comes from the original start and is not refreshed when the time is shifted.
       dayNameTV.text = TimeUtils.dayName(this, fastingPeriodModel.startTime)

        // The plan type decides which skipped or kept meal to show; any other kind hides the whole
        // skip-meal group.
        when (SkipMealHelper.typeOf(fastingPlanModel.type)) {
            SkipMealType.SKIP_BREAKFAST -> {
                skipMealIV.setImageResource(R.drawable.vector_ic_meal_breakfast)
                skipMealTV.text = getString(R.string.you_will_skip_breakfast)
            }

            SkipMealType.SKIP_DINNER -> {
                skipMealIV.setImageResource(R.drawable.vector_ic_meal_dinner)
                skipMealTV.text = getString(R.string.you_will_skip_dinner)
            }

            SkipMealType.ONLY_BREAKFAST -> {
                skipMealIV.setImageResource(R.drawable.vector_ic_meal_breakfast)
                skipMealTV.text = getString(R.string.you_will_only_eat_breakfast)
            }

            SkipMealType.ONLY_LUNCH -> {
                skipMealIV.setImageResource(R.drawable.vector_ic_meal_lunch)
                skipMealTV.text = getString(R.string.you_will_only_eat_lunch)
            }

            SkipMealType.ONLY_DINNER -> {
                skipMealIV.setImageResource(R.drawable.vector_ic_meal_dinner)
                skipMealTV.text = getString(R.string.you_will_only_eat_dinner)
            }

            else -> {
                findViewById<Group>(R.id.group_skip_view).visibility = View.GONE
            }
        }

        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
        }

        startFastingTimeEditView.setOnClickListener {
            openTimePicker(this)
        }

        saveFastBTView.setOnClickListener {
            // On the whole-plan path, only periods that span the next day are moved. The edited
            // period's own startTime and endTime are not written directly.
            if (this.applyToPlan) {
                // 整个plan应用时间改变
                if (SkipMealHelper.isSkipDay(fastingPlanModel.type)) {
                    // 按模板重建整个plan，跨天的时段移动到编辑后的开始时间
                    val anchor = fastingPlanModel.anchorPeriod()
                    // The anchor was read before this rebuild, so the plan start is later reset
                    // from the anchor as it stood before the periods list was replaced.
                    val plan = PlanEditor.create(this, fastingPlanModel.type, fastingPlanModel.startTime, fastingPlanModel.variant)
                    fastingPlanModel.periods = plan.periods
                    for (p in fastingPlanModel.periods) {
                        // Each spanning period keeps its length. For example, a 12-hour period
                        // whose start becomes 21:30 ends at 09:30.
                        if (p.spansNextDay()) {
                            val duration = p.endTime - p.startTime
                            p.startTime = TimeUtils.moveTo(p.startTime, startTime)
                            p.endTime = p.startTime + duration
                        }
                    }

                    if (anchor != null) {
                        fastingPlanModel.updateStart(anchor.startTime)
                    }
                } else {
                    // 平移跨天的时段，保留着之前的跨天的长度
                    for (p in fastingPlanModel.periods) {
                        if (p.spansNextDay()) {
                            val duration = p.endTime - p.startTime
                            // Every spanning period moves by the same timeShift. For example, +1h
                            // turns 20:00–08:00 into 21:00–09:00.
                            p.startTime = p.startTime + timeShift
                            p.endTime = p.startTime + duration
                        }
                    }

                    // 以锚定的时段重新设置plan的开始
                    val anchor = fastingPlanModel.anchorPeriod()
                    // The anchor here is read after the shift, so the new plan start follows the
                    // shifted anchor; clearPeriods runs before updateStart.
                    if (anchor != null) {
                        fastingPlanModel.clearPeriods()
                        fastingPlanModel.updateStart(anchor.startTime)
                    }
                }
            } else {
                // The single-day path writes back the working copies computed by applyTimeChange.
                fastingPeriodModel.startTime = startTime
                fastingPeriodModel.endTime = endTime
            }

            // Sync runs only when the manager reports it is needed, but the event is posted either
            // way so listeners can refresh.
            if (PlanSyncManager.get(this).needsSync()) {
                PlanSyncManager.get(this).sync(this)
            }

            EventBus.getDefault().post(PlanUpdatedEvent())

            setResult(Activity.RESULT_OK)

            finish()
        }

        updateTimeLabels()

    }
    private fun showTimePickerDialog(): PickerDialog {
        return TimePickerLauncher.create(
            this,
            startTime,
            object : TimePickerLauncher.TimePickerListener {
                override fun onTimePicked(
                    dialog: PickerDialog,
                    crossesDay: Boolean,
                    time: Long
                ) {
                    // The check receives the picked time; first tells whether to warn and second
                    // is handed to the change dialog.
                    val checkResult = PlanTimeChecker.get(this@WeeklyPlanEditActivity).check(null, time)
                    // 未跨天，展示时间变动提醒
                    if (!crossesDay && checkResult.first) {
                        // The warning appears only for a same-day pick, so on confirm applyToPlan
                        // becomes false and the change stays on this period.
                        PlanChangeDialog.show(
                            this@WeeklyPlanEditActivity,
                            supportFragmentManager,
                            checkResult.second,
                            object : ConfirmDialog.ActionListener {
                                override fun onConfirm() {
                                    dialog.dismiss()
                                    applyToPlan = crossesDay
                                    applyTimeChange(this@WeeklyPlanEditActivity, time)
                                }

                                override fun onCancel() {
                                    dialog.dismiss()
                                }
                            }
                        )
                        // Returning here leaves the picker open; it is dismissed only from the
                        // confirm or cancel callback, and cancel applies nothing.
                        return
                    }

                    // With no warning needed, the pick is applied at once, and a cross-day pick
                    // switches on the whole-plan path.
                    dialog.dismiss()
                    this@WeeklyPlanEditActivity.applyToPlan = crossesDay
                    applyTimeChange(this@WeeklyPlanEditActivity, time)
                }
            }
        )
    }

    private fun updateTimeLabels() {
        startFastingTimeTV.text = TimeFormatter.formatTime(this, startTime)
        endFastingTimeTV.text = TimeFormatter.formatTime(this, endTime)
    }

    private fun openTimePicker(activity: WeeklyPlanEditActivity) {
        activity.showTimePickerDialog().show()
    }

    private fun applyTimeChange(activity: WeeklyPlanEditActivity, time: Long) {
        var shift: Long = 0
        // A whole-plan skip-day edit keeps the new start within the period's own day. For a period
        // starting Mon 20:00, a pick before Mon 00:00 gives shift −20h, a pick at or after Tue
        // 00:00 gives +4h, and otherwise the start is moved to the picked time.
        if (activity.applyToPlan && SkipMealHelper.isSkipDay(activity.fastingPlanModel.type)) {
            if (time < TimeUtils.startOfDay(activity.fastingPeriodModel.startTime)) {
                // 如果早于当前修改一天的最开始时间，则变为当前修改天的最开始时间
                shift = (TimeUtils.startOfDay(activity.fastingPeriodModel.startTime) - activity.fastingPeriodModel.startTime)
            } else if (time >= TimeUtils.addDays(TimeUtils.startOfDay(activity.fastingPeriodModel.startTime), 1)) {
                // 如果等于或者晚于第二天的最开始时间，则最多是第二天的最开始时间
                shift = (TimeUtils.addDays(TimeUtils.startOfDay(activity.fastingPeriodModel.startTime), 1) - activity.fastingPeriodModel.startTime)
            } else {
                // 如果在当天，则正好以time那个时间替换下就行
                shift = (TimeUtils.moveTo(activity.fastingPeriodModel.startTime, time) - activity.fastingPeriodModel.startTime)
            }
        } else {
            // 平移后不能越过前后两个时段，首尾的以plan的开始及结束为界
            val period = activity.fastingPlanModel
            val position = activity.periodModelPosition
            // The neighbouring periods bound the move. A first or last period is bounded by the
            // plan's start or end instead.
            val previous = if (position > 0) period.periods[position - 1] else null
            val next = if (position + 1 < period.periods.size) period.periods[position + 1] else null
            // A previous period that spans the next day needs a 30-minute gap after its end;
            // otherwise the edited period may start right at that end.
            val min = when {
                previous == null -> period.startTime
                previous.spansNextDay() -> previous.endTime + TimeUtils.offset(minutes = 30)
                else -> previous.endTime
            }
            // The same rule applies on the other side: the edited period must end 30 minutes
            // before a spanning next period.
            val max = when {
                next == null -> period.endTime
                next.spansNextDay() -> next.startTime - TimeUtils.offset(minutes = 30)
                else -> next.startTime
            }
            // The raw shift is measured from the period's original start, not from earlier picks.
            shift = (time - activity.fastingPeriodModel.startTime)
            if (activity.applyToPlan) {
                // 应用到整个plan时，限制平移量
                if (!SkipMealHelper.isSkipDay(period.type)) {
                    if (shift < period.startTime - period.startPadding()) {
                        shift = (period.startTime - period.startPadding())
                    } else if (shift > period.endTime - period.endPadding()) {
                        shift = (period.endTime - period.endPadding())
                    }
                }
            }
            // Only one side is corrected, and the lower bound wins if both are broken. For
            // example, with max 09:00 and a period 20:00–08:00, a +2h shift becomes 09:00 − 08:00
            // = +1h.
            if (activity.fastingPeriodModel.startTime + shift < min) {
                shift = (min - activity.fastingPeriodModel.startTime)
            } else if (activity.fastingPeriodModel.endTime + shift > max) {
                shift = (max - activity.fastingPeriodModel.endTime)
            }
        }
        // timeShift is kept for the whole-plan save. Start and end are rebuilt from the unchanged
        // period, so repeated picks replace each other rather than add up.
        activity.timeShift = shift
        activity.fastingPeriodModel.let {
            activity.startTime = it.startTime + shift
            activity.endTime = it.endTime + shift
        }

        activity.updateTimeLabels()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_weekly_plan_edit
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }
}
