package shared;

/** Event-bus message: some of the user's settings changed; {@code flags} says which. */
public final class SettingsChangedEvent {
    public static final int HEIGHT = 2;
    public static final int WEIGHT_GOAL = 4;
    public static final int WEIGHT = 8;
    public static final int GENDER = 32;
    public static final int AGE = 64;
    public static final int GOAL = 128;
    /** Everything may have changed (such as the unit system). */
    public static final int ALL = -1;

    public final int flags;

    public SettingsChangedEvent(int flags) {
        this.flags = flags;
    }

    public boolean isAllChanged() {
        return this.flags == ALL;
    }

    public boolean isFullUpdate() {
        return isAllChanged();
    }
}
