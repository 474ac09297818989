package k4;

// Which part of a fast FastingDescriptionView describes.
public enum FastingDescriptionStyle {
    PREPARE,
    DURING,
    AFTER;

    // Names the processing pages use for the same parts.
    public static final FastingDescriptionStyle FASTING = DURING;
    public static final FastingDescriptionStyle PROCESSING = DURING;
    public static final FastingDescriptionStyle EATING = PREPARE;
    public static final FastingDescriptionStyle NOT_FASTING = PREPARE;
    public static final FastingDescriptionStyle FEEDING = PREPARE;
    public static final FastingDescriptionStyle WAITING = PREPARE;
    public static final FastingDescriptionStyle DONE = AFTER;
    public static final FastingDescriptionStyle FINISHED = AFTER;
    public static final FastingDescriptionStyle STANDARD = PREPARE;
    public static final FastingDescriptionStyle WEEKLY = PREPARE;
}
