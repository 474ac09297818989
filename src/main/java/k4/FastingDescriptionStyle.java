package k4;

// Which part of a fast FastingDescriptionView describes.
public enum FastingDescriptionStyle {
    PREPARE,
    DURING,
    AFTER
}
