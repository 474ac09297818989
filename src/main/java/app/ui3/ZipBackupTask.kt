/*
 * Packs the non-empty files of the user_data subfolder into a zip archive, then uploads a local
 * file to Firebase Storage under BackupConstants.backupFolder and the user id, all on an AsyncTask
 * background thread. doInBackground runs both steps in order and stops with an error on the view
 * if either file cannot be prepared. The started UploadTask is kept so cancel can stop it, and
 * UploadResultListener handles its completion. The view is held weakly; if it is already gone,
 * nothing is done.
 */
package app.ui3

import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import app.ads2.TextBuilder
import app.backup.BackupConstants
import app.crash.CrashReporter
import app.analytics.AnalyticsLogger2.EventLogger
import app.text.Strings
import app.texture.KeyBuilder
import app.ui2.FileUtils
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ZipBackupTask: AsyncTask<Void, Void, Any?> {
    val listenerRef:WeakReference<LoadingView>
    val userId:String
    var uploadTask:UploadTask? = null

    constructor(userId:String, view: LoadingView){
        listenerRef = WeakReference(view)
        this.userId = userId
    }

    /**
     * Only the Storage transfer is cancelled; zipping that is already running continues.
     */
    fun cancel(){
        val u = uploadTask
        u?.cancel()
    }

    fun start(){
        try{
            // execute throws if this instance has already run, so a repeated start reports the
            // exception instead of zipping twice.
            execute() // async
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            val messageView = listenerRef.get()
            if(messageView != null)
                messageView.showError(Strings.join("", "") + e)
        }
    }

    override fun doInBackground(vararg paramses: Void): Any? {
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        var fileRef:StorageReference? = null
        val messageView = listenerRef.get()

        if(messageView != null) {
            val context = messageView.context
            // pack the user data files into the local backup archive
            val folder = FileUtils.getSubFolderPath(context, "user_data")
            val path = FileUtils.getSubFolderPath(context, "user_data" + Strings.join("", ""))
            val dstBuilder = StringBuilder()
            TextBuilder.appendTo("", "", folder, dstBuilder)
            val dst = KeyBuilder.buildKey("", "", "local.data", dstBuilder)
            // listFiles returns null when path is not a readable directory; the loop is then
            // skipped and an empty archive is written.
            val user_data = File(path).listFiles()
            var zout:ZipOutputStream? = null
            var bout:OutputStream? = null
            var dstStream:FileOutputStream? = null
            var source:String? = null
            try{
                val dstFile = File(dst)
                // An existing archive is reused, and FileOutputStream truncates it on open.
                if(!dstFile.exists())
                    dstFile.createNewFile()

                dstStream = FileOutputStream(dstFile)
                bout = BufferedOutputStream(dstStream)
                zout = ZipOutputStream(bout)
                if(user_data != null) {
                    for (f in user_data) {
                        // Zero-length files get no entry in the archive.
                        if (f.length() <= 0)
                            continue

                        val name = f.name
                        val ze = ZipEntry(name)
                        zout.putNextEntry(ze)
                        val ins = FileInputStream(f)
                        // Copies the file in 8 KB chunks until read returns -1 at end of stream.
                        val buffer = ByteArray(8192)
                        var len = -1
                        do {
                            len = ins.read(buffer)
                            if (len == -1)
                                break

                            zout.write(buffer, 0, len)
                        } while (true)

                        ins.close()
                        zout.closeEntry()
                    }
                }
                // source is set only when zipping finished without an IOException; otherwise it
                // stays null and the check below reports the failure.
                source = dst
            }catch(e: FileNotFoundException){
                CrashReporter.getInstance().reportError(e)
            }catch(e: IOException) {
                CrashReporter.getInstance().reportError(e)
            }finally{
                try {
                    // Closing the zip stream first lets it write its trailer through the buffer
                    // before the underlying streams close.
                    zout?.close()
                    bout?.close()
                    dstStream?.close()
                }catch(e: IOException){
                    CrashReporter.getInstance().reportError(e)
                }
            }

            if(TextUtils.isEmpty(source)) {
                messageView.showError(Strings.join("", ""))
                return null
            }
            // prepare the local file that gets uploaded
            var inFile:File? = null
            try {
                val backupFolder = context.getFilesDir().path + Strings.join("", "") + "user_data" +
                        Strings.join("", "")
                val outTemp = File(backupFolder)
                if (!outTemp.exists()) {
                    outTemp.mkdir()
                }
                val sourceStr = context.getFilesDir().path + Strings.join("", "") + "user_data" +
                        Strings.join("", "") + "local.data"
                inFile = File(sourceStr)
                // deleteOnExit marks the file for removal when the JVM exits; createNewFile leaves
                // an existing file as it is.
                inFile.deleteOnExit()
                inFile.createNewFile()
            }catch(e: Exception){
                e.printStackTrace()
                EventLogger.logToFile(context, Strings.join("", "") + e)
                inFile = null
                messageView.showError(Strings.join("", "") + e)
                return null
            }

            val pathBuilder = StringBuilder()
            TextBuilder.appendTo("", "", BackupConstants.backupFolder, pathBuilder)
            // Uses the same backupFolder and userId layout as the download path in
            // BackupUploadTask.
            val storagePath = pathBuilder.append(Strings.join("", "")).append(userId).append(Strings.join("", "")).toString()
            fileRef = storageRef.child(storagePath)

            val url:Uri = Uri.fromFile(inFile)
            // putFile starts asynchronously; doInBackground returns right after, and the outcome
            // arrives in UploadResultListener.
            val u = fileRef.putFile(url)
            uploadTask = u
            u.addOnCompleteListener(UploadResultListener(this, context))
        }

        return null
    }
}
