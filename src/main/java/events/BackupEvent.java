package events;

/** Asks the main screen to back the user's data up now. */
public final class BackupEvent {
}
