package app.events

/** EventBus event: the user chose another colour theme. */
class ThemeChangedEvent
