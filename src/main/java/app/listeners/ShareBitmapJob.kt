/*
 * Draws the shared view into an ARGB_8888 bitmap of its current size and saves that picture to the
 * device's image store through MediaStore. It then offers the saved picture's uri to the system
 * chooser of share targets.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shares a picture of the view (a fasting card) through the system share sheet. */
class ShareBitmapJob(
    private val fragment: Fragment,
    private val view: View,
    private val activity: FragmentActivity,
    private val continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Nothing is shared while the fragment is detached or the view has no size yet, because
        // Bitmap.createBitmap throws on a zero width or height.
        if (!fragment.isAdded || view.width <= 0 || view.height <= 0) return Unit
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // insertImage returns the new entry's uri as a string, or null when saving failed; on null
        // nothing is shared.
        val saved = MediaStore.Images.Media.insertImage(activity.contentResolver, bitmap, "share", null) ?: return Unit
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(saved))
        }
        activity.startActivity(Intent.createChooser(intent, null))
        return Unit
    }
}
