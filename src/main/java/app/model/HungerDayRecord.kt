package app.model

/** One day of the water history: its start [timestamp], a [type] (6: a day with no data yet) and what was drunk. */
class HungerDayRecord(var timestamp: Long = 0L, var type: Int = 0) {
    /** Water drunk that day, in the current capacity unit. */
    var amount: Int = 0
    /** Cups logged that day. */
    var count: Int = 0
    /** Cups logged beyond the day's goal. */
    var extraCount: Int = 0
    /** The day's water goal, in the current capacity unit. */
    var target: Int = 0
}
