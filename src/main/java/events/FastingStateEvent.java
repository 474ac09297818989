package events;

/** A change of the fasting state: {@code type} 1 started, 3 finished, 5 eating window, 7 plan changed (to {@code planId}). */
public final class FastingStateEvent {
    public final int type;
    public final int planId;

    public FastingStateEvent(int type, int planId) {
        this.type = type;
        this.planId = planId;
    }
}
