/*
 * Shows a diary entry's image in an ImageView and shares one download among all views waiting on
 * the same brand. FoodImageHelper.ensureLocalFile supplies the file and a resized flag. When the
 * flag is set, the file is loaded at once. Otherwise the placeholder is shown, and a download is
 * joined or started. Its outcome goes to every ImageLoadCallback queued in
 * pendingCallbacks[item.brand]. imageTags must map the view's hashCode string to item.brand, or
 * the work is dropped.
 */
package app.food.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.deeplink.bridge.DynamicLinkHelper
import app.food.coroutines.FoodNetworkApi as FoodImageHelper
import app.model.DiaryEntry
import app.ui2.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import textcodec.Strings.obf

class LoadImageCoroutine(
    private val context: Context,
    private val item: DiaryEntry,
    private val imageView: ImageView,
    private val placeholderRes: Int,
    private val placeholder: View?
) {
    suspend operator fun invoke() {
        FoodImageHelper.logDebug(context, obf("n6mzXH1p474UhsWTH2uO", "dqqFkYa0JRFbX35EAoj2") + item.brand)

        val placeholderAction = ImagePlaceholderAction(context, imageView, placeholderRes)
        val result = FoodImageHelper.ensureLocalFile(context, item, placeholderAction as () -> Unit)

        val needsInflate = result.resized
        // With no file nothing further happens and the view keeps whatever it shows.
        val file = result.file ?: return

        // The view may have been bound to another item in the meantime.
        if (FoodImageHelper.imageTags[imageView.hashCode().toString()] != item.brand) return

        // A resized result is loaded directly, without the download queue or the placeholder view.
        if (needsInflate) {
            FoodImageHelper.logDebug(context, obf("RNe2effWsvmOxkNZb0B4", "DEfWyT2B2sqdvWiG1bs3") + file.absolutePath)
            try {
                val request = Glide.with(context).load(file)
                request.listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(obj: Drawable, model: Any, target: Target<Drawable>?, source: DataSource, first: Boolean): Boolean {
                        val drawable = obj as Drawable?
                        imageView.setPadding(0, 0, 0, 0)
                        imageView.setImageDrawable(drawable)
                        return true
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, z: Boolean): Boolean {
                        imageView.setPadding(0, 0, 0, 0)
                        imageView.setImageResource(placeholderRes)
                        return true
                    }
                })
                request.centerCrop().into(imageView)
            } catch (e: Exception) {
                DynamicLinkHelper.reportFailure(e, e)
            }
            FoodImageHelper.imageTags.remove(imageView.hashCode().toString())
            return
        }

        imageView.setPadding(0, 0, 0, 0)
        imageView.setImageResource(placeholderRes)
        if (placeholder != null) show(placeholder)

        val callback = ImageLoadCallback(imageView, item, context, file, placeholder, placeholderRes)
        // A download for this image is already running; wait for its result.
        FoodImageHelper.pendingCallbacks[item.brand]?.let {
            it.add(callback)
            return
        }

        FoodImageHelper.pendingCallbacks[item.brand] = arrayListOf(callback)

        var downloaded = false
        try {
            withContext(Dispatchers.IO) {
                val appContext = context.getApplicationContext()
                // The file is marked for deletion when the JVM exits; createNewFile makes an empty
                // file if none exists.
                file.deleteOnExit()
                file.createNewFile()
                // Mode 0 uses downloadFile; every other mode uses requestRemoteFile.
                downloaded = when (item.mode) {
                    0 -> FoodImageHelper.downloadFile(appContext, item.brand, file) as Boolean
                    else -> FoodImageHelper.requestRemoteFile(appContext, item.brand, file) as Boolean
                }
            }
        } catch (e: Exception) {
            // After an exception downloaded stays false, so each callback returns early.
            DynamicLinkHelper.reportFailure(e, e)
        }

        // Every queued callback, including this caller's own, gets the same outcome. The entry is
        // then removed so a later call starts a fresh download.
        FoodImageHelper.pendingCallbacks[item.brand]?.forEach { it(downloaded) }
        FoodImageHelper.pendingCallbacks.remove(item.brand)
    }
}
