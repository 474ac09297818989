/*
 * On each animation frame, scales the stored hours, minutes and seconds by the animator's current
 * value and writes them, through the given formatter, into the page's new-record time view.
 */
package achieve;

import android.animation.ValueAnimator;

import priritix.zero.fastingtracker.weightloss.page.fasts.AchieveProgressActivity;

/** Counts the new record's length up on the achievement page as the animation runs. */
public final class DurationCountListener implements ValueAnimator.AnimatorUpdateListener {
    public final AchieveProgressActivity activity;
    public final TimeFormatter formatter;
    public final long hours;
    public final long minutes;
    public final long seconds;

    public DurationCountListener(AchieveProgressActivity activity, TimeFormatter formatter, long hours, long minutes, long seconds) {
        this.activity = activity;
        this.formatter = formatter;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; an animation from 0 to 1 counts up from zero to
        // the full length.
        float fraction = (Float) animation.getAnimatedValue();
        // Each part is scaled and truncated on its own. For 5 h 30 m at fraction 0.5, 5*0.5=2.5
        // gives 2 and 30*0.5 gives 15, so TimeFormatter shows 02:15:00.
        activity.getNewRecordTimeView().setText(formatter.format((long) (hours * fraction), (long) (minutes * fraction), (long) (seconds * fraction)));
    }
}
