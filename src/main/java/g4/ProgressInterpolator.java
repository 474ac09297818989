package g4;

import android.animation.TimeInterpolator;

/** The plan load page's progress: quick at first, slowing down towards the end. */
public final class ProgressInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float remaining = 1f - input;
        return 1f - remaining * remaining * remaining;
    }
}
