/*
 * A bottom-sheet style dialog fragment shows a title, body text and theme icon, wires three
 * buttons and an optional checkbox row to click listeners, and reports dismissal to a
 * caller-supplied Listener. Callers build it through Factory.newInstance, which fills the public
 * fields before the fragment is shown. onCreateView reads those fields once while inflating, so
 * changing them after the view exists does not change what is displayed. onStart installs a
 * dismiss listener on the underlying dialog, and onDismiss forwards to Listener.onDismiss even
 * when the superclass call throws.
 */
package priritix.zero.fastingtracker.weightloss.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import priritix.zero.fastingtracker.weightloss.R
import dialogs.DialogCheckedChangeListener
import dialogs.DialogDismissListener
import app.fasting.widget.MultiActionClickListener
import app.fasting.widget.WidgetRouteClickListener
import widget.CheckboxToggleClickListener
import app.ui.listeners.NavigationClickListener2
import app.ui2.ThemeResources
import app.base.BaseDialogFragment
import app.model.ThemeType

class BottomInfoDialog : BaseDialogFragment() {

    var title: String = ""
    var content: String = ""
    var themeType: ThemeType = ThemeType.LIGHT
    /**
     * The default matches the icon that Factory picks for ordinal 0, so a dialog built without the
     * factory still gets a valid drawable.
     */
    var themeResId: Int = R.drawable.ic_themes_1
    var listener: Listener? = null
    /**
     * When false, onCreateView hides both the checkbox and its row and attaches no listeners to
     * either.
     */
    var showCheckbox: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result is checked for null below before any findViewById call.
        val contentView = inflater.inflate(R.layout.dialog_bottom_info, container)
        // The no-title feature is requested here, before the dialog's content is attached, because
        // window features can only be requested before content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        if (contentView == null) {
            return null
        }
        val titleView = contentView.findViewById<AppCompatTextView>(R.id.tv_title)
        val contentTextView = contentView.findViewById<AppCompatTextView>(R.id.tv_content)
        val iconImageView = contentView.findViewById<AppCompatImageView>(R.id.img_icon)
        val checkBox = contentView.findViewById<CheckBox>(R.id.cb_checkbox)
        val checkboxLayout = contentView.findViewById<View>(R.id.checkbox_dont_show)

        // These values come from the fields that Factory.newInstance set, so the dialog must be
        // configured before it is shown.
        contentTextView.text = content
        titleView.text = title
        iconImageView.setImageResource(themeResId)
        contentView.findViewById<View>(R.id.tv_ok)
            .setOnClickListener(NavigationClickListener2(this, 7))
        contentView.findViewById<View>(R.id.tv_details)
            .setOnClickListener(MultiActionClickListener(this, 6))
        contentView.findViewById<View>(R.id.tv_end_fasting)
            .setOnClickListener(WidgetRouteClickListener(this, 9))
        // The checkbox drawable is resolved from the same themeType that chose the icon, so the
        // box and the icon follow one theme.
        val resId = ThemeResources.instance.getHolidayResId(themeType)
        checkBox.setButtonDrawable(resId)

        // 如果 showCheckbox 为 false，隐藏复选框及其布局
        if (!showCheckbox) {
            checkBox.visibility = View.GONE
            checkboxLayout.visibility = View.GONE
        } else {
            // Only a visible checkbox reports changes, through DialogCheckedChangeListener, which
            // is given this fragment.
            checkBox.setOnCheckedChangeListener(
                DialogCheckedChangeListener(checkBox, this)
            )

            // Tapping anywhere on the row toggles the checkbox, so the row and the box behave as
            // one control.
            checkboxLayout.setOnClickListener(
                CheckboxToggleClickListener(checkBox, 11)
            )
        }
        return contentView
    }

    override fun onStart() {
        // Failures from super.onStart or from installing the listener are printed instead of
        // propagating out of the lifecycle call.
        try {
            super.onStart()
            dialog?.setOnDismissListener(DialogDismissListener(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An exception from the superclass is swallowed silently so that listener.onDismiss below
        // still runs.
        try {
            super.onDismiss(dialog)
        } catch (e: Exception) {
        }
        // A receiver that must act only once needs its own guard, as StartFastingDialogListener
        // does with its dismissed flag.
        listener?.onDismiss()
    }

    /**
     * This is the callback contract for the dialog's owner. This class itself calls only
     * onDismiss; the other two are reached through the listener objects wired in onCreateView.
     */
    interface Listener {
        fun onConfirm()
        fun onStartFastingChanged(startFasting: Boolean)
        fun onDismiss()
    }

    object Factory {
        @JvmStatic
        fun newInstance(
            title: String,
            content: String,
            themeType: ThemeType,
            listener: Listener,
            showCheckbox: Boolean
        ): BottomInfoDialog {
            val instance = BottomInfoDialog()
            instance.title = title
            instance.content = content
            instance.themeType = themeType
            // The icon is chosen by ordinal. 0 gives ic_themes_1 and 1 gives a fixed resource id.
            // Any other ordinal throws NoWhenBranchMatchedException, so a new ThemeType constant
            // needs its own branch here.
            instance.themeResId = when (themeType.ordinal) {
                0 -> R.drawable.ic_themes_1
                1 -> 2131167704
                else -> throw NoWhenBranchMatchedException()
            }
            instance.listener = listener
            instance.showCheckbox = showCheckbox // 设置复选框显示状态
            return instance
        }
    }

}
