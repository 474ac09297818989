/*
 * Compresses an image picked for the activity's current diary and uploads it on the IO dispatcher.
 * It then stores the local path and the returned bucket on the diary, applies any pending image
 * type, refreshes the activity state and shows a success toast. Once the progress dialog is shown,
 * every exit path dismisses it, including a null result and any caught exception.
 */
package app.galnevel

import android.net.Uri
import android.widget.Toast
import app.food.coroutines.ImageHelper
import app.text.WordFormatter
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UploadImageCoroutine(
    private val activity: GalneVelDetailsActivity,
    private val imageUri: Uri
) {
    suspend fun upload() {
        val activity = activity
        // With no current diary, the call returns before any dialog or toast appears.
        val mDiary = activity.currentDiary ?: return
        activity.progressDialog.show(activity.supportFragmentManager)
        try {
            // Compress and upload off the main thread; null means the upload failed.
            val resultPair = withContext(Dispatchers.IO) {
                val compressedPath = ImageHelper.compress(activity, imageUri) ?: return@withContext null
                val predictResult = activity.uploadImage(compressedPath)
                // An empty bucket counts as a failed upload, the same as a null compress result.
                if (predictResult.bucket.isEmpty()) {
                    return@withContext null
                }
                var fileName =predictResult.bucket

                Pair(compressedPath, fileName)
            } ?: run {
                Toast.makeText(activity, activity.getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
                activity.progressDialog.dismiss()
                return
            }
            val (compressedPath, fileName) = resultPair


            // The diary fields are set before updateState, so the refreshed state sees the new
            // image.
            mDiary.name = compressedPath.absolutePath
            mDiary.brand = fileName
            var id = activity.pendingImageType
            if (id != null) {
                mDiary.setImageType(id.toInt())
            }
            GalneVelDetailsActivity.updateState(activity, 59)
            val successString = activity.getString(R.string.created_food_name)
            Toast.makeText(
                activity,
                successString.split(" ").joinToString(" ", transform = WordFormatter(activity, 2)),
                Toast.LENGTH_SHORT
            ).show()
            activity.progressDialog.dismiss()
            activity.pendingImageType = null
            activity.pendingImage = null
        } catch (e: Exception) {
            // A failure leaves pendingImageType and pendingImage as they were, unlike the success
            // path, which clears both.
            Toast.makeText(activity, activity.getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
            activity.progressDialog.dismiss()
        }
    }
}
