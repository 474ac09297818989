/*
 * Downloads one challenge entry into a staging file under the app's files directory, trying two
 * downloader requests in an order chosen by ThemeChecker.isDarkTheme. It then moves the file into
 * the per-key folder under getBaseDir. If the move succeeds, it switches to the main dispatcher
 * and, when the downloader reports the item cached, adds the item to getChallenges and stores
 * every entry's challengeId-to-attempts pair as one JSON string in PrefsStore. Both the early
 * failure return and the normal end remove the item from downloader.listeners.
 */
package download

import android.content.Context
import app.analytics.EventLogger as AnalyticsLogger2
import app.builder.BuilderFactory
import app.repository.CloudChallengeRepository
import app.repository.AppConstants.ThemeChecker
import download.ChallengeManager as CloudChallengeDownloadHelper
import app.encoding.TextAssembler
import app.files.FileMover
import app.format.TextFormatter
import app.paths.PathBuilder
import app.text.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Downloads a cloud challenge, moves the downloaded file into the challenge folder
 * and saves the list of downloaded challenges.
 * Handles file operations, metadata saving and analytics tracking.
 */
suspend fun downloadCoroutine(
    context: Context,
    item: CloudChallengeDownloadHelper.ChallengeEntry,
    downloader: CloudChallengeDownloadHelper
) {
    // The file name is derived from the item's key and is reused for both URLs and for the staging
    // path.
    val fileName = TextAssembler.assemble("aHoxcA==", "", BuilderFactory.of(item.getKey()))
    val challengeUrl = TextFormatter.join("", "", fileName, StringBuilder())
    val detailUrl = TextFormatter.join("", "", fileName, StringBuilder())
    val filesDir = context.filesDir
    val separator = File.separator
    // Nested joins put separators after filesDir; the result is the staging folder both requests
    // write into.
    val fullPath = TextFormatter.join(
        "", "", separator,
        BuilderFactory.of(
            TextFormatter.join(
                "", "", separator,
                StringBuilder().append(filesDir).append(separator)
            )
        )
    )
    val downloadFolder = File(fullPath)
    // mkdirs is called a second time if the folder still does not exist; its result is not
    // otherwise checked, so a failure shows up only later, in the download or the move.
    if (!downloadFolder.exists()) {
        downloadFolder.mkdirs()
        if (!downloadFolder.exists()) downloadFolder.mkdirs()
    }
    AnalyticsLogger2.trackCloudChallengeDownload(
        context,
        BuilderFactory.of(item.getKey()).append(Strings.decode("", "")).toString()
    )
    // One source is tried first, the other one is used as a fallback
    var success: Boolean
    // When the check returns false, the detail request goes first and the plain request is the
    // fallback; when it returns true, the order is reversed.
    if (!ThemeChecker.isDarkTheme(context)) {
        success = downloader.requestChallengeDetail(
            context, item.getKey(), detailUrl,
            PathBuilder.join(fullPath, fileName), Strings.decode("", "")
        ).success
        if (!success) {
            success = downloader.requestChallenge(
                context, item.getKey(), challengeUrl,
                PathBuilder.join(fullPath, fileName), Strings.decode("", "")
            ).success
        }
    } else {
        success = downloader.requestChallenge(
            context, item.getKey(), challengeUrl,
            PathBuilder.join(fullPath, fileName), Strings.decode("", "")
        ).success
        if (!success) {
            success = downloader.requestChallengeDetail(
                context, item.getKey(), detailUrl,
                PathBuilder.join(fullPath, fileName), Strings.decode("", "")
            ).success
        }
    }

    // Neither request succeeded, so nothing is moved, tracked again or saved.
    if (!success) {
        downloader.listeners.remove(item)
        return
    }

    val challengeFolder =
        "" + CloudChallengeDownloadHelper.getBaseDir(context) + item.getKey() + File.separator
    val sourceFile = File(PathBuilder.join(fullPath, fileName))
    val folder = File(challengeFolder)
    if (!folder.exists()) {
        folder.mkdirs()
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }
    // Each branch sends its own analytics event labelled with the item key, depending on whether
    // the move worked.
    if (FileMover.move(sourceFile, File(challengeFolder))) {
        AnalyticsLogger2.trackCloudChallengeDownload(
            context,
            BuilderFactory.of(item.getKey()).append(Strings.decode("", "")).toString()
        )
        // The cached check, the list mutation and the preference write all run on the main thread.
        withContext(Dispatchers.Main) {
            if (downloader.isChallengeCached(context, item)) {
                downloader.getChallenges().add(item)
                val store = CloudChallengeRepository.PrefsStore.getInstance(context)
                val key = Strings.decode("", "")
                val json = JSONObject()
                // The whole list, including the new item, is serialized each time and replaces the
                // stored value; with duplicate challengeIds, the last entry's attempts wins
                // because JSONObject.put overwrites.
                for (entry in downloader.getChallenges()) {
                    json.put(entry.challengeId.toString(), entry.attempts)
                }
                store.putString(key, json.toString())
            }
        }
    } else {
        AnalyticsLogger2.trackCloudChallengeDownload(
            context,
            BuilderFactory.of(item.getKey()).append(Strings.decode("", "")).toString()
        )
    }
    // Reached after the move attempt whether it succeeded or not.
    downloader.listeners.remove(item)
}
