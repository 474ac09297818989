package m4;

/** How the plan grid shows its days: NORMAL marks the current time; PREVIEW shows a plan not yet started. */
public enum DisplayMode {
    NORMAL,
    PREVIEW
}
