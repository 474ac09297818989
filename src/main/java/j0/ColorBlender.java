package j0;

import androidx.core.graphics.ColorUtils;

public final class ColorBlender {
    private ColorBlender() {
    }

    // The colour the given fraction of the way from one colour to the other
    public static int blend(int from, float fraction, int to) {
        return ColorUtils.blendARGB(from, to, fraction);
    }
}
