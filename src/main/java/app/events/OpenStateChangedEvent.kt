package app.events

/** Posted when the app's open switch (AppPreferences2.isAppOpened) has changed. */
class OpenStateChangedEvent
