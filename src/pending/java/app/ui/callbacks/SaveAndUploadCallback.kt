/*
 * Handles one of two callbacks, chosen by kind. Kind 0 ends an edit item's editing state, marks it
 * confirmed and refreshes the daily records, selecting the record at the received timestamp when
 * one is given. Any other kind uploads a local Uri to Firebase Storage under a path built from the
 * storage folder and values taken from the uploader. It cancels any running upload first, then
 * chains a continuation and routes success and failure to the uploader's handlers.
 */
package app.ui.callbacks

import account.AccountConstants
import account.ProfilePhotoUploader
import account.UploadFailureListener
import account.UploadResultCallback
import actions.ResultCallback
import android.net.Uri
import priritix.zero.fastingtracker.weightloss.page.daily.BodyDataAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import com.google.firebase.storage.FirebaseStorage
import continuations.StorageContinuation
import entities.BodyRecord
import items.BodyDataEditItem
import strings.StringDecoder
import text.StringBuilderUtils

class SaveAndUploadCallback(
    private val target: Any?,
    private val uri: Any?,
    private val callback: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null timestamp refreshes the records with no selection.
                val v = p1 as Long?
                with(target as BodyDataEditItem?) {
                    this?.editState?.isEditing = false
                    this?.editState?.isConfirmed = true
                }
                with(uri as DailyBodyDataActivity) {
                    val record = callback as BodyRecord?
                    if (v != null) {
                        refreshRecords(record, BodyDataAdapter.SelectedEntry(record, v.toLong()))
                    } else {
                        refreshRecords(record)
                    }
                }
            }
            else -> {
                // p1 and callback must both be functions; they are wrapped, together with the
                // uploader, into the result handler used on success.
                val tryFinish = p1 as Function1<Any?, Any?>
                val uploader = target as ProfilePhotoUploader
                val updateResult = UploadResultCallback(
                    tryFinish,
                    uploader,
                    callback as Function1<Any?, Any?>,
                )
                val localUri = uri as Uri
                val f = uploader.auth.f
                // When f is null, f2 is null too and is still passed to the path builder.
                val f2 = f?.R0()
                val root = FirebaseStorage.getInstance().reference
                val folder = AccountConstants.storageFolder
                val builder = StringBuilder()
                StringBuilderUtils.appendDecoded("", "", folder, builder)
                StringBuilderUtils.appendDecoded("", "", f2, builder)
                // The path is the folder, then f2, then a suffix, appended in that order before
                // child resolves it under the storage root.
                val reference = root.child(builder.append(StringDecoder.decode("", "")).toString())
                // Cancel any upload that is still running before starting a new one
                uploader.uploadTask?.a()
                // The field is cleared and then set to the new task, so uploadTask refers to the
                // latest upload started.
                uploader.uploadTask = null
                val uploadTask = reference.putFile(localUri)
                uploader.uploadTask = uploadTask
                // The chained task may be null, and then no listeners are added; success goes
                // through ResultCallback kind 4 to updateResult, and failure goes to
                // UploadFailureListener.
                val task = uploadTask.b(null, StorageContinuation(reference, 2))
                task
                    ?.addOnSuccessListener(ResultCallback(updateResult, 4)::invoke)
                    ?.addOnFailureListener(
                        UploadFailureListener(uploader)
                    )
            }
        }
    }
}
