/*
 * Builds multipart form requests to a remote food service over one shared OkHttp client, moves
 * image files between app storage and Firebase Storage, and prepares photos for upload by
 * rotating, downsampling and recompressing them. Each request builder fills a form through
 * appendDeviceInfo and appendField, which also copy every field into a text buffer that is then
 * logged. It then enqueues the call and hands the suspended continuation to a callback object that
 * resumes it. Image helpers write JPEG files under the app files directory. The imageTags map is
 * object-level state that lasts as long as the process.
 */
package app.food.coroutines

import okhttp3.OkHttpClient
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.analytics.EventTracker
import app.analytics.Logger
import remoteconfig.RemoteConfigHelper
import app.deeplink.bridge.DynamicLinkHelper
import app.device.DeviceIdProvider
import app.feedback3.LogHelper
import app.model.DiaryEntry
import app.repository.AppPreferences2
import app.repository.AppSettings
import app.repository.UserProfileStore
import app.crypto.DataCipher as CryptoHelper
import app.text.Strings
import app.ui2.DrawableUtils
import app.ui2.InsightConfig
import priritix.zero.fastingtracker.weightloss.base.FastingFileProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response

object FoodNetworkApi {
    var backupClient: OkHttpClient? = null
    /**
     * Created lazily by client(context) and reused for every later request; setting it back to
     * null makes the next call build a new client with fresh timeouts.
     */
    var client: OkHttpClient? = null
    val delimiter: String = Strings.decrypt("", "")
    /**
     * Keyed by the string form of an ImageView's hashCode and holding the image path last assigned
     * to that view; two views with equal hash codes share one entry.
     */
    val imageTags = HashMap<String, String>()
    val pendingCallbacks = HashMap<String, ArrayList<(Boolean) -> Unit>>()

    fun baseUrl(): String = Strings.decrypt("", "")


    /**
     * Connect, read and write timeouts all come from NetworkHelper.getRequestTimeout in
     * milliseconds, but only on the first call; later calls return the cached client whatever
     * context is passed.
     */
    fun client(context: Context): OkHttpClient {
        if (client == null) {
            val builder = OkHttpClient.Builder()
            val timeout = NetworkHelper.getRequestTimeout(context)
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
            builder.readTimeout(NetworkHelper.getRequestTimeout(context), TimeUnit.MILLISECONDS)
            builder.writeTimeout(NetworkHelper.getRequestTimeout(context), TimeUnit.MILLISECONDS)
            client = builder.build()
        }
        return client!!
    }

    // Adds a form field and mirrors it into the debug buffer; one field is sent encrypted.
    fun appendField(builder: MultipartBody.Builder, context: Context, name: String, value: String, buffer: StringBuffer) {
        // The buffer line is the name, a constant separator, the value and a newline, and it
        // always holds the plain value, even for the field that is sent encrypted.
        val key = name + Strings.decrypt("", "") + value + "\n"
        buffer.append(key)
        // Only the field whose name equals this constant passes through CryptoHelper.encryptData;
        // every other field is added unchanged.
        if (name == Strings.decrypt("", "")) {
            val encrypted = CryptoHelper.encryptData(context, value)
            builder.addFormDataPart(name, encrypted)
        } else {
            builder.addFormDataPart(name, value)
        }
    }

    /**
     * Adds three fields in a fixed order: the package name, the app version from InsightConfig and
     * a constant value.
     */
    fun appendDeviceInfo(builder: MultipartBody.Builder, context: Context, buffer: StringBuffer) {
        appendField(builder, context, Strings.decrypt("", ""), context.packageName, buffer)
        appendField(builder, context, Strings.decrypt("", ""), InsightConfig.getAppVersion(context).toString(), buffer)
        appendField(builder, context, Strings.decrypt("", ""), Strings.decrypt("", ""), buffer)
    }

