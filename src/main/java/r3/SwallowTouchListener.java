package r3;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Takes every touch on the view, so that nothing under it reacts. */
public final class SwallowTouchListener implements View.OnTouchListener {
    public final int kind;

    public SwallowTouchListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
