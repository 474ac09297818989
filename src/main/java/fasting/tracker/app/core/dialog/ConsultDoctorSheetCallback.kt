/*
 * A bottom-sheet callback bound to one ConsultDoctorDialog.
 */
package fasting.tracker.app.core.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the consult-your-doctor sheet when it is dragged away. */
class ConsultDoctorSheetCallback(private val dialog: ConsultDoctorDialog) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state dismisses the dialog, which runs its dismiss listeners; collapsed
        // or expanded leave it open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
