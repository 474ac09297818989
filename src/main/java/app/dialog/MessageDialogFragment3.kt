/*
 * Message dialog with a title, content, one required button and an optional second one, reporting
 * taps to a MessageActionListener. Factory.newInstance stores all values in fields before showing,
 * and onCreateView copies them into the views. Each tap dismisses and then calls onConfirm or
 * onCancel, and onDismiss reports the dismissal as well, so a button tap leads to two listener
 * calls.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui2.setClickHandler
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * 通用消息弹窗，支持一/两按钮样式
 */
class MessageDialogFragment3 : BaseDialogFragment() {

    var title: String = ""
    var content: String = ""
    var oneBtnText: String = ""
    var twoBtnText: String = ""
    var useAccentStyle: Boolean = false
    var listener: MessageActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog rebuilt by the system (rotation, restored process) has lost its texts and listener: it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.dialog_message_layout,
            container
        )

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back press cancels without a button callback; onDismiss still reports it.
        isCancelable = true

        view?.apply {
            val titleView = findViewById<TextView>(R.id.tv_title)
            val contentView = findViewById<TextView>(R.id.tv_content)
            val oneBtn = findViewById<AppCompatTextView>(R.id.tv_one)
            val twoBtn = findViewById<AppCompatTextView>(R.id.tv_two)

            contentView.text = content
            titleView.text = title
            oneBtn.text = oneBtnText

            // An empty twoBtnText hides the second button with GONE; otherwise it is shown with
            // that text.
            if (twoBtnText.isEmpty()) {
                twoBtn.visibility = View.GONE
            } else {
                twoBtn.text = twoBtnText
                twoBtn.visibility = View.VISIBLE
            }

            if (useAccentStyle) {
                // Accent style replaces the first button's background with a rounded rectangle
                // filled with the tonal accent color; otherwise the skip shape drawable is used.
                val tonalColor = oneBtn.context.getColor(R.color.accent_tonal_10)
                val radius = oneBtn.context.resources.getDimension(R.dimen.accent_button_radius)
                val bg = android.graphics.drawable.GradientDrawable().apply {
                    setColor(tonalColor)
                    cornerRadius = radius
                }
                oneBtn.background = bg
            } else {
                oneBtn.setBackgroundResource(R.drawable.shape_bg_skip)
            }

            // The close icon counts as cancel, the same as the second button.
            findViewById<View>(R.id.iv_skip_close).setOnClickListener {
                dismiss()
                listener?.onCancel()
            }

            oneBtn.setClickHandler {
                dismiss()
                listener?.onConfirm()
            }

            twoBtn.setClickHandler {
                dismiss()
                listener?.onCancel()
            }
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for tap-driven dismissals too, after super has done the fragment's own dismiss
        // handling.
        listener?.onDismiss()
    }

    object Factory {
        @JvmStatic
        fun newInstance(
            title: String,
            content: String,
            oneBtnStr: String,
            twoBtnStr: String,
            useAccentStyle: Boolean,
            listener: MessageActionListener
        ): MessageDialogFragment3 {
            // No arguments Bundle is set; the listener is kept by reference in the fragment.
            return MessageDialogFragment3().apply {
                this.title = title
                this.content = content
                this.oneBtnText = oneBtnStr
                this.twoBtnText = twoBtnStr
                this.useAccentStyle = useAccentStyle
                this.listener = listener
            }
        }
    }

    interface MessageActionListener {
        fun onConfirm()
        fun onCancel()
        fun onDismiss()
    }
}
