package model;

/** How the user reads the clock: 24 hours, or 12 hours with AM/PM. */
public enum HourFormat {
    HOUR_24,
    HOUR_12;

    /** The same formats, under the names the last meal page uses. */
    public static final HourFormat H24 = HOUR_24;
    public static final HourFormat H12 = HOUR_12;
}
