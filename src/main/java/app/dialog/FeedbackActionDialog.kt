/*
 * A plain Dialog built in code stacks three text rows vertically, and the caller gives each row
 * its action through the set*OptionListener methods. Each action set that way runs before the
 * dialog closes. Instances come only from create, since the constructor is private.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/**
 * The options for a photo of a feedback: replace it, delete it, or cancel. Gap of the first commit,
 * written from its caller (ActionInvoker kind 1 on FastingNewFeedBackActivity).
 */
class FeedbackActionDialog private constructor(activity: Activity) : Dialog(activity) {
    private val firstOption = optionView(activity, activity.getString(R.string.feedback_photo_replace))
    private val secondOption = optionView(activity, activity.getString(R.string.feedback_photo_delete))
    private val thirdOption = optionView(activity, activity.getString(android.R.string.cancel))

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(firstOption)
            addView(secondOption)
            addView(thirdOption)
        })
        // The cancel row closes the dialog even when no listener is set; setThirdOptionListener
        // replaces this handler, and the row then runs that listener and still dismisses.
        thirdOption.setOnClickListener { dismiss() }
    }

    fun setFirstOptionListener(listener: View.OnClickListener) = setOption(firstOption, listener)

    fun setSecondOptionListener(listener: View.OnClickListener) = setOption(secondOption, listener)

    fun setThirdOptionListener(listener: View.OnClickListener) = setOption(thirdOption, listener)

    /** Each option closes the dialog after its action. */
    private fun setOption(view: View, listener: View.OnClickListener) {
        // The listener runs first, while the dialog is still showing; if it throws, dismiss is
        // skipped.
        view.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): FeedbackActionDialog = FeedbackActionDialog(activity)

        private fun optionView(activity: Activity, text: String): TextView {
            // Padding is 16dp turned into pixels by screen density, e.g. 32px at density 2.0.
            val pad = (16 * activity.resources.displayMetrics.density).toInt()
            return TextView(activity).apply {
                this.text = text
                setPadding(pad, pad, pad, pad)
            }
        }
    }
}
