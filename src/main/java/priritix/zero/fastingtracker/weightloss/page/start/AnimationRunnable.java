/*
 * Runs one step of a chart reveal on a GuideIapActivity. The index picks which of seven chart
 * labels animates from its reset state to full opacity and natural scale.
 * GuideIapActivity.resetChartAnimation creates one instance per label, all sharing the same
 * target, and posts each on its own view with its own delay, so the steps start one after another.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import priritix.zero.fastingtracker.weightloss.R;

// Runnable used for chained animations.
public final class AnimationRunnable implements Runnable {
    /**
     * Selects the label: 0 is the goal weight label, and 1 to 6 alternate between a description
     * text and its hook for rows one, two and three.
     */
    public final int index;
    /**
     * Must be a GuideIapActivity, since every branch casts to it before looking up the view.
     */
    public final Object target;

    public AnimationRunnable(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.index) {
            // Cases 0 to 2 overshoot past full scale before settling. Case 0 uses the
            // interpolator's default tension, and cases 1 and 2 use a tension of 1.0.
            case 0:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_goal_weight_tv)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator())
                        .setDuration(800).start();
                return;
            case 1:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_one_tv)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator(1.0f))
                        .setDuration(800).start();
                return;
            case 2:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_one_hook)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator(1.0f))
                        .setDuration(800).start();
                return;
            // From here on no interpolator is set, so the animator's default easing applies.
            case 3:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_two_tv)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(800).start();
                return;
            case 4:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_two_hook)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(800).start();
                return;
            // The third row runs for 600 ms instead of 800 ms, so it finishes sooner than the rows
            // before it.
            case 5:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_three_tv)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(600).start();
                return;
            case 6:
                ((AppCompatTextView) ((GuideIapActivity) this.target)._$_findCachedViewById(R.id.chart_des_three_hook)).animate()
                        .alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(600).start();
                return;
            default:
                throw null;
        }
    }
}
