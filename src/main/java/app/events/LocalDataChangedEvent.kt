package app.events

/** Posted after the user's local data (plan, fasts, logs) has changed, e.g. for backup and widgets. */
class LocalDataChangedEvent
