package events;

/** Asks the main screen to start the fasting processing service. */
public final class StartServiceEvent {
}
