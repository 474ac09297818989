package l3;

/**
 * A health answer the user can tick in the guide (several at once): men over 18, women, under 18,
 * hypertension, muscular loss, GERD, low blood pressure, blood sugar, others. The best-way-for-you
 * page titles itself after the first one ticked.
 */
public enum GuideOption {
    OPTION_1,
    OPTION_2,
    OPTION_3,
    OPTION_4,
    OPTION_5,
    OPTION_6,
    OPTION_7,
    OPTION_8,
    OPTION_9;

    /** The same answers, under the names the activity page uses. */
    public static final GuideOption a = OPTION_1;
    public static final GuideOption b = OPTION_2;
    public static final GuideOption c = OPTION_3;
    public static final GuideOption d = OPTION_4;
    public static final GuideOption e = OPTION_5;
    public static final GuideOption f = OPTION_6;
    public static final GuideOption g = OPTION_7;
    public static final GuideOption h = OPTION_8;
    public static final GuideOption i = OPTION_9;
}
