package r3;

import android.view.View;

/** The bottom sheet's start button: closes it and goes on. */
public final class OnClickListener2 implements View.OnClickListener {
    public final BottomDialog dialog;
    public final int kind;

    public OnClickListener2(BottomDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dialog.onStart.run();
    }
}
