package guideanim;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Grows a label of the X guide's commitment chart to full size and shows it, as the old guide's page does. */
public final class ChartReveal {
    private ChartReveal() {
    }

    public static void reveal(View view, long duration, boolean overshoot) {
        android.view.ViewPropertyAnimator animator = view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration);
        if (overshoot) {
            animator.setInterpolator(new OvershootInterpolator(1f));
        }
        animator.start();
    }
}
