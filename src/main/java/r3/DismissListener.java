package r3;

import android.content.DialogInterface;

/** When the bottom sheet closes, its window is released with it. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BottomDialog dialog;

    public DismissListener(BottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.setOnDismissListener(null);
    }
}
