/*
 * Lets the user pick a day and a time of day on up to four scroll pickers (day, hour, minute and,
 * in 12-hour mode, AM/PM) and turns the picks back into epoch milliseconds. setupViews must run
 * before the dialog is used: it inflates the layout, sizes the day list through dayOffset and
 * dayCount, has buildDayLabels fill dayStarts, then loads startTime into the pickers and attaches
 * the change and scroll listeners. selectedTime, setPickerValues and selectTime all read
 * dayStarts, so a day picker position always stands for one entry of that list. For quick plans in
 * fast-start mode, targetTime holds the plan's end minute, and checkPlanEnd swaps the idle layout
 * for the active one when the picked minute reaches it.
 */
package app.dialog

import app.ui.listeners.DispatchClickListener2
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import app.time.CalendarFactory
import common.CalendarOffsets
import app.repository.AppPreferences2
import app.repository.CalendarUtils
import app.repository.FastingManager
import app.ui2.DateFormats
import app.ui2.DateHelpers
import app.listeners.ClickListener
import app.listeners.DialogClickListener2
import app.feedback3.LogHelper
import app.picker.NumberPickerUtils
import app.challenge.FastingPlanHelper
import app.ui.ViewListener
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat
import codec.StringCodec
import app.core.PickerValueListener
import java.util.Calendar

class StartTimePickerDialog : BaseDialog {
    /**
     * The clock format is read from preferences once, here, so a dialog that is already open keeps
     * the format it was built with. This constructor doesn't call setupViews; the pickers stay
     * null until it runs.
     */
    constructor(context: Context, startTime: Long, listener: Listener, mode: StartMode, fastStartTime: Long = 0L, isCompact: Boolean = false, noQuickPlan: Boolean = false, planType: FastingPlanType? = null) : super(context) {
        this.startTime = startTime
        this.listener = listener
        this.mode = mode
        this.fastStartTime = fastStartTime
        this.isCompact = isCompact
        this.noQuickPlan = noQuickPlan
        this.planType = planType
        this.is24Hour = AppPreferences2.getInstance(context).userTimeFormat2 == TimeFormat.HOUR_24
    }

    /** As above for the plan pages, which also give the sheet's [gravity] on the screen. */
    constructor(context: Context, startTime: Long, listener: Listener, mode: StartMode, fastStartTime: Long, isCompact: Boolean, planType: FastingPlanType?, gravity: Int) :
        this(context, startTime, listener, mode, fastStartTime, isCompact, false, planType) {
        // Runs after the delegated constructor has finished, so only the window's placement
        // changes here; views are still not set up.
        window?.setGravity(gravity)
    }

    /**
     * The time loaded into the pickers by setupViews; in the non-default branch it also widens the
     * day range when it lies far from today.
     */
    @JvmField
    val startTime: Long
    @JvmField
    var dayPicker: NumberPickerView? = null

    @JvmField
    var hourPicker: NumberPickerView? = null
    @JvmField
    var minutePicker: NumberPickerView? = null
    @JvmField
    var periodPicker: NumberPickerView? = null
    @JvmField
    var idleLayout: LinearLayout? = null
    @JvmField
    var activeLayout: LinearLayout? = null
    @JvmField
    var isFinished: Boolean = false
    @JvmField
    var ready: Boolean = false

    @JvmField
    val listener: Listener

    /** The hunger page this picker sets the time of (when opened there). */
    val hungerTimeHolder: priritix.zero.fastingtracker.weightloss.page.hunger.HungerTimeHolder
        get() = listener as priritix.zero.fastingtracker.weightloss.page.hunger.HungerTimeHolder
    @JvmField
    var pending: Boolean = false
    @JvmField
    var lastTime: Long? = null
    /**
     * End of the plan, truncated to a whole minute; null unless the quick-plan fast-start branch
     * of setupViews sets it, and checkPlanEnd does nothing while it is null.
     */
    @JvmField
    var targetTime: Long? = null
    @JvmField
    val is24Hour: Boolean

