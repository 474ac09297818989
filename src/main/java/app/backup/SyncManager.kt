/*
 * Restores a backup into the app and merges it with the data already on the device. performSync is
 * the entry point. It first copies extra user files and reads the main backup file.
 * mergeRemoteData then parses that file into incomingData and rebuilds currentData from the local
 * stores through loadCache, so these two fields are the state shared between steps. The merge
 * mostly keeps local values and fills in missing keys, with newer-timestamp or true-wins rules for
 * some items. Each sync* method and the two companion merges then combine one record file with the
 * local database and rewrite that file encrypted.
 */
package app.backup

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.LongSparseArray
import app.analytics.FastingNotification
import app.analytics.Logger
import app.crash.CrashReporter
import app.constants.Constants
import app.event.DataChangedEvent
import events.PlanResetEvent
import app.events.WeightChangedEvent
import app.food.FoodLogMerger
import app.model.FastingBackup
import app.model.FastingHistory
import app.model.WeightModel
import app.reminder.ReminderTimeStore
import app.repository.AppContainer
import app.repository.AppRegistry
import app.repository.AppStartupManager
import app.repository.BackupConflictResolver
import app.repository.ChallengeManager
import app.repository.FastingManager
import app.repository.FoodLogRepository
import app.repository.HabitRepository
import app.repository.InsightManager
import app.repository.MealPlanManager
import app.repository.MealRecordRepository
import app.repository.PlanProgressRepository
import app.repository.PlanSettingEntry
import app.repository.ReminderRepository
import app.repository.ReminderScheduleRepository
import app.repository.WaterHistoryRepository
import app.repository.WeightRepository
import app.signin.ChallengeStore
import l3.GuideOption as FocusArea
import priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType as HealthGoal
import priritix.zero.fastingtracker.weightloss.data.enumerate.MotivateType as LifestyleGoal
import app.repository.MealRecordRepository.MealKind as MealType
import app.signin.ReminderSlot
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat
import model.GuideGoal as UserGoal
import app.ui2.ContentCipher
import app.ui2.FileUtils
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ui2.PreferenceStore3
import base.BaseActivity as ActivityHost
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.service.FastingBackupDataService
import insight.FeedbackPrefs
import insight.model.InsightFeedback
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import lanredor.dao.WaterRecord
import lanredor.dao.WaterGoalRecord as PeriodRecord
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Restores the user's backed-up data from the backup files and merges it
 * with the data stored on the device.
 */
class SyncManager(context: Context) {
    /**
     * Snapshot parsed from the backup file; mergeRemoteData replaces it on every call and reads
     * its typed maps as the incoming side of each merge.
     */
    var incomingData = FastingBackup()
    /**
     * Local snapshot that loadCache rebuilds from the stores and mergeRemoteData then fills with
     * merged values; saveBackup writes it out and saveLastSyncTime reads its createdAt.
     */
    var currentData = FastingBackup()
    /**
     * Read once when the instance is built; recordLoadTime updates this field and the stored
     * "pl_lbt" value together.
     */
    var lastLoadTime: Long = PreferenceStore2.getInstance(context).getLong("pl_lbt", 0L)
    /**
     * Read once at construction from the same PreferenceStore3 key that saveLastSyncTime writes;
     * that method does not update this field.
     */
    private var lastLocalDataLoadTime: Long = PreferenceStore3.getInstance(context).getLong("pl_lbdt", 0L)

