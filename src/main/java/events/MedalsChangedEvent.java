package events;

/** Posted on the EventBus when medals were earned or changed: the medal list reloads. */
public final class MedalsChangedEvent {
}
