package app.ui.lookup

/**
 * An action reported by a list row to its host: [action] says what (for the meal-type picker, the meal
 * type picked), [data] what it carries. Gap of the first commit, written from its caller
 * (`views/galnevel/GalneVelMealTypeSlectView`).
 */
interface ActionRouter {
    fun onAction(action: Int, data: Any?)
}
