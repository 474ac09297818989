package app.repository

import android.content.Context
import app.settings.PlanType
import app.settings.UserTag
import app.ui2.PreferenceStore2
import org.json.JSONArray

/** The user's food settings: the plan type that the food checks follow and the food tags the user picked. */
class UserPrefs private constructor(context: Context) {
    private val store = PreferenceStore2.getInstance(context)

    fun getPlanType(): PlanType {
        val name = store.getString(KEY_PLAN_TYPE, PlanType.NONE.name)
        return PlanType.values().firstOrNull { it.name == name } ?: PlanType.NONE
    }

    /** Tags are kept as a JSON array of {"id", "titleRes"} objects. */
    fun getUserTags(): List<UserTag> {
        val tags = ArrayList<UserTag>()
        try {
            val array = JSONArray(store.getString(KEY_USER_TAGS, "[]"))
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue
                tags.add(UserTag(obj.optInt("id"), obj.optInt("titleRes")))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tags
    }

    companion object {
        private const val KEY_PLAN_TYPE = "ps_food_plan_type"
        private const val KEY_USER_TAGS = "ps_food_user_tags"

        @Volatile
        private var instance: UserPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): UserPrefs =
            instance ?: synchronized(this) {
                instance ?: UserPrefs(context.applicationContext).also { instance = it }
            }
    }
}
