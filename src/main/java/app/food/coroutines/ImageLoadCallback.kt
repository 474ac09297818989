/*
 * Receives a download outcome and, if the ImageView is still tagged with this entry's brand, loads
 * the downloaded file into it. On success the drawable is shown; on failure placeholderRes is
 * shown. In both cases padding is cleared and the placeholder view is hidden. LoadImageCoroutine
 * queues these callbacks per brand and calls each one with the shared outcome.
 */
package app.food.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.deeplink.bridge.DynamicLinkHelper
import app.food.coroutines.FoodNetworkApi as FoodImageHelper
import app.model.DiaryEntry
import app.ui2.hide
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ImageLoadCallback(
    private val imageView: ImageView,
    private val item: DiaryEntry,
    private val context: Context,
    private val file: File,
    private val placeholder: View?,
    private val placeholderRes: Int
) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        if (!downloaded) return
        // Tags are keyed by the view's hashCode string; a different value means the view now shows
        // another entry, so this stale result is dropped and the tag left alone.
        if (FoodImageHelper.imageTags[imageView.hashCode().toString()] != item.brand) return

        try {
            val request = Glide.with(context).load(file)
            request.listener(object : RequestListener<Drawable> {
                override fun onResourceReady(obj: Drawable, model: Any, target: Target<Drawable>?, source: DataSource, first: Boolean): Boolean {
                    val drawable = obj as Drawable?
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageDrawable(drawable)
                    if (placeholder != null) hide(placeholder)
                    // Returning true tells Glide the event is handled, so Glide does not set the
                    // target itself; the view is updated explicitly above.
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, z: Boolean): Boolean {
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageResource(placeholderRes)
                    if (placeholder != null) hide(placeholder)
                    return true
                }
            })
            request.centerCrop().into(imageView)
        } catch (e: Exception) {
            DynamicLinkHelper.reportFailure(e, e)
            // The placeholder is hidden even when the request could not be started.
            if (placeholder != null) hide(placeholder)
        }
        // The tag is cleared as soon as the request is issued, not when it completes.
        FoodImageHelper.imageTags.remove(imageView.hashCode().toString())
    }
}
