/*
 * On each frame, scales the animator's value by the target progress and hands the result to the
 * picture, which stores it, recomputes its rects and redraws; the value then goes to the picture's
 * listener if one is set.
 */
package anim;

import android.animation.ValueAnimator;

import priritix.zero.fastingtracker.weightloss.views.ProgressImageView;

/** Fills a medal picture up to its progress as the animation runs, telling the picture's listener. */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressImageView view;
    public final float progress;

    public ProgressAnimatorListener(ProgressImageView view, float progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values; for example, halfway through with progress 0.8,
        // the picture shows 0.4.
        float shown = (Float) animation.getAnimatedValue() * progress;
        view.animationProgress = shown;
        view.updateRects();
        view.invalidate();
        if (view.animationListener != null) {
            view.animationListener.invoke(shown);
        }
    }
}
