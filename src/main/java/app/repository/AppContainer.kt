package app.repository

import android.content.Context
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.plan.FastingPlan
import app.ui.lookup.ViewLookup6

/** The user's plan level, read once from the preferences ("ps_ugn", else the older "ps_ug"). */
class AppContainer private constructor(context: Context) {
    val applicationContext: Context = context.applicationContext

    private val plan: Lazy<Any?> = lazy(ViewLookup6(this, 16))

    /** The plan level the user has (DEFAULT when none was stored). */
    fun currentPlan(): FastingPlan = plan.value as FastingPlan? ?: FastingPlan.DEFAULT

    /** The unit that the user weighs in (kept by the user's data store). */
    fun getDefaultUnit(context: Context): app.model.WeightUnit =
        priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(context).getDefaultUnit(context)

    /** The user's age in years (0 before it is given), where the age picker starts. */
    fun getNumberValue(): Int =
        util.PropertyReader.getValue(data.AppSettings.get(applicationContext).age, data.AppSettings.delegatedProperties[1]) ?: 0

    /** The app's theme (kept by the user's profile store). */
    val themeType get() = UserProfileStore.getInstance(applicationContext).themeType

    /** Whether the app is shown in its dark theme. */
    val isDarkTheme: Boolean get() = UserProfileStore.getInstance(applicationContext).isDarkTheme()

    /** The same context as [applicationContext]. */
    val appContext: Context get() = applicationContext

    // The user's profile as the backup restore (SyncManager.initialize) reads it back from the preferences.
    var userGoal: model.GuideGoal? = null
    var userAge: Int = 0
    var isDailyDataSplit: Boolean = true
    var focusAreas: ArrayList<l3.GuideOption> = ArrayList()
    var healthGoals: ArrayList<priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType> = ArrayList()
    var lifestyleGoals: ArrayList<priritix.zero.fastingtracker.weightloss.data.enumerate.MotivateType> = ArrayList()
    var lastWeeklyPlanType: FastingPlanType? = null
    var lastQuickPlanType: FastingPlanType? = null
    var timeFormat: priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat? = null
    var startReminderTime: Int = -1
    var endReminderTime: Int = -1
    var planSettings: HashMap<FastingPlanType, PlanSettingEntry> = HashMap()

    /** Reads the plans' saved settings back ("pc_msfm"); the restore fills the other fields. */
    fun loadProfile(context: Context) {
        planSettings = parsePlanMap(app.ui2.PreferenceStore2.getInstance(context).getString("pc_msfm", ""))
    }

    /** Merges the backup's profile part into the stored one ("ps_upd"): stored entries stay, missing ones are taken. */
    fun mergeProfile(context: Context, incoming: org.json.JSONObject): org.json.JSONObject = mergeStored(context, "ps_upd", incoming)

    /** Merges the backup's custom plans into the stored ones ("ps_ucp") the same way. */
    fun mergeCustomPlans(incoming: org.json.JSONObject): org.json.JSONObject = mergeStored(applicationContext, "ps_ucp", incoming)

    private fun mergeStored(context: Context, key: String, incoming: org.json.JSONObject): org.json.JSONObject {
        val store = app.ui2.PreferenceStore2.getInstance(context)
        val local = try { org.json.JSONObject(store.getString(key, "{}")) } catch (e: Exception) { org.json.JSONObject() }
        for (name in incoming.keys()) if (!local.has(name)) local.put(name, incoming.get(name))
        store.putString(key, local.toString())
        return local
    }

    companion object {
        /** The one container (the same as [AppSettingsFactory.getInstance]). */
        @JvmStatic
        fun getInstance(context: Context): AppContainer = AppSettingsFactory.getInstance(context)

        /** The plans' saved settings from their JSON text (plan type name to updated time and setting). */
        @JvmStatic
        fun parsePlanMap(text: String): HashMap<FastingPlanType, PlanSettingEntry> {
            val map = HashMap<FastingPlanType, PlanSettingEntry>()
            try {
                val json = org.json.JSONObject(text)
                for (key in json.keys()) {
                    val type = FastingPlanType.values().firstOrNull { it.name == key } ?: continue
                    val item = json.getJSONObject(key)
                    map[type] = PlanSettingEntry(item.optLong("updated_at"), item.optString("setting"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return map
        }

        /** The plans' settings as JSON text, and kept as the current ones ("pc_msfm"). */
        @JvmStatic
        fun serializePlanMap(context: Context, map: HashMap<FastingPlanType, PlanSettingEntry>): String {
            val json = org.json.JSONObject()
            for ((type, entry) in map) {
                json.put(type.name, org.json.JSONObject().put("updated_at", entry.updatedAt).put("setting", entry.setting))
            }
            val text = json.toString()
            app.ui2.PreferenceStore2.getInstance(context).putString("pc_msfm", text)
            return text
        }
    }

    object AppSettingsFactory {
        @Volatile
        private var instance: AppContainer? = null

        @JvmStatic
        fun getInstance(context: Context): AppContainer =
            instance ?: synchronized(this) { instance ?: AppContainer(context).also { instance = it } }

        /** The one container, as the weight widget asks for it. */
        @JvmStatic
        fun create(context: Context): AppContainer = getInstance(context)
    }
}
