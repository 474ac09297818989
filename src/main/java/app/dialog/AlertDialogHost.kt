package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Asks where the food's photo comes from: the album (positive action) or the camera (negative action). */
class AlertDialogHost(activity: Activity) : Dialog(activity) {
    private val positiveView: TextView = optionView(activity, R.string.fb_choose_photo)
    private val negativeView: TextView = optionView(activity, R.string.fb_take_photo)

    init {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(positiveView)
        layout.addView(negativeView)
        setContentView(layout)
        setCancelable(true)
    }

    /** Runs [listener] and closes the dialog when the album option is clicked. */
    fun setPositiveAction(listener: View.OnClickListener) {
        positiveView.setOnClickListener { v ->
            dismiss()
            listener.onClick(v)
        }
    }

    /** Runs [listener] and closes the dialog when the camera option is clicked. */
    fun setNegativeAction(listener: View.OnClickListener) {
        negativeView.setOnClickListener { v ->
            dismiss()
            listener.onClick(v)
        }
    }

    private fun optionView(activity: Activity, textRes: Int): TextView {
        val view = TextView(activity)
        view.setText(textRes)
        view.gravity = Gravity.CENTER
        val pad = (activity.resources.displayMetrics.density * 16).toInt()
        view.setPadding(pad, pad, pad, pad)
        return view
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): AlertDialogHost = AlertDialogHost(activity)
    }
}
