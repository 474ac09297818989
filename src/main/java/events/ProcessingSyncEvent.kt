package events

/** EventBus event (sticky): the processing plan was synced and the page should save and show it again. */
class ProcessingSyncEvent