    /**
     * Returns null when the response is unsuccessful, when the body is missing or empty, or when
     * decryption or JSON parsing throws. string() consumes the body, so the caller cannot read it
     * again.
     */
    fun parseResponseJson(context: Context, response: Response): JSONObject? {
        var result: JSONObject? = null
        if (response.isSuccessful) {
            val body = response.body?.string() ?: ""
            if (!TextUtils.isEmpty(body)) {
                try {
                    val plain = CryptoHelper.decryptData(context, body)
                    result = JSONObject(plain)
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    @Throws(IOException::class)
    fun createTempFile(context: Context): File {
        val cacheDir = getCacheDirPath(context)
        // The name is the current time in milliseconds plus a constant suffix. A file that already
        // exists with that name and has content is returned as it is rather than recreated.
        val file = File("$cacheDir${File.separator}${System.currentTimeMillis()}${Strings.decrypt("", "")}")
        if (!file.exists() || file.length() == 0L) {
            file.createNewFile()
        }
        return file
    }

    /**
     * The returned path ends with a separator, and the directory is created when it is missing.
     */
    fun getCacheDirPath(context: Context): String {
        val filesDir = FastingFileProvider.getAppContext(context).filesDir
        val path = "$filesDir${File.separator}${Strings.decrypt("", "")}${File.separator}"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return path
    }

    fun getFileUri(context: Context, file: File): Uri {
        // The constant authority has to match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        return FileProvider.getUriForFile(FastingFileProvider.getAppContext(context), Strings.decrypt("", ""), file)
    }

    fun getAppFilesPath(context: Context): String {
        // The constant is appended straight onto the files path; no separator is added here.
        var dir = File(FastingFileProvider.getAppContext(context).filesDir.absolutePath + Strings.decrypt("", ""))
        if (!dir.exists()) {
            dir.mkdirs()
            if (!dir.isDirectory) {
                dir.mkdirs()
            }
        }
        return dir.absolutePath
    }

    /**
     * Taking the smaller of the two ratios keeps the aspect ratio and fits both bounds. For
     * example, 4000x3000 into 1200x1200 gives ratios 0.3 and 0.4, so the scale is 0.3 and the
     * result is 1200x900. A source smaller than the bounds is scaled up.
     */
    fun scaleBitmap(source: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = source.width.toFloat()
        val height = source.height.toFloat()
        val scaleWidth = maxWidth.toFloat() / width
        val scaleHeight = maxHeight.toFloat() / height
        val scale = Math.min(scaleWidth, scaleHeight)
        return Bitmap.createScaledBitmap(source, (width * scale).toInt(), (height * scale).toInt(), true)
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into a new cache file and returns its content URI.
     * It returns null if creating or writing the file fails.
     */
    fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri? {
        try {
            val safeContext = FastingFileProvider.getAppContext(context)
            val file = createTempFile(safeContext)
            var tempFile: File? = file
            try {
                val stream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
                stream.close()
            } catch (e: java.lang.Exception) {
                tempFile = null
                e.printStackTrace()
            }
            return if (tempFile != null) getFileUri(safeContext, tempFile) else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Decodes at full size, applies the EXIF rotation and shrinks the image to fit 1200x1200 only
     * when both sides are at least 1200. It then recompresses to about 2 MB and writes the result
     * to a new cache file.
     */
    fun compressImage(context: Context, uri: Uri): File? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val decoded = DrawableUtils.decodeBitmap(context, uri, options)
        if (decoded == null) {
            logDebug(context, Strings.decrypt("", ""))
            return null
        }
        var bitmap: Bitmap = decoded
        try {
            val stream = context.contentResolver.openInputStream(uri)
            val exifInterface = if (stream != null) androidx.exifinterface.media.ExifInterface(stream) else null
            if (exifInterface != null) {
                // The default of 1 is the normal EXIF orientation; only the values 3, 6 and 8 add
                // a rotation of 180, 90 and 270 degrees.
                val orientation = exifInterface.getAttributeInt(Strings.decrypt("", ""), 1)
                val matrix = Matrix()
                when (orientation) {
                    3 -> matrix.postRotate(180.0f)
                    6 -> matrix.postRotate(90.0f)
                    8 -> matrix.postRotate(270.0f)
                }
                // A new bitmap is built even when the matrix is the identity. If reading EXIF
                // fails, the failure is reported and the decoded bitmap is kept.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (ci: java.lang.Exception) {
            DynamicLinkHelper.reportFailure(ci, ci)
        }
        val max = 1200
        // Both sides must reach the limit; 1600x1000 is left unscaled because its height is below
        // 1200.
        if (bitmap.width >= max && bitmap.height >= max) {
            bitmap = scaleBitmap(bitmap, max, max)
        }

        // Lower the JPEG quality until the output fits in 2 MB
        val byteArrayOutputStream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
        // Quality steps through 100, 80, 60, 40 and 20. When it drops to 0 the loop ends without
        // compressing again, so the stream keeps the quality-20 bytes while quality holds 0.
        while (byteArrayOutputStream.toByteArray().size / 1024f > 2048f && quality > 0) {
            quality -= 20
            if (quality > 0) {
                byteArrayOutputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            }
        }

        // The compressed bytes are decoded back into a bitmap, so the file below is written from
        // the already reduced image, compressed again at the final quality value.
        val compressedBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, null)

        val compressedFile = createTempFile(context)
        val finalStream = FileOutputStream(compressedFile)
        compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, finalStream)
        finalStream.flush()
        finalStream.close()
        return compressedFile
    }

    /**
     * Copies the picked image into app storage, then works on the decoded bitmap. It downsamples
     * very large sources, applies the EXIF rotation, halves the JPEG quality until the output is 2
     * MB or less, and scales the bitmap when quality alone is not enough. A new file is written
     * only when one of these steps changed the image. Otherwise the untouched copy is returned.
     * The dominant palette colour is returned with the file.
     */
    suspend fun processImage(context: Context, uri: Uri): CompressedImage? {
        // This first copy is the file returned when no rotation, downsampling or recompression
        // takes place.
        var outputFile = File(getAppFilesPath(context), "${System.currentTimeMillis()}${Strings.decrypt("", "")}")
        InsightConfig.copyUriToFile(context.contentResolver, uri, outputFile)
        // 2097152 bytes is 2 MB; an oversized source forces at least one quality halving below.
        var oversized = outputFile.length() > 2097152L
        Logger.log(Strings.decrypt("", "") + oversized)
        val stream = context.contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var downsampled = false
        if (stream != null) {
            BitmapFactory.decodeStream(stream, null, options)
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            Logger.log("${Strings.decrypt("", "")}$outWidth${Strings.decrypt("", "")}$outHeight")
            // The longest allowed side is 3500 pixels below API 29 and 5000 from API 29 on.
            val maxSide = if (Build.VERSION.SDK_INT < 29) 3500 else 5000
            if (outWidth >= maxSide || outHeight >= maxSide) {
                val height = options.outHeight
                val width = options.outWidth
                var sampleSize = 1
                if (height > maxSide || width > maxSide) {
                    // The sample size doubles until both sides fit. For example, 12000x8000 with a
                    // limit of 5000 gives 6000x4000 at size 2, which is still too large, and
                    // 3000x2000 at size 4. A side exactly equal to the limit marks the image as
                    // downsampled while keeping the sample size at 1.
                    while (height / sampleSize > maxSide || width / sampleSize > maxSide) {
                        sampleSize *= 2
                    }
                }
                options.inSampleSize = sampleSize
                downsampled = true
            }
        }
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val decoded = DrawableUtils.decodeBitmap(context, uri, options)
        if (decoded == null) {
            logDebug(context, Strings.decrypt("", ""))
            return null
        }
        var bitmap: Bitmap = decoded
        logDebug(context, "${Strings.decrypt("", "")}${bitmap.width}${Strings.decrypt("", "")}${bitmap.height}")
        val source = bitmap
        val exifInterface = try {
            val exifStream = context.contentResolver.openInputStream(uri)
            if (exifStream != null) androidx.exifinterface.media.ExifInterface(exifStream) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val rotation: Pair<Boolean, Bitmap>
        if (exifInterface != null) {
            val orientation = exifInterface.getAttributeInt(Strings.decrypt("", ""), 1)
            val matrix = Matrix()
            val rotated = when (orientation) {
                3 -> {
                    matrix.postRotate(180.0f)
                    true
                }
                6 -> {
                    matrix.postRotate(90.0f)
                    true
                }
                8 -> {
                    matrix.postRotate(270.0f)
                    true
                }
                else -> false
            }
            // A rotated copy is made for every orientation, but the flag is true only for 3, 6 and
            // 8.
            val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            logDebug(context, Strings.decrypt("", "") + rotated)
            rotation = Pair(rotated, rotatedBitmap)
        } else {
            logDebug(context, Strings.decrypt("", ""))
            rotation = Pair(false, source)
        }
        // changed decides whether a new file is written at the end instead of returning the
        // original copy.
        var changed = rotation.first || downsampled
        bitmap = rotation.second

        // Halve the JPEG quality while the output exceeds 2 MB, at least once if the source file did
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        // This reads as (over 2 MB and quality above 0) or oversized. Quality falls 100, 50, 25,
        // 12, 6, 3, 1 and then 0, which ends the loop. An oversized source whose first JPEG is
        // already small gets exactly one pass at quality 50.
        while (outputStream.toByteArray().size / 1024f > 2048f && quality > 0 || oversized) {
            quality /= 2
            if (quality > 0) {
                logDebug(context, "${Strings.decrypt("", "")}$quality")
                outputStream.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                oversized = false
                changed = true
                continue
            }
            oversized = false
        }
        // Scaling each side by the square root of 2048 over the size in KB shrinks the pixel count
        // by that ratio. For example, 8192 KB gives sqrt(0.25) = 0.5, which halves width and
        // height.
        if (outputStream.toByteArray().size / 1024f > 2048f) {
            val scale = Math.sqrt((2048 / (outputStream.toByteArray().size / 1024f)).toDouble()).toFloat()
            logDebug(context, "${Strings.decrypt("", "")}${bitmap.width}${Strings.decrypt("", "")}${bitmap.height}")
            val current = bitmap
            val scaled = Bitmap.createScaledBitmap(current, (current.width * scale).toInt(), (current.height * scale).toInt(), true)
            bitmap = scaled
            logDebug(context, "${Strings.decrypt("", "")}${scaled.width}${Strings.decrypt("", "")}${bitmap.height}")
            changed = true
        }
        logDebug(context, Strings.decrypt("", "") + changed)
        if (changed) {
            val targetFile = File(getAppFilesPath(context), "${System.currentTimeMillis()}${Strings.decrypt("", "")}")
            outputFile = targetFile
            // The file is written on the IO dispatcher using the last quality value from the loop.
            withContext(Dispatchers.IO) {
                FileOutputStream(targetFile).use { fileStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileStream)
                }
            }
        }
        // Dominant swatch colour, or -1 when there is none
        val swatch = androidx.palette.graphics.Palette.from(bitmap).generate().dominantSwatch
        // Falls back to -1 when Palette finds no dominant swatch.
        val dominantColor = swatch?.rgb ?: -1
        // The bitmap is recycled after the palette step, and the caller receives only the file and
        // the colour.
        bitmap.recycle()
        return CompressedImage(outputFile, dominantColor)
    }

    /**
     * Returns false for a null URI. A missing MIME type becomes an empty string before the
     * case-sensitive prefix check.
     */
    fun isImageUri(context: Context, uri: Uri?): Boolean {
        if (uri == null) return false
        val mimeType = context.applicationContext.contentResolver.getType(uri)
        return (mimeType ?: "").startsWith(Strings.decrypt("", ""), false)
    }

    /**
     * Nothing happens when the context is a finishing or destroyed activity. Otherwise the path is
     * recorded under the view's key before LoadImageCoroutine runs on the main dispatcher. Each
     * call launches in a new CoroutineScope that is not tied to any lifecycle.
     */
    fun loadImageInto(context: Context, logModel: DiaryEntry, entryVariant: Int, imageView: ImageView, placeholder: View?) {
        val activity = context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            Logger.log(Strings.decrypt("", ""))
            return
        }

        logDebug(context, Strings.decrypt("", "") + logModel.imagePath)

        val viewKey = imageView.hashCode().toString()
        imageTags[viewKey] = logModel.imagePath

        CoroutineScope(Dispatchers.Main).launch { LoadImageCoroutine(context, logModel, imageView, entryVariant, placeholder)() }
    }

    /**
     * Uses the same hashCode key scheme as loadImageInto.
     */
    fun setImageTag(imageView: ImageView, img: String) {
        val viewKey = imageView.hashCode().toString()
        imageTags[viewKey] = img
    }

    fun logDebug(context: Context, message: String) {
        val label = Strings.decrypt("", "") + message
        LogHelper.logToActivity(context, label)
    }

    // The forms in which the upload callbacks (FileUploadListener, FileDownloadCallback) call this helper.
    @JvmField
    val instance: FoodNetworkApi = this

    @JvmStatic
    fun logDebug(helper: FoodNetworkApi, context: Context, message: String) = helper.logDebug(context, message)

    @JvmStatic
    fun parseResponseJson(helper: FoodNetworkApi, context: Context, response: Response): JSONObject? =
        helper.parseResponseJson(context, response)

    /**
     * Returns the text after the last delimiter, or the whole string when the delimiter does not
     * occur.
     */
    fun lastPathSegment(gcsUri: String): String {
        val parts = gcsUri.split(Strings.decrypt("", ""))
        return if (parts.isEmpty()) "" else parts[parts.size - 1]
    }

    /**
     * When the system language is used, the first configured locale's language is returned in
     * lower case using the root locale; otherwise a constant code is returned.
     */
    fun getLanguageCode(context: Context): String {
        return if (AppSettings.useSystemLanguage(context)) {
            context.resources.configuration.locales.get(0)!!.language.lowercase(Locale.ROOT)
        } else {
            Strings.decrypt("", "")
        }
    }

    /**
     * For imageType 0 the path is already the file name. Any other type needs the delimiter in the
     * path and a non-empty last segment. A file of 100 bytes or less counts as absent.
     */
    fun findLocalFile(context: Context, logModel: DiaryEntry): File? {
        try {
            val segment = if (logModel.imageType == 0) {
                logModel.imagePath
            } else {
                val segment = lastPathSegment(logModel.imagePath)
                if (TextUtils.isEmpty(segment) || logModel.imagePath.indexOf(delimiter) < 0) {
                    return null
                } else segment
            }
            if (segment.isEmpty()) return null
            val filesPath = getAppFilesPath(context)
            val file = File("$filesPath${File.separator}$segment")
            return if (file.exists() && file.length() > 100) file else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * A name without a separator is resolved inside the app files directory; anything that
     * contains a separator is used as a path. Files of 100 bytes or less give null.
     */
    fun resolveLocalFile(context: Context, localImg: String): File? {
        if (localImg.isEmpty()) return null
        try {
            val newPath = if (!localImg.contains(File.separator, false)) "${getAppFilesPath(context)}${File.separator}$localImg" else localImg
            val file = File(newPath)
            return if (file.exists() && file.length() > 100) file else null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * ensureLocalFile sets resized to whether the file exists on disk.
     */
    data class FileResult(
        val file: File?,
        val resized: Boolean
    )


    /**
     * onReady is called only on the early return for an unusable path. Unlike findLocalFile there
     * is no size check, and the File is returned even when it does not exist, with the flag false.
     */
    suspend fun ensureLocalFile(context: Context, item: DiaryEntry, onReady: () -> Unit): FileResult {
        val fileName: String
        if (item.imageType == 0) {
            fileName = item.imagePath
        } else {
            fileName = lastPathSegment(item.imagePath)
            if (TextUtils.isEmpty(fileName) || item.imagePath.indexOf(FoodNetworkApi.delimiter) < 0) {
                onReady()
                return FileResult(null, false)
            }
        }
        val filesPath = getAppFilesPath(context)
        val localFile = File("$filesPath${File.separator}$fileName")

        var result = false
        withContext(Dispatchers.IO) {
            result = localFile.exists()
        }
        return FileResult(localFile, result)
    }

    /**
     * Downloads the object at a constant prefix plus fileName into targetFile. The success and
     * failure listeners each resume the continuation, and the suspension cannot be cancelled.
     */
    suspend fun downloadFile(context: Context, fileName: String, targetFile: File): Any? = suspendCoroutine { continuation ->
        val root = FirebaseStorage.getInstance().reference
        val child = root.child(Strings.decrypt("", "") + fileName)
        val reference = child.getFile(targetFile)

        SuccessListener(FileSizeCallback(continuation, context, targetFile)).also { reference.addOnSuccessListener(it) }
        FavoritesAdapter(context, continuation).also { reference.addOnFailureListener(it) }
    }

    @Throws(JSONException::class)
    suspend fun requestRemoteFile(context: Context, fileName: String, targetFile: File): Any? = suspendCoroutine { continuation ->
        val buffer = StringBuffer()
        val params = JSONObject()
        params.put(Strings.decrypt("", ""), fileName)
        val formBuilder = MultipartBody.Builder()
        formBuilder.setType(MultipartBody.FORM)
        appendDeviceInfo(formBuilder, context, buffer)
        appendField(formBuilder, context, Strings.decrypt("", ""), params.toString(), buffer)
        val body = formBuilder.build()
        logDebug(context, Strings.decrypt("", "") + buffer)
        val requestBuilder = Request.Builder()
        requestBuilder.url(baseUrl() + Strings.decrypt("", ""))
        requestBuilder.post(body)
        val request = requestBuilder.build()
        client(context).newCall(request).enqueue(DownloadResponseCallback(continuation, context, targetFile))
    }

    suspend fun uploadFile(context: Context, file: File): Any? = suspendCoroutine { continuation ->
        val folder = Strings.decrypt("", "")
        val generatedId = DeviceIdProvider.getId()
        val fileName = file.name
        // The storage path joins constant pieces with the device id, the folder and the file name;
        // gcsUri is that path with a constant prefix in front.
        val storagePath = Strings.decrypt("", "") + generatedId + Strings.decrypt("", "") + folder + Strings.decrypt("", "") + fileName
        val gcsUri = Strings.decrypt("", "") + storagePath
        logDebug(context, Strings.decrypt("", "") + gcsUri)

        val uploadTask = FirebaseStorage.getInstance().reference.child(storagePath).putFile(Uri.fromFile(file))

        // Tasks.withTimeout fails the task once the configured upload timeout passes, so
        // FileUploadListener gets success, failure and timeout through the same completion
        // callback.
        Tasks.withTimeout(uploadTask, NetworkHelper.getUploadTimeout(context), TimeUnit.MILLISECONDS).addOnCompleteListener(FileUploadListener(context, continuation, gcsUri, file))
    }

    /**
     * The token is fetched before suspending; the request itself uses cancellable suspension and
     * resumes through ApiStringCallback.
     */
    suspend fun requestNutritionInfo(context: Context, name: String, food: JSONObject, extras: JSONObject): Any? {
        val token = SessionTokenProvider.fetchToken(context)
        return suspendCancellableCoroutine { continuation ->
            val params = JSONObject()
            params.put(Strings.decrypt("", ""), token)
            params.put(Strings.decrypt("", ""), food.optString(Strings.decrypt("", "")))
            params.put(Strings.decrypt("", ""), food.optString(Strings.decrypt("", "")))
            params.put(Strings.decrypt("", ""), name)
            params.put(Strings.decrypt("", ""), food.optString(Strings.decrypt("", "")))
            // optString gives an empty string for missing keys. optJSONArray gives null, and
            // JSONObject.put with null removes the key rather than storing a null.
            params.put(Strings.decrypt("", ""), food.optJSONArray(Strings.decrypt("", "")))
            params.put(Strings.decrypt("", ""), extras)
            val buffer = StringBuffer()
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            appendDeviceInfo(formBuilder, context, buffer)
            appendField(formBuilder, context, Strings.decrypt("", ""), params.toString(), buffer)
            val body = formBuilder.build()
            logDebug(context, Strings.decrypt("", "") + buffer)
            val requestBuilder = Request.Builder()
            requestBuilder.url(baseUrl() + Strings.decrypt("", ""))
            requestBuilder.post(body)
            val request = requestBuilder.build()
            client(context).newCall(request).enqueue(ApiStringCallback(context, continuation))
        }
    }

    /**
     * The token is fetched first. A non-empty token selects a fixed model type and is sent with
     * the request. The description, when present, also selects the endpoint.
     */
    suspend fun recognizeFood(context: Context, image: String, description: String, silent: Boolean): Any? {
        val token = SessionTokenProvider.fetchToken(context)
        return suspendCoroutine { continuation ->
            if (!silent) {
                if (AppPreferences2.getInstance(context).isVip(context)) {
                    EventTracker.logEvent(context, Strings.decrypt("", ""))
                } else {
                    EventTracker.logEvent(context, Strings.decrypt("", ""))
                }
            }
            val hasToken = token.length > 0
            val hasDescription = description.length > 0
            val params = JSONObject()
            params.put(Strings.decrypt("", ""), image)
            val modelKey = Strings.decrypt("", "")
            // Without a token the model type comes from a remote A/B value, falling back to 4 when
            // that value is not an integer; for example "abc" becomes 4.
            val modelType = if (hasToken) {
                Strings.decrypt("", "")
            } else {
                val configValue = RemoteConfigHelper.getRemoteConfigABTest("remote_config_food_server_ai_model_type", 4.toString())
                val number = configValue.toIntOrNull()
                (number ?: 4).toString()
            }
            params.put(modelKey, modelType)
            if (token.length > 0) {
                params.put(Strings.decrypt("", ""), token)
            }
            if (hasDescription) {
                params.put(Strings.decrypt("", ""), description)
            }
            val flagKey = Strings.decrypt("", "")
            AppPreferences2.getInstance(context)
            // Sends 1 for non-VIP users and 2 for VIP users.
            params.put(flagKey, if (!AppPreferences2.getInstance(context).isVip(context)) 1 else 2)
            val buffer = StringBuffer()
            val formBuilder = MultipartBody.Builder()
            formBuilder.setType(MultipartBody.FORM)
            appendDeviceInfo(formBuilder, context, buffer)
            appendField(formBuilder, context, Strings.decrypt("", ""), params.toString(), buffer)
            val body = formBuilder.build()
            logDebug(context, Strings.decrypt("", "") + buffer)
            val requestBuilder = Request.Builder()
            // The endpoint depends on whether a description was given, and the same flag is passed
            // to ApiCallback so it can handle the matching response.
            val url = if (hasDescription) {
                baseUrl() + Strings.decrypt("", "")
            } else {
                baseUrl() + Strings.decrypt("", "")
            }
            requestBuilder.url(url)
            requestBuilder.post(body)
            val request = requestBuilder.build()
            client(context).newCall(request).enqueue(ApiCallback(context, continuation, hasDescription))
        }
    }




    /**
     * Every field defaults to an empty string, and the class is Serializable so it can be put into
     * an Intent or Bundle.
     */
    data class UploadMeta(
        val bucket: String = "",
        val objectPath: String = "",
        val fileName: String = "",
        val mimeType: String = ""
    ) : Serializable

    /**
     * The secondary constructor takes text before the flag and sets an empty title.
     */
    data class LabeledValue(val enabled: Boolean, val text: String, val title: String) {
        constructor(text: String, enabled: Boolean) : this(enabled, text, "")
    }

    /**
     * Only status and success are required; the body defaults to an empty JSONObject and both
     * strings to empty.
     */
    data class RequestConfig(val status: Int, val success: Boolean, val body: JSONObject = JSONObject(), val message: String = "", val detail: String = "")
}
