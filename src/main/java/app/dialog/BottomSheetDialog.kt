package app.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.TextView
import java.text.DateFormat
import java.util.Date

/**
 * Bottom sheet about one plan ([planId]) from a given time ([startTime]).
 * Gap of the first commit, written from its callers (ActivityClickListener kind 7, the debug page).
 */
class BottomSheetDialog(activity: Activity, @JvmField val planId: Int, @JvmField val startTime: Long) :
    com.google.android.material.bottomsheet.BottomSheetDialog(activity) {

    init {
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        setContentView(TextView(activity).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            text = "$planId\n" + DateFormat.getDateTimeInstance().format(Date(startTime))
        })
    }

    companion object {
        @JvmStatic
        fun create(planId: Int, startTime: Long, activity: Activity): BottomSheetDialog =
            BottomSheetDialog(activity, planId, startTime)
    }
}
