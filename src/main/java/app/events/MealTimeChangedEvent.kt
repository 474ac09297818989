package app.events

/** EventBus event: the user's usual meal times changed. */
class MealTimeChangedEvent
