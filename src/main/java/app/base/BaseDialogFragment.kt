package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Base of the app's dialog fragments: see-through window, cancelable unless [cancelEnabled] is off. */
open class BaseDialogFragment : DialogFragment() {

    @JvmField
    var cancelEnabled: Boolean = true

    /** Share of the screen width that the dialog window takes; 0 leaves the window as it is. */
    var sizeRatio: Float = 0f

    private var fullscreen = false

    /** With [enabled], the dialog window fills the screen when it shows. */
    fun setFullscreen(enabled: Boolean) {
        fullscreen = enabled
    }

    override fun onStart() {
        super.onStart()
        if (!cancelEnabled) isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (fullscreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else if (sizeRatio > 0f) {
            val width = (resources.displayMetrics.widthPixels * sizeRatio).toInt()
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Closes the dialog if it is shown; also after the host's state was saved. */
    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    fun showDialog(manager: FragmentManager) {
        show(manager)
    }

    /** Shows the dialog unless the screen has already saved its state (it would throw then). */
    fun safeShow(manager: FragmentManager) {
        if (!manager.isStateSaved) {
            show(manager)
        }
    }
}
