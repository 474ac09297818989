package c4;

import android.view.View;
import android.view.ViewTreeObserver;

/** Opens the keyboard on [view] once its window gets the focus, then stops listening. */
public final class ShowKeyboardOnFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    private final View view;

    public ShowKeyboardOnFocusListener(View view) {
        this.view = view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            ViewClickHelper.showSoftInput(view);
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
