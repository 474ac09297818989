package events

/** EventBus event: refresh the daily page's timeline card. */
class TimelineRefreshEvent
