/*
 * Swaps in a fresh recipe list and a fresh stored-config list on the helper, writing each to the
 * prefs store right after its in-memory update. It then removes the given entries from the id
 * config list and writes what is left.
 */
package download

import android.content.Context
import download.RecipeCache as CloudRecipeDownloadHelper
import app.model.Template
import app.text.Strings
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
    /**
     * Each list is cleared before addAll, so its contents end up exactly equal to the constructor
     * argument, duplicates included.
     */
    fun run() {
        helper.getRecipes().clear()
        helper.getRecipes().addAll(recipes)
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

        // removeAll drops every element equal to any entry in toRemove, so repeated copies of an
        // entry are all removed.
        helper.getIdConfigs().removeAll(toRemove)
        CloudRecipeDownloadHelper.PrefsStore.getInstance(context)
            .putString(Strings.decode("", ""), CloudRecipeDownloadHelper.toJson(helper.getIdConfigs()))
    }
}
