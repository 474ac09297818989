/*
 * Guide step where the user picks the start and stop of the eating window on hour, minute and
 * AM/PM pickers, shown in either 12-hour or 24-hour mode. Times are held as milliseconds from
 * midnight (hour × 3,600,000 + minute × 60,000). Initial values come from the companion caches
 * when set, otherwise from the goal store's PRIMARY slot. Next writes both times to the PRIMARY
 * and SECONDARY slots and clears the caches, Skip keeps the picks only in the caches, and Back
 * clears the caches and returns to the sleep duration step. Toggling the time format converts the
 * current hours into the other picker set and saves the format in the settings store.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import base.BaseActivity

import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.YGuideBottomButtonNew
import priritix.zero.fastingtracker.weightloss.views.YGuideTopView
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

import app.delegate.getValue
import app.delegate.mutableLazy as lazyVar
import app.delegate.setValue

import feedback.ClickFeedback

import hooks.ScreenHooks

import listener.AmPmSyncListener

import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore as SettingsManager
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore as UserDataManager

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType as ScheduleSlot
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType as WindowPoint

import picker.PickerUtils as PickerSetup

import priritix.zero.fastingtracker.weightloss.page.start.NoOpValueListener as NoOpScrollListener

import codec.StringCodec

import text.TextHelper

import tracker.GuideTracker

import locale.LocaleUtils
import utils.onClick
import app.ui2.applyTypeface as setBold

class YGuideEatingWindowActivity : BaseActivity() {

    companion object {
        private val TAG = StringCodec.decode("", "")
        /**
         * -1 means no cached value; because the caches sit in the companion they outlive this
         * activity, so a recreated or re-entered screen restores the picks from them.
         */
        internal var startTimeCache: Long = -1
        internal var stopTimeCache: Long = -1
    }

    private val topView: Lazy<YGuideTopView> = lazy { findViewById(2131232488) }

    private val tvUnit12: Lazy<AppCompatTextView> = lazy { findViewById(2131232407) }
    private val tvUnit24: Lazy<AppCompatTextView> = lazy { findViewById(2131232408) }

    private val startHour24Picker: Lazy<NumberPickerView> = lazy { findViewById(2131232421) }
    private val startHour12Picker: Lazy<NumberPickerView> = lazy { findViewById(2131232404) }
    private val startMinutePicker: Lazy<NumberPickerView> = lazy { findViewById(2131232426) }
    private val startAmPmPicker: Lazy<NumberPickerView> = lazy { findViewById(2131232402) }

    private val stopHour24Picker: Lazy<NumberPickerView> = lazy { findViewById(2131232424) }
    private val stopHour12Picker: Lazy<NumberPickerView> = lazy { findViewById(R.id.npv_stop_hour_12) }
    private val stopMinutePicker: Lazy<NumberPickerView> = lazy { findViewById(2131232429) }
    private val stopAmPmPicker: Lazy<NumberPickerView> = lazy { findViewById(2131232405) }

    private val bottomButton: Lazy<YGuideBottomButtonNew> = lazy { findViewById(2131232074) }

    private val topViewFlag: Lazy<Boolean> = lazy {
        if (intent == null) false else intent.getBooleanExtra(StringCodec.decode("", ""), false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_y_guide_eating_window
    }

    @SuppressLint("")
    override fun initView() {

        topView.value.listener = object : YGuideTopView.OnTopViewListener() {
            override fun onSkip() {
                saveEatingWindow(true)
            }

            override fun onBack() {
                discardAndFinish()
            }
        }

        topView.value.show(2, 4, topViewFlag.value)

        bottomButton.value.setClickListener { saveEatingWindow(false) }

        val startedInitColor = androidx.core.content.ContextCompat.getColorStateList(this, R.color.loosing_item_text_color)
        tvUnit12.value.setTextColor(startedInitColor)
        tvUnit24.value.setTextColor(startedInitColor)
        tvUnit12.value.setBackgroundResource(R.drawable.sel_unit_bg_blue)
        tvUnit24.value.setBackgroundResource(R.drawable.sel_unit_bg_red)

        // Chinese, Japanese and Korean locales take a separate labelling branch from all other
        // locales.
        if (LocaleUtils.isChineseLanguage(this) || LocaleUtils.isTraditionalChinese(this) ||
            LocaleUtils.isJapanese(this) || LocaleUtils.isLanguageOneOf(this, arrayOf("ko"))) {
            TextHelper.applyText("ADI=", "", StringBuilder(), getString(R.string.unit_system_12), tvUnit12.value)
            TextHelper.applyText("", "", StringBuilder(), getString(R.string.unit_system_12), tvUnit24.value)
        } else {
            TextHelper.applyText("AzIg", "", StringBuilder(), getString(R.string.unit_system_12), tvUnit12.value)
            TextHelper.applyText("WTQg", "", StringBuilder(), getString(R.string.unit_system_12), tvUnit24.value)
        }

        tvUnit12.value.onClick {
            // Tapping the unit that is already selected does nothing, so setTimeFormat runs only
            // on a real change.
            if (!is24Hour()) return@onClick
            setTimeFormat(false)
        }
        tvUnit24.value.onClick {
            if (is24Hour()) return@onClick
            setTimeFormat(true)
        }

        // The check is > -1, so a cached 0 (midnight) is used rather than falling back to the
        // store.
        var startTime = if (startTimeCache > -1) startTimeCache else
            UserDataManager
                .getInstance(this).getMealTime(ScheduleSlot.PRIMARY, WindowPoint.START)
        var stopTime = if (stopTimeCache > -1) stopTimeCache else
            UserDataManager
                .getInstance(this).getMealTime(ScheduleSlot.PRIMARY, WindowPoint.END)

        val hour24Pickers = arrayOf(startHour24Picker.value, stopHour24Picker.value)
        for (picker in hour24Pickers.asList()) {
            PickerSetup.applyStyle(this, picker)
            PickerSetup.setRange(picker, 0, 23, true)
        }
        val hour12Pickers = arrayOf(startHour12Picker.value, stopHour12Picker.value)
        for (picker in hour12Pickers.asList()) {
            PickerSetup.applyStyle(this, picker)
            // The 12-hour picker's value is handled as an index: 0 to 10 mean 1 to 11 o'clock and
            // 11 means 12 o'clock, as getHour24Value and setPickerHour convert it.
            PickerSetup.setRange(picker, 1, 12, true)
        }
        val minutePickers = arrayOf(startMinutePicker.value, stopMinutePicker.value)
        for (picker in minutePickers.asList()) {
            PickerSetup.applyStyle(this, picker)
            PickerSetup.setRange(picker, 0, 59, true)
        }

        for (picker in arrayOf(startAmPmPicker.value, stopAmPmPicker.value).asList()) {
            PickerSetup.applyStyle(this, picker)
            PickerSetup.setupAmPm(picker)
        }

        // For example, 08:30 stored as 30,600,000 gives (30,600,000 % 3,600,000) / 60,000 = 30
        // minutes, and 30,600,000 / 3,600,000 = 8 hours below.
        startMinutePicker.value.value = ((startTime % 3600000) / 60000).toInt()
        stopMinutePicker.value.value = ((stopTime % 3600000) / 60000).toInt()

        // setPickerHour writes either the 24-hour picker or the 12-hour and AM/PM pair, depending
        // on the current mode.
        setPickerHour(startHour24Picker.value, startHour12Picker.value, startAmPmPicker.value, (startTime / 3600000).toInt())
        setPickerHour(stopHour24Picker.value, stopHour12Picker.value, stopAmPmPicker.value, (stopTime / 3600000).toInt())

        updateUnitViews()
    }

    override fun initData() {
        setupTopView(2131231800)
        GuideTracker.logShow(this, 6)
    }

    override fun onBackPressed() {
        discardAndFinish()
    }

    override fun onResume() {
        super.onResume()
        // The format may have been changed on another screen while this one was paused, so the
        // pickers are converted to match it.
        val redrawFlag = SettingsManager.getInstance(this).getTimeFormat() == TimeFormat.HOUR_24
        if (redrawFlag != is24Hour()){
            setTimeFormat(redrawFlag)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current picks in the static caches so that initView on a recreated activity
        // shows them again.
        startTimeCache = getStartMillis()
        stopTimeCache = getStopMillis()
    }

    /**
     * Read from settings on first access; after that, only setTimeFormat changes it.
     */
    private var is24HourState: Boolean by lazyVar {
        SettingsManager.getInstance(this).getTimeFormat() == TimeFormat.HOUR_24
    }

    private fun updateUnitViews() {
        if (is24Hour()) {
            tvUnit24.value.isSelected = true
            tvUnit24.value.setBold(true)
            tvUnit12.value.isSelected = false
            tvUnit12.value.setBold(false)
        } else {
            tvUnit12.value.isSelected = true
            tvUnit12.value.setBold(true)
            tvUnit24.value.isSelected = false
            tvUnit24.value.setBold(false)
        }

        val uis = is24Hour()

        // 12-hour mode shows the hour and AM/PM pickers and 24-hour mode shows one hour picker;
        // the minute pickers stay visible in both.
        val startVisibility = if (uis) View.GONE else View.VISIBLE
        startHour12Picker.value.visibility = startVisibility
        startAmPmPicker.value.visibility = startVisibility
        startHour24Picker.value.visibility = if (is24Hour()) View.VISIBLE else View.GONE

        val endVisibility = if (uis) View.GONE else View.VISIBLE
        stopHour12Picker.value.visibility = endVisibility
        stopAmPmPicker.value.visibility = endVisibility
        stopHour24Picker.value.visibility = if (is24Hour()) View.VISIBLE else View.GONE
    }

    private fun discardAndFinish() {
        // Clearing the caches makes the next visit read the stored times instead of discarded
        // picks.
        startTimeCache = -1
        stopTimeCache = -1
        GuideTracker.logBack(this, 6)
        YGuideSleepDurationActivity.start(this, true)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun saveEatingWindow(isSkip: Boolean) {
        ClickFeedback.perform(this)
        ScreenHooks.applyTo(this)

        // Both paths continue to the hungry time step and finish this screen.
        if (isSkip) { // skip: remember the picked times without saving them
            startTimeCache = getStartMillis()
            stopTimeCache = getStopMillis()
            GuideTracker.logSkip(this, 6)
        } else { // save the picked times for both schedule slots
            // The caches are cleared because the picks are now stored, so the next visit reads
            // them from the store.
            startTimeCache = -1
            stopTimeCache = -1
            val start = getStartMillis()
            val stop = getStopMillis()

            val dataManager = UserDataManager.Companion
            dataManager.getInstance(this).setMealTime(this, ScheduleSlot.PRIMARY, WindowPoint.START, start)
            // The same start and stop times are written to both the PRIMARY and SECONDARY slots.
            dataManager.getInstance(this).setMealTime(this, ScheduleSlot.SECONDARY, WindowPoint.START, start)

            dataManager.getInstance(this).setMealTime(this, ScheduleSlot.PRIMARY, WindowPoint.END, stop)
            dataManager.getInstance(this).setMealTime(this, ScheduleSlot.SECONDARY, WindowPoint.END, stop)

            GuideTracker.logNext(this, 6)
        }

        YGuideHungryTimeActivity.start(this)
        finish()
    }

    private fun setTimeFormat(is24Hour: Boolean) {
        // Hours must be read before the mode changes, because getHour24Value decodes whichever
        // picker set the current mode selects; reading after the switch would decode the hidden
        // pickers.
        val startH = getHour24Value(startHour24Picker.value, startHour12Picker.value, startAmPmPicker.value)
        val stopH = getHour24Value(stopHour24Picker.value, stopHour12Picker.value, stopAmPmPicker.value)

        if (is24Hour) {
            this.is24HourState = is24Hour
        } else {
            this.is24HourState = is24Hour
        }

        // Saving the format keeps the next onResume check from switching it back.
        SettingsManager.getInstance(this).setTimeFormat(this, if (is24Hour) TimeFormat.HOUR_24 else TimeFormat.HOUR_12)
        updateUnitViews()

        setPickerHour(startHour24Picker.value, startHour12Picker.value, startAmPmPicker.value, startH)
        setPickerHour(stopHour24Picker.value, stopHour12Picker.value, stopAmPmPicker.value, stopH)
    }

    private fun getStartMillis(): Long {
        val hours = getHour24Value(startHour24Picker.value, startHour12Picker.value, startAmPmPicker.value)
        val mins = startMinutePicker.value.value
        // For example, 14:45 gives (14 × 3600 + 45 × 60) × 1000 = 53,100,000; the 3600L literal
        // keeps the arithmetic in Long.
        return (hours * 3600L + mins * 60) * 1000L
    }

    private fun getStopMillis(): Long {
        val hours = getHour24Value(stopHour24Picker.value, stopHour12Picker.value, stopAmPmPicker.value)
        val mins = stopMinutePicker.value.value
        return (hours * 3600L + mins * 60) * 1000L
    }

    private fun getHour24Value(picker24: NumberPickerView, picker12: NumberPickerView, amPmPicker: NumberPickerView): Int {
        return when {
            is24Hour() -> {
                picker24.value
            }

            else -> {
                // value 11 of the 12-hour picker stands for 12 o'clock
                val h12 = picker12.value
                // AM/PM value 1 is the afternoon half, as setPickerHour sets it for hours 12 to
                // 23. Index 11 gives 12 with PM or 0 with AM; index 4 gives 17 with PM or 5 with
                // AM.
                val h = if (h12 == 11) {
                    if (amPmPicker.value == 1) 12 else 0
                } else {
                    if (amPmPicker.value == 1) h12 + 13 else h12 + 1
                }
                h
            }
        }
    }

    /**
     * Inverse of getHour24Value: 0 sets index 11 and AM, 12 sets index 11 and PM, 17 sets index 4
     * and PM, and 5 sets index 4 and AM.
     */
    private fun setPickerHour(picker24: NumberPickerView, picker12: NumberPickerView, amPmPicker: NumberPickerView, hour24: Int) {
        if (is24Hour()) {
            picker24.value = hour24
        } else {
            // The listener that holds the AM/PM picker is detached while both values are written
            // here and attached again afterwards.
            picker12.setOnValueChangeListenerInScrolling(NoOpScrollListener())

            if (hour24 == 0) {
                amPmPicker.value = 0
                picker12.value = 11
            } else if (hour24 == 12) {
                amPmPicker.value = 1
                picker12.value = 11
            } else if (hour24 > 12) {
                picker12.value = hour24 - 13
                amPmPicker.value = 1
            } else {
                picker12.value = hour24 - 1
                amPmPicker.value = 0
            }

            picker12.setOnValueChangeListenerInScrolling(AmPmSyncListener(amPmPicker))
        }
    }

    /**
     * Reads the cached mode, which is loaded from settings the first time it is used.
     */
    private fun is24Hour(): Boolean = is24HourState

}
