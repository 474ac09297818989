package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter

/** An action sheet of the app; its listener hears when the sheet's action runs. */
class ActionSheet {

    /** Told by the sheet's posted task that the action runs (`FragmentActionRunnable` kind 1). */
    interface ActionSheetListener {
        fun onAction()

        /** The session that the sheet's action holds open; closed when the sheet goes (`app/jalribex/RunnableTask` kind 1). */
        val session: AutoCloseable?

        /** The action's result; null while it has none, and then the action is cancelled. */
        val result: Any?

        /** Completes the future of the sheet's action. */
        val completer: CallbackToFutureAdapter.Completer<*>
    }
}
