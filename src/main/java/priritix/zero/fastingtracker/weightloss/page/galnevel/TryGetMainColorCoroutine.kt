/*
 * Compresses the given uri, or resolves a local file from the string when the uri is null, and
 * loads the result as a bitmap into TryGetMainColorTarget.
 */
package priritix.zero.fastingtracker.weightloss.page.galnevel

import android.net.Uri
import app.food.coroutines.FoodNetworkApi as ImageHelper
import com.bumptech.glide.Glide

suspend fun loadMainColor(galneVelDetailsActivity: GalneVelDetailsActivity, uri: Uri?, str: String?) {
    try {
        // A null string is passed on as an empty string.
        val compressImage = if (uri == null) ImageHelper.resolveLocalFile(galneVelDetailsActivity, str ?: "") else ImageHelper.compressImage(galneVelDetailsActivity, uri)
        // Glide.with rejects a destroyed activity, so loading stops here.
        if (compressImage == null || galneVelDetailsActivity.isDestroyed || galneVelDetailsActivity.isFinishing) {
            return
        }
        Glide.with(galneVelDetailsActivity).asBitmap().load(compressImage).into(TryGetMainColorTarget(galneVelDetailsActivity, uri))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
