/*
 * Glide listener for an avatar request: each outcome only flips the backdrop view's visibility,
 * and both callbacks return false so Glide still delivers the picture or error to its target.
 */
package app.dialog

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Hides the avatar's backdrop once the picture has loaded; keeps it when loading fails. */
class AvatarLoadListener(val backView: View?) : RequestListener<Drawable> {
    /**
     * With a null backView, both callbacks do nothing but return false.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        backView?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        backView?.visibility = View.GONE
        return false
    }
}
