/*
 * Registered on a sheet's behavior, it turns the hidden state into a dismissal of the owning
 * dialog and ignores slide progress.
 */
package r3;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Closes the dialog once its sheet is swiped away. */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomDialog dialog;

    public BottomSheetCallback(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View sheet, int newState) {
        // Other states, such as collapsed or expanded, leave the dialog open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSlide(View sheet, float slideOffset) {
    }
}
