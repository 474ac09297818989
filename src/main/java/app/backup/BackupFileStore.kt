package app.backup

import android.content.Context
import app.model.FastingBackup
import app.signin.ChallengeStore
import app.ui2.ContentCipher
import app.ui2.FileUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The backup folder's files: each kind of data in the file that [ChallengeStore] names, written through [CloudBackup]. */
object BackupFileStore {
    /** The backup folder (null when it can't be made). */
    fun getBackupDir(context: Context): File? =
        File(FileUtils.getSubFolderPath(context, "user_data")).takeIf { it.isDirectory }

    /** Makes sure the backup folder exists. */
    fun prepare(context: Context) {
        getBackupDir(context)?.mkdirs()
    }

    /** The text of the backup file [fileName] ("" when there is none). */
    fun readFile(context: Context, fileName: String): String = try {
        CloudBackup.readEncryptedData(context, fileName)
    } catch (e: Exception) {
        ""
    }

    fun writeFile(context: Context, data: ByteArray, fileName: String) {
        CloudBackup.writeEncryptedFile(context, data, fileName)
    }

    private fun saveJson(context: Context, json: String, store: ChallengeStore) {
        writeFile(context, ContentCipher.encryptContent(context, json).toByteArray(), store.fileName)
    }

    fun saveMealRecords(context: Context, breakfast: JSONArray, lunch: JSONArray, dinner: JSONArray, snack: JSONArray) {
        saveJson(context, breakfast.toString(), ChallengeStore.BREAKFAST_RECORDS)
        saveJson(context, lunch.toString(), ChallengeStore.LUNCH_RECORDS)
        saveJson(context, dinner.toString(), ChallengeStore.DINNER_RECORDS)
        saveJson(context, snack.toString(), ChallengeStore.SNACK_RECORDS)
    }

    fun savePlanProgress(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.PLAN_PROGRESS)

    fun saveReminderData(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.REMINDER_DATA)

    fun saveChallengeData(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.CHALLENGE_DATA)

    fun saveRecipeData(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.RECIPE_DATA)

    fun saveMealPlanData(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.MEAL_PLAN_DATA)

    fun saveInsightData(context: Context, json: JSONObject) = saveJson(context, json.toString(), ChallengeStore.INSIGHT_DATA)

    /** Writes the settings snapshot (the backup file itself). */
    fun saveBackup(context: Context, data: FastingBackup) {
        CloudBackup.saveSettings(context, data)
    }
}
