package events;

/**
 * EventBus event (ResultActivity): a fasting record was saved or edited. dateCode is the day of the
 * record's end (DateHelpers.DateHelper.toDateCode, yyyyMMdd); refresh asks the pages showing that day
 * to load it again. No page subscribes yet (the daily page listens to events.DateSelectEvent).
 */
public final class RecordChangedEvent {
    public final long dateCode;
    public final boolean refresh;

    public RecordChangedEvent(long dateCode, boolean refresh) {
        this.dateCode = dateCode;
        this.refresh = refresh;
    }
}
