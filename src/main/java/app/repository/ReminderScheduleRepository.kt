package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONObject

/** The reminder schedule part of the backup (kept as JSON under "ps_rsd"). */
class ReminderScheduleRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Merges the backup's schedule into the stored one: stored entries stay, missing ones are taken. */
    fun mergeBackup(incoming: JSONObject): JSONObject {
        val store = PreferenceStore2.getInstance(appContext)
        val local = try { JSONObject(store.getString("ps_rsd", "{}")) } catch (e: Exception) { JSONObject() }
        for (key in incoming.keys()) if (!local.has(key)) local.put(key, incoming.get(key))
        store.putString("ps_rsd", local.toString())
        return local
    }

    companion object {
        @Volatile
        private var instance: ReminderScheduleRepository? = null

        @JvmStatic
        fun getInstance(context: Context): ReminderScheduleRepository =
            instance ?: synchronized(this) { instance ?: ReminderScheduleRepository(context).also { instance = it } }
    }
}
