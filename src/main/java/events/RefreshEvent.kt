package events

/** Posted when the screens showing the current fast should refresh. */
class RefreshEvent
