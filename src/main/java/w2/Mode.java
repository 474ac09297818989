package w2;

/** How the user fasts: a fixed daily window, or alternate days. */
public enum Mode {
    STANDARD,
    ALTERNATE
}
