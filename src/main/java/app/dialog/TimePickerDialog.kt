package app.dialog

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseDialog
import app.ui.listeners.CallbackDispatcher
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import java.util.Calendar

/**
 * Picks an hour and a minute under [title]. Unless [anyTime] (a past day), a time later than now is
 * taken back to now when the wheels stop; OK hands the time to [listener].
 */
class TimePickerDialog(
    context: Context,
    val title: String,
    hour: Int,
    minute: Int,
    val listener: MealTimePickerDialog.OnTimeSetListener,
    val anyTime: Boolean,
) : BaseDialog(context) {

    /** The wheels are being turned (set by their scroll listener). */
    var initialized = false

    private val hourPicker = NumberPickerView(context, null)
    private val minutePicker = NumberPickerView(context, null)

    init {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        val titleView = TextView(context)
        titleView.text = title
        root.addView(titleView)
        val wheels = LinearLayout(context)
        wheels.orientation = LinearLayout.HORIZONTAL
        wheels.gravity = Gravity.CENTER
        hourPicker.setMinValue(0)
        hourPicker.setMaxValue(23)
        hourPicker.setValue(hour)
        minutePicker.setMinValue(0)
        minutePicker.setMaxValue(59)
        minutePicker.setValue(minute)
        hourPicker.setOnScrollListener(CallbackDispatcher(this, 0))
        minutePicker.setOnScrollListener(CallbackDispatcher(this, 0))
        val wheelHeight = (160 * context.resources.displayMetrics.density).toInt()
        wheels.addView(hourPicker, LinearLayout.LayoutParams(0, wheelHeight, 1f))
        wheels.addView(minutePicker, LinearLayout.LayoutParams(0, wheelHeight, 1f))
        root.addView(wheels)
        val ok = TextView(context)
        ok.setText(R.string.confirm)
        ok.gravity = Gravity.CENTER
        ok.setPadding(padding, padding, padding, padding)
        ok.setOnClickListener {
            confirmIfValid()
            listener.onTimeSet(hourPicker.getValue(), minutePicker.getValue())
            dismiss()
        }
        root.addView(ok)
        setContentView(root)
    }

    /** Takes a time later than now back to now (unless any time may be picked). */
    fun confirmIfValid() {
        if (anyTime) return
        val now = Calendar.getInstance()
        val nowHour = now.get(Calendar.HOUR_OF_DAY)
        val nowMinute = now.get(Calendar.MINUTE)
        val picked = hourPicker.getValue() * 60 + minutePicker.getValue()
        if (picked > nowHour * 60 + nowMinute) {
            hourPicker.setValue(nowHour)
            minutePicker.setValue(nowMinute)
        }
    }

    /** The meal reminder pages' name for the listener that gets the picked time. */
    interface OnTimeSetListener : MealTimePickerDialog.OnTimeSetListener

    companion object {
        @JvmStatic
        fun create(
            context: Context,
            title: String,
            hour: Int,
            minute: Int,
            listener: MealTimePickerDialog.OnTimeSetListener,
            anyTime: Boolean,
        ): TimePickerDialog = TimePickerDialog(context, title, hour, minute, listener, anyTime)
    }
}
