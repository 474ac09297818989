package achieve;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity;

/** After a view of the achievement page has faded in, the next one (the stars, one after another) fades in after nextDelay. */
public final class FadeInListener extends AnimatorListenerAdapter {
    public final AchieveProgressActivity activity;
    public final View view;
    public final long nextDelay;

    public FadeInListener(AchieveProgressActivity activity, View view, long nextDelay) {
        this.activity = activity;
        this.view = view;
        this.nextDelay = nextDelay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View next = null;
        if (view == activity.starOneView) {
            next = activity.starTwoView;
        } else if (view == activity.starTwoView) {
            next = activity.starThreeView;
        }
        if (next != null) {
            AchieveProgressActivity.fadeInView(activity, next, nextDelay, nextDelay);
        }
    }
}
