package main;

import android.view.View;
import android.view.ViewTreeObserver;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;

/** Shows the main screen's tab container once it has been laid out (after a restored launch). */
public final class ContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MainActivity activity;

    public ContainerLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View container = activity.getContainerView();
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        container.setVisibility(View.VISIBLE);
    }
}
