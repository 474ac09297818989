package i3;

import java.util.List;

import u2.PlanConstants;

/** Names of the analytics user properties (the same list as {@link PlanConstants#NAMES}). */
public final class Constants {
    public static final List<String> keys = PlanConstants.NAMES;

    /** The same names, as the exercise page calls them. */
    public static final List<String> PREF_KEYS = keys;
    public static final List<String> KEYS = keys;

    private Constants() {
    }
}
