package app.repository

import java.util.Calendar

/**
 * Sets two fields of the calendar (the streak checks set SECOND and MILLISECOND, to the first or last moment of
 * the minute) and gives its time in milliseconds.
 */
fun Calendar.toMillis(field: Int, value: Int, otherField: Int, otherValue: Int): Long {
    set(field, value)
    set(otherField, otherValue)
    return timeInMillis
}
