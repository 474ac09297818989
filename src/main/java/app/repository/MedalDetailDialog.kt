package app.repository

import android.content.Context

/** Initial value of AppPreferences2.userTimeFormat: the saved time format, else the system's. */
class MedalDetailDialog(private val prefs: AppPreferences2, private val context: Context) : () -> Any? {
    override fun invoke(): Any? = AppPreferences2.readTimeFormat(context)
}
