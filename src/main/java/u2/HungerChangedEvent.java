package u2;

/** Posted on the event bus when hunger records were added, edited or deleted; the hunger lists reload. */
public final class HungerChangedEvent {
}
