package r3;

import android.view.View;

/** The empty top of the bottom sheet: a tap there closes it. */
public final class OnClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public final int kind;

    public OnClickListener(BottomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
