package u2;

/** EventBus event: all the user's data was deleted. */
public final class DataResetEvent {
}
