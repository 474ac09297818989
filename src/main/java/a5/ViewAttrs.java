package a5;

import priritix.zero.fastingtracker.weightloss.R;

// Attribute sets that views read from their layout attributes.
public final class ViewAttrs {
    // sizeMode
    public static final int[] FastingStatusProgressItemView = R.styleable.FastingStatusProgressItemView;

    // style
    public static final int[] WaterProgressView = R.styleable.WaterProgressView;

    private ViewAttrs() {
    }
}
