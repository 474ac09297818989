package app.ui2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/** Settings worked out once per run. */
object InsightConfig {
    /** Whether the user's region weighs in imperial units: -1 not yet known, 0 no, 1 yes. */
    @JvmField
    var imperialRegion: Int = -1

    /** The app's version code. */
    @JvmStatic
    fun getAppVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /** Copies the content at the uri into the file. */
    @JvmStatic
    fun copyUriToFile(resolver: ContentResolver, uri: Uri, file: File) {
        resolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
