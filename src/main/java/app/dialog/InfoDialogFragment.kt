/*
 * Shows an info dialog that is as wide as the screen and 78% of its height. Its title and body
 * text are picked by the app's Chinese-language setting, and three buttons are wired to shared
 * callback classes. The sizing is applied twice: once to the inflated layout here, and again
 * through DialogSizeShowListener when the dialog shows. The bottom system-bar inset sizes a spacer
 * view instead of padding the content.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import app.base.InsetsDialogFragment
import app.repository.AppConstants
import app.ui.callbacks.LearnActionListener
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.ResultClickListener
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R

class InfoDialogFragment : InsetsDialogFragment() {

    companion object {
        init {
            Strings.decode("", "")
        }
    }

    private var titleView: androidx.appcompat.widget.AppCompatTextView? = null
    private var bodyView: androidx.appcompat.widget.AppCompatTextView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.ri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.agz, container, false)
        // Any exception thrown while sizing is swallowed, so the texts and click listeners below
        // are still set up.
        try {
            val widthPixels = resources.displayMetrics.widthPixels
            val heightPixels = resources.displayMetrics.heightPixels
            edgeToEdge = false
            val lp = view.findViewById<ConstraintLayout>(R.id.hy).layoutParams
            lp.width = widthPixels
            // The height is 78% of the screen, with a floor of 400 px. For example, a 2000 px
            // screen gives 1560, while a 500 px screen gives 390, which is raised to 400.
            lp.height = (heightPixels * 0.78f).toInt().let { if (it < 400) 400 else it }
            view.layoutParams = lp
            dialog?.window?.setBackgroundDrawableResource(R.drawable.sa)
            dialog?.setOnShowListener(DialogSizeShowListener(view, widthPixels, heightPixels))
            dialog?.setCanceledOnTouchOutside(true)
        } catch (_: Exception) {
        }

        titleView = view.findViewById(R.id.w_)
        bodyView = view.findViewById(R.id.we)

        // If no context is attached, the title and body keep their layout defaults. Otherwise each
        // language branch sets its own strings and line spacing.
        context?.let { ctx ->
            if (AppConstants.AppSettings.isChinese(ctx)) {
                titleView?.setText(R.string.ape)
                bodyView?.setText(R.string.apd)
                bodyView?.setLineSpacing(resources.getDimension(R.dimen.l4), 1f)
            } else {
                titleView?.setText(R.string.x3)
                bodyView?.setText(R.string.x4)
                bodyView?.setLineSpacing(resources.getDimension(R.dimen.l1), 1f)
            }
        }

        view.findViewById<View?>(R.id.nn)?.setOnClickListener(LearnActionListener(this, 7))
        view.findViewById<View?>(R.id.d2)?.setOnClickListener(MultiActionClickListener(this, 8))
        view.findViewById<View?>(R.id.t8)?.setOnClickListener(ResultClickListener(this, 5))

        return view
    }
    /**
     * Only the bottom inset is used, and it becomes the height of spacer g6. The top and IME
     * insets are ignored.
     */
    override fun onApplyWindowInsets(view: View, systemBars: Insets, ime: Insets) {
        val bottomInset = systemBars.bottom
        view.findViewById<View>(R.id.g6).layoutParams.height = bottomInset
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // The superclass dismissal runs unless the manager's state is already saved. If
        // fragmentManager is null, `!= true` holds, so super still runs.
        if (fragmentManager?.isStateSaved != true) {
            super.onDismiss(dialog)
        }
    }
}
