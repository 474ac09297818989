/*
 * A cancelable, title-less message dialog whose title and message come from its arguments bundle.
 * Two buttons get dispatching listeners with code 3.
 */
package app.dialog

import android.os.Bundle
import app.base.BaseDialogFragment
import app.fasting.plans.ActionClickListener
import app.fasting.plans.DispatchingClickListener
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R

class MessageDialogFragment2 : BaseDialogFragment() {

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View? {
        val view = inflater.inflate(R.layout.ain, container)
        dialog?.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        setCancelable(true)

        // The view is null-checked before any lookups. A missing title or message argument sets
        // null text.
        view?.let { v ->
            v.findViewById<android.view.View>(R.id.nn).setOnClickListener(DispatchingClickListener(this, 3))
            v.findViewById<android.view.View>(R.id.b_z).setOnClickListener(ActionClickListener(this, 3))

            val titleText = arguments?.getString(TITLE_KEY)
            val messageText = arguments?.getString(MESSAGE_KEY)

            v.findViewById<android.widget.TextView>(R.id.w_)?.text = titleText
            v.findViewById<android.widget.TextView>(R.id.wh)?.text = messageText
        }

        return view
    }

    companion object {
        private val TITLE_KEY = Strings.decode("", "")
        private val MESSAGE_KEY = Strings.decode("", "")

        @JvmStatic
        fun newInstance(title: String, message: String): MessageDialogFragment2 {
            val dialogFragment = MessageDialogFragment2()
            val args = Bundle()
            args.putString(TITLE_KEY, title)
            args.putString(MESSAGE_KEY, message)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
