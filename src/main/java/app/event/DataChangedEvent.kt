package app.event

/** Posted on the EventBus when synced data changed; [types] names the kinds of data (20: weights). */
class DataChangedEvent(val types: IntArray)
