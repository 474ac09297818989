/*
 * Downloads the user's cloud backup from Firebase Storage into the file from
 * CloudBackup.getCloudDataFile, off the main thread via AsyncTask. doInBackground builds the
 * storage path from BackupConstants.backupFolder and userId, then uploadFile arms a timeout and
 * attaches the success and failure callbacks. The view is held weakly, so each callback re-reads
 * it and does nothing once it is gone. UploadFailureListener may call uploadFile once more after a
 * token refresh.
 */
package app.ui3

import android.os.AsyncTask
import app.ads2.TextBuilder
import app.backup.BackupConstants
import app.backup.CloudBackup
import app.text.Strings
import app.ui2.TimeoutTask
import app.ui2.TimerHolder
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer

class BackupUploadTask: AsyncTask<Void, Void, Any?> {
    val userId:String
    var uploadTask:FileDownloadTask? = null
    /**
     * Holds the pending timeout Timer; every path that finishes a transfer cancels it.
     */
    val timeout = TimerHolder()
    val allowRetry:Boolean
    val listenerRef:WeakReference<MessageView>

    constructor(userId:String, view: MessageView, allowRetry:Boolean){
        listenerRef = WeakReference(view)
        this.userId = userId
        this.allowRetry = allowRetry
    }

    /**
     * Stops the timer and any transfer already started; the AsyncTask itself is not cancelled.
     */
    fun cancel(){
        timeout.cancelTimer()
        val u = uploadTask
        u?.cancel()
    }

    fun start(){
        try{
            // AsyncTask.execute throws if this instance has already run; the exception then goes
            // to the view instead.
            execute() // async
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            val messageView = listenerRef.get()
            if(messageView != null)
                messageView.showMessage(Strings.join("", "") + e)
        }
    }

    override fun doInBackground(vararg paramses: Void): Any? {
        val messageView = listenerRef.get()

        if(messageView != null) {
            val context = messageView.context
            val dataFile = CloudBackup.getCloudDataFile(context)
            if (dataFile == null) {
                messageView.showMessage(Strings.join("", ""))
                return null
            }
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            val pathBuilder = StringBuilder()
            TextBuilder.appendTo("", "", BackupConstants.backupFolder, pathBuilder)
            val path = pathBuilder.append(Strings.join("", "")).append(userId).append(Strings.join("", "")).toString()
            val fileRef:StorageReference = storageRef.child(path)
            uploadFile(fileRef, dataFile, allowRetry)
        }
        return null
    }

    fun uploadFile(storageRef:StorageReference, localFile: File, allowAuthRetry:Boolean){
        timeout.cancelTimer()

        timeout.cancelTimer()
        val timer = Timer()
        timeout.setTimer(timer)
        // 90000 ms means TimeoutTask runs after 90 seconds unless a callback cancels the timer
        // first.
        timer.schedule(TimeoutTask(this), 90000L)

        val t = storageRef.getFile(localFile)
        uploadTask = t
        t.addOnSuccessListener(OnSuccessListener exe@{
            timeout.cancelTimer()

            val messageView = listenerRef.get()
            if(messageView == null)
                return@exe

            messageView.dismiss()
        } )
        val u = uploadTask
        // allowAuthRetry is false when AuthRetryListener retries, which blocks a second token
        // refresh.
        u?.addOnFailureListener(UploadFailureListener(this, allowAuthRetry, storageRef, localFile))
    }
}
