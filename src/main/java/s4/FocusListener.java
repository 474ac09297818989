package s4;

import android.view.View;
import android.view.ViewTreeObserver;

/** Shows the keyboard for the view once its window has focus (then stops listening). */
public final class FocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    public FocusListener(View view) {
        this.view = view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.showKeyboard(view);
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
