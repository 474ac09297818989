package w2;

/** Whether the system lets the app post notifications, as found on a launch. */
public enum DefaultSetting {
    ENABLED,
    DISABLED
}
