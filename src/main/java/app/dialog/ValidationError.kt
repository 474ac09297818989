/*
 * A DialogFragment that builds a column of three options in code. A tap runs the option's action
 * on the click listener, then the view listener, the state listener and the result callback (both
 * with true), and then closes. Each instance stays in ActiveDialogs from a successful show until
 * its dismissal.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import priritix.zero.fastingtracker.weightloss.R

/**
 * The options of a profile sheet (view, edit, block): an option tells [clickListener], then
 * [listener] (which closes the sheet), [stateListener] and [resultCallback], and closes.
 * Gap of the first commit, written from its callers (ClickHandler2 kind 7, ViewActionHandler kind 7).
 */
class ValidationError(
    private val hostContext: Context?,
    private val clickListener: ProfileBottomSheet.OnItemClickListener?
) : DialogFragment() {

    /** Told that an option was taken. */
    fun interface StateListener {
        fun onConfirm(confirmed: Boolean)
    }

    var listener: View.OnClickListener? = null
    var stateListener: StateListener? = null
    var resultCallback: ((Boolean) -> Any?)? = null

    fun show(manager: FragmentManager) {
        // Returns without showing or registering once the manager has saved its state, because a
        // commit then would throw.
        if (manager.isStateSaved) return
        ActiveDialogs.entries.add(this)
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Falls back to the fragment's own context when none was passed in.
        val context = hostContext ?: requireContext()
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Local helper, so every option shares the same padding, centering and post-click
        // sequence.
        fun option(textRes: Int, action: () -> Unit) {
            root.addView(TextView(context).apply {
                setText(textRes)
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                setOnClickListener { view ->
                    action()
                    // The listener gets the tapped option's view, and only after the option's own
                    // action has run.
                    listener?.onClick(view)
                    // Always true: every option counts as a confirmation.
                    stateListener?.onConfirm(true)
                    resultCallback?.invoke(true)
                    // Closing comes last, so every listener runs while the fragment is still
                    // attached.
                    dismiss()
                }
            })
        }
        option(R.string.profile_view) { clickListener?.onViewProfile() }
        option(R.string.profile_edit) { clickListener?.onEditProfile() }
        option(R.string.profile_block) { clickListener?.onBlockUser() }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removed on any dismissal, not just on option taps, so the entry never outlives the
        // dialog.
        ActiveDialogs.entries.remove(this)
        super.onDismiss(dialog)
    }

    companion object {
        private const val TAG = "profile_options"
    }
}
