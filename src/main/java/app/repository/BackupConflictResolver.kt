package app.repository

import android.content.Context

/** Decides a text setting that both the device and the backup hold. */
class BackupConflictResolver private constructor() {
    /** True when the backup's value of [entry] agrees with the device's (nothing to do). */
    fun resolve(context: Context, entry: Map.Entry<String, String>, local: Map<String, String>): Boolean =
        local[entry.key] == entry.value

    companion object {
        private val instance = BackupConflictResolver()

        @JvmStatic
        fun getInstance(context: Context): BackupConflictResolver = instance
    }
}
