package app.events

/** EventBus event: synced data (such as a newer weekly plan) was saved locally. */
class DataSyncedEvent
