package style;

import priritix.zero.fastingtracker.weightloss.R;

/**
 * How a medal icon shows its percentage badge on each screen: the share of the view's width that
 * the medal takes, the badge's dimensions (dimen resources) and whether it sits on a dark background.
 */
public enum ProgressTextStyle {
    CHALLENGE(0.96f, false, R.dimen.dp_19, R.dimen.dp_2, R.dimen.dp_11, R.dimen.dp_6, true, R.dimen.dp_0),
    CHALLENGE_PROGRESS(0.96f, false, R.dimen.dp_16, R.dimen.dp_1, R.dimen.dp_9, R.dimen.dp_4, true, R.dimen.dp_0),
    CHALLENGE_PROGRESS_DAILY(0.9f, true, R.dimen.dp_16, R.dimen.dp_1, R.dimen.dp_9, R.dimen.dp_4, true, R.dimen.dp_0),
    RESULT(0.96f, false, R.dimen.dp_24, R.dimen.dp_2, R.dimen.dp_14, R.dimen.dp_8, true, R.dimen.dp_6),
    MEDAL_DIALOG_STYLE(0.96f, false, R.dimen.dp_22, R.dimen.dp_2, R.dimen.dp_13, R.dimen.dp_8, true, R.dimen.dp_6),
    MEDAL_LIST_STYLE(0.9f, false, R.dimen.dp_16, R.dimen.dp_1, R.dimen.dp_9, R.dimen.dp_4, false, R.dimen.dp_0);

    public final float widthRatio;
    public final boolean darkBackground;
    public final int height;
    public final int strokeWidth;
    public final int textSize;
    public final int horizontalPadding;
    public final boolean bold;
    public final int topMargin;

    ProgressTextStyle(float widthRatio, boolean darkBackground, int height, int strokeWidth, int textSize,
                      int horizontalPadding, boolean bold, int topMargin) {
        this.widthRatio = widthRatio;
        this.darkBackground = darkBackground;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.textSize = textSize;
        this.horizontalPadding = horizontalPadding;
        this.bold = bold;
        this.topMargin = topMargin;
    }
}
