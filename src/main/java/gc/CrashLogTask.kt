package gc

import android.content.Context
import f4.LogWriter
import java.io.File

/** Moves a crash saved as last_crash.txt in the last run into the log. */
class CrashLogTask(private val context: Context) : Runnable {
    override fun run() {
        val file = File(context.filesDir, CRASH_FILE)
        if (file.exists()) {
            LogWriter.write(context, "last crash:\n" + file.readText())
            file.delete()
        }
    }

    companion object {
        const val CRASH_FILE = "last_crash.txt"
    }
}
