/*
 * Copies each animation frame's value into the splash view's progress and asks for a redraw, so
 * the ring follows the animator.
 */
package widget;

import android.animation.ValueAnimator;

import priritix.zero.fastingtracker.weightloss.views.SplashCircleView;

// Moves SplashCircleView's ring to each animated value.
public final class SplashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashCircleView view;

    public SplashUpdateListener(SplashCircleView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values.
        this.view.progress = (Float) animation.getAnimatedValue();
        this.view.invalidate();
    }
}
