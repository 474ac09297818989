package download

import android.content.Context
import app.model.Template
import app.strings.Strings
import app.analytics.Logger
import org.json.JSONArray

class CheckDataCoroutine(
    private val helper: CloudRecipeDownloadHelper,
    private val recipes: ArrayList<Template>,
    private val context: Context,
    private val jsonArray: JSONArray,
    private val pending: ArrayList<CloudRecipeDownloadHelper.ConfigEntry>,
    private val toRemove: ArrayList<CloudRecipeDownloadHelper.ConfigEntry>
) {
    fun run() {
        helper.recipes.clear()
        helper.recipes.addAll(recipes)
        CloudRecipeDownloadHelper.PrefsStore.getInstance(context)
            .putString(Strings.decode("", ""), jsonArray.toString())

        helper.storedConfigs.value.clear()
        helper.storedConfigs.value.addAll(pending)
        CloudRecipeDownloadHelper.PrefsStore.getInstance(context)
            .putString(
                Strings.decode("", ""),
                CloudRecipeDownloadHelper.toJson(helper.storedConfigs.value)
            )
        Logger.log(Strings.decode("", "") + pending)

        helper.idConfigs.removeAll(toRemove)
        CloudRecipeDownloadHelper.PrefsStore.getInstance(context)
            .putString(Strings.decode("", ""), CloudRecipeDownloadHelper.toJson(helper.idConfigs))
    }
}
