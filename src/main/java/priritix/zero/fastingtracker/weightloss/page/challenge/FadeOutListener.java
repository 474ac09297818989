/*
 * Closes the animation chain of ChallengeResultActivity.fadeInThenOut, which installs this
 * listener on its fade-out. Holding the activity lets the listener skip the final fade-in once
 * that activity has been destroyed.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Brings the view back to full opacity once its fade-out has finished.
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ChallengeResultActivity activity;
    public final View view;

    public FadeOutListener(ChallengeResultActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Checked at animation end because the fade-out can finish after the page has already
        // closed.
        if (this.activity.isDestroyed()) {
            return;
        }
        this.view.animate().alpha(1.0f).setDuration(600L).setStartDelay(0L).start();
    }
}
