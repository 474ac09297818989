/*
 * A plain Dialog that stacks three centred text rows vertically: two actions and a cancel row. It
 * is built only through create. The rows are made in the field initialisers before init adds them.
 * The cancel row dismisses on its own until setCloseAction replaces its listener. Each action set
 * through setAction dismisses first and then runs the caller's listener.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/**
 * The picture options of the manual food entry: two actions and a close button; each closes the dialog.
 * Gap of the first commit, written from its caller (ActionClickListener2 kind 5).
 */
class EntryOptionsDialog private constructor(activity: Activity) : Dialog(activity) {

    /**
     * Fields initialise in declaration order before init runs, so all three rows exist when they
     * are added.
     */
    private val primary = option(activity, activity.getString(R.string.entry_option_pick))
    private val secondary = option(activity, activity.getString(R.string.entry_option_load))
    private val close = option(activity, activity.getString(android.R.string.cancel))

    init {
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(primary)
            addView(secondary)
            addView(close)
        })
        // Default for the close row; setCloseAction overwrites it, since a view keeps only one
        // click listener.
        close.setOnClickListener { dismiss() }
    }

    fun setPrimaryAction(listener: View.OnClickListener) = setAction(primary, listener)

    fun setSecondaryAction(listener: View.OnClickListener) = setAction(secondary, listener)

    fun setCloseAction(listener: View.OnClickListener) = setAction(close, listener)

    /**
     * The dialog is dismissed before the caller's code runs, so it is already closed even if that
     * code throws.
     */
    private fun setAction(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): EntryOptionsDialog = EntryOptionsDialog(activity)

        private fun option(activity: Activity, text: String): TextView {
            // 16 dp in pixels: at density 2.0 that is 32 px on every side.
            val pad = (16 * activity.resources.displayMetrics.density).toInt()
            return TextView(activity).apply {
                this.text = text
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
            }
        }
    }
}
