package l3;

/** When the user usually exercises, as answered on the guide's exercise page (DEFAULT until answered). */
public enum ExerciseTimeOption {
    DEFAULT,
    MORNING,
    AFTERNOON,
    EVENING,
    NO_FIXED_TIME
}
