package app.ui2

import app.ui3.BackupUploadTask
import java.util.TimerTask

/** The backup download took too long: it is cancelled. */
class TimeoutTask(private val task: BackupUploadTask) : TimerTask() {
    override fun run() {
        task.cancel()
    }
}
