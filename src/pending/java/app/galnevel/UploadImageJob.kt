/*
 * Sets a chosen image as the details activity's food photo. It checks on the IO dispatcher that
 * the Uri is an image, and otherwise shows a toast on the main thread and stops. It then stores
 * the Uri, hides the upload group, shows and loads the image view, notifies the activity, and
 * launches UploadImageCoroutine with the same Uri.
 */
package app.galnevel

import android.net.Uri
import android.widget.Toast
import app.food.coroutines.ImageHelper
import app.ui2.hide
import app.ui2.show
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadImageJob(
    val activity: GalneVelDetailsActivity,
    val imageUri: Uri
) {
    suspend fun run() {
        var isCanceled = false
        withContext(Dispatchers.IO) {
            if (!ImageHelper.isImageUri(activity, imageUri)) {
                isCanceled = true
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        activity,
                        activity.getString(2131821575),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        if (isCanceled) return
        val oldHeaderUri = activity.foodImageUri
        activity.foodImageUri = imageUri
        val groupLayout = activity.group_upload_img
        groupLayout.hide()
        activity.iv_food_img.show()
        // The 80 ms delay runs only when the page is visible and no image had been set before.
        if (activity.isPageVisible && oldHeaderUri == null) {
            delay(80)
        }
        com.bumptech.glide.b_2.f(activity).k(imageUri)
            .k(activity.iv_food_img.drawable)
            .n(h5.i.b, true)
            .b()
            .x(activity.iv_food_img)
        activity.onFoodImageChanged(imageUri)
        Fc.g_2.f(activity).launch { UploadImageCoroutine(activity, imageUri).run() }
    }
}
