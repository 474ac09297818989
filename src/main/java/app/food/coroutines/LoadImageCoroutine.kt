package app.food.coroutines

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.model.DiaryEntry
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shows the photo of [entry] in [imageView]: the app's own file when there is one, else the photo is
 * downloaded first. [placeholderRes] shows while there is none; [progressView] hides once done. A view
 * that was given another photo meanwhile (FoodNetworkApi.imageTags) is left alone.
 */
class LoadImageCoroutine(
    private val context: Context,
    private val entry: DiaryEntry,
    private val imageView: ImageView,
    private val placeholderRes: Int,
    private val progressView: View?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = imageView.hashCode().toString()
        val path = entry.imagePath
        var file: File? = withContext(Dispatchers.IO) { FoodNetworkApi.findLocalFile(context, entry) }
        if (file == null && entry.imageType != 0) {
            val name = FoodNetworkApi.lastPathSegment(path)
            val target = File(FoodNetworkApi.getAppFilesPath(context), name)
            val downloaded = FoodNetworkApi.downloadFile(context, name, target)
            if (downloaded == true) file = target
        }
        if (FoodNetworkApi.imageTags[key] != path) return
        progressView?.visibility = View.GONE
        if (file != null) {
            Glide.with(context).load(file).centerCrop().placeholder(placeholderRes).into(imageView)
        } else {
            imageView.setImageResource(placeholderRes)
        }
    }
}
