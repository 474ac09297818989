/*
 * Cancels the ContentBottomSheet when its sheet behavior reports the hidden or settling state, so
 * dragging the sheet away closes the dialog. Slide offsets are ignored.
 */
package app.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetDismissCallback(
    private val sheet: app.dialog.ContentBottomSheet
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_SETTLING) {
            sheet.cancel()
        }
    }
}
