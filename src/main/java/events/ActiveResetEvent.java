package events;

/** Tells the screens that the active fasting data was reset; {@code type} says what happened (10: data restored). */
public final class ActiveResetEvent {
    public final int type;

    public ActiveResetEvent(int type) {
        this.type = type;
    }
}