    // ==================== Data loading ====================
    @Throws(JSONException::class)
    fun loadCache(context: Context) {
        // Each typed key list copies a key only when the store contains it, so absent keys stay
        // absent in the snapshot and mergeRemoteData's containsKey checks treat them as missing
        // locally, not as "", 0 or false.
        val backup = FastingBackup()
        Constants.STRING_KEYS.forEach { key ->
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.stringPrefs[key] = PreferenceStore2.getInstance(context).getString(key, "")
            }
        }
        Constants.FLOAT_KEYS.forEach { key ->
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.floatPrefs[key] = PreferenceStore2.getInstance(context).getFloat(key, 0.0f)
            }
        }
        Constants.SYNCED_STRING_KEYS.forEach { key ->
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.syncedStringPrefs[key] = PreferenceStore2.getInstance(context).getString(key, "")
            }
        }
        // When a key exists in both stores, the PreferenceStore2 value is used and PreferenceStore
        // is not consulted.
        Constants.INT_KEYS.forEach { key ->
            // Try PreferenceStore2 first, then PreferenceStore
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.intPrefs[key] = PreferenceStore2.getInstance(context).getInt(key, 0)
            } else if (PreferenceStore.getInstance(context).contains(key)) {
                backup.intPrefs[key] = PreferenceStore.getInstance(context).getInt(key, 0)
            }
        }
        Constants.LONG_KEYS.forEach { key ->
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.longPrefs[key] = PreferenceStore2.getInstance(context).getLong(key, 0L)
            }
        }
        Constants.BOOLEAN_KEYS.forEach { key ->
            if (PreferenceStore2.getInstance(context).contains(key)) {
                backup.booleanPrefs[key] = PreferenceStore2.getInstance(context).getBoolean(key, false)
            }
        }

        // Copy every stored CloudBackup value into the snapshot
        val cloudPreferences = CloudBackup.e()?.a
        // When no store is returned, the snapshot simply has no cloud entries and every incoming
        // cloud key is later added to currentData.
        if (cloudPreferences != null) {
            for (key in cloudPreferences.all.keys) {
                backup.cloudBackupPrefs[key] = cloudPreferences.all.getValue(key) as Any
            }
        }

        // Copy every stored UserSettings value into the snapshot
        val userPreferences = UserSettings.e()?.a
        if (userPreferences != null) {
            for (key in userPreferences.all.keys) {
                // This one key is left out of the snapshot unless a unit setting ("ps_uu" or
                // "ps_udu") exists; leaving it out lets the incoming value take its place in
                // currentData during mergeRemoteData.
                if (b3.b_2.b("", "") == key) {
                    if (!PreferenceStore2.getInstance(context).contains("ps_uu") &&
                        !PreferenceStore2.getInstance(context).contains("ps_udu")
                    ) {
                        continue
                    }
                }
                backup.userSettingsPrefs[key] = userPreferences.all.getValue(key) as Any
            }
        }
        val waterSettings = PreferenceStore2.getInstance(context).getString("ps_wcpm", "")
        // An empty string leaves waterSettings at its FastingBackup default; non-empty text that
        // is not valid JSON throws JSONException out of loadCache, which ends mergeRemoteData
        // before anything is written.
        if (waterSettings.length > 0) {
            backup.waterSettings = JSONObject(waterSettings)
        }
        backup.fastingProfile = PreferenceStore2.getInstance(context).getString("ps_fpm", "")
        backup.planSettings = PreferenceStore2.getInstance(context).getString("pc_msfm", "")
        // The snapshot is timestamped when it is built; saveLastSyncTime later stores exactly this
        // value.
        backup.challengeState = ChallengeManager.getInstance(context).getCurrentChallenge()
        backup.createdAt = System.currentTimeMillis()
        // currentData is replaced only after every read succeeds, so a throw above leaves the
        // previous snapshot in place.
        currentData = backup
    }

    // ==================== Record files ====================
    suspend fun syncMealRecords(context: Context) {
        // The four meal files are imported one after another and saved in a single call, so a
        // failure on any one of them skips the save for all four and is only printed.
        try {
            val breakfast = MealRecordRepository.getInstance(context).importFromJson(
                BackupFileStore.readFile(context, ChallengeStore.BREAKFAST_RECORDS.fileName),
                MealType.BREAKFAST
            )
            val lunch = MealRecordRepository.getInstance(context).importFromJson(
                BackupFileStore.readFile(context, ChallengeStore.LUNCH_RECORDS.fileName),
                MealType.LUNCH
            )
            val dinner = MealRecordRepository.getInstance(context).importFromJson(
                BackupFileStore.readFile(context, ChallengeStore.DINNER_RECORDS.fileName),
                MealType.DINNER
            )
            val snack = MealRecordRepository.getInstance(context).importFromJson(
                BackupFileStore.readFile(context, ChallengeStore.SNACK_RECORDS.fileName),
                MealType.SNACK
            )
            BackupFileStore.saveMealRecords(context, breakfast, lunch, dinner, snack)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncPlanProgress(context: Context) {
        try {
            // A missing or malformed progress file becomes an empty object, so the repository
            // merge still runs with only local progress.
            val local = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.PLAN_PROGRESS.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            val merged = PlanProgressRepository.getInstance(context).merge(local)
            BackupFileStore.savePlanProgress(context, merged)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncFastingRecords(context: Context) {
        // Parsing stops at the first bad element, but records parsed before it are kept; entries
        // the parser returns as null are skipped.
        val records = ArrayList<FastingHistory>()
        try {
            val backupData = BackupFileStore.readFile(context, ChallengeStore.FASTING_RECORDS.fileName)
            if (!TextUtils.isEmpty(backupData)) {
                val recordArr = JSONArray(backupData)
                for (i in 0 until recordArr.length()) {
                    val js = recordArr.getJSONObject(i)
                    val record = FastingHistory.FastingHistoryParser.parse(js)
                    if (record != null) records.add(record)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val challengeManager = AppStartupManager.getInstance(context)
        // importRecords is switched to the main thread, while reading and writing the file stay on
        // the caller's dispatcher.
        withContext(Dispatchers.Main) {
            challengeManager.importRecords(context, records)
        }
        // The file is rewritten from the full record list held after the import, not from the
        // file's own records, so file and local store end up with the same content.
        val merged = ArrayList(AppStartupManager.getInstance(context).getAllRecords())
        val arr = JSONArray()
        for (record in merged) {
            arr.put(record.toJson())
        }
        // Everything from the import onward is outside any try, so a failure here reaches the
        // caller; in performSync that is its Throwable handler.
        val encContent = ContentCipher.encryptContent(context, arr.toString()).toByteArray()
        BackupFileStore.writeFile(context, encContent, ChallengeStore.FASTING_RECORDS.fileName)
    }

    suspend fun syncFoodLog(context: Context) {
        // Both files are read before the try, so an exception from readFile here is not caught in
        // this method.
        val foodLogData = BackupFileStore.readFile(context, ChallengeStore.FOOD_LOG.fileName)
        val foodListData = BackupFileStore.readFile(context, ChallengeStore.FOOD_LIST.fileName)
        try {
            val foodLog = try {
                Logger.log(b3.b_2.b("", "") + foodLogData)
                // The food log is decoded before JSON parsing; a decode or parse failure yields an
                // empty object rather than aborting the merge.
                JSONObject(FoodLogRepository.decode(foodLogData))
            } catch (e: Exception) {
                JSONObject()
            }
            val foodList = try {
                JSONArray(foodListData)
            } catch (e: Exception) {
                JSONArray()
            }
            val repository = FoodLogRepository.getInstance(context)
            val dao = repository.foodDao
            // Without a DAO the parsed file content passes through unchanged and is only
            // re-encoded and re-encrypted.
            val result = if (dao == null) {
                FoodLogMerger.Result(foodLog, foodList)
            } else {
                FoodLogMerger.merge(context, dao, repository, foodLog, foodList)
            }
            // Only the food log is wrapped with FoodLogRepository.encode before encryption,
            // matching the decode applied on read; the food list is encrypted as plain JSON.
            val foodLogText = FoodLogRepository.encode(result.foodLog.toString())
            val foodLogBytes = ContentCipher.encryptContent(context, foodLogText).toByteArray()
            BackupFileStore.writeFile(context, foodLogBytes, ChallengeStore.FOOD_LOG.fileName)
            val foodListBytes = ContentCipher.encryptContent(context, result.foodList.toString()).toByteArray()
            BackupFileStore.writeFile(context, foodListBytes, ChallengeStore.FOOD_LIST.fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncReminders(context: Context) {
        try {
            // An unreadable or invalid reminder file becomes an empty object, so
            // ReminderRepository.merge still runs.
            val local = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.REMINDER_DATA.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            val merged = ReminderRepository.merge(context, local)
            BackupFileStore.saveReminderData(context, merged)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun syncWeightRecords(context: Context) {
        // File entries that parse before an error are still merged; a bad element only cuts the
        // list short.
        val weights = ArrayList<WeightModel>()
        try {
            val backupData = BackupFileStore.readFile(context, ChallengeStore.WEIGHT_RECORDS.fileName)
            if (!TextUtils.isEmpty(backupData)) {
                val weightArr = JSONArray(backupData)
                for (i in 0 until weightArr.length()) {
                    val js = weightArr.getJSONObject(i)
                    val weightModel = WeightModel.WeightModelParser.fromJson(js)
                    if (weightModel != null) weights.add(weightModel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val repository = WeightRepository.getInstance(context)
        val changed = ArrayList<WeightModel>()
        val dao = repository.weightDao
        var localWeights = dao.getAllAsc()
        // Local weights are indexed by timestamp, so at most one local record per timestamp takes
        // part in the comparison.
        val byTime = HashMap<Long, WeightModel>()
        for (weight in localWeights) {
            byTime[weight.timestamp] = weight
        }
        for (weight in weights) {
            val local = byTime[weight.timestamp]
            if (local != null) {
                val editTime = weight.lastEditTimestamp
                // The newer edit wins
                if (editTime > local.lastEditTimestamp) {
                    local.isDeleted = weight.isDeleted
                    local.lastEditTimestamp = editTime
                    local.weightKG = weight.weightKG
                    // The file's record, not the mutated local object, is what goes to insertAll.
                    changed.add(weight)
                }
                continue
            }
            byTime[weight.timestamp] = weight
            // A timestamp unknown locally is treated as a new record and inserted.
            changed.add(weight)
        }
        // The list is reread only after an insert, so with no changes the file is rewritten from
        // the records read at the start.
        if (!changed.isEmpty()) {
            dao.insertAll(changed)
            repository.notifyChanged()
            localWeights = dao.getAllAsc()
        }
        val merged = ArrayList<WeightModel>(localWeights)
        // This event is posted even when nothing changed.
        EventBus.getDefault().post(DataChangedEvent(intArrayOf(20)))
        val arr = JSONArray()
        for (weight in merged) {
            val json = JSONObject()
            try {
                // A failed put leaves a partial object, which is still appended to the array.
                json.put("jn_t", weight.timestamp)
                json.put("jn_w", weight.weightKG)
                json.put("jn_del", weight.isDeleted)
                json.put("jn_let", weight.lastEditTimestamp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            arr.put(json)
        }
        val encContent = ContentCipher.encryptContent(context, arr.toString()).toByteArray()
        BackupFileStore.writeFile(context, encContent, ChallengeStore.WEIGHT_RECORDS.fileName)
    }

    /**
     * Unlike the record merges, this passes the file content straight to BackupFileStore without
     * combining it with local data; an invalid file becomes an empty object.
     */
    private fun syncChallengeData(context: Context) {
        try {
            val json = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.CHALLENGE_DATA.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            BackupFileStore.saveChallengeData(context, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as syncChallengeData: the file content, or an empty object on failure, is
     * handed to saveRecipeData unchanged.
     */
    private fun syncRecipeData(context: Context) {
        try {
            val json = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.RECIPE_DATA.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            BackupFileStore.saveRecipeData(context, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern: file content or an empty object is passed to saveMealPlanData.
     */
    private fun syncMealPlanData(context: Context) {
        try {
            val json = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.MEAL_PLAN_DATA.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            BackupFileStore.saveMealPlanData(context, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern: file content or an empty object is passed to saveInsightData.
     */
    private fun syncInsightData(context: Context) {
        try {
            val json = try {
                JSONObject(BackupFileStore.readFile(context, ChallengeStore.INSIGHT_DATA.fileName))
            } catch (e: Exception) {
                JSONObject()
            }
            BackupFileStore.saveInsightData(context, json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== Data comparison ====================
    suspend fun performSync(service: FastingBackupDataService, callback: ItemClickListener, priorityOverride: Boolean) {
        val context: Context = service
        // Without a backup directory every step is skipped, but the completion event and callback
        // below still fire.
        if (BackupFileStore.getBackupDir(service) != null) {
            try {
                BackupFileStore.prepare(service)
                backupUserFiles(service)
                val response = BackupFileStore.readFile(context, ChallengeStore.BACKUP.fileName)
                // Unless overriding is forced, a backup containing the marker is not restored
                if (!priorityOverride && response.indexOf(marker) >= 0) {
                    EventBus.getDefault().post(PlanResetEvent(21))
                    return
                }
                // mergeRemoteData runs first so the preference snapshot is saved before the record
                // files; a throw at any step skips all later steps, which are then reported
                // through CrashReporter.
                mergeRemoteData(context, response)
                syncFastingRecords(context)
                // These two calls merge the period-record file and the water-record file, despite
                // their names.
                deleteOldData(context)
                deleteLegacy(context)
                syncWeightRecords(context)
                syncMealRecords(context)
                syncPlanProgress(context)
                syncChallengeData(context)
                syncFoodLog(context)
                syncRecipeData(context)
                syncMealPlanData(context)
                syncInsightData(context)
                syncReminders(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                CrashReporter.getInstance().reportError(e)
            }
        }
        // Completion is signalled whether the steps succeeded, failed or were skipped.
        EventBus.getDefault().post(PlanResetEvent(10))
        callback.onComplete()
    }

    @Throws(JSONException::class)
    suspend fun mergeRemoteData(context: Context, response: String) {
        // The order matters: loadCache replaces currentData entirely, so it must run before any
        // merged value is written into it.
        incomingData = FastingBackup.fromJson(context, response)
        loadCache(context)

        // Merge insight feedback, the newer entry wins
        val feedbackPrefs = FeedbackPrefs.getInstance()
        val remoteFeedback = incomingData.likedInsights
        val localList = feedbackPrefs.getFeedbackList(context)
        val remoteList = ArrayList<InsightFeedback>()
        try {
            if (!TextUtils.isEmpty(remoteFeedback)) {
                val feedbackArr = JSONArray(remoteFeedback)
                for (i in 0 until feedbackArr.length()) {
                    val js = feedbackArr.getJSONObject(i)
                    val feedback = InsightFeedback(js)
                    // Entries parsed with id -1 are dropped; any parse error clears the whole
                    // remote list, so local feedback is saved unchanged.
                    if (feedback.id != -1) {
                        remoteList.add(feedback)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            remoteList.clear()
        }
        // Each local entry takes the first remote entry with the same id. Example: local id 4 at
        // 100 and remote id 4 at 150 gives local the remote state and time 150. A matched remote
        // entry is always removed, so only unmatched ones are appended below.
        for (i in 0 until localList.size) {
            val local = localList[i]
            var j = 0
            while (j < remoteList.size) {
                val remote = remoteList[j]
                if (remote.id != local.id) {
                    j++
                    continue
                }
                val remoteTime = remote.updatedAt
                if (remoteTime > local.updatedAt) {
                    local.state = remote.state
                    local.updatedAt = remoteTime
                }
                remoteList.removeAt(j)
                break
            }
        }
        // Remote entries with no local match are added as new; a second remote entry with an
        // already matched id also ends up appended.
        localList.addAll(remoteList)
        val feedbackArr = JSONArray()
        for (i in 0 until localList.size) {
            feedbackArr.put(localList[i].toJson())
        }
        feedbackPrefs.saveFeedbackList(context, feedbackArr.toString())
        val likedStore = FeedbackPrefs.getInstance()
        // When the in-memory value is empty, it falls back to the "liked_insight" preference
        // before being copied into currentData.
        if (TextUtils.isEmpty(likedStore.likedInsights)) {
            likedStore.likedInsights = FeedbackPrefs.getPreferences(context).getString("liked_insight", "")
        }
        currentData.likedInsights = likedStore.likedInsights

        // Merge plan settings, the newer entry wins
        val localPlans = AppContainer.parsePlanMap(currentData.planSettings)
        val remotePlans = AppContainer.parsePlanMap(incomingData.planSettings)
        // Per plan type the newer updatedAt wins and ties keep local; types only in the backup are
        // added, and types only on the device are kept.
        for (type: FastingPlanType in remotePlans.keys) {
            val remote = remotePlans[type]
            if (remote != null) {
                val local = localPlans[type]
                if (local != null) {
                    if (local.updatedAt < remote.updatedAt) {
                        local.updatedAt = remote.updatedAt
                        local.setting = remote.setting
                    }
                    continue
                }
                localPlans[type] = PlanSettingEntry(remote.updatedAt, remote.setting)
            }
        }
        currentData.planSettings = AppContainer.serializePlanMap(context, localPlans)

        var userUnit: String? = null
        var hasUnitOverride = false
        for (entry in incomingData.stringPrefs.entries) {
            // A key missing locally takes the backup value; for a key present on both sides
            // BackupConflictResolver decides, and on a false result "mp_sd" also sets the meal
            // plan start date from the backup (missing value gives -1, a non-number is only
            // printed).
            if (!currentData.stringPrefs.containsKey(entry.key)) {
                currentData.stringPrefs[entry.key] = entry.value
            } else if (!BackupConflictResolver.getInstance(context).resolve(context, entry, currentData.stringPrefs)) {
                if (entry.key == "mp_sd") {
                    try {
                        val startDate = incomingData.stringPrefs[entry.key]
                        MealPlanManager.getInstance(context).setStartDate(if (startDate != null) startDate.toLong() else -1L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The store is written only for keys it lacks, so existing device values are never
            // overwritten in this loop.
            if (!PreferenceStore2.getInstance(context).contains(entry.key)) {
                PreferenceStore2.getInstance(context).putString(entry.key, entry.value)
                if ("ps_uu" == entry.key) {
                    userUnit = entry.value
                }
                // Example: if both "ps_uu" and "ps_udu" are newly written, "ps_udu" is applied
                // here and the "ps_uu" value is ignored below.
                if ("ps_udu" == entry.key) {
                    hasUnitOverride = true
                    applyUnitSetting(entry.value)
                }
            }
        }
        // The "ps_uu" value is applied only when it was newly written and "ps_udu" was not.
        if (userUnit != null) {
            if (!hasUnitOverride) {
                applyUnitSetting(userUnit)
            }
        }
        // Floats follow the local-first rule: backup values fill only keys missing from the
        // snapshot or the store.
        for (entry in incomingData.floatPrefs.entries) {
            if (!currentData.floatPrefs.containsKey(entry.key)) {
                currentData.floatPrefs[entry.key] = entry.value
            }
            if (!PreferenceStore2.getInstance(context).contains(entry.key)) {
                PreferenceStore2.getInstance(context).putFloat(entry.key, entry.value)
            }
        }
        for (entry in incomingData.intPrefs.entries) {
            if (!currentData.intPrefs.containsKey(entry.key)) {
                currentData.intPrefs[entry.key] = entry.value
            }
            // Keys listed in SHARED_INT_KEYS are written to PreferenceStore instead of
            // PreferenceStore2, and only when that store lacks them.
            if (Constants.SHARED_INT_KEYS.contains(entry.key)) {
                if (!PreferenceStore.getInstance(context).contains(entry.key)) {
                    PreferenceStore.getInstance(context).putInt(entry.value, entry.key)
                }
                continue
            }
            if (!PreferenceStore2.getInstance(context).contains(entry.key)) {
                PreferenceStore2.getInstance(context).putInt(entry.value, entry.key)
            }
        }

        // The weight with the newer timestamp wins
        val remoteWeightTime = incomingData.syncedStringPrefs["jn_swt"]?.toLongOrNull() ?: 0L
        val localWeightTime = currentData.syncedStringPrefs["jn_swt"]?.toLongOrNull() ?: 0L
        if (remoteWeightTime > localWeightTime) {
            val weight = incomingData.syncedStringPrefs["jn_sw"] ?: b3.b_2.b("", "")
            currentData.syncedStringPrefs["jn_sw"] = weight
            currentData.syncedStringPrefs["jn_swt"] = remoteWeightTime.toString()
            PreferenceStore2.getInstance(context).putString("jn_sw", weight)
            PreferenceStore2.getInstance(context).putString("jn_swt", remoteWeightTime.toString())
            // A weight that does not parse as a float sets the current weight to 0.
            WeightRepository.getInstance(context).currentWeight = weight.toFloatOrNull() ?: 0.0f
        }
        // Longs follow the same local-first rule as floats.
        for (entry in incomingData.longPrefs.entries) {
            if (!currentData.longPrefs.containsKey(entry.key)) {
                currentData.longPrefs[entry.key] = entry.value
            }
            if (!PreferenceStore2.getInstance(context).contains(entry.key)) {
                PreferenceStore2.getInstance(context).putLong(entry.value, entry.key)
            }
        }
        for (entry in incomingData.booleanPrefs.entries) {
            // All booleans except these two flags keep the local value and fill only missing keys.
            if (!TextUtils.equals(entry.key, "pb_ionhp") && !TextUtils.equals(entry.key, "pb_iobdp")) {
                if (!currentData.booleanPrefs.containsKey(entry.key)) {
                    currentData.booleanPrefs[entry.key] = entry.value
                }
                if (!PreferenceStore2.getInstance(context).contains(entry.key)) {
                    PreferenceStore2.getInstance(context).putBoolean(entry.key, entry.value)
                }
                continue
            }
            // For these two flags a true value wins
            if (!currentData.booleanPrefs.containsKey(entry.key)) {
                currentData.booleanPrefs[entry.key] = entry.value
                PreferenceStore2.getInstance(context).putBoolean(entry.key, entry.value)
                continue
            }
            // Local false with backup true becomes true; local true is never cleared, so the flag
            // behaves as an OR of both sides.
            if (!currentData.booleanPrefs[entry.key]!!) {
                if (incomingData.booleanPrefs[entry.key]!!) {
                    currentData.booleanPrefs[entry.key] = entry.value
                    PreferenceStore2.getInstance(context).putBoolean(entry.key, entry.value)
                }
            }
        }
        for (entry in incomingData.cloudBackupPrefs.entries) {
            if (!currentData.cloudBackupPrefs.containsKey(entry.key)) {
                currentData.cloudBackupPrefs[entry.key] = entry.value
            }
            val preferences = CloudBackup.e()?.a
            if (preferences != null) {
                // Only keys the store lacks are restored; a key matching no branch is skipped.
                // Long properties go through toString().toLong(), so numeric values of any type
                // are accepted, while Boolean and Int properties need an exact runtime type.
                if (!preferences.contains(entry.key)) {
                    try {
                        when (entry.key) {
                            b3.b_2.b("", "") -> CloudBackup.autoBackupEnabled = entry.value as Boolean
                            b3.b_2.b("", "") -> CloudBackup.lastDownloadTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> CloudBackup.backupFrequency = entry.value as Int
                            b3.b_2.b("", "") -> CloudBackup.lastUploadTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> CloudBackup.lastRestoreTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> CloudBackup.firstBackupTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> CloudBackup.lastBackupTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> CloudBackup.lastCheckTime = entry.value.toString().toLong()
                        }
                    } catch (e: Exception) {
                        // A value of an unexpected type is not restored
                    }
                }
            }
        }
        // Extra preferences are merged into the snapshot only; no store is written for them.
        for (entry in incomingData.extraPrefs.entries) {
            if (!currentData.extraPrefs.containsKey(entry.key)) {
                currentData.extraPrefs[entry.key] = entry.value
            }
        }
        for (entry in incomingData.userSettingsPrefs.entries) {
            if (!currentData.userSettingsPrefs.containsKey(entry.key)) {
                currentData.userSettingsPrefs[entry.key] = entry.value
            }
            val preferences = UserSettings.e()?.a
            if (preferences != null) {
                // Same rule as the cloud values: only keys missing from the store are restored,
                // and a wrong type or a non-numeric long is skipped silently.
                if (!preferences.contains(entry.key)) {
                    try {
                        when (entry.key) {
                            b3.b_2.b("", "") -> UserSettings.lastUnitChangeTime = entry.value.toString().toLong()
                            b3.b_2.b("", "") -> UserSettings.use24HourFormat = entry.value as Boolean
                            b3.b_2.b("", "") -> UserSettings.weightUnit = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.firstDayOfWeek = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.waterUnit = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.heightUnit = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.waterGoal = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.themeMode = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.stepGoal = entry.value as Int
                            b3.b_2.b("", "") -> UserSettings.showCalories = entry.value as Boolean
                            b3.b_2.b("", "") -> UserSettings.cupSize = entry.value as Int
                        }
                    } catch (e: Exception) {
                        // A value of an unexpected type is not restored
                    }
                }
            }
        }
        // The remaining sections are merged by their own repositories; each returned value
        // replaces the snapshot field.
        currentData.waterSettings = WaterHistoryRepository.getInstance(context)
            .mergeSettings(context, incomingData.waterSettingsJson())
        currentData.fastingProfile = FastingManager.getInstance(context)
            .mergeCloudProcessingModel(context, incomingData.fastingProfileJson())
        currentData.insightData = InsightManager.getInstance().mergeBackup(context, incomingData.insightJson())
        currentData.profileData = AppContainer.getInstance(context)
            .mergeProfile(context, incomingData.profileJson())
        currentData.reminderData = ReminderScheduleRepository.getInstance(context)
            .mergeBackup(incomingData.reminderJson())
        currentData.customPlans = AppContainer.getInstance(context).mergeCustomPlans(incomingData.customPlansJson())
        currentData.habitData = HabitRepository.mergeBackup(context, incomingData.habitJson())
        // The merged snapshot is saved only when every step above finished, since any throw leaves
        // this method first.
        BackupFileStore.saveBackup(context, currentData)
    }

    /**
     * Stores the createdAt of the last loadCache; before loadCache has run, currentData is a
     * default FastingBackup.
     */
    fun saveLastSyncTime(context: ContextWrapper) {
        PreferenceStore3.getInstance(context).putLong("pl_lbdt", currentData.createdAt)
    }

    /** Runs the record files' sync in the background, then notes the time. */
    fun startSync(context: Context) {
        // Runs only the record-file merges, not mergeRemoteData, on a GlobalScope coroutine that
        // no caller can cancel or await.
        kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO) {
            syncFastingRecords(context)
            syncWeightRecords(context)
            syncMealRecords(context)
            syncPlanProgress(context)
            syncFoodLog(context)
            syncReminders(context)
            withContext(Dispatchers.Main) { recordLoadTime(context) }
        }
    }

    fun recordLoadTime(context: Context) {
        lastLoadTime = System.currentTimeMillis()
        // The time is saved under "pl_lbt", the key read into lastLoadTime at construction.
        PreferenceStore2.getInstance(context).putLong(lastLoadTime, "pl_lbt")
        // The flags combine to 1|2|32|64|128 = 227.
        EventBus.getDefault().post(WeightChangedEvent(1 or 2 or 32 or 64 or 128))
    }

    companion object {
        @JvmField
        val marker: String = b3.b_2.b("", "")

        @JvmField
        @Volatile
        var instance: SyncManager? = null

        @JvmStatic
        fun getInstance(context: Context): SyncManager {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside the lock stops two threads from each building an instance. The context
            // is used only for the constructor's initial reads and is not kept.
            return instance ?: synchronized(this) {
                return instance ?: SyncManager(context).also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun applyUnitSetting(value: String) {
            // One specific value selects unit type 0 and any other string selects 1; unitType is
            // assigned only when it would change.
            if (value == b3.b_2.b("", "")) {
                if (UserSettings.unitType != 0) {
                    UserSettings.unitType = 0
                }
            } else {
                if (UserSettings.unitType != 1) {
                    UserSettings.unitType = 1
                }
            }
        }

        @JvmStatic
        fun backupUserFiles(service: FastingBackupDataService) {
            // Files that are not backup files are copied from the local folder to the cloud folder
            try {
                // Names of backup files (with a prefix) are collected so that only files outside
                // that set are copied.
                val fileNames: Set<String> =
                    ChallengeStore.entries.map { b3.b_2.b("", "") + it.fileName }.toSet()
                val localFolderPath =
                    FileUtils.getSubFolderPath(service, "user_data" + b3.b_2.b("", ""))
                val localDirectory = File(localFolderPath)
                val cloudFolderPath =
                    FileUtils.getSubFolderPath(service, "user_data" + b3.b_2.b("", ""))
                val cloudDirectory = File(cloudFolderPath)
                if (localDirectory.exists() && localDirectory.isDirectory()) {
                    val files = localDirectory.listFiles()
                    if (files != null) {
                        for (file in files) {
                            // Only regular files are copied, overwriting any same-named file in
                            // the target folder; a failed copy skips just that file.
                            if (file.isFile && !fileNames.contains(file.getName())) {
                                try {
                                    val cloudFile = File(cloudDirectory, file.getName())
                                    file.copyTo(cloudFile, true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun deleteOldData(context: Context) {
            val periods = ArrayList<PeriodRecord>()
            try {
                // Parsing keeps any period records read before an error; null parse results are
                // skipped.
                val backupData = BackupFileStore.readFile(context, ChallengeStore.PERIOD_RECORDS.fileName)
                if (!TextUtils.isEmpty(backupData)) {
                    val periodArr = JSONArray(backupData)
                    for (i in 0 until periodArr.length()) {
                        val js = periodArr.getJSONObject(i)
                        val period = PeriodRecord.WaterGoalRecordParser.fromJson(js)
                        if (period != null) {
                            periods.add(period)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // WaterHistoryRepository merges file periods with local ones, and the file is
            // rewritten from the merged list.
            val merged = WaterHistoryRepository.getInstance(context).mergePeriods(periods)
            val arr = JSONArray()
            for (period in merged) {
                arr.put(period.toJson())
            }
            val encContent = ContentCipher.encryptContent(context, arr.toString()).toByteArray()
            BackupFileStore.writeFile(context, encContent, ChallengeStore.PERIOD_RECORDS.fileName)
            // Mark the flag when restored records exist
            if (merged.size > 0) {
                if (!AppRegistry.getInstance(context).isWeightGoalPlanSet) {
                    AppRegistry.getInstance(context).isWeightGoalPlanSet = true
                    PreferenceStore2.getInstance(context).putBoolean("pb_iswgp", true)
                }
            }
        }

        @JvmStatic
        fun deleteLegacy(context: Context) {
            val records = ArrayList<WaterRecord>()
            try {
                val backupData = BackupFileStore.readFile(context, ChallengeStore.WATER_RECORDS.fileName)
                if (!TextUtils.isEmpty(backupData)) {
                    val recordArr = JSONArray(backupData)
                    for (i in 0 until recordArr.length()) {
                        val js = recordArr.getJSONObject(i)
                        val record = WaterRecord.WaterRecordParser.fromJson(js)
                        if (record != null) {
                            records.add(record)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val repository = WaterHistoryRepository.getInstance(context)
            val changed = ArrayList<WaterRecord>()
            // Records are keyed by identity; a LongSparseArray keeps its keys sorted, so the
            // rewritten file lists records in ascending identity order.
            val merged = LongSparseArray<WaterRecord>()
            val dao = repository.recordDao
            for (record in dao.getAll() as ArrayList<WaterRecord>) {
                merged.put(record.identity, record)
            }
            for (record in records) {
                val local = merged.get(record.identity)
                if (local != null) {
                    // The newer edit wins
                    if (record.lastEditTimestamp > local.lastEditTimestamp) {
                        changed.add(record)
                        merged.put(record.identity, record)
                    }
                    continue
                }
                // An identity unknown locally is inserted as a new record.
                changed.add(record)
                merged.put(record.identity, record)
            }
            if (!changed.isEmpty()) {
                dao.insertAll(changed)
            }
            val result = ArrayList<WaterRecord>()
            for (i in 0 until merged.size()) {
                result.add(merged.valueAt(i))
            }
            val arr = JSONArray()
            for (record in result) {
                val json = JSONObject()
                // A failed put leaves a partial object, which is still written to the file.
                try {
                    json.put("jn_id", record.identity)
                    json.put("jn_date", record.recordDate)
                    json.put("jn_volume", record.capacityVolume)
                    json.put("jn_unit", record.capacityUnit)
                    json.put("jn_type", record.recordType)
                    json.put("jn_time", record.recordTime)
                    json.put("jn_let", record.lastEditTimestamp)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                arr.put(json)
            }
            val encContent = ContentCipher.encryptContent(context, arr.toString()).toByteArray()
            BackupFileStore.writeFile(context, encContent, ChallengeStore.WATER_RECORDS.fileName)
        }

        @JvmStatic
        fun markLoginRewardShown(context: Context) {
            // Starts the challenge, resets the daily reward and records in "pb_lgnrwp" that this
            // was done.
            AppRegistry.getInstance(context).setChallengeStarted(context, true)
            AppRegistry.getInstance(context).resetDailyReward(context)
            PreferenceStore2.getInstance(context).putBoolean("pb_lgnrwp", true)
        }

        @JvmStatic
        fun initialize(context: ActivityHost) {
            val fastingManager = FastingManager.getInstance(context)
            // Plan state is loaded before the fasting state is refreshed, and the notification is
            // scheduled only when isFasting reports an active fast.
            fastingManager.loadPlanState(context)
            fastingManager.refreshFastingState(context)
            if (fastingManager.isFasting()) {
                FastingNotification.schedule(context, FastingNotification.fromPlan(fastingManager.plan.planType), true)
            }
            val challengeManager = ChallengeManager.getInstance(context)
            challengeManager.loadChallenge(context)
            challengeManager.updateProgress(context)

            val appContainer = AppContainer.getInstance(context)
            appContainer.loadProfile(context)
            try {
                // Goal name comes from "ps_ugn", falling back to "ps_ug"; an unknown name throws
                // from valueOf and is only printed, leaving userGoal unchanged.
                var goalName: String = PreferenceStore2.getInstance(context).getString("ps_ugn", "")

                // Fall back to the old key if the new key is empty
                if (goalName.length == 0) {
                    goalName = PreferenceStore2.getInstance(context).getString("ps_ug", "")
                }
                if (goalName.length > 0) {
                    appContainer.userGoal = UserGoal.valueOf(goalName)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val yearOfBirth: Int = PreferenceStore.getInstance(context).getInt("ps_ufyby", -1)
            val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            val appContext = appContainer.appContext

            // Age is derived from the year of birth and capped at 200
            if (yearOfBirth > 0) {
                // Example: a birth year 40 years before now gives 40; a future year gives 0 and a
                // gap above 200 gives 200.
                var age = currentYear - yearOfBirth
                if (age < 0) {
                    age = 0
                }
                appContainer.userAge = if (age > 200) 200 else age
            } else {
                // Without a birth year, a positive stored age is kept and converted into a birth
                // year of current year minus that age for later runs.
                val legacyAge = PreferenceStore2.getInstance(context).getInt("pi_ua", -1)
                if (legacyAge > 0) {
                    // Migrate the stored age to a year of birth
                    PreferenceStore.getInstance(appContext).putInt(currentYear - legacyAge, "ps_ufyby")
                    appContainer.userAge = legacyAge
                }
            }
            // Daily data splitting defaults to on when the key is missing.
            appContainer.isDailyDataSplit = PreferenceStore2.getInstance(appContext).getBoolean("pb_spddc", true)

            // Restoring a list stops at the first unknown name
            val focusText = PreferenceStore2.getInstance(context).getString("ps_ufg", "")
            // The list is replaced only when the text is non-empty; empty segments from ",," are
            // skipped and names parsed before an unknown one stay in the list.
            if (focusText.length > 0) {
                appContainer.focusAreas = ArrayList()
                try {
                    for (s in focusText.split(",")) {
                        if (s.length > 0) {
                            appContainer.focusAreas.add(FocusArea.valueOf(s))
                        }
                    }
                } catch (e: Exception) {
                }
            }
            val healthText = PreferenceStore2.getInstance(context).getString("ps_ufng", "")
            // Same rule as the focus areas: entries before an unknown name are kept.
            if (healthText.length > 0) {
                appContainer.healthGoals = ArrayList()
                try {
                    for (s in healthText.split(",")) {
                        if (s.length > 0) {
                            appContainer.healthGoals.add(HealthGoal.valueOf(s))
                        }
                    }
                } catch (e: Exception) {
                }
            }
            val lifestyleText = PreferenceStore2.getInstance(context).getString("ps_ufng_2", "")
            // Same rule again for the lifestyle goals.
            if (lifestyleText.length > 0) {
                appContainer.lifestyleGoals = ArrayList()
                try {
                    for (s in lifestyleText.split(",")) {
                        if (s.length > 0) {
                            appContainer.lifestyleGoals.add(LifestyleGoal.valueOf(s))
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // Restore the last selected plan types
            val weeklyPlanName = PreferenceStore2.getInstance(context).getString("ps_ldwpt", "")
            // An empty or unknown name leaves the previous plan type in place.
            if (weeklyPlanName.length > 0) {
                try {
                    appContainer.lastWeeklyPlanType = FastingPlanType.valueOf(weeklyPlanName)
                } catch (e: Exception) {
                }
            }
            val quickPlanName = PreferenceStore2.getInstance(context).getString("ps_ldqpt", "")
            if (quickPlanName.length > 0) {
                try {
                    appContainer.lastQuickPlanType = FastingPlanType.valueOf(quickPlanName)
                } catch (e: Exception) {
                }
            }
            val timeFormatName = PreferenceStore2.getInstance(context).getString("ps_utt", "")
            // An unknown time format name leaves timeFormat unchanged.
            if (timeFormatName.length > 0) {
                try {
                    appContainer.timeFormat = TimeFormat.valueOf(timeFormatName)
                } catch (e: Exception) {
                }
            }
            appContainer.startReminderTime = ReminderTimeStore.load(context, ReminderSlot.START)
            appContainer.endReminderTime = ReminderTimeStore.load(context, ReminderSlot.END)
            val planSettings = PreferenceStore2.getInstance(context).getString("pc_msfm", "")
            appContainer.planSettings = AppContainer.parsePlanMap(planSettings)

            val weightRepository = WeightRepository.getInstance(context)
            val goalWeight: Float = PreferenceStore2.getInstance(context).getFloat("pf_uwg", -1.0f)
            // A goal weight is applied only when positive, so the -1 default leaves the repository
            // value alone.
            if (goalWeight > 0.0f) {
                weightRepository.goalWeight = goalWeight
            }

            val registry = AppRegistry.getInstance(context)
            // Missing flags fall back to defaults: the notification switches default to on, the
            // plan and flow flags to off.
            registry.isGuidedPlanStarted = PreferenceStore2.getInstance(context).getBoolean("pb_isgp", false)
            registry.isGuidedIntroPlanStarted = PreferenceStore2.getInstance(context).getBoolean("pb_isgip", false)
            registry.isAutoStartFirstDay = PreferenceStore2.getInstance(context).getBoolean("pb_iasftd", false)
            registry.isWeightGoalPlanSet = PreferenceStore2.getInstance(context).getBoolean("pb_iswgp", false)
            registry.beforeStartNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_ohbsn", true)
            registry.beforeEndNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_ohben", true)
            registry.startFastingNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_osfn", true)
            registry.endFastingNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_oefn", true)
            registry.halfTimeNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_ohtn", true)
            registry.fatBurningNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_ofbn", true)
            registry.autophagyNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_oapn", true)
            registry.planNotificationOn = PreferenceStore2.getInstance(context).getBoolean("pb_opn", true)
            registry.appOpenTimes = PreferenceStore2.getInstance(context).getInt("pi_aot", 0)
            registry.rateUsState = PreferenceStore2.getInstance(context).getInt("pi_rust", 1)
            registry.firstOpenAppVersionCode = PreferenceStore2.getInstance(context).getLong("pl_foavc", 19L)
            registry.firstOpenAppDate = PreferenceStore2.getInstance(context).getLong("pl_foad", System.currentTimeMillis())
            registry.isStandardMode = PreferenceStore2.getInstance(context).getBoolean("pb_istdmd", false)
            registry.isUserEnteredGuidedFlow = PreferenceStore2.getInstance(context).getBoolean("pb_iuegf", false)
            registry.guidedFlowLastShowTime = PreferenceStore2.getInstance(context).getLong("pl_gflst", 0L)
            registry.lastGoalWeightTipTime = PreferenceStore2.getInstance(context).getLong("pl_lgwtt", 0L)
            registry.weightTipIndex = PreferenceStore2.getInstance(context).getInt("pi_wti", 0)

            // An active challenge forces the started flag on and turns skipping off unless
            // skipping is locked.
            if (ChallengeManager.getInstance(context).isChallengeActive(context)) {
                if (!registry.isChallengeStarted()) {
                    registry.setChallengeStarted(context, true)
                }
                if (!registry.isSkipLocked()) {
                    registry.setSkipEnabled(context, false)
                }
            }
            WaterHistoryRepository.getInstance(context).refresh(context, true) {}

            val insightManager = InsightManager.getInstance()
            val progress = insightManager.loadProgress(context)
            // With an active challenge and no insight level yet, progress goes to level 1 and id
            // 31 is added once before saving.
            if (progress.level <= 0 && ChallengeManager.getInstance(context).isChallengeActive(context)) {
                progress.level = 1
                if (!progress.unlockedIds.contains(31)) {
                    progress.unlockedIds.add(31)
                }
                InsightManager.saveProgress(context, progress)
            }
        }
    }
}
