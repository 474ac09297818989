/*
 * Shows a cancelable, untitled info dialog whose heading, message and icon are copied from public
 * fields when the view is created. The fields must be set before onCreateView runs, because later
 * changes are not pushed to the views. Three views get click listeners built from this fragment
 * and an integer code, and the dismiss listener is attached in onResume, once the dialog exists.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R
import app.ui.listeners.NavigationClickListener2
import app.fasting.widget.MultiActionClickListener
import app.fasting.widget.WidgetRouteClickListener

class InfoDialogFragment3 : BaseDialogFragment() {

    /**
     * The fragment only stores this callback in listener and never calls it itself.
     */
    interface Callback {
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }

    var listener: Callback? = null

    var heading = ""
    var message = ""
    /**
     * Icon used when the caller does not set one.
     */
    var iconRes = R.drawable.ic_icons_star_fill_mine

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_info_dialog_view, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true

        // The field copy and listener wiring run only when inflation returned a view.
        if (rootView != null) {
            val contentView = rootView.findViewById<AppCompatTextView>(R.id.contentText)
            val headingView = rootView.findViewById<AppCompatTextView>(R.id.heading)
            val iconView = rootView.findViewById<AppCompatImageView>(R.id.iconView)

            headingView.text = heading
            contentView.text = message
            iconView.setImageResource(iconRes)

            rootView.findViewById<View>(R.id.backButton).setOnClickListener(NavigationClickListener2(this, 5))
            rootView.findViewById<View>(R.id.snoozeView).setOnClickListener(MultiActionClickListener(this, 4))
            rootView.findViewById<View>(R.id.contentView).setOnClickListener(WidgetRouteClickListener(this, 6))
        }

        return rootView
    }

    override fun onResume() {
        // super.onResume is inside the try, so if it throws, the exception is printed and
        // swallowed and the dismiss listener is not set.
        try {
            super.onResume()
            dialog?.setOnDismissListener(DismissListener(this, 0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
