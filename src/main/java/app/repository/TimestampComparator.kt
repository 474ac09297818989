package app.repository

import app.model.HungerLog

/** Orders hunger logs from the newest date to the oldest. */
class TimestampComparator : Comparator<HungerLog> {
    override fun compare(first: HungerLog, second: HungerLog): Int = compareValues(second.date, first.date)
}
