package events

/** EventBus event: the data stored under [key] changed; [data] is the changed item. */
class DataChangeEvent(@JvmField val key: String, @JvmField val data: Any?)
