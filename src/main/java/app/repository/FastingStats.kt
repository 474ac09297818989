package app.repository

import app.model.HungerDayRecord

/** The water history of a range of days, with today's intake and goal. */
class FastingStats {
    val fastingRecords: ArrayList<HungerDayRecord> = ArrayList()
    /** Today's intake. */
    var fastedDays: Int = 0
    /** Today's goal. */
    var totalFasted: Int = 0
    /** The largest daily intake of the range. */
    var maxAmount: Int = 0
}
