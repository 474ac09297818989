package download

import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Fetches one remote file of the start's downloads into a local path, from one of its two sources:
 * the file storage (Firebase Storage, [downloadFromFirebase]) or the app's server ([downloadFromServer]).
 * The callers try one source and fall back to the other. [checkRemote] and [checkRemoteDetail] are the
 * same two downloads under the names the challenge and recipe downloads use.
 */
object RemoteFileChecker {
    private val client by lazy { OkHttpClient() }

    /** Downloads the storage file [path] into the file [target]. */
    suspend fun downloadFromFirebase(path: String, target: String): DownloadResult = withContext(Dispatchers.IO) {
        try {
            val task = FirebaseStorage.getInstance().reference.child(path).getFile(File(target))
            runCatching { Tasks.await(task) }
            if (task.isSuccessful) {
                DownloadResult(true).also { it.size = task.result.totalByteCount }
            } else {
                DownloadResult(false, task.exception?.message ?: "")
            }
        } catch (e: Exception) {
            DownloadResult(false, e.toString())
        }
    }

    /** Downloads the server address [url] into the file [target]. */
    suspend fun downloadFromServer(url: String, target: String): DownloadResult = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return@withContext DownloadResult(false, response.code.toString())
                }
                val file = File(target)
                file.parentFile?.mkdirs()
                file.outputStream().use { out -> body.byteStream().copyTo(out) }
                DownloadResult(true).also { it.size = file.length() }
            }
        } catch (e: Exception) {
            DownloadResult(false, e.toString())
        }
    }

    /** The storage download, as the challenge and recipe downloads call it. */
    suspend fun checkRemote(path: String, target: String): DownloadResult = downloadFromFirebase(path, target)

    /** The server download, as the challenge download calls it. */
    suspend fun checkRemoteDetail(url: String, target: String): DownloadResult = downloadFromServer(url, target)
}
