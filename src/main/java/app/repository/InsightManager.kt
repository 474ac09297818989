package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import org.json.JSONArray
import org.json.JSONObject

/** The user's reading state of the learn articles (kept as JSON under "ps_insight_state"). */
class InsightManager private constructor() {

    /** The learn sections of the processing pages. */
    val config: app.ui2.InsightConfig.InsightSettings
        get() = app.ui2.InsightConfig.settings

    /** A page loaded its insight list; true when it holds articles. */
    fun update(context: Context, list: List<app.model.InsightItem>): Boolean = list.isNotEmpty()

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

    /** The reader's insight level and the insights it unlocked. */
    class InsightProgress(var level: Int = 0, val unlockedIds: ArrayList<Int> = ArrayList())

    fun loadProgress(context: Context): InsightProgress {
        val progress = InsightProgress()
        try {
            val obj = JSONObject(PreferenceStore2.getInstance(context).getString(PROGRESS_KEY, "{}"))
            progress.level = obj.optInt("level")
            val ids = obj.optJSONArray("unlocked")
            if (ids != null) for (i in 0 until ids.length()) progress.unlockedIds.add(ids.getInt(i))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return progress
    }

    /** Merges the backup's insight data into the stored state: stored entries stay, missing ones are taken. */
    fun mergeBackup(context: Context, incoming: JSONObject): JSONObject {
        val store = PreferenceStore2.getInstance(context)
        val local = try { JSONObject(store.getString(KEY, "{}")) } catch (e: Exception) { JSONObject() }
        for (key in incoming.keys()) if (!local.has(key)) local.put(key, incoming.get(key))
        store.putString(KEY, local.toString())
        return local
    }
    /** The learn articles of the sections [sectionIds], as insight cards, for the list [filter]. */
    fun getShowList(context: Context, sectionIds: List<Int>, filter: InsightFilter): ArrayList<app.model.InsightItem> {
        val result = ArrayList<app.model.InsightItem>()
        for (item in data.LearnRepository.Companion.getInstance().data.insights) {
            if (item.section in sectionIds) {
                val cover = app.model.InsightItem.Page(id = item.id, image = item.imageUrl, title = app.model.InsightItem.TextRun(item.title),
                    lines = arrayListOf(arrayListOf(app.model.InsightItem.TextRun(item.content))))
                result.add(app.model.InsightItem(id = item.id, pages = arrayListOf(cover), coverPage = cover))
            }
        }
        return result
    }

    /** As [getShowList]. */
    fun loadItems(context: Context, sectionIds: List<Int>, filter: InsightFilter): ArrayList<app.model.InsightItem> =
        getShowList(context, sectionIds, filter)

    companion object {
        private const val PROGRESS_KEY = "ps_insight_progress"

        @JvmStatic
        fun saveProgress(context: Context, progress: InsightProgress) {
            val obj = JSONObject().put("level", progress.level).put("unlocked", JSONArray(progress.unlockedIds))
            PreferenceStore2.getInstance(context).putString(PROGRESS_KEY, obj.toString())
        }

        private const val KEY = "ps_insight_state"
        private val instance = InsightManager()

        @JvmStatic
        fun getInstance(): InsightManager = instance

        /** The cards of [list] without a second card of the same article. */
        @JvmStatic
        fun removeDuplicates(list: List<app.model.InsightItem>): ArrayList<app.model.InsightItem> =
            ArrayList(list.distinctBy { it.getID() })

        /** The cards a list shows: each article once. */
        @JvmStatic
        fun toDisplayList(list: List<app.model.InsightItem>): ArrayList<app.model.InsightItem> = removeDuplicates(list)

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
