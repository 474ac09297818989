/*
 * Handles the end of a backup task. On success it sets the controller's state to SUCCESS, saves
 * that state's name in preferences, sets the first-login flag from shouldRestore() and records a
 * success event. On failure it only records an error that carries the task's exception.
 */
package app.backup

import app.repository.AppPreferences2
import backup.BackupController
import app.state.BackupState
import app.text.Strings
import app.ui2.PreferenceStore2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class BackupTaskCompleteListener(private val controller: BackupController) :
    OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val context = controller.activity
            controller.state = BackupState.SUCCESS
            val sp = PreferenceStore2.PreferencesFactory.create(context)
            sp.putString(
                "",
                controller.state.name
            )
            // The first-login flag is the inverse of shouldRestore(): a pending restore keeps it
            // true, and otherwise it is cleared.
            if (!controller.shouldRestore()) {
                AppPreferences2.instanceProvider.get(context).setFirstLogin(context, false)
            } else {
                AppPreferences2.instanceProvider.get(context).setFirstLogin(context, true)
            }
            controller.analytics.trackSuccess()
        } else {
            controller.analytics.trackError(
                Strings.decode("", "") + task.exception
            )
        }
    }
}
