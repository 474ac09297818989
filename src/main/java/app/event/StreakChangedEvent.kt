package app.event

/** Posted on the event bus when the streak page closes without going on, so that pages refresh the streak. */
class StreakChangedEvent
