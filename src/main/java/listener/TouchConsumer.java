package listener;

import android.view.MotionEvent;
import android.view.View;

/** Takes every touch on its view, so that touches on a card don't reach what lies under it. */
public final class TouchConsumer implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
