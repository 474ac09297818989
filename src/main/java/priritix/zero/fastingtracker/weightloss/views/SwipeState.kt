package priritix.zero.fastingtracker.weightloss.views

/** How far a row of a SlideRecyclerView is swiped open. */
enum class SwipeState {
    FULLY_COVERED,
    REVEALING,
    FULLY_REVEALED;

    companion object {
        /** The names the food search list uses. */
        @JvmField
        val LEFT = FULLY_COVERED

        @JvmField
        val RIGHT = REVEALING

        @JvmField
        val MIDDLE = FULLY_REVEALED
    }
}
