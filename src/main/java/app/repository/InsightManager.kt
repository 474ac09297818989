package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONArray
import org.json.JSONObject

/** The user's reading state of the learn articles (kept as JSON under "ps_insight_state"). */
class InsightManager private constructor() {

    /** Which articles were shown, read and are today's, and the page the user left each one at. */
    class InsightState {
        val todayInsightList = ArrayList<Int>()
        val readList = LinkedHashSet<Int>()
        val todayReadSet = LinkedHashSet<Int>()
        val showList = LinkedHashSet<Int>()
        val lastQuitIndexMap = HashMap<Int, Int>()
    }

    fun loadState(context: Context): InsightState {
        val state = InsightState()
        val json = PreferenceStore2.getInstance(context).getString(KEY, "")
        if (json.isEmpty()) return state
        try {
            val obj = JSONObject(json)
            fun ints(name: String, into: MutableCollection<Int>) {
                val array = obj.optJSONArray(name) ?: return
                for (i in 0 until array.length()) into.add(array.getInt(i))
            }
            ints("today", state.todayInsightList)
            ints("read", state.readList)
            ints("today_read", state.todayReadSet)
            ints("show", state.showList)
            val quit = obj.optJSONObject("quit")
            quit?.keys()?.forEach { key -> state.lastQuitIndexMap[key.toInt()] = quit.getInt(key) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return state
    }

    companion object {
        private const val KEY = "ps_insight_state"
        private val instance = InsightManager()

        @JvmStatic
        fun getInstance(): InsightManager = instance

        @JvmStatic
        fun saveState(context: Context, state: InsightState) {
            val obj = JSONObject()
            obj.put("today", JSONArray(state.todayInsightList))
            obj.put("read", JSONArray(state.readList))
            obj.put("today_read", JSONArray(state.todayReadSet))
            obj.put("show", JSONArray(state.showList))
            val quit = JSONObject()
            for ((id, index) in state.lastQuitIndexMap) quit.put(id.toString(), index)
            obj.put("quit", quit)
            PreferenceStore2.getInstance(context).putString(KEY, obj.toString())
        }
    }
}
