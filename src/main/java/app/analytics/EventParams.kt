package app.analytics

/** Values the analytics events compare with. */
object EventParams {
    object FoodLog {
        /** The event code that is logged even when it repeats (-1: none, as the pending-event code uses). */
        const val REACH_OPEN_ACCOMPANY_FRIEND_LEVEL = -1
    }
}
