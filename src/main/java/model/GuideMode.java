package model;

/** The gender the user gave in the guide, with the text of its picker entry. */
public enum GuideMode {
    MALE(priritix.zero.fastingtracker.weightloss.R.string.male),
    FEMALE(priritix.zero.fastingtracker.weightloss.R.string.female),
    OTHER(priritix.zero.fastingtracker.weightloss.R.string.gender_other);

    /** The same answers, under the names the activity page uses. */
    public static final GuideMode a = MALE;
    public static final GuideMode b = FEMALE;

    /** The two answers that the X guide's commitment page tells apart from the rest (which is which is a guess). */
    public static final GuideMode INTENSE = FEMALE;
    public static final GuideMode MODERATE = MALE;

    public final int labelRes;

    GuideMode(int labelRes) {
        this.labelRes = labelRes;
    }
}
