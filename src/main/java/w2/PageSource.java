package w2;

/** How a hunger page was opened: on its own, or to hand a picked record back (FOR_RESULT). */
public enum PageSource {
    DEFAULT,
    FOR_RESULT
}