    /**
     * Start of each day row, in picker order, so dayStarts[i] is the day shown at day picker
     * position i. buildDayLabels clears and refills it; it is empty until then.
     */
    @JvmField
    val dayStarts: ArrayList<Long> = ArrayList()
    @JvmField
    val createdAt = System.currentTimeMillis()
    @JvmField
    val mode: StartMode
    /**
     * Position of today in the day list outside fast-start mode: buildDayLabels starts dayOffset
     * days before today. In fast-start mode it is 0 and position 0 is the fast's own day.
     */
    @JvmField
    var dayOffset: Int
    /**
     * Number of day rows built; init sets 10 and 21, and setupViews may replace both before the
     * labels are built.
     */
    @JvmField
    var dayCount: Int
    @JvmField
    val fastStartTime: Long
    @JvmField
    val isCompact: Boolean
    @JvmField
    val noQuickPlan: Boolean
    @JvmField
    val planType: FastingPlanType?

    val selectedTime: Long
        get() {
            // Hour is derived from the pickers' indices, not from the labels they show.
            val hourOfDay: Int
            val clockIdx = 12

            // In 12-hour mode index 11 stands for 12 o'clock and period 1 is PM
            val hourValue = hourPicker?.value ?: 0
            if (hourPicker != null) {
                if (this.is24Hour) {
                    hourOfDay = hourValue
                } else {
                    // Worked mapping for 12-hour mode: index 0 to 10 with AM gives index + 1
                    // (index 2 is 3 AM, hour 3); with PM it gives index + 13 (index 2 is 3 PM,
                    // hour 15). Index 11 is 12 o'clock: PM gives hour 12 and AM gives hour 0.
                    if (hourValue != 11) {
                        if (this.periodPicker != null) {
                            val periodValue = periodPicker?.value

                            if (periodValue == 1) {
                                hourOfDay = hourValue + 13
                            } else {
                                hourOfDay = hourValue + 1
                            }
                        }
                        else {
                            hourOfDay = hourValue + 1
                        }
                    } else if (this.periodPicker != null) {
                        val periodValue2 = periodPicker?.value
                        hourOfDay = if (periodValue2 == 1) {
                            clockIdx
                        } else {
                            0
                        }
                    } else {
                        // With no period picker, index 11 counts as midnight, just as it does
                        // under AM.
                        hourOfDay = 0
                    }
                }
            } else {
                hourOfDay = 0
            }

            val minute = minutePicker?.value ?: 0

            val calendar = Calendar.getInstance()
            val dpv = dayPicker

            if (dpv != null) {
                val position = dpv.value


                // Normal path: take the start of the chosen day row and set the picked hour and
                // minute on it.
                if (position >= 0 && position < dayStarts.count()) {
                    calendar.setTimeInMillis(dayStarts[position])
                    return CalendarUtils.toMillis(calendar, Calendar.HOUR_OF_DAY, hourOfDay, Calendar.MINUTE, minute)
                }
                // Used only when the position has no dayStarts entry, such as before
                // buildDayLabels has run. Fast-start mode counts days forward from the fast's own
                // day; the other branch counts from today, less dayOffset, matching how
                // buildDayLabels lays out the rows.
                if (this.mode == StartMode.FAST_START && this.fastStartTime > 0) {
                    val currentTime = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, this.fastStartTime, "calendar")
                    currentTime.set(Calendar.MINUTE, 0)
                    // 13 and 14 equal Calendar.SECOND and Calendar.MILLISECOND, passed with 0 in
                    // the same field-value layout that the later calls use with HOUR_OF_DAY and
                    // MINUTE.
                    calendar.setTimeInMillis(CalendarUtils.toMillis(currentTime, 13, 0, 14, 0))
                    calendar.add(Calendar.DAY_OF_YEAR, position)
                } else {
                    val currentTime = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, System.currentTimeMillis(), "calendar")
                    currentTime.set(Calendar.MINUTE, 0)
                    calendar.setTimeInMillis(CalendarUtils.toMillis(currentTime, 13, 0, 14, 0))
                    calendar.add(Calendar.DAY_OF_YEAR, dpv.value - this.dayOffset)
                }
            } else {
                // Without a day picker the date is the fast's own day in fast-start mode, or today
                // otherwise; only the time of day comes from the pickers.
                if (this.mode == StartMode.FAST_START && this.fastStartTime > 0) {
                    val currentTime = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, this.fastStartTime, "calendar")
                    currentTime.set(Calendar.MINUTE, 0)
                    calendar.setTimeInMillis(CalendarUtils.toMillis(currentTime, 13, 0, 14, 0))
                } else {
                    val currentTime = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, System.currentTimeMillis(), "calendar")
                    currentTime.set(Calendar.MINUTE, 0)
                    calendar.setTimeInMillis(CalendarUtils.toMillis(currentTime, 13, 0, 14, 0))
                }
            }
            return CalendarUtils.toMillis(calendar, Calendar.HOUR_OF_DAY, hourOfDay, Calendar.MINUTE, minute)
        }

    /**
     * Builds one label per day row and refills dayStarts to match, so it must run after dayOffset
     * and dayCount are final. For example, in default mode while not fasting, dayOffset 500 and
     * dayCount 1000 give rows from 500 days ago to 499 days ahead, with today at position 500.
     */
    fun buildDayLabels(): Array<String> {
        val cal = Calendar.getInstance()
        // Fast-start mode begins at midnight of the fast's own day, with no offset; every other
        // case begins dayOffset days before today.
        if (this.mode == StartMode.FAST_START && this.fastStartTime > 0L) {
            cal.setTimeInMillis(this.fastStartTime)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
        } else {
            val currentTime = CalendarFactory.create(Calendar.HOUR_OF_DAY, 0, System.currentTimeMillis(), "calendar")
            currentTime.set(Calendar.MINUTE, 0)
            cal.setTimeInMillis(CalendarUtils.toMillis(currentTime, 13, 0, 14, 0))
            cal.add(Calendar.DAY_OF_YEAR, -this.dayOffset)

        }

        this.dayStarts.clear()
        val labels = ArrayList<String>(this.dayCount)
        for (i in 0 until this.dayCount) {
            // The day start is recorded before the calendar moves on, so entry i and label i
            // always describe the same day.
            this.dayStarts.add(cal.getTimeInMillis())

            labels.add(
                DateFormats.describeDay(
                    context,
                    cal.getTimeInMillis()
                )
            )
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }

        return labels.toTypedArray()
    }

    /**
     * An explicit plan type given to the constructor wins; otherwise the current plan from
     * FastingManager is used.
     */
    fun getPlanType(): FastingPlanType {
        return planType ?: FastingManager.getInstance(context).plan.planType
    }

    /**
     * Moves the pickers to an existing time without rebuilding dayStarts. Any exception is printed
     * and logged instead of thrown, so the pickers may be left partly updated.
     */
    fun setPickerValues(time: Long) {
        try {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(time)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            if (dayPicker != null) {
                // Starts at the last position so that, when no row contains the time, the last day
                // is chosen.
                var bestIndex = dayPicker!!.getMaxValue()
                for (i in dayStarts.indices) {
                    val dayStart = dayStarts[i]
                    val dayEnd = DateHelpers.DateHelper.addDays(1, dayStart)
                    // Each row covers its day start up to, but not including, the next day's
                    // start.
                    if (time >= dayStart && time < dayEnd) {
                        bestIndex = i
                        break
                    }
                }
                // No row contained the time: search from the end for the last day that starts at
                // or before it. A time before every row leaves the last position selected.
                if (bestIndex == dayPicker!!.getMaxValue() && !dayStarts.isEmpty()) {
                    for (i in dayStarts.indices.reversed()) {
                        if (time >= dayStarts[i]) {
                            bestIndex = i
                            break
                        }
                    }
                }
                if (bestIndex >= 0 && bestIndex <= dayPicker!!.getMaxValue()) {
                    dayPicker!!.setValue(bestIndex)
                }
            }

            if (minutePicker != null) {
                minutePicker!!.setValue(minute)
            }

            // Inverse of the mapping in selectedTime: hour 0 becomes index 11 with AM, hour 12
            // becomes index 11 with PM, hour 15 becomes index 2 with PM (15 - 13), and hour 9
            // becomes index 8 with AM (9 - 1).
            if (this.is24Hour) {
                if (hourPicker != null) {
                    hourPicker!!.setValue(hour)
                }
            } else if (hour == 0) {
                if (periodPicker != null) {
                    periodPicker!!.setValue(0)
                }
                if (hourPicker != null) {
                    hourPicker!!.setValue(11)
                }
            } else if (hour == 12) {
                if (periodPicker != null) {
                    periodPicker!!.setValue(1)
                }
                if (hourPicker != null) {
                    hourPicker!!.setValue(11)
                }
            } else if (hour > 12) {
                if (hourPicker != null) {
                    hourPicker!!.setValue(hour - 13)
                }
                if (periodPicker != null) {
                    periodPicker!!.setValue(1)
                }
            } else {
                if (hourPicker != null) {
                    hourPicker!!.setValue(hour - 1)
                }
                if (periodPicker != null) {
                    periodPicker!!.setValue(0)
                }
            }

            // Logs the time and the derived hour and minute to the activity log.
            LogHelper.logToActivity(
                context,
                StringCodec.decode("", "") + time + StringCodec.decode("", "") + hour + StringCodec.decode("", "") + minute
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LogHelper.logToActivity(
                context,
                StringCodec.decode("", "") + e.message
            )
        }
    }

    /**
     * Order matters here: the views are looked up first, the day range is sized before
     * buildDayLabels runs, the pickers get their ranges before values are set, and the listeners
     * are attached last, after the initial values are in place.
     */
    fun setupViews() {
        setCancelable(true)
        setContentView(R.layout.dialog_start_time_picker)

        dayPicker = findViewById<NumberPickerView>(R.id.dayPicker)
        hourPicker = findViewById<NumberPickerView>(R.id.hourPicker)
        minutePicker = findViewById<NumberPickerView>(R.id.minutePicker)
        periodPicker = findViewById<NumberPickerView>(R.id.periodPicker)
        idleLayout = findViewById<LinearLayout>(R.id.start_tracking_layout)
        activeLayout = findViewById<LinearLayout>(R.id.already_fasting_now_layout)
        val fastingManager = FastingManager.getInstance(context)
        // A compact dialog is treated as fasting for the title, the quick-plan layouts and the day
        // range.
        val isFasting = fastingManager.isFasting() || this.isCompact

        val titleText = findViewById<TextView?>(R.id.title_text)

        mode.let { startMode ->
            if (titleText != null) {
                val newTitle = when (startMode) {
                    StartMode.DEFAULT -> {
                        if (isFasting) {
                            context.getString(R.string.change_start_time)
                        } else {
                            context.getString(R.string.adjust_start_time)
                        }
                    }

                    StartMode.FAST_START -> {
                        if (isFasting) {
                            context.getString(R.string.adjust_end_time)

                        } else {
                            context.getString(R.string.adjust_fast_start_time)
                        }
                    }
                }
                titleText.text = newTitle
            }
        }


        // The idle and active layouts appear only for a quick plan while fasting, and only when
        // the caller hasn't turned quick plans off; otherwise both are hidden.
        if (getPlanType().isQuickPlan() && isFasting && !noQuickPlan) {
            var alreadyFastingNowShown = false
            if (this.mode == StartMode.FAST_START && this.fastStartTime > 0L) {
                val durationHours = FastingPlanHelper.getPlanDurationHours(getPlanType())
                if (durationHours > 0) {
                    // The plan's hours are turned into milliseconds: a 16-hour plan adds 16 × 60 ×
                    // 60000 = 57,600,000 ms to fastStartTime.
                    val endTarget = this.fastStartTime + durationHours * 60L * 60000L
                    val calendarNow = Calendar.getInstance()
                    val calendarTarget = CalendarOffsets.withOffset(calendarNow, this.startTime, endTarget)
                    // Dividing by 60000 and multiplying back drops seconds and milliseconds, so a
                    // fast started at 08:00:30 on a 16-hour plan targets 00:00:00 of the next day.
                    // checkPlanEnd compares against this value.
                    this.targetTime = (this.fastStartTime + FastingPlanHelper.getPlanDurationHours(getPlanType()) * 60L * 60000L) / 60000L * 60000L
                    // If the offset calendar already matches now to the minute, the plan is
                    // already over: the active layout shows at once and isFinished stops
                    // checkPlanEnd from switching again.
                    if (calendarNow.get(Calendar.YEAR) == calendarTarget.get(Calendar.YEAR) &&
                        calendarNow.get(Calendar.DAY_OF_YEAR) == calendarTarget.get(Calendar.DAY_OF_YEAR) &&
                        calendarNow.get(Calendar.HOUR_OF_DAY) == calendarTarget.get(Calendar.HOUR_OF_DAY) &&
                        calendarNow.get(Calendar.MINUTE) == calendarTarget.get(Calendar.MINUTE)
                    ) {
                        idleLayout?.visibility = View.INVISIBLE
                        alreadyFastingNowShown = true
                        activeLayout?.visibility = View.VISIBLE
                        this.isFinished = true
                    }
                }
            }

            if (!alreadyFastingNowShown) {
                idleLayout?.visibility = View.VISIBLE
                activeLayout?.visibility = View.INVISIBLE
            }
            idleLayout?.setOnClickListener(ClickListener(this, 6))

        } else {
            idleLayout?.visibility = View.GONE
            activeLayout?.visibility = View.GONE
        }

        // Fast-start mode allows at most two days: the fast's own day and, if the end offset lands
        // on a later day, the next one. If the later midnight is one day on, diffDays is 1 and
        // dayCount is 2; larger gaps are still capped at 2.
        if (this.mode == StartMode.FAST_START && this.fastStartTime > 0L) {
            val endCal = Calendar.getInstance()
            val nowMillis = DateHelpers.DateHelper.toMillisOffset(24, 0, 5) + this.fastStartTime
            endCal.timeInMillis = this.fastStartTime
            endCal.set(Calendar.HOUR_OF_DAY, 0)
            endCal.set(Calendar.MINUTE, 0)
            endCal.set(Calendar.SECOND, 0)
            endCal.set(Calendar.MILLISECOND, 0)

            val startCal = Calendar.getInstance()
            startCal.timeInMillis = nowMillis
            startCal.set(Calendar.HOUR_OF_DAY, 0)
            startCal.set(Calendar.MINUTE, 0)
            startCal.set(Calendar.SECOND, 0)
            startCal.set(Calendar.MILLISECOND, 0)

            val diffDays = DateHelpers.DateHelper.daysBetween(
                endCal.timeInMillis,
                startCal.timeInMillis
            )
            this.dayOffset = 0
            this.dayCount = if (diffDays + 1 > 2) 2 else diffDays + 1
        } else if (this.mode == StartMode.DEFAULT && !isFasting) {
            this.dayOffset = 500
            this.dayCount = 1000
        } else {
            val diffDays = DateHelpers.DateHelper.daysBetween(
                System.currentTimeMillis(),
                this.startTime
            )
            // Widens the list only when the day count from now to startTime exceeds the current
            // offset, keeping six extra days before it and ten after today. For example, diffDays
            // 30 gives dayOffset 36 and dayCount 47. Otherwise the init values give 10 days back,
            // today and 10 ahead.
            if (diffDays > this.dayOffset) {
                this.dayOffset = diffDays + 6
                this.dayCount = diffDays + 17
            }
        }

        val cancelButton = findViewById<View?>(R.id.button_cancel)

        cancelButton?.setOnClickListener(DialogClickListener2(this, 3))
        val doneButton = findViewById<View?>(R.id.button_done)
        doneButton?.setOnClickListener(DispatchClickListener2(this, 9))

        // The plan label text is optional; a failure here is printed and the dialog goes on
        // without it.
        try {
            val planLabel = FastingPlanHelper.getPlanHoursLabel(context, getPlanType())
            val message = context.getString(R.string.start_fasting_on_plan_description, planLabel)
            val changeStartTime = findViewById<TextView?>(R.id.change_start_time)
            if (changeStartTime != null) {
                changeStartTime.text = message
            }

            val changeEndTime = findViewById<TextView?>(R.id.change_end_time)
            if (changeEndTime != null) {
                changeEndTime.text = message
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (dayPicker != null) {
            NumberPickerUtils.setDefaultFont(context, dayPicker!!)
            // Must follow the day-range block above, since it reads dayOffset and dayCount and
            // fills dayStarts for every later index lookup.
            NumberPickerUtils.setDisplayValues(dayPicker!!, buildDayLabels())
        }

        if (hourPicker != null) {
            NumberPickerUtils.setDefaultFont(context, hourPicker!!)
            if (this.is24Hour) {
                NumberPickerUtils.setNumberRange(hourPicker!!, 0, 23, true)
            } else {
                // Twelve labels 1 to 12 whose indices 0 to 11 are what selectedTime and the value
                // setters work with.
                NumberPickerUtils.setNumberRange(hourPicker!!, 1, 12, false)
            }
        }

        if (minutePicker != null) {
            NumberPickerUtils.setDefaultFont(context, minutePicker!!)
            NumberPickerUtils.setNumberRange(minutePicker!!, 0, 59, true)
        }

        // In 24-hour mode the period picker is hidden and never read for the hour, though it still
        // gets the value listener below.
        if (this.is24Hour) {
            periodPicker?.visibility = View.GONE
        } else if (periodPicker != null) {
            NumberPickerUtils.setDefaultFont(context, periodPicker!!)

            NumberPickerUtils.setAmPmValues(periodPicker!!)
        }

        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(this.startTime)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        minutePicker?.setValue(minute)


        // Same hour-to-index mapping as setPickerValues, applied to startTime.
        if (this.is24Hour) {
            hourPicker?.setValue(hour)
        } else if (hour == 0) {
            if (periodPicker != null) {
                periodPicker!!.setValue(0)
            }
            hourPicker?.setValue(11)
        } else if (hour == 12) {
            periodPicker?.setValue(1)
            hourPicker?.setValue(11)
        } else if (hour > 12) {
            hourPicker?.setValue(hour - 13)
            if (periodPicker != null) {
                periodPicker!!.setValue(1)
            }
        } else {
            hourPicker?.setValue(hour - 1)
            if (periodPicker != null) {
                periodPicker!!.setValue(0)
            }
        }


        if (dayPicker != null) {
            // Picks the row containing startTime, or the last row when none does, such as a
            // startTime beyond the list.
            var bestIndex = dayPicker!!.getMaxValue()
            for (i in dayStarts.indices) {
                val dayStart = dayStarts[i]
                val dayEnd = DateHelpers.DateHelper.addDays(1, dayStart)
                if (this.startTime < dayStart || this.startTime >= dayEnd) {
                    continue
                }
                bestIndex = i
                break
            }
            if (bestIndex >= 0 && bestIndex <= dayPicker!!.getMaxValue()) {
                dayPicker?.setValue(bestIndex)
            } else if (bestIndex > dayPicker!!.getMaxValue()) {
                dayPicker?.setValue(dayPicker!!.getMaxValue())
            }
        }

        // In 12-hour mode the hour picker gets its own listener instead of the shared value
        // listener used by the others.
        if (!this.is24Hour && hourPicker != null) {
            hourPicker!!.setOnValueChangeListenerInScrolling(ViewListener(this))
        }

        val valueListener = PickerValueListener(this)

        dayPicker?.setOnValueChangeListenerInScrolling(valueListener)

        if (this.is24Hour) {
            hourPicker?.setOnValueChangeListenerInScrolling(valueListener)
        }

        minutePicker?.setOnValueChangeListenerInScrolling(valueListener)
        periodPicker?.setOnValueChangeListenerInScrolling(valueListener)

        // The two modes attach different scroll listeners, so each picker ends up with at most one
        // of them.
        if (this.mode == StartMode.DEFAULT) {
            val scrollListener = ScrollStateListener(this)
            dayPicker?.setOnScrollListener(scrollListener)
            hourPicker?.setOnScrollListener(scrollListener)
            minutePicker?.setOnScrollListener(scrollListener)
            periodPicker?.setOnScrollListener(scrollListener)
        }

        if (this.mode == StartMode.FAST_START && this.fastStartTime > 0L) {
            // Upper bound for the countdown listener: fastStartTime plus the same offset that
            // sized the day list, less one minute.
            val dynamicMax = DateHelpers.DateHelper.toMillisOffset(24, 0, 5) + this.fastStartTime - 60000L
            val countdownListener = CountdownScrollListener(this, dynamicMax)
            dayPicker?.setOnScrollListener(countdownListener)
            hourPicker?.setOnScrollListener(countdownListener)
            minutePicker?.setOnScrollListener(countdownListener)
            periodPicker?.setOnScrollListener(countdownListener)
        }
    }

    /**
     * Like setPickerValues, but it builds dayStarts first if they are empty, has no backward
     * search (a time outside every row selects the last one) and lets exceptions propagate.
     */
    fun selectTime(time: Long) {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        if (dayStarts.isEmpty()) {
            buildDayLabels()
        }

        val minute = calendar.get(Calendar.MINUTE)
        minutePicker?.setValue(minute)

        if (is24Hour) {
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            hourPicker?.setValue(hour)
        } else {
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            if (hour == 0) {
                if (periodPicker != null) {
                    periodPicker!!.setValue(0)
                }
                hourPicker?.setValue(11)
            } else if (hour == 12) {
                if (periodPicker != null) {
                    periodPicker!!.setValue(1)
                }
                hourPicker?.setValue(11)
            } else if (hour > 12) {
                hourPicker?.setValue(hour - 13)
                if (periodPicker != null) {
                    periodPicker!!.setValue(1)
                }
            } else {
                hourPicker?.setValue(hour - 1)
                if (periodPicker != null) {
                    periodPicker!!.setValue(0)
                }
            }
        }
        if (dayPicker != null) {
            var bestIndex = dayPicker!!.getMaxValue()
            for (i in dayStarts.indices) {
                val dayStart = dayStarts[i]
                val dayEnd = DateHelpers.DateHelper.addDays(1, dayStart)
                if (time >= dayStart && time < dayEnd) {
                    bestIndex = i
                    break
                }
            }
            if (bestIndex >= 0 && bestIndex <= dayPicker!!.getMaxValue()) {
                dayPicker?.setValue(bestIndex)
            } else if (bestIndex > dayPicker!!.getMaxValue()) {
                dayPicker?.setValue(dayPicker!!.getMaxValue())
            }
        }
    }

    init {
        this.dayOffset = 10
        this.dayCount = 21
    }

    /**
     * Callback for the owner of the dialog; hungerTimeHolder casts it, so that property throws
     * ClassCastException when the listener is of another type.
     */
    interface Listener {
        fun onTimeSelected(
            dialog: BaseDialog?,
            time: Long
        )

        fun onConfirm()
    }

    companion object Factory {
        const val INIT_FLAG: Int = 0

        @JvmStatic
        fun create(context: FragmentActivity, startTime: Long, listener: Listener, noQuickPlan: Boolean): StartTimePickerDialog {
            val dialog = StartTimePickerDialog(
                context = context,
                startTime = startTime,
                listener = listener,
                mode = StartMode.DEFAULT,
                fastStartTime = 0L,
                isCompact = false,
                noQuickPlan = noQuickPlan,
                planType = null
            )
            dialog.setupViews()
            return dialog
        }

        /** The fasting page (new)'s start time picker: the page names it `newInstance`, with the same arguments. */
        @JvmStatic
        fun newInstance(context: FragmentActivity, startTime: Long, listener: Listener, fromSchedule: Boolean): StartTimePickerDialog =
            create(context, startTime, listener, fromSchedule)

        // Shows the "already fasting now" layout once the picked minute reaches the plan's end
        @JvmStatic
        fun checkPlanEnd(dialog: StartTimePickerDialog) {
            // Nothing to check unless setupViews computed a plan end.
            val target = dialog.targetTime ?: return
            val currentTime = try {
                // Truncated to the minute like targetTime so the two compare exactly; if reading
                // the pickers throws, the check is skipped.
                dialog.selectedTime / 60000L * 60000L
            } catch (e: Exception) {
                return
            }
            // isFinished makes the switch happen once: later matches, or a minute scrolled away
            // and back, leave the active layout showing.
            if (currentTime == target && !dialog.isFinished) {
                dialog.isFinished = true
                val idle = dialog.idleLayout
                if (idle != null) {
                    idle.setVisibility(View.INVISIBLE)
                }
                val active = dialog.activeLayout
                if (active != null) {
                    active.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
