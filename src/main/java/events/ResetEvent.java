package events;

/**
 * EventBus event (ResultActivity, after a plan's last fast was finished and saved): the fasting
 * state was reset for the next round. No page subscribes yet (events.RefreshEvent is what the
 * current-fast screens listen to).
 */
public final class ResetEvent {
    public ResetEvent() {
    }
}
