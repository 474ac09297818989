/*
 * Builds a bottom-sheet dialog that opens fully expanded and stays fixed in place. It wires its
 * submit, cancel and action buttons to click listeners and colors part of the title and day texts.
 * A bottom spacer is resized to the system bar inset so the content clears the navigation bar.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.binding.BindingClickListener
import app.listeners.ClickActionDispatcher
import app.ui.callbacks.ClickHandler
import app.ui2.applyColoredSpan
import app.ui2.setClickHandler
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetActivity(val activity: FragmentActivity) :
    BaseDialog(activity) {


    /**
     * Returning true tells the base dialog class that this dialog takes part in inset handling
     * through applyInsets below.
     */
    override fun shouldApplyInsets(): Boolean {
        return true
    }

    // Sizes the bottom spacer to the system bar inset.
    override fun applyInsets(view: View, systemBars: androidx.core.graphics.Insets, ime: androidx.core.graphics.Insets) {
        // The double-bang throws if the layout has no view with this id, so any layout set in
        // onCreate must contain the spacer.
        val paddingView = view.findViewById<View>(R.id.padding_bottom)!!
        val margins = paddingView.layoutParams
        if (margins == null) {
            throw java.lang.NullPointerException(Strings.decode("", ""))
        } else {
            // Only the bottom system-bar inset is used and the keyboard inset is ignored, so a 48
            // px navigation bar gives a 48 px spacer whether or not the keyboard is open.
            margins.height = systemBars.bottom
            paddingView.layoutParams = margins
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_all_days_bottom_sheet)

        // The sheet container is looked up through the delegate; if no such view exists, the sheet
        // keeps its default behavior.
        val bottomSheet: View? = delegate.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // With hiding, dragging and the collapsed state all switched off, and state 3 being
            // the library's expanded state, the sheet opens at full height and cannot be swiped
            // away.
            behavior.isHideable = false
            behavior.isDraggable = false
            behavior.skipCollapsed = true
            behavior.state = 3
        }

        // Each button is optional, so a layout without one simply leaves it unwired.
        val submitBtn = findViewById<View?>(R.id.submit_btn)
        if (submitBtn != null) {
            submitBtn.setClickHandler(BindingClickListener(this, 6))
        }

        val cancelBtn = findViewById<View?>(R.id.cancel_btn)
        if (cancelBtn != null) {
            cancelBtn.setClickHandler(ClickActionDispatcher(this, 4))
        }

        val actionBtn = findViewById<View?>(R.id.action_btn)
        if (actionBtn != null) {
            actionBtn.setClickHandler(ClickHandler(this, 4))
        }

        val titleId = findViewById<TextView?>(R.id.title_info_id)
        if (titleId != null) {
            val title = context.getString(R.string.popup_limited_offer)
            // The title and the day text get the same color and the same second argument, so both
            // are styled alike.
            val coloredTitle = applyColoredSpan(-0xff4f90, 2, title)
            titleId.setText(coloredTitle)
        }
        val dayId = findViewById<TextView?>(R.id.day_id_text)
        if (dayId != null) {
            val dayText = context.getString(R.string.off_popup_id_48hours)
            val coloredDayText = applyColoredSpan(-0xff4f90, 2, dayText)
            dayId.setText(coloredDayText)
        }
    }

    companion object {
        @JvmField
        val TAG = Strings.decode("", "")
    }
}
