package content

import android.content.Context
import android.graphics.Bitmap
import app.repository.MedalManager

/** Loads the reward picture of a milestone medal (assets medal/reward_<index>.png); null when there is none. */
object MedalImageLoader {
    fun load(context: Context, index: Int, callback: (Bitmap?) -> Unit) {
        val bitmap = if (index < 0) null else MedalManager.MedalHelper.loadMedalBitmap(context, "reward_$index.png")
        callback(bitmap)
    }
}
