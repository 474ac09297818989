/*
 * Listens for a Play services Task and turns its outcome into an UploadMeta for a suspended
 * caller. A successful task resumes at once with the label and the local file's path and name. A
 * failed task falls back to a multipart POST of the file to ImageHelper.baseUrl(), sent through a
 * shared OkHttp client. FileDownloadCallback handles that reply and resumes the same continuation
 * through UploadResultCallback, so each outcome resumes it once.
 */
package app.food.coroutines

import android.content.Context
import app.food.coroutines.FoodNetworkApi as ImageHelper
import app.text.Strings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import params.RequestInfo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FileUploadListener<TResult>(
        private val context: Context,
        private val continuation: Continuation<ImageHelper.UploadMeta>,
        private val label: String,
        private val file: File
    ) : OnCompleteListener<TResult> {

        override fun onComplete(task: Task<TResult>) {
            if (task.isSuccessful) {
                ImageHelper.logDebug(ImageHelper.instance, context, Strings.get("", ""))
                continuation.resume(
                    ImageHelper.UploadMeta(
                        label,
                        file.absolutePath,
                        file.name,
                        Strings.get("", "")
                    )
                )
            } else {
                val imageHelper = ImageHelper.instance
                val context = context
                ImageHelper.logDebug(imageHelper, context, Strings.get("", ""))
                val cont = continuation

                // Wraps the continuation so that FileDownloadCallback, which expects a function
                // type, can resume it.
                val resultCb = UploadResultCallback(cont)

                val keyName = Strings.get("", "")
                val payloadObj = JSONObject().apply { put(keyName, RequestInfo.origin()) }
                // Collects a readable record of the fields added to the form, logged once after
                // the body is built.
                val logDetails = StringBuffer()

                logDetails.append(Strings.get("", "") + file.name)
                logDetails.append(Strings.get("", "") + RequestInfo.origin())

                val multipartBuilder = MultipartBody.Builder()
                val multiType = MultipartBody.FORM
                multipartBuilder.setType(multiType)

                // Device details go in before the file part and the JSON payload field, so the
                // form parts keep that order.
                ImageHelper.appendDeviceInfo(multipartBuilder, context, logDetails)

                val formDataName = Strings.get("", "")
                val formFileName = file.name
                val mediaTypeStr = Strings.get("", "")
                val mediaTypeObj = mediaTypeStr.toMediaTypeOrNull()
                // The body is read from disk only when OkHttp writes the request, so the file must
                // still exist at send time.
                val reqBody = file.asRequestBody(mediaTypeObj)

                val fileDataPart = MultipartBody.Part.createFormData(formDataName, formFileName, reqBody)
                multipartBuilder.addPart(fileDataPart)

                ImageHelper.appendField(multipartBuilder, context, Strings.get("", ""), payloadObj.toString(), logDetails)

                val finalMultipartBody = multipartBuilder.build()
                ImageHelper.logDebug(imageHelper, context, Strings.get("", "") + logDetails)

                val reqBuilder = Request.Builder()
                reqBuilder.url(ImageHelper.baseUrl() + Strings.get("", ""))
                reqBuilder.post(finalMultipartBody)
                val finalRequestObj = reqBuilder.build()

                // The backup client is built on first use and kept on ImageHelper for later
                // fallbacks. Its connect, read and write timeouts all come from
                // NetworkHelper.timeoutMillis, in milliseconds.
                if (ImageHelper.backupClient == null) {
                    val clientBuilder = OkHttpClient.Builder()
                    clientBuilder.connectTimeout(NetworkHelper.timeoutMillis(context), TimeUnit.MILLISECONDS)
                    clientBuilder.readTimeout(NetworkHelper.timeoutMillis(context), TimeUnit.MILLISECONDS)
                    clientBuilder.writeTimeout(NetworkHelper.timeoutMillis(context), TimeUnit.MILLISECONDS)
                    ImageHelper.backupClient = clientBuilder.build()
                }

                val backup = ImageHelper.backupClient!!
                backup.newCall(finalRequestObj).enqueue(FileDownloadCallback(context, resultCb, file))
            }
        }

        /**
         * Function-type adapter that resumes the wrapped continuation with the UploadMeta it is
         * given.
         */
        class UploadResultCallback(
            private val continuation: Continuation<ImageHelper.UploadMeta>
        ) : (ImageHelper.UploadMeta) -> Unit {
            override fun invoke(data: ImageHelper.UploadMeta) {
                continuation.resume(data)
            }
        }
    }
