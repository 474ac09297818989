package events

/** EventBus event: the user's setup state changed (the daily page shows or hides its setup entry). */
class SetupStateEvent
