package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONArray

/** The logged meals of each meal type (a JSON list per type, kept under "ps_mr_<type>"). */
class MealRecordRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** Adds the backup's records of [mealType] that the device lacks (same JSON text); returns them all. */
    fun importFromJson(backupText: String, mealType: MealKind): JSONArray {
        val store = PreferenceStore2.getInstance(appContext)
        val key = "ps_mr_" + mealType.name.lowercase()
        val local = try { JSONArray(store.getString(key, "[]")) } catch (e: Exception) { JSONArray() }
        val known = HashSet<String>()
        for (i in 0 until local.length()) known.add(local.get(i).toString())
        try {
            val incoming = JSONArray(backupText)
            for (i in 0 until incoming.length()) {
                val item = incoming.get(i)
                if (known.add(item.toString())) local.put(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        store.putString(key, local.toString())
        return local
    }

    /** The meals a record can belong to (the backup keeps one file each). */
    enum class MealKind {
        BREAKFAST,
        LUNCH,
        DINNER,
        SNACK
    }

    companion object {
        @Volatile
        private var instance: MealRecordRepository? = null

        @JvmStatic
        fun getInstance(context: Context): MealRecordRepository =
            instance ?: synchronized(this) { instance ?: MealRecordRepository(context).also { instance = it } }
    }
}
