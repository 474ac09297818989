/*
 * Keeps the local side of the cloud backup: settings and timestamps in a private preferences file,
 * one data file per type under the user_data folder, and restore of a downloaded archive into that
 * folder. Each save method turns its data into a JSON string, passes it through
 * InstallDateHelper.transform and hands the bytes to writeEncryptedFile, which names the file from
 * the folder path and a type string. readEncryptedData rebuilds the same name and applies
 * transform to the file's text. restoreFromCloud unpacks the archive entry by entry and refuses
 * any entry whose resolved path leaves the target folder.
 */
package app.backup

import android.content.Context
import app.analytics.AnalyticsLogger2
import app.crash.CrashReporter
import app.model.FastingBackup
import app.state.AdRequestContext
import app.text.Strings
import app.texture.KeyBuilder
import app.ui2.FileUtils
import app.ui2.InstallDateHelper
import app.ui2.parseFloatOrNull
import app.encoding.Base64Helper
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object CloudBackup {
    /**
     * Gives 0 both when the key has never been written and when e() returns null.
     */
    private fun longPref(key: String) = e()?.a?.getLong(key, 0L) ?: 0L
    /**
     * Does nothing when e() returns null, so a write made before the store exists is dropped.
     */
    private fun putLongPref(key: String, value: Long) { e()?.a?.edit()?.putLong(key, value)?.apply() }

    /** The backup settings, kept in the backup's preferences file. */
    var autoBackupEnabled: Boolean
        get() = e()?.a?.getBoolean("auto_backup_enabled", false) ?: false
        set(value) { e()?.a?.edit()?.putBoolean("auto_backup_enabled", value)?.apply() }
    /**
     * Defaults to 0 when it was never set or when the store is unavailable.
     */
    var backupFrequency: Int
        get() = e()?.a?.getInt("backup_frequency", 0) ?: 0
        set(value) { e()?.a?.edit()?.putInt("backup_frequency", value)?.apply() }
    /**
     * The timestamp properties below all go through longPref and putLongPref, so each one reads as
     * 0 until it is first written.
     */
    var lastDownloadTime: Long
        get() = longPref("last_download_time")
        set(value) = putLongPref("last_download_time", value)
    var lastUploadTime: Long
        get() = longPref("last_upload_time")
        set(value) = putLongPref("last_upload_time", value)
    var lastRestoreTime: Long
        get() = longPref("last_restore_time")
        set(value) = putLongPref("last_restore_time", value)
    var firstBackupTime: Long
        get() = longPref("first_backup_time")
        set(value) = putLongPref("first_backup_time", value)
    var lastBackupTime: Long
        get() = longPref("last_backup_time")
        set(value) = putLongPref("last_backup_time", value)
    var lastCheckTime: Long
        get() = longPref("last_check_time")
        set(value) = putLongPref("last_check_time", value)

    /** The cloud backup's own preferences file (null before the app has a context). */
    fun e(): UserSettings.Store? = try {
        // Builds a new Store around the "cloud_backup" preferences on every call. The catch maps a
        // context that is not yet set to null, which every getter above turns into its default and
        // every setter ignores.
        UserSettings.Store(a5.AppContextHolder.context.getSharedPreferences("cloud_backup", Context.MODE_PRIVATE))
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

    /**
     * Extracts the archive at the KeyBuilder-built path into the user_data subfolder, one entry at
     * a time, skipping directories and the names filtered below. Nothing is returned: IOExceptions
     * go to CrashReporter, other exceptions only print a stack trace, and the input streams are
     * closed in finally.
     */
    fun restoreFromCloud(context: FastingBackupDataService) {
        var fin: FileInputStream? = null
        var zin: ZipInputStream? = null
        var out: FileOutputStream? = null
        val path = FileUtils.getSubFolderPath(context, "user_data" + Strings.decode("", ""))
        // Source archive path, built from fixed arguments plus the encoded user_data folder path.
        val name = KeyBuilder.build(
            "Lw==",
            "HmrKE8Kp",
            "cloud.data",
            Base64Helper.encode(FileUtils.getSubFolderPath(context, "user_data" + Strings.decode("", "")))
        )
        try {
            val file = File(name)
            fin = FileInputStream(file)
            zin = ZipInputStream(fin)
            if (zin.available() > 0) {
                while (true) {
                    // nextEntry returns null after the last entry, which ends the loop.
                    var ze = zin.nextEntry ?: break
                    if (ze.name == Strings.decode("", "") || ze.isDirectory || ze.name.startsWith(Strings.decode("", ""))) continue
                    val newPath = path + Strings.decode("", "") + ze.name
                    val destZipFile = File(newPath)
                    // Both paths are made canonical, so an entry is judged by where it really
                    // lands. For example, an entry whose name climbs out to a sibling folder fails
                    // the prefix test below.
                    val targetDirResolved = File(path).canonicalPath
                    val targetResolved = destZipFile.canonicalPath
                    // Only extract entries that stay inside the target folder
                    if (targetResolved.startsWith(targetDirResolved)) {
                        // An existing file is reused. FileOutputStream then truncates it, so the
                        // entry replaces its old contents.
                        if (!destZipFile.exists()) {
                            destZipFile.createNewFile()
                        }
                        out = FileOutputStream(destZipFile)
                        val buffer = ByteArray(1024 * 8)
                        var count = 0
                        // Copies in 8192-byte chunks until read returns -1 at the end of the
                        // entry. A read of 0 also stops the copy.
                        while (zin.read(buffer).also { count = it } != -1 && count != 0) {
                            out.write(buffer, 0, count)
                        }
                        out.flush()
                        out.close()
                        zin.closeEntry()
                    } else {
                        // This lands in the generic catch below, which only prints it. Extraction
                        // stops at the first escaping entry, and files already written stay in
                        // place.
                        throw Exception(String.format(Strings.decode("", ""), targetDirResolved))
                    }
                }
            }
        } catch (e: IOException) {
            CrashReporter.getInstance().reportError(e)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close failures are reported to CrashReporter rather than thrown.
            try {
                zin?.close()
                fin?.close()
            } catch (e: IOException) {
                CrashReporter.getInstance().reportError(e)
            }
        }
    }

    /**
     * Makes sure the user_data folder under filesDir exists and returns the cloud.data file inside
     * it, creating the file empty if it is absent. An existing file keeps its contents because
     * createNewFile does not overwrite. Any exception is printed, logged to file through
     * AnalyticsLogger2, and turns into a null return.
     */
    fun getCloudDataFile(context: Context): File? {
        try {
            val dirPath =
                context.filesDir.path + Strings.decode("", "") + "user_data" + Strings.decode("", "")
            val dir = File(dirPath)
            if (!dir.exists()) {
                dir.mkdir()
            }
            val filePath =
                context.filesDir.path + Strings.decode("", "") + "user_data" + Strings.decode("", "") + "cloud.data"
            val file = File(filePath)
            file.deleteOnExit()
            file.createNewFile()
            return file
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsLogger2.EventLogger.logToFile(context, Strings.decode("", "") + e)
        }
        return null
    }

    /**
     * Rebuilds the file name exactly as writeEncryptedFile does, reads the text with
     * FileUtils.readFileText and returns it after InstallDateHelper.transform. To read what a save
     * method wrote, pass that method's type, e.g. AdRequestContext.sleep.type.
     */
    fun readEncryptedData(context: Context, type: String): String {
        val fileName =
            Base64Helper.encode(FileUtils.getSubFolderPath(context, "user_data" + Strings.decode("", "")))
                .append(Strings.decode("", ""))
                .append(OBFUSCATION_POS)
                .append(type)
                .toString()
        return InstallDateHelper.transform(context, FileUtils.readFileText(fileName))
    }

    /**
     * The single-object saves all follow this pattern: serialize the JSON, transform it, encode it
     * with Kotlin's default UTF-8 and write it under its own type, replacing the previous file. An
     * IOException from writeEncryptedFile reaches the caller.
     */
    fun saveBloodSugar(context: Context, bloodSugarObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, bloodSugarObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.bloodSugar.type)
    }

    fun saveBloodKetones(context: Context, bloodKetonesObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, bloodKetonesObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.bloodKetones.type)
    }

    /**
     * Writes four separate files in the order bust, waist, hips, thigh, each list going through
     * toJson and the transform. If one write throws, the later lists are not saved while the
     * earlier ones stay written.
     */
    fun saveBodyMeasurements(
        context: Context,
        bustList: List<BodyMeasurement>,
        waistList: List<BodyMeasurement>,
        hipsList: List<BodyMeasurement>,
        thighList: List<BodyMeasurement>
    ) {
        var json: String = InstallDateHelper.transform(context, bustList.toJson())
        var bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.bustMeasure.type)
        json = InstallDateHelper.transform(context, waistList.toJson())
        bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.waistMeasure.type)
        json = InstallDateHelper.transform(context, hipsList.toJson())
        bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.hipsMeasure.type)
        json = InstallDateHelper.transform(context, thighList.toJson())
        bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.thighMeasure.type)
    }

    fun saveSleep(context: Context, sleepObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, sleepObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.sleep.type)
    }

    fun saveHeartRate(context: Context, heartRateObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, heartRateObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.heartRate.type)
    }

    fun saveChallenge(context: Context, challengeObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, challengeObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.challenge.type)
    }

    fun saveStreak(context: Context, streakObject: JSONObject) {
        val json: String = InstallDateHelper.transform(context, streakObject.toString())
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.streak.type)
    }

    /**
     * Ordinary save path: delete is false, so the full settings JSON is built.
     */
    fun saveSettings(context: Context, settings: FastingBackup) {
        writeSettings(context, settings, false)
    }

    /**
     * Builds one JSON object from the FastingBackup maps and fields. When delete is true it uses a
     * fixed Strings.decode string instead. Either way the result is transformed and written under
     * the settings type.
     */
    fun writeSettings(context: Context, settings: FastingBackup, delete: Boolean) {
        val jsonString = if (delete) {
            Strings.decode("", "")
        } else {
            val obj = JSONObject()
            // If any put throws, the error is printed and logged, and the object as built up to
            // that point is still serialized and written, so a partial settings file can result.
            try {
                val s1 = JSONObject()
                settings.stringValues.forEach { s1.put(it.key, it.value) }
                val s2 = JSONObject()
                settings.floatValues.forEach { s2.put(it.key, it.value) }
                val s3 = JSONObject()
                settings.intValues.forEach { s3.put(it.key, it.value) }
                val s4 = JSONObject()
                settings.secondaryStrings.forEach {
                    // jn_sw is stored as a number when parseFloatOrNull returns one and as an
                    // empty string otherwise. jn_swt works the same way as a Long: "1700" becomes
                    // 1700, while "abc" becomes "". Other keys keep their string value.
                    if (it.key == "jn_sw") {
                        val value = parseFloatOrNull(it.value)
                        if (value != null) {
                            s4.put(it.key, value)
                        } else {
                            s4.put(it.key, "")
                        }
                    } else if (it.key == "jn_swt") {
                        val value = it.value.toLongOrNull()
                        if (value != null) {
                            s4.put(it.key, value.toLong())
                        } else {
                            s4.put(it.key, "")
                        }
                    } else {
                        s4.put(it.key, it.value)
                    }
                }
                // The secondary map is stored as a JSON string inside the settingKey01 object, not
                // as a nested object, so a reader has to parse it a second time.
                s1.put(FastingBackup.settingKey10, s4.toString())
                val s5 = JSONObject()
                settings.longValues.forEach { s5.put(it.key, it.value) }
                val s6 = JSONObject()
                settings.booleanValues.forEach { s6.put(it.key, it.value) }
                val s7 = JSONObject()
                settings.objectValues.forEach { s7.put(it.key, it.value) }
                val s8 = JSONObject()
                settings.extraValues.forEach { s8.put(it.key, it.value) }
                val s9 = JSONObject()
                settings.restrictedValues.forEach { s9.put(it.key, it.value) }
                // Each map gets its own top-level key. s4 has none because it was already placed
                // inside s1.
                obj.put(FastingBackup.settingKey01, s1)
                obj.put(FastingBackup.settingKey02, s2)
                obj.put(FastingBackup.settingKey03, s3)
                obj.put(FastingBackup.settingKey04, s5)
                obj.put(FastingBackup.settingKey05, s6)
                obj.put(FastingBackup.settingKey06, s7)
                obj.put(FastingBackup.settingKey07, s8)
                obj.put(FastingBackup.settingKey08, s9)
                obj.put(FastingBackup.settingKey09, settings.extraJson)
                obj.put(FastingBackup.settingKey11, settings.modelId)
                obj.put(FastingBackup.settingKey12, settings.createdAt)
                obj.put(FastingBackup.settingKey13, settings.updatedAt)
                obj.put(FastingBackup.settingKey14, settings.version)
                obj.put(FastingBackup.settingKey15, settings.protocol)
                obj.put(FastingBackup.settingKey16, settings.startTime)
                obj.put(FastingBackup.settingKey18, settings.endTime)
                obj.put(FastingBackup.settingKey19, settings.note)
                obj.put(FastingBackup.settingKey20, settings.goal)
                obj.put(FastingBackup.settingKey22, settings.status)
                // mood is written only when it is non-null, so when there is no mood the key is
                // absent rather than null.
                settings.mood?.let {
                    obj.put(FastingBackup.settingKey21, it)
                }
                obj.put(FastingBackup.settingKey17, settings.source)
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsLogger2.EventLogger.logToFile(context, Strings.decode("", "") + e)
            }
            obj.toString()
        }
        val json: String = InstallDateHelper.transform(context, jsonString)
        val bytes = json.toByteArray()
        writeEncryptedFile(context, bytes, AdRequestContext.settings.type)
    }

    /**
     * Writes the bytes unchanged. The name joins the encoded user_data path, a Strings.decode
     * separator, the constant 1 and the type, so each type maps to one file, and FileOutputStream
     * truncation replaces the old content. readEncryptedData builds the same name, so the two must
     * change together.
     */
    fun writeEncryptedFile(context: Context, data: ByteArray, type: String) {
        val fileName =
            Base64Helper.encode(FileUtils.getSubFolderPath(context, "user_data" + Strings.decode("", "")))
                .append(Strings.decode("", ""))
                .append(OBFUSCATION_POS)
                .append(type)
                .toString()
        var fos: FileOutputStream? = null
        val file = File(fileName)
        try {
            file.deleteOnExit()
            file.createNewFile()
            fos = FileOutputStream(file)
            fos.write(data)
            fos.flush()
        } catch (e: IOException) {
            CrashReporter.getInstance().reportError(e)
            throw IOException(Strings.decode("", "") + e.message + fileName + Strings.decode("", "") + file.canWrite() + Strings.decode("", "") + file.canRead())
        } finally {
            try {
                // A failure while closing is only reported and does not replace an exception
                // already thrown.
                fos?.close()
            } catch (e: IOException) {
                CrashReporter.getInstance().reportError(e)
            }
        }
    }

    /**
     * Placed between the separator and the type in every data file name. Changing it leaves files
     * written with the old value unreachable through readEncryptedData.
     */
    private const val OBFUSCATION_POS = 1
}
