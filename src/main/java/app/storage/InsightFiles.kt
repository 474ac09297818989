package app.storage

import android.content.Context
import java.io.File

/** Where the learn articles' downloaded pictures are kept. */
object InsightFiles {
    /** The folder of the pictures of article page [id]. */
    @JvmStatic
    fun pageDir(id: Int, context: Context): File = File(context.filesDir, "insight/" + id)
}
