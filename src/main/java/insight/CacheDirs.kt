package insight

import android.content.Context
import app.files.FileMover
import download.RemoteFileChecker
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * The insight downloader: fetches one insight's content (its id and version) from the file storage or the
 * server, unpacks it into its own folder under [getRootPath] and records the version it now holds in the
 * insight settings ("id_version" entries separated by '#', see [FeedbackPrefs.getLocalVersions]).
 */
object CacheDirs {

    /** The order of the two sources that a start's insight downloads try. */
    enum class Source { FIREBASE_AWS, AWS_FIREBASE, AWS, FIREBASE }

    /** Insight downloads finished since the last start. */
    @JvmField
    val downloadCount = AtomicInteger(0)

    /** Makes the insights' folder. */
    fun init(context: Context) {
        File(getRootPath(context)).mkdirs()
    }

    /** The insights' folder, with a trailing separator. */
    fun getRootPath(context: Context): String = context.filesDir.absolutePath + File.separator + "insight" + File.separator

    /** The folder of one insight version, under [getRootPath]. */
    fun getFilePath(id: Int, version: Int): String = "" + id + "_" + version

    /** The remote name of one insight version's archive. */
    fun getRemotePath(id: Int, version: Int): String = "insight/" + getFilePath(id, version) + ".zip"

    /**
     * Fetches the insight from the file storage ([firebase]) or from the server. The server's address is in
     * no file: only its path is known, so that source fails. Returns whether it was fetched and unpacked.
     */
    suspend fun download(context: Context, id: Int, version: Int, firebase: Boolean): Boolean {
        val archive = File(getRootPath(context), getFilePath(id, version) + ".zip")
        archive.parentFile?.mkdirs()
        val result = if (firebase) RemoteFileChecker.downloadFromFirebase(getRemotePath(id, version), archive.path)
            else RemoteFileChecker.downloadFromServer(getRemotePath(id, version), archive.path)
        FeedbackUtil.recordInsightEvent(context, "InsightUtil", "id_" + id + "_" + version +
            if (result.success) "_download_success" else "_download_failed")
        if (!result.success) return false
        downloadCount.incrementAndGet()
        return handleDownloadedFile(context, archive, id, version)
    }

    /**
     * Fetches the insight from the file storage into its archive in the background; [retryOnFailure]: a failed
     * download starts once more (see [DownloadCompleteListener]).
     */
    fun startDownload(context: Context, id: Int, version: Int, retryOnFailure: Boolean) {
        val archive = File(getRootPath(context), getFilePath(id, version) + ".zip")
        archive.parentFile?.mkdirs()
        com.google.firebase.storage.FirebaseStorage.getInstance().reference.child(getRemotePath(id, version)).getFile(archive)
            .addOnCompleteListener(DownloadCompleteListener(context, id, version, archive, retryOnFailure))
    }

    /** Unpacks a fetched archive into the insight's folder and records its version. */
    fun handleDownloadedFile(context: Context, file: File, id: Int, version: Int): Boolean {
        if (!FileMover.move(file, File(getRootPath(context) + getFilePath(id, version)))) return false
        val prefs = FeedbackPrefs.getInstance()
        val kept = prefs.getLocalVersions(context).split("#").filter { it.isNotEmpty() && !it.startsWith("" + id + "_") }
        prefs.setLocalVersions(context, (kept + getFilePath(id, version)).joinToString("#"))
        return true
    }
}
