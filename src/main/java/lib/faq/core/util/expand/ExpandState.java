package lib.faq.core.util.expand;

/** Which FAQ card is open, and which one was just closed (it animates once), or -1. */
public final class ExpandState<VH> {
    public int expandedPosition = -1;
    public int collapsingPosition = -1;
}
