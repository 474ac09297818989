/*
 * Cancels the given FastingTimeDialog as soon as its bottom sheet starts settling or is hidden,
 * and ignores slide progress.
 */
package app.dialog

import android.view.View
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCancelCallback2(
    private val dialog: FastingTimeDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Settling also fires when a drag snaps back open, so that cancels too.
        if (newState == BottomSheetBehavior.STATE_SETTLING ||
            newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
