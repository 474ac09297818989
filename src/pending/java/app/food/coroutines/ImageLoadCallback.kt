package app.food.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.deeplink.bridge.DynamicLinkHelper
import app.model.DiaryEntry
import app.ui2.hide
import com.bumptech.glide.Glide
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
        if (FoodImageHelper.getImageTags()[imageView.hashCode().toString()] != item.getBrand()) return

        try {
            val request = Glide.with(context).load(file)
            request.u(object : m5.d_2<Drawable> {
                override fun b(obj: Any?) {
                    val drawable = obj as Drawable?
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageDrawable(drawable)
                    if (placeholder != null) hide(placeholder)
                }

                override fun i(e: W4.r_2?, z: Boolean): Boolean {
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageResource(placeholderRes)
                    if (placeholder != null) hide(placeholder)
                    return true
                }
            })
            request.b().into(imageView)
        } catch (e: Exception) {
            DynamicLinkHelper.reportFailure(e, e)
            if (placeholder != null) hide(placeholder)
        }
        FoodImageHelper.getImageTags().remove(imageView.hashCode().toString())
    }
}
