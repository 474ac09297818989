package app.deeplink.bridge

/** A value with its [time] (unset: Long.MIN_VALUE + 1), which `DynamicLinkHelper.apply` reads. */
class TimedValue(@JvmField val time: Long)
