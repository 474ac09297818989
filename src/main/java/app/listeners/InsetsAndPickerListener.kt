/*
 * Each callback casts owner to the type it needs, so an instance works only for the callback that
 * matches what it was built with. The picker path copies the selected unit into the dialog. The
 * insets path measures the keyboard, updates the activity's edit state, and then either sizes a
 * spacer under the focused field or slides the panel back.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.dialog.NumberPickerDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

// Serves both as the feedback screen's insets listener and as the number picker dialog's value listener.
internal class InsetsAndPickerListener(
    private val owner: Any,
) : OnApplyWindowInsetsListener, NumberPickerView.OnValueChangeListener {

    override fun onValueChange(view: NumberPickerView, oldVal: Int, newVal: Int) {
        // The cast sits outside the try, so only failures in the lookup itself are swallowed; the
        // picker's value indexes unitList directly.
        val outer = owner as NumberPickerDialog
        try {
            val picker = outer.numberPicker
            if (picker != null) {
                val units = outer.unitList
                outer.unit = units[picker.value]
            }
        } catch (_: Throwable) {
            // ignore
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeBottom = imeInsets.bottom
        val navBottom = imeInsets.top
        // Keyboard height is the IME inset bottom minus its top. For example, a bottom of 800 and
        // a top of 0 give 800 and mark the keyboard as present.
        val kbHeight = imeBottom - navBottom
        val hasKeyboard = imeBottom > navBottom

        val activity = owner as FastingNewFeedBackActivity
        activity.forceActive = hasKeyboard
        activity.updateEditTextState()

        val focused = activity.currentFocus
        if (focused is EditText) {
            val keyboardDiv = activity.keyboardAnchorLazy.value

            val extraMarginPx = activity.resources.getDimensionPixelSize(2131100214)
            // Example: a keyboard of 800, an anchor view of 100 and a margin of 40 give a 660 px
            // spacer. With the keyboard hidden, kbHeight is 0 and the spacer drops to 0.
            val desiredSpacer = kbHeight - keyboardDiv.height - extraMarginPx
            // Only a positive spacer is applied; otherwise it collapses to 0.
            val newHeight = if (desiredSpacer > 0 && kbHeight > 0) desiredSpacer else 0

            val spacer = activity.spacerLazy.value
            val lp = spacer.layoutParams
            // Layout params are reassigned only when the height actually changes, which avoids a
            // relayout on every insets pass.
            if (newHeight != lp.height) {
                lp.height = newHeight
                activity.spacerLazy.value.layoutParams = lp

                if (newHeight > 0) {
                    val scroll = activity.scrollView
                    scroll.post(AdMarkupWrapper(newHeight, activity))
                }
            }
        } else {
            val panel = activity.panelLazy.value
            panel.animate().translationY(0f).setDuration(200L).start()
        }

        return ViewCompat.onApplyWindowInsets(view, insets)
    }
}
