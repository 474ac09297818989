package a5;

import priritix.zero.fastingtracker.weightloss.R;

// Attribute sets that views read from their layout attributes.
public final class Styleables {
    // normalColor, dotSize, dotSpacing, selectedWidthRatio, blendEnabled, selectedColor
    public static final int[] dotsIndicatorAttrs = R.styleable.dotsIndicator;

    // progress, title
    public static final int[] XGuideTopView = R.styleable.XGuideTopView;

    private Styleables() {
    }
}
