package events

/** EventBus event: open the discover page. */
class OpenDiscoverEvent
