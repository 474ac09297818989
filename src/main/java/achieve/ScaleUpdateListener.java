/*
 * Drives the achievement page's entrance from one animator whose Float value f runs toward 1. The
 * close button, the record texts, the tips layout and the share view fade in with alpha f while
 * their offsets shrink by (1 - f). The first medal view grows from 30% to full size. When f
 * reaches 1 and the first star is still invisible, fadeInView starts showing it.
 */
package achieve;

import android.animation.ValueAnimator;
import android.view.View;

import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity;

/** The achievement page's entrance: the bar slides down, the texts and the bottom rise into place, the first medal grows. */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AchieveProgressActivity activity;
    public final float closeOffset;
    public final float textOffset;
    public final float bottomOffset;

    public ScaleUpdateListener(AchieveProgressActivity activity, float closeOffset, float textOffset, float bottomOffset) {
        this.activity = activity;
        this.closeOffset = closeOffset;
        this.textOffset = textOffset;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (Float) animation.getAnimatedValue();
        activity.closeButton.setAlpha(f);
        // The negated offset starts the button closeOffset above its place and slides it down to
        // zero; at f = 0.5 it sits half the offset up.
        activity.closeButton.setTranslationY(-closeOffset * (1 - f));
        for (View text : new View[]{activity.totalFastingTimeLabel, activity.totalFastingTimeValue,
                activity.getNewRecordTextView(), activity.getNewRecordTimeView()}) {
            text.setAlpha(f);
            // Positive offsets start these views below their place and raise them until f = 1.
            text.setTranslationY(textOffset * (1 - f));
        }
        activity.achieveTextView.setAlpha(f);
        activity.achieveTipsLayout.setAlpha(f);
        activity.achieveTipsLayout.setTranslationY(bottomOffset * (1 - f));
        activity.shareView.setAlpha(f);
        activity.shareView.setTranslationY(bottomOffset * (1 - f));
        View first = activity.firstView;
        if (first != null) {
            // Scale runs as 0.3 + 0.7f: 0.3 at f = 0, 0.65 at f = 0.5 and 1.0 at f = 1.
            first.setScaleX(0.3F + 0.7F * f);
            first.setScaleY(0.3F + 0.7F * f);
            // The max keeps any higher alpha the view already has, so the medal never dims during
            // the animation.
            first.setAlpha(Math.max(first.getAlpha(), f));
        }
        // Triggers only on a frame where f has reached 1 and the first star's alpha is still 0.
        if (f >= 1.0F && activity.starOneView != null && activity.starOneView.getAlpha() == 0.0F) {
            AchieveProgressActivity.fadeInView(activity, activity.starOneView, 0L, 100L);
        }
    }
}
