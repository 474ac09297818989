package common;

import priritix.zero.fastingtracker.weightloss.R;

// Attribute sets that views read from their layout attributes.
public final class StyleableIds {
    // startColor, reverse, rtlEnabled, progress, endColor
    public static final int[] progressView = R.styleable.progressView;

    private StyleableIds() {
    }
}
