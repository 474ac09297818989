package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Fetches a remote file into a local path. */
object RemoteFileChecker {
    private val client by lazy { OkHttpClient() }

    /** Downloads [url] into the file [path]. */
    suspend fun checkRemote(url: String, path: String): DownloadResult = download(url, path)

    /** Downloads the detail file [url] into the file [path]. */
    suspend fun checkRemoteDetail(url: String, path: String): DownloadResult = download(url, path)

    private suspend fun download(url: String, path: String): DownloadResult = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return@withContext DownloadResult(false, response.code.toString())
                }
                val target = File(path)
                target.parentFile?.mkdirs()
                target.outputStream().use { out -> body.byteStream().copyTo(out) }
                DownloadResult(true).also { it.size = target.length() }
            }
        } catch (e: Exception) {
            DownloadResult(false, e.toString())
        }
    }
}
