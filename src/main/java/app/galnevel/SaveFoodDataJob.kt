/*
 * Saves the details activity's current food entry as a coroutine body, can upload a picked image
 * first, and can then finish, clear or forward the page. The image step runs only when the job is
 * set to finish or navigate after saving. It compresses the image, uploads it and stores the
 * returned object path and bucket on the entry. The shared changedFlag records that the upload
 * changed the entry and is passed to the save. Dialogs, toasts and page changes are switched to
 * the main dispatcher.
 */
package app.galnevel

import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.food.coroutines.SyncHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.AppDatabase2
import helper.EntrySaver as FoodSaver

class SaveFoodDataJob(
    val activity: GalneVelDetailsActivity,
    val finishAfterSave: Boolean,
    val navigateAfterSave: Boolean,
    val changedFlag: Ref.BooleanRef,
    val clearAfterSave: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no current food the job returns without saving.
        val food = activity.currentFood ?: return
        val saveToDatabase = true
        // The picked image is only uploaded when the page is left after saving
        if ((finishAfterSave || navigateAfterSave) && activity.imageUri != null) {
            withContext(Dispatchers.Main) {
                activity.loadingDialog.show(activity.supportFragmentManager)
            }
            // If compression yields no file, the upload is skipped, the dialog is dismissed and
            // the entry is saved with its image fields unchanged.
            val file = ImageHelper.compressImage(activity, activity.imageUri!!)
            if (file != null) {
                val uploadResult = GalneVelDetailsActivity.uploadImage(activity, file)
                // An empty bucket counts as a failed upload: an error toast is shown, the dialog
                // is dismissed and the job returns before saving.
                if (uploadResult.bucket.length == 0) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(activity, activity.getString(2131822245), Toast.LENGTH_LONG).show()
                        activity.loadingDialog.dismiss()
                    }
                    return
                }
                // Clearing the URI stops the image check at the top from uploading it again on a
                // later save.
                activity.imageUri = null
                food.name = uploadResult.objectPath
                food.brand = uploadResult.bucket
                changedFlag.element = true
                // The pending amount override is applied and reset only after a successful upload.
                val amount = activity.amountOverride
                if (amount != null) {
                    food.setAmountInt(amount)
                }
                activity.amountOverride = null
            }
            withContext(Dispatchers.Main) {
                activity.loadingDialog.dismiss()
            }
        }
        if (saveToDatabase) {
            AppDatabase2.getInstance(activity).saveEntry(activity, food, changedFlag.element)
        } else if (food.isUnstarted()) {
            SyncHelper.refreshEntry(activity, food, changedFlag.element)
        } else {
            SyncHelper.syncEntry(activity, food, changedFlag.element)
        }
        withContext(Dispatchers.Main) {
            // Nothing more is done when the activity is already going away.
            if (activity.isDestroyed || activity.isFinishing) {
                return@withContext
            }
            // Finishing takes priority over clearing, and clearing takes priority over navigating.
            if (finishAfterSave) {
                activity.finish()
            } else if (clearAfterSave) {
                activity.clearData()
            } else if (navigateAfterSave) {
                // currentFood is read again on the main thread before it is passed to the saver
                // with the original entry and meal context.
                val current = activity.currentFood
                if (current != null) {
                    FoodSaver.save(
                        activity,
                        current,
                        activity.originalFood,
                        activity.recordTime,
                        activity.mealType,
                        activity.entrySource,
                        1022
                    )
                }
            }
        }
    }
}
