package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads the app's pictures (URLs, files, asset and resource names) through Glide. */
object ImageLoader {

    /** The request for the picture at [url]; the caller says where it goes. */
    @JvmStatic
    fun load(context: Context, url: String?): RequestBuilder<Drawable> = Glide.with(context).load(url)

    /** Shows the picture at [url] in [imageView], faded in when [crossFade] is set. */
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView, crossFade: Boolean) {
        val request = load(context, url)
        if (crossFade) {
            request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
        }
        request.into(imageView)
    }
}
