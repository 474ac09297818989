package app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Base of the app's dialog fragments: see-through window, cancelable unless [cancelEnabled] is off. */
open class BaseDialogFragment : DialogFragment() {

    @JvmField
    var cancelEnabled: Boolean = true

    override fun onStart() {
        super.onStart()
        if (!cancelEnabled) isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    fun showDialog(manager: FragmentManager) {
        show(manager)
    }
}
