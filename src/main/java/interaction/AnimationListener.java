/*
 * Hides a Lottie animation view as soon as one of its runs ends, so the view stays out of sight
 * until it is played again.
 */
package interaction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/** The finish page's like animation hides again once it has played. */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final LottieAnimationView animationView;

    public AnimationListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the view's space in the layout, so hiding it does not shift the
        // surrounding views.
        animationView.setVisibility(View.INVISIBLE);
    }
}
