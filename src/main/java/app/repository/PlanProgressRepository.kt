package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONObject

/** The plans' progress part of the backup (kept as JSON under "ps_ppd"). */
class PlanProgressRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Merges the backup's progress into the stored one: stored entries stay, missing ones are taken. */
    fun merge(incoming: JSONObject): JSONObject {
        val store = PreferenceStore2.getInstance(appContext)
        val local = try { JSONObject(store.getString("ps_ppd", "{}")) } catch (e: Exception) { JSONObject() }
        for (key in incoming.keys()) if (!local.has(key)) local.put(key, incoming.get(key))
        store.putString("ps_ppd", local.toString())
        return local
    }

    companion object {
        @Volatile
        private var instance: PlanProgressRepository? = null

        @JvmStatic
        fun getInstance(context: Context): PlanProgressRepository =
            instance ?: synchronized(this) { instance ?: PlanProgressRepository(context).also { instance = it } }
    }
}
