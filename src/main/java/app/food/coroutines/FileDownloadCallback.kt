/*
 * Handles the reply to the multipart upload sent by FileUploadListener and reports it through an
 * UploadResultCallback. The JSON reply must carry a non-empty path whose last segment is also
 * non-empty. The local file is then renamed to that segment in its own directory. Each failure
 * reports an UploadMeta holding only a mime type, while success reports the remote path, the new
 * local absolute path, the name and a mime type.
 */
package app.food.coroutines

import android.content.Context
import android.text.TextUtils
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.text.Strings
import files.FileDeleter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.IOException

class FileDownloadCallback(
        private val context: Context,
        private val callback: FileUploadListener.UploadResultCallback,
        private val file: File
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            ImageHelper.logDebug(ImageHelper.instance, context, Strings.get("", "") + e.message)
            callback.invoke(ImageHelper.UploadMeta(mimeType = Strings.get("", "")))
        }

        override fun onResponse(call: Call, response: Response) {
            val targetFile = file
            val imageHelper = ImageHelper.instance
            val ctx = context
            val jsonObj = ImageHelper.parseResponseJson(imageHelper, ctx, response)
            val cb = callback

            if (jsonObj == null) {
                ImageHelper.logDebug(imageHelper, ctx, Strings.get("", ""))
                cb.invoke(ImageHelper.UploadMeta(mimeType = Strings.get("", "")))
                return
            }

            val content = jsonObj.optJSONObject(Strings.get("", ""))
            // A missing content object and a missing path both become an empty string, which the
            // next check rejects.
            var path = content?.optString(Strings.get("", ""))
            if (path == null) path = ""

            if (TextUtils.isEmpty(path)) {
                ImageHelper.logDebug(imageHelper, ctx, Strings.get("", ""))
                cb.invoke(ImageHelper.UploadMeta(mimeType = Strings.get("", "")))
                return
            }

            val extractedName = ImageHelper.lastPathSegment(path)
            if (TextUtils.isEmpty(extractedName)) {
                ImageHelper.logDebug(imageHelper, ctx, Strings.get("", ""))
                cb.invoke(ImageHelper.UploadMeta(mimeType = Strings.get("", "")))
                return
            }

            // If FileDeleter.moveFile throws, File.renameTo to the same target is tried instead,
            // and the callback below fires either way.
            try {
                FileDeleter.moveFile(targetFile, File(targetFile.parent, extractedName))
            } catch (e: Exception) {
                e.printStackTrace()
                targetFile.renameTo(File(targetFile.parent, extractedName))
            }

            ImageHelper.logDebug(imageHelper, ctx, Strings.get("", "") + path)
            cb.invoke(ImageHelper.UploadMeta(path, File(targetFile.parent, extractedName).absolutePath, extractedName.toString(), Strings.get("", "")))
        }
    }
