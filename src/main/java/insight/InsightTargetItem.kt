package insight

import android.content.Context

/** One insight download that tries the server first, then the file storage. */
class InsightTargetItem(private val context: Context, private val id: Int, private val version: Int) {
    suspend fun run(): Boolean =
        CacheDirs.download(context, id, version, false) || CacheDirs.download(context, id, version, true)
}
