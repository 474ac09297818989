package model;

import priritix.zero.fastingtracker.weightloss.R;

/** The user's gender as the profile shows it. */
public enum GenderType {
    MALE(R.string.male),
    FEMALE(R.string.female),
    NON_BINARY(R.string.non_binary);

    /** The third choice under the name the settings use for it. */
    public static final GenderType OTHER = NON_BINARY;

    /** The name shown for it. */
    public final int labelRes;

    GenderType(int labelRes) {
        this.labelRes = labelRes;
    }
}
