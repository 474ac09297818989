package app.food.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.deeplink.bridge.DynamicLinkHelper
import app.model.DiaryEntry
import app.ui2.show
import com.bumptech.glide.Glide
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
        FoodImageHelper.logDebug(context, obf("n6mzXH1p474UhsWTH2uO", "dqgDnAw6JJAhW47WFng9") + item.getBrand())

        val placeholderAction = ImagePlaceholderAction(context, imageView, placeholderRes)
        val result = FoodImageHelper.getImageConfig(context, item, placeholderAction)

        val needsInflate = result.getResized()
        val file = result.getFile() ?: return

        // The view may have been bound to another item in the meantime.
        if (FoodImageHelper.getImageTags()[imageView.hashCode().toString()] != item.getBrand()) return

        if (needsInflate) {
            FoodImageHelper.logDebug(context, obf("RNe2effWsvmOxkNZb0B4", "DEsCrM2D7brwyNiO0jk5") + file.absolutePath)
            try {
                val request = Glide.with(context).load(file)
                request.u(object : m5.d_2<Drawable> {
                    override fun b(obj: Any?) {
                        val drawable = obj as Drawable?
                        imageView.setPadding(0, 0, 0, 0)
                        imageView.setImageDrawable(drawable)
                    }

                    override fun i(e: W4.r_2?, z: Boolean): Boolean {
                        imageView.setPadding(0, 0, 0, 0)
                        imageView.setImageResource(placeholderRes)
                        return true
                    }
                })
                request.b().into(imageView)
            } catch (e: Exception) {
                DynamicLinkHelper.reportFailure(e, e)
            }
            FoodImageHelper.getImageTags().remove(imageView.hashCode().toString())
            return
        }

        imageView.setPadding(0, 0, 0, 0)
        imageView.setImageResource(placeholderRes)
        if (placeholder != null) show(placeholder)

        val callback = ImageLoadCallback(imageView, item, context, file, placeholder, placeholderRes)
        // A download for this image is already running; wait for its result.
        FoodImageHelper.getPendingCallbacks()[item.getBrand()]?.let {
            it.add(callback)
            return
        }

        FoodImageHelper.getPendingCallbacks()[item.getBrand()] = arrayListOf(callback)

        var downloaded = false
        withContext(Dispatchers.IO) {
            val appContext = context.getApplicationContext()
            file.deleteOnExit()
            file.createNewFile()
            downloaded = when (item.getMode()) {
                0 -> FoodImageHelper.downloadFile(appContext, item.getBrand(), file)
                else -> FoodImageHelper.sendJsonRequest(appContext, item.getBrand(), file)
            }
        }

        FoodImageHelper.getPendingCallbacks()[item.getBrand()]?.forEach { it(downloaded) }
        FoodImageHelper.getPendingCallbacks().remove(item.getBrand())
    }
}
