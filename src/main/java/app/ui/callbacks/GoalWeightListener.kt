package app.ui.callbacks

/** The goal weight dialog's save button reaches the body-data page through this name. */
typealias GoalWeightListener = GoalWeightDialogCoroutine.GoalWeightListener
