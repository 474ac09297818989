package events

/** EventBus event: redraw the daily page's week strip. */
class WeekRefreshEvent
