package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONObject

/** The habit data part of the backup (kept as JSON under "ps_hbd"). */
object HabitRepository {
    /** Merges the backup's habits into the stored ones: stored entries stay, missing ones are taken. */
    @JvmStatic
    fun mergeBackup(context: Context, incoming: JSONObject): JSONObject {
        val store = PreferenceStore2.getInstance(context)
        val local = try { JSONObject(store.getString("ps_hbd", "{}")) } catch (e: Exception) { JSONObject() }
        for (key in incoming.keys()) if (!local.has(key)) local.put(key, incoming.get(key))
        store.putString("ps_hbd", local.toString())
        return local
    }
}
