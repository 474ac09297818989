/*
 * Retry counterpart that, after a successful download, loads the file into the ImageView with a
 * fixed placeholder and centerCrop. It does this only while the view's tag still equals
 * item.cloudImg, then clears the tag even if starting the load failed.
 */
package app.food.coroutines

import android.content.Context
import android.widget.ImageView
import app.deeplink.bridge.DynamicLinkHelper
import app.food.coroutines.FoodNetworkApi as FoodImageHelper
import app.model.FoodAiModel
import com.bumptech.glide.Glide
import java.io.File

class ImageRetryCallback(
    private val imageView: ImageView,
    private val item: FoodAiModel,
    private val context: Context,
    private val file: File
) : (Boolean) -> Unit {
    override fun invoke(downloaded: Boolean) {
        if (!downloaded) return
        if (FoodImageHelper.imageTags[imageView.hashCode().toString()] != item.cloudImg) return

        try {
            Glide.with(context)
                .load(file)
                .placeholder(2131165553)
                .centerCrop()
                .into(imageView)
        } catch (e: Exception) {
            DynamicLinkHelper.reportFailure(e, e)
        }
        FoodImageHelper.imageTags.remove(imageView.hashCode().toString())
    }
}
