package insight

import android.content.Context

/** One insight download that tries the file storage first, then the server. */
class InsightTargetJob(private val context: Context, private val id: Int, private val version: Int) {
    suspend fun run(): Boolean =
        CacheDirs.download(context, id, version, true) || CacheDirs.download(context, id, version, false)
}
