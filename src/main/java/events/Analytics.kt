package events

/** Posted when the food reminder page closes (its settings may have changed). Gap of the first commit. */
class Analytics
