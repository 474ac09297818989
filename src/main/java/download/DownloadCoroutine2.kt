/*
 * Downloads one cloud recipe entry into app storage and, when the cached copy checks out, records
 * it as done. File names come from the Base64-encoded cache key. One of two fetch methods is
 * tried, with the other as fallback, and the file is then moved into the cache directory. Finished
 * entries are persisted as JSON on the main dispatcher, and every path ends by removing the item
 * from the helper's shared pending list.
 */
package download

import app.encoding.Base64Helper
import android.content.Context
import app.analytics.EventLogger
import app.paths.PathBuilder as KeyFormatter
import app.repository.AppSettings
import app.texture.KeyBuilder
import app.text.Strings
import app.format.TextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.files.FileMover as FileCopier
import download.RecipeCache as CloudRecipeDownloadHelper
import java.io.File

class DownloadCoroutine2(private val context: Context, private val item: CloudRecipeDownloadHelper.ConfigEntry, private val helper : CloudRecipeDownloadHelper) {
    suspend fun download() {
        // Both recipeName and imageName below are built from this one fileName, so whichever fetch
        // succeeds writes to the same target path.
        val fileName = TextFormatter.format("", "", Base64Helper.encode(item.cacheKey()))
        val recipeName: String = KeyBuilder.build("", "", fileName, StringBuilder())

        val imageName = KeyBuilder.build("", "", fileName, StringBuilder())

        val sb3 = KeyBuilder.build("", "", File.separator, StringBuilder().append(context.filesDir).append(File.separator))
        val recipeDir = KeyBuilder.build("", "", File.separator, Base64Helper.encode(sb3))

        // Ensure output directory exists
        File(recipeDir).apply {
            // mkdirs is retried once if the first call leaves the directory missing, and its
            // return values are not checked.
            if (!exists()) { mkdirs(); if (!exists()) mkdirs() }
        }

        EventLogger.trackCloudRecipeDownload(context, Base64Helper.encode(item.cacheKey()).append(Strings.decode("", "")).toString())
        // The setting only picks which fetch runs first. The other runs only if the first fails,
        // so there are at most two network attempts.
        val downloadResult = if (AppSettings.isEnabled(context)) {
            var res = CloudRecipeDownloadHelper.fetchRecipe(context, item.cacheKey(), recipeName, KeyFormatter.format(recipeDir, fileName), Strings.decode("", ""))
            if (!res.success) {
                res = CloudRecipeDownloadHelper.fetchImage(context, item.cacheKey(), imageName, KeyFormatter.format(recipeDir, fileName), Strings.decode("", ""))
            }
            res
        } else {
            var res = CloudRecipeDownloadHelper.fetchImage(context, item.cacheKey(), imageName, KeyFormatter.format(recipeDir, fileName), Strings.decode("", ""))
            if (!res.success) {
                res = CloudRecipeDownloadHelper.fetchRecipe(context, item.cacheKey(), recipeName, KeyFormatter.format(recipeDir, fileName), Strings.decode("", ""))
            }
            res
        }

        // A failed download leaves pending without being added to the id configs.
        if (!downloadResult.success) {
            helper.pending.remove(item)
            return
        }

        val downloadedFilePath = KeyFormatter.format(recipeDir, fileName)
        val downloadedFile = File(downloadedFilePath)

        // Fall back to the file length when the size is unknown
        try {
            // A negative size counts as unknown and is replaced by the file's byte count. For
            // example, a size of -1 for a 2048-byte file becomes 2048.
            if (downloadResult.size < 0L) downloadResult.size = downloadedFile.length()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Ensure cache directory exists
        val cacheDirPath = CloudRecipeDownloadHelper.getCacheDir(context)
        File(cacheDirPath).apply {
            if (!exists()) { mkdirs(); if (!exists()) mkdirs() }
        }

        // Copy into the cache directory
        val copySuccess = FileCopier.move(downloadedFile, File(cacheDirPath))

        // The move result decides which event is logged, but the entry is recorded only when the
        // cache check below also passes.
        if (copySuccess) {
            EventLogger.trackCloudRecipeDownload(context, Base64Helper.encode(item.cacheKey()).append(Strings.decode("", "")).toString())
            if (CloudRecipeDownloadHelper.isCacheComplete(context, item, downloadResult.size)) {
                EventLogger.trackCloudRecipeDownload(context, Base64Helper.encode(item.cacheKey()).append(Strings.decode("", "")).toString())
                // The id config list is changed and serialized on the main dispatcher. The JSON
                // maps each recipeId to its version, and put overwrites repeated keys, so entries
                // (5, v1) and (5, v2) persist as {"5": v2}.
                withContext(Dispatchers.Main) {
                    helper.getIdConfigs().add(item)
                    val json = JSONObject()
                    for (entry in helper.getIdConfigs()) {
                        json.put(entry.recipeId.toString(), entry.version)
                    }
                    CloudRecipeDownloadHelper.PrefsStore.getInstance(context).putString(
                        Strings.decode("", ""),
                        json.toString()
                    )
                }
            }
        } else {
            EventLogger.trackCloudRecipeDownload(context, Base64Helper.encode(item.cacheKey()).append(Strings.decode("", "")).toString())
        }

        // Reached after a failed move or a failed cache check too, so the item always leaves
        // pending even when it was never recorded.
        helper.pending.remove(item)
    }
}
