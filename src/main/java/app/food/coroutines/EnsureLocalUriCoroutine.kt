/*
 * Resolves an image URL to a content Uri for a local copy, returning null when the URL has neither
 * known prefix, when anything throws, or when the copy is 100 bytes or less. A file name is
 * derived from the URL first. An existing copy in the app files or cache directory is reused.
 * Otherwise the file is fetched into the app files directory, through Glide or
 * FoodImageHelper.requestRemoteFile depending on the prefix.
 */
package app.food.coroutines

import android.content.Context
import android.net.Uri
import app.food.coroutines.FoodNetworkApi as FoodImageHelper
import com.bumptech.glide.Glide
import java.io.File
import textcodec.Strings.obf

class EnsureLocalUriCoroutine(
    private val url: String,
    private val context: Context
) {
    suspend operator fun invoke(): Uri? {
        return try {
            val fileName = if (url.startsWith(obf("Egxw9PoBfa3UwWv0S28B", "DjzP2hcEm6U96pPM619g"))) {
                FoodImageHelper.lastPathSegment(url)
            } else if (url.startsWith(obf("eixVjRqAy4oqI5AsP96T", "Up22e6HNcTZegndSwWEn"))) {
                // Dropping the query keeps the name stable, e.g. ".../img/a.jpg?w=1" gives
                // "a.jpg"; a URL ending in '/' falls back to a time-based name, which never
                // matches an earlier copy.
                val cleanUrl = url.substringBefore('?')
                cleanUrl.substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() + obf("yKKJ1qSYbwMegun8ISLO", "qgtPAqHQ5CwHOEdw9tzx") }
            } else {
                // Returns null from invoke itself, skipping the lookup and download.
                return null
            }

            // Reuse a copy that is already stored locally.
            val appFilesPath = FoodImageHelper.getAppFilesPath(context)
            val cacheDirPath = FoodImageHelper.getCacheDirPath(context)
            val expectedFiles = listOf(File(appFilesPath, fileName), File(cacheDirPath, fileName))
            // The app files copy wins because find returns the first match in list order.
            val existingFile = expectedFiles.find { it.exists() && it.length() > 100 }
            if (existingFile != null) {
                return FoodImageHelper.getFileUri(context, existingFile)
            }

            val dest = File(FoodImageHelper.getAppFilesPath(context), fileName)
            // On the Glide path success is set to true, so a failed fetch or copy only shows up as
            // an exception caught below.
            val success = if (!url.startsWith(obf("0jm4YjzGtvMqGk7In6g5", "uIosIdzIYlhDoVs8reCK"))) {
                Glide.with(context).downloadOnly()
                    .load(url)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                    .get()
                    .let { it.copyTo(dest, true) }
                true
            } else {
                FoodImageHelper.requestRemoteFile(context, url, dest) as Boolean
            }

            if (success && dest.exists() && dest.length() > 100) {
                FoodImageHelper.getFileUri(context, dest)
            } else null
        } catch (e: Throwable) {
            null
        }
    }
}
