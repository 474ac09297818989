package binding

/** Exports the shown share card as a picture (a long press on the card). */
interface DayClickListener {
    fun export2Pic()
}
