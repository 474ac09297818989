package app.common

/**
 * Gap of the first commit (no file holds it), written from its one use: the food log's delete action
 * (`page/galnevel/FoodLogActionRunnable`) is an [ActionSource.Listener] that a dialog's confirm button
 * hands on to (`app/dialog/DeleteConfirmDialog`).
 */
interface ActionSource {
    /** Told that the user confirmed the action. */
    interface Listener {
        fun onAction()
    }
}
