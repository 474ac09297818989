/*
 * Builds the view of a title-less dialog fragment. It inflates a fixed layout and fills one text
 * view with a formatted string that embeds a second string resource. It then attaches click
 * handlers to an image and to another view, each handler built from this fragment and an integer
 * argument.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseDialogFragment
import app.ui.listeners.ClickListenerFive
import app.ui.listeners.ClickListenerFour

class InfoDialogFragment4 : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(2131427890, container)

        // This has to run before the dialog's content is set, because the window rejects feature
        // requests after that.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        rootView.findViewById<TextView>(2131233050).text = getString(
            2131823324,
            getString(2131822783)
        )

        rootView.findViewById<ImageView>(2131232015).setOnClickListener(ClickListenerFour(this, 4))
        rootView.findViewById<View>(2131234771).setOnClickListener(ClickListenerFive(this, 2))

        return rootView
    }
}
