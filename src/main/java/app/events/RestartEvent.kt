package app.events

/** EventBus event: the app restarts from the splash (the settings page after a sync, SettingRestartHandler). */
class RestartEvent
