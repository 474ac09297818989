package events

/** EventBus event: rebuild the daily page's card list. */
class ListRefreshEvent
