package callback

import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/**
 * Checks off the main thread that the photos with the new one stay within [LIMIT_BYTES] (20 MB),
 * then tells [done] on the main thread.
 */
class PhotoCheckTask(
    private val activity: FeedbackActivity,
    private val photos: List<Uri>,
    private val added: Uri,
    private val done: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        var total = 0L
        for (uri in photos + added) {
            total += sizeOf(uri)
        }
        val ok = total <= LIMIT_BYTES
        activity.runOnUiThread { done(ok) }
    }

    private fun sizeOf(uri: Uri): Long = try {
        activity.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
    } catch (e: Exception) {
        0L
    }

    companion object {
        const val LIMIT_BYTES = 20L * 1024 * 1024
    }
}
