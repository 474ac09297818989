package repository

/**
 * Gap of the first commit, written from its caller (`app/explore/click/PlanActionHandler` kind 1, another version's
 * recipe load result, which nothing creates): the time that the days of the recipe plan are counted from ([now]),
 * and one labelled day of the plan ([Entry]).
 */
open class Clock {
    open fun now(): Long = System.currentTimeMillis()

    class Entry(val meals: ArrayList<*>, val label: String)
}
