/*
 * Saves the barcode screen's food entry, first uploading any picked image when finishOnDone or
 * saved is set. The upload runs on Dispatchers.Default between a dialog shown and reset on Main. A
 * successful upload stores the object path in the entry's name and the bucket in its brand, and
 * sets the shared saveRecord flag. The entry then goes to AppDatabase2, and
 * FinishActivityCoroutine picks the next step.
 */
package app.galnevel

import app.food.coroutines.SyncHelper as FoodRecordSaver
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.repository.AppDatabase2
import priritix.zero.fastingtracker.weightloss.page.galnevel.BarcodeFoodDetailsActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveDataCoroutine(
    val activity: BarcodeFoodDetailsActivity,
    val finishOnDone: Boolean,
    val saved: Boolean,
    val saveRecord: Ref.BooleanRef,
    val resultChanged: Boolean
) {


    /**
     * saveRecord is a shared Ref, so the caller can see it turned true after an upload; its value
     * is also passed to saveEntry.
     */
    suspend fun run(){
        val entry = activity.foodRecord ?: return
        if (finishOnDone || saved){
            if (activity.imageUri != null){
                withContext(Dispatchers.Main){
                    ShowDialogCoroutine(activity).run()
                }
                // A null compressed file skips the upload, but the dialog is still reset and the
                // entry is saved unchanged.
                val compressFile = ImageHelper.compressImage(activity, activity.imageUri!!)
                if (compressFile != null){
                    val uploadResult = withContext(Dispatchers.Default) {
                        BarcodeUploadImageCoroutine(activity, compressFile).run()
                    }
                    // An empty bucket counts as failure: the error toast shows, and run returns
                    // without saving or finishing.
                    if (uploadResult.bucket.isNotEmpty()){
                        activity.imageUri = null
                        entry.name = uploadResult.objectPath
                        entry.brand = uploadResult.bucket
                        saveRecord.element = true
                        activity.pendingScale?.let {
                            entry.scale = it.toInt().toFloat()
                        }
                        activity.pendingScale = null
                    }else{
                        withContext(Dispatchers.Main){
                            ShowErrorToastCoroutine(activity).run()
                        }
                        return
                    }
                }
                withContext(Dispatchers.Main){
                    ResetDialogCoroutine(activity).run()
                }
            }
        }
        // Always true, so the repository path is the one taken
        val saveToRepository = true
        if (saveToRepository) {
            AppDatabase2.getInstance(activity).saveEntry(activity, entry, saveRecord.element)
        } else if (entry.isUnstarted()) {
            FoodRecordSaver.refreshEntry(activity, entry, saveRecord.element)
        } else {
            FoodRecordSaver.syncEntry(activity, entry, saveRecord.element)
        }
        withContext(Dispatchers.Main) {
            // resultChanged fills FinishActivityCoroutine's saveRecord slot, so when it is true
            // and finishOnDone is false, the page is shown.
            FinishActivityCoroutine(activity, finishOnDone, resultChanged, saved).run()
        }
    }
}
