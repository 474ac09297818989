package config;

/** Which meal a plan's eating window leaves out: none (DEFAULT), all but one (ONE_MEAL), or one of the three.
 * Pages pass it in an Intent extra (enums are Serializable). */
public enum FastingDefaults {
    DEFAULT,
    ONE_MEAL,
    SKIP_BREAKFAST,
    SKIP_LUNCH,
    SKIP_DINNER
}
