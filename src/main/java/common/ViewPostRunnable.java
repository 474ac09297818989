package common;

import android.view.View;
import android.view.ViewGroup;

/** Posted once a view is laid out: hides it by sliding it up by its own height (for a reveal later). */
public final class ViewPostRunnable implements Runnable {
    public final View view;
    /** The number of the lambda this runnable was in its screen's code. */
    public final int which;

    public ViewPostRunnable(View view, int which) {
        this.view = view;
        this.which = which;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = -view.getHeight();
        }
        view.setVisibility(View.GONE);
        view.requestLayout();
    }
}
