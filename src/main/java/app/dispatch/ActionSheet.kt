package app.dispatch

/** An action sheet of the app; its listener hears when the sheet's action runs. */
class ActionSheet {

    /** Told by the sheet's posted task that the action runs (`FragmentActionRunnable` kind 1). */
    interface ActionSheetListener {
        fun onAction()
    }
}
