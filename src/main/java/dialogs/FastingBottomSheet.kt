package dialogs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheet over the processing page (plan view); the page closes it when the fast ends. */
class FastingBottomSheet : BottomSheetDialogFragment() {
    /** Closes the sheet if it is shown, also after the host saved its state. */
    fun dismissSheet() {
        if (isAdded) dismissAllowingStateLoss()
    }
}
