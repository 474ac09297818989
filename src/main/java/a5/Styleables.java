package a5;

import priritix.zero.fastingtracker.weightloss.R;

// Attribute sets that views read from their layout attributes.
public final class Styleables {
    // normalColor, dotSize, dotSpacing, selectedWidthRatio, blendEnabled, selectedColor
    public static final int[] dotsIndicatorAttrs = R.styleable.dotsIndicator;

    // progress, title
    public static final int[] XGuideTopView = R.styleable.XGuideTopView;

    // civ_border_color, civ_border_overlay, civ_border_width, civ_circle_background_color
    public static final int[] CIRCLE_IMAGE_VIEW = R.styleable.CircleImageView;

    // dashColor, gap, dashHeight, dashWidth
    public static final int[] dashViewAttrs = R.styleable.DashView;

    // backgroundColor, rounded, progressColor
    public static final int[] ProgressView = R.styleable.ProgressView;

    // fade, inverted, lineColor, cornerRadius, shortLineLength, lineSpace, lineWidth, longLineColor,
    // longLineLength, maxValue, midLineLength, minValue, orientation, perValue, scalePerLine,
    // selectedValue, textColor, textMargin, textSize
    public static final int[] rulerView = R.styleable.RulerView;

    private Styleables() {
    }
}
