/*
 * Fades the result page's toolbar background in as the page scrolls: clear at the top, fully shown
 * once scrolled by the background's own height.
 */
package challenge;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;

/** Result page scrolling: the toolbar's background shows as the content scrolls under it. */
public final class ChallengeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ChallengeResultActivity activity;

    public ChallengeScrollListener(ChallengeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View toolbarBg = (View) this.activity.toolbarBgView$delegate.getValue();
        if (toolbarBg == null) {
            return;
        }
        // A height floor of 1 avoids dividing by zero before layout; height 200 at scrollY 50
        // gives alpha 0.25.
        int height = Math.max(1, toolbarBg.getHeight());
        toolbarBg.setAlpha(Math.min(1.0f, Math.max(0.0f, scrollY / (float) height)));
    }
}
