/*
 * Reconciles this app's food records, record groups, user settings and feature flags with a server
 * response, then builds the JSON that goes back to the server. `sync` is the entry point. It reads
 * local records and groups from the DAO and applies subscription status. It calls
 * `applyRemoteConfig`, which in turn calls `addStats`, and then merges flags by timestamp. Remote
 * and local records are compared by edit time, regrouped with `groupRecords`, and group totals are
 * reconciled with `mergeRecord` before changes are saved. The outgoing payload is assembled from
 * the request copy, the settings, the groups, the flags, the pending records, `fillSchedule` and
 * `fillTimeConfig`, and returned as a `ReportResult`. Every JSON key and log text comes from
 * `StringCipher.decode`, and the object itself holds no fields, so all state lives in
 * `AppContainer`, `Prefs`, `ReminderSettings`, `FeatureFlags` and the DAO.
 */
package app.usage

import Pd.c_2
import Rc.t_2
import android.content.Context
import android.text.TextUtils
import android.util.Log
import builders.StringBuilders
import bus.RecordsChangedEvent
import callbacks.EntryAction
import cipher.StringCipher
import db.RecordDao
import event.RefreshEvent
import formatting.LongAppender
import kotlinx.coroutines.withContext
import app.analytics.Logger
import model.BorderRecord
import model.FoodRecord
import model.Serving
import model.TimeId
import od.Y_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import store.AppContainer
import app.repository.AppDatabase2
import store.FeatureFlags
import store.ReminderSettings
import store.SettingsSync
import textutil.LongFormat
import textutil.TextAppender
import types.ActivityLevel
import types.DietMode
import types.DietPlan
import types.FavoriteOption
import types.Gender
import types.StorageOption
import util.DateUtils
import util.MathUtils
import util.Prefs
import widget.WidgetUpdater
import java.io.IOException
import java.util.Calendar

object UsageReporter {
    /**
     * Writes the local profile and goal settings into the given object in place, under decoded
     * keys. A null gender or activity level is written as 0, and a null saved diet mode is written
     * as `DietMode.DEFAULT.code`. Storage and favorite options go out as arrays of enum codes.
     * `timeFromServer` is written as a `TimeId` string, and the reset-requested flag is written
     * last. A `JSONException` from `put` propagates to the caller.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun addStats(context: Context, intent: JSONObject, timeFromServer: Long) {
        val ac = context.applicationContext
        val appContainer = AppContainer.getInstance(ac)
        val gender = appContainer.getGender()
        intent.put(StringCipher.decode("", ""), if (gender != null) gender.code else 0)
        val level = appContainer.getActivityLevelOrDefault(ac, null)
        intent.put(StringCipher.decode("", ""), if (level != null) level.code else 0)
        val dietRecs = AppContainer.loadSavedState(ac, null)
        intent.put(
            StringCipher.decode("", ""),
            if (dietRecs != null) dietRecs.code else DietMode.DEFAULT.code
        )
        // An empty stored plan name gives -1. A name that is not a `DietPlan` constant makes
        // `valueOf` throw, which is caught and also gives -1. `applyRemoteConfig` reads this key
        // with -1 as its default.
        val dietPlanCode2 = try {
            val planName = Prefs.getInstance(ac).getString("")
            if (planName.length > 0) {
                DietPlan.valueOf(planName).code
            } else {
                -1
            }
        } catch (t: Exception) {
            t.printStackTrace()
            -1
        }
        intent.put(StringCipher.decode("", ""), dietPlanCode2)
        intent.put(StringCipher.decode("", ""), appContainer.getTargetKcal())
        intent.put(StringCipher.decode("", ""), appContainer.isKcalSwitchLabel())
        intent.put(StringCipher.decode("", ""), appContainer.getProtein().toFloat())
        intent.put(StringCipher.decode("", ""), appContainer.getFat().toFloat())
        intent.put(StringCipher.decode("", ""), appContainer.getCarbohydrate().toFloat())
        // Both arrays carry only enum codes, in the iteration order of the container's
        // collections; `applyRemoteConfig` turns them back into enum values by matching `code`.
        val jStorage = JSONArray()
        for (s in appContainer.getStorageOptions()) {
            jStorage.put(s.code)
        }
        intent.put(StringCipher.decode("", ""), jStorage)
        val jFavorites = JSONArray()
        for (s in appContainer.getFavoriteOptions()) {
            jFavorites.put(s.code)
        }
        intent.put(StringCipher.decode("", ""), jFavorites)
        // A zero time means no stamp is stored, so a fixed decoded string is sent in place of a
        // `TimeId`.
        val nLast: String = if (timeFromServer == 0L) {
            StringCipher.decode("", "")
        } else {
            // values below 1e12 are plain times without the two-digit sequence suffix
            val stamp = if (timeFromServer < 1000000000000L) {
                // The fresh `Throwable` only puts a stack trace into the error log; processing
                // continues with sequence 0.
                Log.e(
                    StringCipher.decode("", ""),
                    LongFormat.concat(timeFromServer, "", "", StringBuilder()),
                    Throwable()
                )
                TimeId(timeFromServer, 0)
            } else {
                // Example: 170000000000042 splits into `TimeId(1700000000000, 42)`, i.e. quotient
                // by 100 and a two-digit remainder.
                TimeId(timeFromServer / 100, (timeFromServer % 100).toInt())
            }
            stamp.toString()
        }
        intent.put(
            StringCipher.decode("", ""),
            nLast
        )
        intent.put(
            StringCipher.decode("", ""),
            appContainer.isResetRequested()
        )
    }

    /**
     * Collects records into `BorderRecord` groups, filling the three caller-owned maps in place. A
     * record is skipped when its `state` is 2 or more. It is also skipped when `bProdRecordsById`
     * holds an entry for its id whose `state` is below 2 and whose `deleted` is 1. Records without
     * a positive `groupId` are grouped by a time-plus-barcode key, and the rest by `groupId`.
     * Because the maps persist across calls, `sync` calls this twice to pour two record lists into
     * the same groups.
     */
    @JvmStatic
    fun groupRecords(
        records: List<FoodRecord>,
        borderRecordsByKey: HashMap<String, BorderRecord>,
        borderRecordsById: HashMap<Long, BorderRecord>,
        bProdRecordsById: HashMap<Long, FoodRecord>
    ) {
        for (record in records) {
            if (record.state < 2) {
                val bProd = bProdRecordsById.get(record.foodId.encoded())
                if (bProd == null || bProd.state >= 2 || bProd.deleted != 1) {
                    val recordId = record.groupId
                    if (recordId <= 0) {
                        var barcode: String
                        // The key joins the record time in millis with the barcode, or with
                        // `itemId` when the barcode is empty. Records logged at the same instant
                        // for the same barcode therefore share one group.
                        if (TextUtils.isEmpty(record.barcode)) {
                            barcode = LongFormat.concat(
                                record.recordTime.millis, "", "",
                                StringBuilder().append(record.itemId)
                            )
                        } else {
                            barcode = LongFormat.concat(
                                record.recordTime.millis, "", "",
                                StringBuilders.startWith(record.barcode)
                            )
                        }
                        var borderRecord = borderRecordsByKey.get(barcode)
                        if (borderRecord == null) {
                            // A keyed group takes its id from `record.foodId.millis` and is
                            // registered in both maps, so later keyed records and id lookups find
                            // the same object.
                            borderRecord = BorderRecord.fromRecord(
                                record,
                                record.foodId.millis
                            )
                            borderRecordsByKey.put(barcode, borderRecord)
                            borderRecordsById.put(borderRecord.id, borderRecord)
                        } else if (record.editTime.millis > borderRecord.editTime) {
                            borderRecord.editTime = record.editTime.millis
                        }
                        // The record is rewritten to point at its group's id. In the id branch
                        // below no rewrite is needed because `groupId` already matches.
                        record.groupId = borderRecord.id
                        if (borderRecord.records == null) {
                            borderRecord.records = ArrayList<FoodRecord>()
                        }
                        borderRecord.records!!.add(record)
                    } else {
                        // Groups found by id are registered only in `borderRecordsById`, so a
                        // later ungrouped record cannot join them through the key map.
                        var borderRecord = borderRecordsById.get(recordId)
                        if (borderRecord == null) {
                            borderRecord = BorderRecord.fromRecord(
                                record,
                                record.groupId
                            )
                            borderRecordsById.put(borderRecord.id, borderRecord)
                        } else if (record.editTime.millis > borderRecord.editTime) {
                            borderRecord.editTime = record.editTime.millis
                        }
                        if (borderRecord.records == null) {
                            borderRecord.records = ArrayList<FoodRecord>()
                        }
                        borderRecord.records!!.add(record)
                    }
                }
            }
        }
    }


    /**
     * Decides whether server or local settings win and returns the config object to send. The
     * local stamp is read from prefs and normalised the same way `addStats` does: 0 stays 0, a
     * value below 1e12 gets sequence 0, and anything larger is split into quotient and two-digit
     * remainder. A server time newer than this stamp applies every server setting locally.
     * Otherwise local stats are laid over a copy of the server object. Any exception after the
     * null check is logged and the server object is returned unchanged.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun applyRemoteConfig(context: Context, intent: JSONObject?): JSONObject {
        val ac = context.applicationContext
        val appContainer = AppContainer.getInstance(ac)
        val sp = Prefs.getInstance(ac)
        val firstUserEntryTime = sp.getLong("")
        val firstUserEntryDateTime = if (firstUserEntryTime == 0L) {
            0L
        } else if (firstUserEntryTime < 1000000000000L) {
            Log.e(
                StringCipher.decode("", ""),
                LongFormat.concat(firstUserEntryTime, "", "", StringBuilder()),
                Throwable()
            )
            TimeId(firstUserEntryTime, 0).encoded()
        } else {
            TimeId(firstUserEntryTime / 100, (firstUserEntryTime % 100).toInt()).encoded()
        }
        // With no server config there is nothing to compare, so the result is built purely from
        // local stats.
        if (intent == null) {
            val json: JSONObject = JSONObject()
            addStats(context, json, firstUserEntryDateTime)
            return json
        }
        try {
            // A missing or empty time string, or one equal to a decoded constant, becomes 0. Since
            // the local stamp is never negative, 0 always takes the local branch. A malformed
            // string that makes `TimeId.parse` throw ends in the outer catch.
            val sn = intent.optString(StringCipher.decode("", "")).let { currentDateTimeString ->
                if (currentDateTimeString == StringCipher.decode("", "") || currentDateTimeString == null || currentDateTimeString.isEmpty()
                ) {
                    return@let 0L
                } else {
                    return@let TimeId.parse(currentDateTimeString).encoded()
                }

            }

            // The reset runs before the time comparison, so it happens whichever side's settings
            // end up winning.
            val removeTissuePack = intent.optBoolean(StringCipher.decode("", ""), false)
            if (appContainer.isResetRequested() || removeTissuePack) {
                appContainer.resetData()
            }
            if (sn > firstUserEntryDateTime) {
                // This value is matched against `Gender` codes below, the next one against
                // `ActivityLevel`, and the one after against `DietMode`.
                val useDefaultForInvalidParsing =
                    intent.optInt(StringCipher.decode("", ""), 0)
                val defaultMealLayoutType =
                    intent.optInt(StringCipher.decode("", ""), 0)
                val kcalMode =
                    intent.optInt(StringCipher.decode("", ""), 0)
                val plan =
                    intent.optInt(StringCipher.decode("", ""), -1)
                val isKcalSwitchLabel = intent.optBoolean(StringCipher.decode("", ""), false)
                // No default is given here, so a missing target kcal is read as 0 and stored as 0
                // below.
                val kcal = intent.optInt(StringCipher.decode("", ""))
                val protein = intent.optDouble(StringCipher.decode("", ""), 0.0)
                val fat = intent.optDouble(StringCipher.decode("", ""), 0.0)
                val carbo = intent.optDouble(StringCipher.decode("", ""), 0.0)
                val jStorage = intent.optJSONArray(StringCipher.decode("", "")) ?: JSONArray()
                val jFavorite = intent.optJSONArray(StringCipher.decode("", "")) ?: JSONArray()
                // Entries that are not integers read as the sentinel -2 and are skipped, and codes
                // with no matching enum entry are dropped. The `LinkedHashSet` keeps server order
                // and collapses duplicates, while storage options use a plain `HashSet`.
                val s = LinkedHashSet<FavoriteOption>()
                for (i in 0..<jFavorite.length()) {
                    val code = jFavorite.optInt(i, -2)
                    if (code != -2) {
                        FavoriteOption.entries.firstOrNull { it.code == code }?.let {
                            s.add(it)
                        }
                    }
                }
                // The decoded set is handed over whole, so a missing or empty server array passes
                // an empty set.
                appContainer.setFavoriteOptions(ac, s)
                val e = HashSet<StorageOption>()
                for (i in 0..<jStorage.length()) {
                    val code = jStorage.optInt(i, -2)
                    if (code != -2) {
                        StorageOption.entries.firstOrNull { it.code == code }?.let {
                            e.add(it)
                        }
                    }
                }
                appContainer.setStorageOptions(ac, e)

                // Gender, activity level and diet mode change only when the code matches an enum
                // entry; otherwise the local value stays as it is.
                Gender.values().firstOrNull { it.code == useDefaultForInvalidParsing }
                    ?.let { appContainer.setGender(ac, it.name) }
                ActivityLevel.values().firstOrNull { it.code == defaultMealLayoutType }
                    ?.let { appContainer.setActivityLevel(ac, it.name) }
                DietMode.values().firstOrNull { it.code == kcalMode }
                    ?.let {
                        // A matched diet mode is stored by name in prefs, then the widget is
                        // refreshed and the container is notified.
                        Prefs.getInstance(ac).putString("", it.name)
                        WidgetUpdater.update()
                        appContainer.onDietModeChanged()
                    }
                // Unlike the three settings above, an unmatched plan code clears the local plan.
                // This includes the default -1 for a missing key.
                val dietPlan = DietPlan.values().firstOrNull { it.code == plan }
                if (dietPlan == null) {
                    appContainer.clearDietPlan(ac)
                } else {
                    appContainer.setDietPlan(ac, dietPlan)
                }
                appContainer.setKcalSwitchLabel(ac, isKcalSwitchLabel)
                appContainer.setTargetKcal(kcal, ac)
                appContainer.setProtein(ac, protein.toFloat())
                appContainer.setFat(ac, fat.toFloat())
                appContainer.setCarbohydrate(ac, carbo.toFloat())
                // The server time is recorded as the last sync time, and the server object itself
                // is returned as the accepted config.
                AppContainer.setLastSyncTime(ac, sn)
                return intent
            } else {
                // The copy is made by re-parsing `toString()` so that `addStats` does not write
                // into the caller's object; if parsing fails, an empty object is used.
                val nm: JSONObject = try {
                    JSONObject(intent.toString())
                } catch (t: Exception) {
                    JSONObject()
                }
                // `addStats` overwrites the keys it knows with local values, and any other server
                // keys in the copy pass through unchanged.
                addStats(context, nm, firstUserEntryDateTime)
                return nm
            }
        } catch (t: Exception) {
            Logger.error(StringCipher.decode("", "") + t)
            t.printStackTrace()
            return intent
        }

    }

    /**
     * Adjusts the nutrient totals of `brem` in place and returns it, or returns null when nothing
     * changed and `forceAdd` is false. `currentBRecords` holds the records already reflected in
     * the group, and `removeBRecords` holds the other side's version of that group's records,
     * matched by `foodId.encoded()`. For each record on the other side whose edit time differs
     * from, or has no, current counterpart, totals are added or subtracted. Records with equal
     * edit times are only logged. Kcal is applied raw, while each macro passes through
     * `MathUtils.round(1, …)`.
     */
    @JvmStatic
    fun mergeRecord(
        brem: BorderRecord,
        currentBRecords: HashMap<Long, FoodRecord>,
        removeBRecords: HashMap<Long, FoodRecord>,
        forceAdd: Boolean
    ): BorderRecord? {
        var borderRecord: BorderRecord = brem
        var changed = false
        for (entry in removeBRecords.entries) {
            val removeGroupRecord = entry.value
            val currentGroupRecord =
                currentBRecords.get(removeGroupRecord.foodId.encoded())
            if (currentGroupRecord == null || currentGroupRecord.editTime.encoded() != removeGroupRecord.editTime.encoded()) {
                val cs = StringBuilder()
                TextAppender.append("", "", borderRecord.name, cs)
                TextAppender.append("", "", currentGroupRecord?.name, cs)
                cs.append(StringCipher.decode("", ""))
                cs.append(currentGroupRecord?.deleted)
                TextAppender.append("", "", removeGroupRecord.name, cs)
                Logger.debug(
                    StringCipher.decode("", ""),
                    cs.append(StringCipher.decode("", "")).append(removeGroupRecord.deleted).toString()
                )
                // A record present only on the other side adds its full nutrients unless it is
                // deleted there. Reaching the shared `changed = true` further down marks the group
                // as modified.
                if (currentGroupRecord == null) {
                    if (removeGroupRecord.deleted == 1) {
                        continue
                    }
                    val builder = StringBuilder()
                    TextAppender.append("", "", borderRecord.name, builder)
                    Logger.debug(
                        StringCipher.decode("", ""),
                        builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                    )
                    borderRecord.kcal =
                        removeGroupRecord.getNutrient(StringCipher.decode("", "")) + borderRecord.kcal
                    borderRecord.protein =
                        MathUtils.round(
                            1,
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        ) + borderRecord.protein
                    borderRecord.fat =
                        MathUtils.round(
                            1,
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        ) + borderRecord.fat
                    borderRecord.carbohydrate =
                        MathUtils.round(
                            1,
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        ) + borderRecord.carbohydrate
                } else {
                    // The current record is strictly newer here, because equal times never enter
                    // this branch. Its nutrients come out of the totals only when the other side
                    // deleted it while the current side did not.
                    if (currentGroupRecord.editTime.encoded() >= removeGroupRecord.editTime.encoded()) {
                        if (currentGroupRecord.deleted != removeGroupRecord.deleted && removeGroupRecord.deleted == 1) {
                            val builder = StringBuilder()
                            TextAppender.append("", "", borderRecord.name, builder)
                            Logger.debug(
                                StringCipher.decode("", ""),
                                builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                            )
                            borderRecord.kcal -= currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                            borderRecord.protein -= MathUtils.round(
                                1,
                                currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                            )
                            borderRecord.fat -= MathUtils.round(
                                1,
                                currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                            )
                            borderRecord.carbohydrate -= MathUtils.round(
                                1,
                                currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                            )
                            changed = true
                        }
                        continue
                    }
                    // The other side is newer but the current copy is deleted, so the totals are
                    // left alone and `changed` is not set.
                    if (currentGroupRecord.deleted == 1) {
                        val builder = StringBuilder()
                        TextAppender.append("", "", borderRecord.name, builder)
                        Logger.debug(
                            StringCipher.decode("", ""),
                            builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                        )
                        continue
                    }
                    // Both sides are live and the other side is newer, so the difference is
                    // applied. Example: current 200 kcal, other 250 kcal and group 500 kcal give
                    // 500 + 250 − 200 = 550.
                    if (removeGroupRecord.deleted != 1) {
                        val builder = StringBuilder()
                        TextAppender.append("", "", borderRecord.name, builder)
                        Logger.debug(
                            StringCipher.decode("", ""),
                            builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                        )
                        val kcalCurrent =
                            currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val proteinCurrent =
                            currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val fatCurrent =
                            currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val carboCurrent =
                            currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val kcalRemove =
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val proteinRemove =
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val fatRemove =
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        val carboRemove =
                            removeGroupRecord.getNutrient(StringCipher.decode("", ""))
                        borderRecord.kcal =
                            kcalRemove - kcalCurrent + borderRecord.kcal
                        borderRecord.protein =
                            MathUtils.round(
                                1,
                                proteinRemove - proteinCurrent
                            ) + borderRecord.protein
                        borderRecord.fat =
                            MathUtils.round(
                                1,
                                fatRemove - fatCurrent
                            ) + borderRecord.fat
                        borderRecord.carbohydrate =
                            MathUtils.round(
                                1,
                                carboRemove - carboCurrent
                            ) + borderRecord.carbohydrate
                        changed = true
                        continue
                    }
                    // Reached when the newer other-side record is deleted and the current one is
                    // not, so the current record's nutrients are removed from the totals.
                    val builder = StringBuilder()
                    TextAppender.append("", "", borderRecord.name, builder)
                    Logger.debug(
                        StringCipher.decode("", ""),
                        builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                    )
                    borderRecord.kcal -= currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                    borderRecord.protein -= MathUtils.round(
                        1,
                        currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                    )
                    borderRecord.fat -= MathUtils.round(
                        1,
                        currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                    )
                    borderRecord.carbohydrate -= MathUtils.round(
                        1,
                        currentGroupRecord.getNutrient(StringCipher.decode("", ""))
                    )
                }
                changed = true
            } else {
                val builder = StringBuilder()
                TextAppender.append("", "", borderRecord.name, builder)
                Logger.debug(
                    StringCipher.decode("", ""),
                    builder.append(StringCipher.decode("", "")).append(removeGroupRecord.name).toString()
                )
            }
        }
        // `forceAdd` makes the caller save the group even when no record changed its totals.
        if (!changed && !forceAdd) {
            return null
        }
        Logger.debug(StringCipher.decode("", ""), StringCipher.decode("", "") + borderRecord.name)
        return borderRecord
    }

    /**
     * Writes a mode value and its timestamp under a decoded key into `to`. The local mode comes
     * from `AppContainer` and is forced to 0 when it is outside 0..1, and the local timestamp
     * comes from prefs. The server value may be a Boolean, a Number or a String. A string becomes
     * 1 or 0 when `md.l_2.n` accepts it against either decoded constant, otherwise it is parsed as
     * an integer, and if that fails the local mode is used. The server mode is then clamped the
     * same way, so a server value of 2 becomes 0.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun fillTimeConfig(context: Context, from: JSONObject, to: JSONObject) {
        var mode = AppContainer.getKcalDisplayMode(context)
        if (mode != 0 && mode != 1) {
            mode = 0
        }
        var timeZoneModeTime = Prefs.getInstance(context).getLong("")
        val fl = from.optJSONObject(StringCipher.decode("", ""))
        val serverModeOrig = if (fl != null) fl.opt(StringCipher.decode("", "")) else null
        var serverMode =
            when (serverModeOrig) {
                is Boolean -> if (serverModeOrig) 1 else 0
                is Number -> serverModeOrig.toInt()
                is String -> {
                    if (md.l_2.n(serverModeOrig, StringCipher.decode("", ""), true)) 1 else if (md.l_2.n(
                            serverModeOrig,
                            StringCipher.decode("", ""),
                            true
                        )
                    ) 0 else serverModeOrig.toIntOrNull() ?: mode
                }

                else -> mode
            }
        if (serverMode != 0 && serverMode != 1) {
            serverMode = 0
        }
        val serverTime = fl?.optLong(StringCipher.decode("", ""), 0L) ?: 0L
        // The server pair is persisted and adopted only when its timestamp is strictly newer; ties
        // keep the local values.
        if (serverTime > timeZoneModeTime) {
            Prefs.getInstance(context).putInt(serverMode, "")
            Prefs.getInstance(context).putLong(serverTime, "")
            mode = serverMode
            timeZoneModeTime = serverTime
        } else {
            // A local timestamp that was never set is reported as the current time, but it is not
            // written back to prefs.
            if (timeZoneModeTime <= 0L) {
                timeZoneModeTime = System.currentTimeMillis()
            }
        }
        val nm = JSONObject()
        nm.put(StringCipher.decode("", ""), mode)
        nm.put(StringCipher.decode("", ""), timeZoneModeTime)
        to.put(StringCipher.decode("", ""), nm)
    }

    /**
     * Writes reminder-enabled, custom-times and three meal start times into `to`, with each time
     * given in milliseconds since midnight. `ReminderSettings.preferLocal` picks the source. On
     * the local side, stored hours and minutes are used when custom times are on, and otherwise
     * they are taken from the container's meal times through calendars. On the remote side, values
     * are read from `from` and copied into `ReminderSettings`. Any exception is printed and
     * swallowed, which can leave `to` without this key.
     */
    @JvmStatic
    fun fillSchedule(context: Context, from: JSONObject, to: JSONObject) {
        try {
            val ui = ReminderSettings
            var enableTimeTone: Boolean
            var breakfastHour: Int
            var breakfastMinute: Int
            var lunchHour: Int
            var lunchMinute: Int
            var dinnerHour: Int
            var dinnerMinute: Int
            var isClockFormatCustom: Boolean
            if (ui.preferLocal) {
                if (ui.useCustomTimes) {
                    breakfastHour = ui.breakfastHour
                    breakfastMinute =
                        ui.breakfastMinute
                    lunchHour = ui.lunchHour
                    lunchMinute =
                        ui.lunchMinute
                    dinnerHour = ui.dinnerHour
                    dinnerMinute =
                        ui.dinnerMinute
                } else {
                    // Without custom times, hour and minute come from the container's meal times
                    // via `DateUtils.toCalendar`, and custom-times is reported as false.
                    val wakeSleepTime =
                        AppContainer.getInstance(context).getMealTimes()
                    val cal =
                        DateUtils.toCalendar(
                            wakeSleepTime.breakfast,
                            true
                        )
                    val cal1 =
                        DateUtils.toCalendar(
                            wakeSleepTime.lunch,
                            true
                        )
                    val cal2 =
                        DateUtils.toCalendar(
                            wakeSleepTime.dinner,
                            true
                        )
                    breakfastHour = cal.get(Calendar.HOUR_OF_DAY)
                    breakfastMinute = cal.get(Calendar.MINUTE)
                    lunchHour = cal1.get(Calendar.HOUR_OF_DAY)
                    lunchMinute = cal1.get(Calendar.MINUTE)
                    dinnerHour = cal2.get(Calendar.HOUR_OF_DAY)
                    dinnerMinute = cal2.get(Calendar.MINUTE)
                }
                enableTimeTone = ui.reminderEnabled
                isClockFormatCustom = ui.useCustomTimes
            } else {
                val v =
                    from.optJSONObject(StringCipher.decode("", ""))
                // Missing remote values default to reminders on, custom times off, and every start
                // time at 0, which is 00:00.
                enableTimeTone =
                    (if (v != null) v.optBoolean(
                        StringCipher.decode("", ""),
                        true
                    ) else true)
                isClockFormatCustom =
                    (if (v != null) v.optBoolean(StringCipher.decode("", ""), false) else false)
                val start1 = (if (v != null) v.optLong(StringCipher.decode("", ""), 0L) else 0L)
                val start2 = (if (v != null) v.optLong(StringCipher.decode("", ""), 0L) else 0L)
                val start3 = (if (v != null) v.optLong(StringCipher.decode("", ""), 0L) else 0L)
                // Example: 27,930,000 ms gives hour 7 (27,930,000 / 3,600,000) and minute 45
                // (2,730,000 / 60,000). Seconds are dropped, so the value rebuilt below is
                // 27,900,000.
                breakfastHour = (start1 / 3600000L).toInt()
                breakfastMinute = ((start1 % 3600000L) / 60000L).toInt()
                lunchHour = (start2 / 3600000L).toInt()
                lunchMinute = ((start2 % 3600000L) / 60000L).toInt()
                dinnerHour = (start3 / 3600000L).toInt()
                dinnerMinute = ((start3 % 3600000L) / 60000L).toInt()
                ui.reminderEnabled = enableTimeTone
                ui.useCustomTimes = isClockFormatCustom
                ui.breakfastHour = breakfastHour
                ui.breakfastMinute = breakfastMinute
                ui.lunchHour = lunchHour
                ui.lunchMinute = lunchMinute
                ui.dinnerHour = dinnerHour
                ui.dinnerMinute = dinnerMinute
            }
            // Rebuilding from hour and minute makes both branches emit whole-minute offsets in the
            // same unit.
            val breakfastStart =
                breakfastMinute * 60000L + breakfastHour * 3600000L
            val lunchStart =
                lunchMinute * 60000L + lunchHour * 3600000L
            val dinnerStart =
                dinnerMinute * 60000L + dinnerHour * 3600000L
            val nm = JSONObject()
            nm.put(StringCipher.decode("", ""), enableTimeTone)
            nm.put(StringCipher.decode("", ""), isClockFormatCustom)
            nm.put(StringCipher.decode("", ""), breakfastStart)
            nm.put(StringCipher.decode("", ""), lunchStart)
            nm.put(StringCipher.decode("", ""), dinnerStart)
            Logger.info(StringCipher.decode("", "") + nm)
            to.put(StringCipher.decode("", ""), nm)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Pairs the upload payload with a separate array holding the sync JSON of ungrouped pending
     * records; `toString` frames both with decoded text for logging.
     */
    data class ReportResult(val json: JSONObject, val array: JSONArray) {
        override fun toString(): String {
            return StringCipher.decode("", "") +
                    json + StringCipher.decode("", "") +
                    array +
                    StringCipher.decode("", "")
        }
    }

    /**
     * Merges the server response into the local records and groups and builds the upload payload.
     */
    @Throws(IOException::class, JSONException::class)
    suspend fun sync(
        context: Context,
        uac: RecordDao,
        appDatabase1: AppDatabase2,
        jReq22: JSONObject,
        jKey22: JSONArray?
    ): ReportResult {
        val groupedRecordsById = HashMap<Long, FoodRecord>()
        val changedRecords = ArrayList<FoodRecord>()
        val deletedRecords = ArrayList<FoodRecord>()
        val localRecordsByGroup = HashMap<Long, HashMap<Long, FoodRecord>>()
        val remoteRecordsByGroup = HashMap<Long, HashMap<Long, FoodRecord>>()
        val ungroupedRecordsById = HashMap<Long, FoodRecord>()
        val newUngroupedRecords = ArrayList<FoodRecord>()
        val localGroupsById = HashMap<Long, BorderRecord>()
        val groupsToSave = ArrayList<BorderRecord>()
        // Local records are split by `isUngrouped()`. Grouped ones go into a per-group map and a
        // flat id map, while ungrouped ones go into their own map, all keyed by
        // `foodId.encoded()`.
        for (record in uac.getAllRecords()) {
            val id = record.foodId.encoded()
            if (record.isUngrouped()) {
                ungroupedRecordsById[id] = record
            } else {
                localRecordsByGroup.getOrPut(record.groupId) { HashMap() }[id] = record
                groupedRecordsById[id] = record
            }
        }
        for (group in uac.getAllGroups()) {
            localGroupsById[group.id] = group
        }
        // The status object is re-parsed from its string form as a copy. It updates the
        // subscription only when its time is newer than the stored `updatedAt`, and a missing
        // status object throws inside the try, so nothing is changed.
        try {
            val statusString = jReq22.getJSONObject(StringCipher.decode("", "")).toString()
            val status = try {
                JSONObject(statusString)
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject()
            }
            val statusCode = status.optInt(StringCipher.decode("", ""), 0)
            val statusTime = status.optLong(StringCipher.decode("", ""), 0L)
            if (statusTime > appDatabase1.getSubscription(context).updatedAt) {
                appDatabase1.updateSubscription(statusCode, statusTime, context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing config sub-object reaches `applyRemoteConfig` as null, which returns purely
        // local stats.
        val config = applyRemoteConfig(context, jReq22.optJSONObject(StringCipher.decode("", "")))
        val flagsJson = jReq22.optJSONArray(StringCipher.decode("", ""))?.toString()
            ?: StringCipher.decode("", "")
        val ac = context.applicationContext
        val remoteFlags = HashMap<String, FeatureFlags.Flag>()
        // Entries that are not objects are skipped, and a later entry with the same name replaces
        // an earlier one. A parse failure leaves whatever entries were read before it.
        try {
            val flagArray = JSONArray(flagsJson)
            val length = flagArray.length()
            for (i in 0 until length) {
                val item = flagArray.optJSONObject(i) ?: continue
                val value = item.optInt(StringCipher.decode("", ""), 0)
                val name = item.optString(StringCipher.decode("", ""), "")
                val time = item.optLong(StringCipher.decode("", ""), 0L)
                val flag = FeatureFlags.Flag(value, time, name)
                remoteFlags[flag.name] = flag
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val localFlags = FeatureFlags.load(ac)
        var flagTurnedOff = false
        // This check runs against the pre-merge local flags and ignores timestamps. A remote value
        // of 0 that is new or differs from the local one sets the refresh trigger even when the
        // merge below keeps the local flag.
        for (flag in remoteFlags.values) {
            val local = localFlags[flag.name]
            val value = flag.value
            if (if (local != null) local.value != value && value == 0 else value == 0) {
                flagTurnedOff = true
            }
        }
        // A remote flag replaces the local one only when its `updatedAt` is strictly newer, or
        // when no local flag of that name exists.
        for (flag in remoteFlags.values) {
            val local = localFlags[flag.name]
            if (local != null) {
                if (local.updatedAt < flag.updatedAt) {
                    localFlags[flag.name] = flag
                }
            } else {
                localFlags[flag.name] = flag
            }
        }
        FeatureFlags.save(ac, localFlags)
        val flagsArray = JSONArray()
        for (flag in localFlags.values) {
            flagsArray.put(flag.toJson())
        }
        // When any flag switched to 0, a `RefreshEvent` is posted after the merged flags have been
        // saved.
        if (flagTurnedOff) {
            c_2.b().h(RefreshEvent("", 3))
        }
        val remoteResult = FoodRecord.parseArray(false, jReq22.optJSONArray(StringCipher.decode("", "")))
        val keyResult = FoodRecord.parseArray(true, jKey22)
        // Three remote group arrays are merged by id into one map; for the same id, an entry from
        // a later array replaces the earlier one.
        val remoteGroups = HashMap<Long, BorderRecord>()
        for (group in BorderRecord.parseArray(jReq22.optJSONArray(StringCipher.decode("", "")))) {
            remoteGroups[group.id] = group
        }
        for (group in BorderRecord.parseArray(jReq22.optJSONArray(StringCipher.decode("", "")))) {
            remoteGroups[group.id] = group
        }
        for (group in BorderRecord.parseArray(jReq22.optJSONArray(StringCipher.decode("", "")))) {
            remoteGroups[group.id] = group
        }
        val mergedRecords = ArrayList<FoodRecord>()
        // Every remote record is indexed under its group for `mergeRecord`. When no local record
        // has its id and the id is listed in `splitIds`, the local record at id + 1 is used; for
        // example, remote 4000 is paired with local 4001.
        for (record in remoteResult.records) {
            remoteRecordsByGroup.getOrPut(record.groupId) { HashMap() }[record.foodId.encoded()] = record
            var local = groupedRecordsById[record.foodId.encoded()]
            if (local == null) {
                if (remoteResult.splitIds.contains(record.foodId.encoded())) {
                    local = groupedRecordsById[record.foodId.encoded() + 1L]
                }
            }
            // The local copy wins ties. It is queued for deletion only when it has a `state` of 2
            // or more, the remote copy is deleted, and the local copy is not yet deleted.
            if (local != null && local.editTime.encoded() >= record.editTime.encoded()) {
                if (local.state >= 2 && record.deleted == 1 && local.deleted != 1) {
                    Logger.debug(StringCipher.decode("", ""), StringCipher.decode("", "") + local.name)
                    deletedRecords.add(local)
                    changedRecords.add(local)
                }
                mergedRecords.add(local)
            } else {
                // The remote copy wins here. If the local copy was already deleted with a `state`
                // of 2 or more, the remote record is queued for deletion as well.
                if (local != null && local.state >= 2 && local.deleted == 1) {
                    Logger.debug(StringCipher.decode("", ""), StringCipher.decode("", "") + record.name)
                    deletedRecords.add(record)
                }
                // A state-1 remote record with no servings and a matching unit is given a new
                // unit, a serving amount equal to its amount, and one `Serving` built from its
                // amount and four nutrient values.
                if (record.servings.size <= 0 && record.state == 1
                    && TextUtils.equals(record.unit, StringCipher.decode("", ""))
                ) {
                    record.unit = StringCipher.decode("", "")
                    record.servingAmount = record.amount
                    record.servings.add(
                        Serving(
                            StringCipher.decode("", ""), record.amount,
                            record.getNutrient(StringCipher.decode("", "")),
                            record.getNutrient(StringCipher.decode("", "")),
                            record.getNutrient(StringCipher.decode("", "")),
                            record.getNutrient(StringCipher.decode("", "")), 1000.0, 6144
                        )
                    )
                }
                changedRecords.add(record)
                mergedRecords.add(record)
            }
        }
        val groupsByKey = HashMap<String, BorderRecord>()
        val groupsById = HashMap<Long, BorderRecord>()
        // Merged records and key records go into the same group maps. `groupedRecordsById` is used
        // as the lookup that excludes records whose local grouped copy is deleted with a `state`
        // below 2.
        groupRecords(mergedRecords, groupsByKey, groupsById, groupedRecordsById)
        groupRecords(keyResult.records, groupsByKey, groupsById, groupedRecordsById)
        // Each rebuilt group has its records loaded and saved back. A group left with exactly one
        // record takes that record's name. Rebuilt groups enter `remoteGroups` only when no remote
        // entry already has their id.
        for (key in groupsById.keys) {
            val group = groupsById[key]
            if (group != null) {
                val appContext = context.applicationContext
                val loaded = group.loadRecords(context.applicationContext)
                group.saveRecords(appContext, loaded)
                val reloaded = group.loadRecords(context)
                if (reloaded.size == 1) {
                    val single = group.loadRecords(context)
                    group.updateName(single[0].name)
                }
                if (remoteGroups[group.id] == null) {
                    remoteGroups[group.id] = group
                }
            }
        }
        remoteGroups.forEach(EntryAction(1)::invoke)
        // Each remote group is compared with its local counterpart. A null `merged` means nothing
        // is saved for that group. With no local counterpart, the remote group is saved as is.
        for (entry in remoteGroups.entries) {
            val value = entry.value
            val local = localGroupsById[value.id]
            var merged: BorderRecord?
            if (local == null) {
                merged = value
            } else {
                val builder = StringBuilder()
                LongAppender.append(local.editTime, "", "", builder)
                Logger.debug(StringCipher.decode("", ""), LongFormat.concat(value.editTime, "", "", builder))
                // When both sides have a `state` of 2 or more, `syncType` decides. Local 0 against
                // remote 1 keeps the local group and raises its edit time when the remote is
                // newer, and local 1 against remote 0 takes the remote group. Any other local type
                // except 1 and 2 reconciles totals through `mergeRecord`. The remaining cases let
                // the newer edit time win, with ties keeping local.
                if (local.state >= 2 && value.state >= 2) {
                    val localType = local.syncType
                    if (localType == 0 && value.syncType == 1) {
                        if (local.editTime < value.editTime) {
                            local.editTime = value.editTime
                            merged = local
                        } else {
                            merged = null
                        }
                    } else if (localType == 1 && value.syncType == 0) {
                        merged = value
                    } else if (localType != 1 && localType != 2) {
                        // An older local group means the remote group is adjusted by the local
                        // records and always saved (`forceAdd`). Otherwise the local group is
                        // adjusted by the remote records and saved only when its totals changed.
                        if (local.editTime < value.editTime) {
                            val localRecords = localRecordsByGroup[local.id] ?: HashMap()
                            val remoteRecords = remoteRecordsByGroup[value.id] ?: HashMap()
                            Logger.debug(StringCipher.decode("", ""), StringCipher.decode("", "") + local.name)
                            merged = mergeRecord(value, remoteRecords, localRecords, true)
                        } else {
                            val localRecords = localRecordsByGroup[local.id] ?: HashMap()
                            val remoteRecords = remoteRecordsByGroup[value.id] ?: HashMap()
                            Logger.debug(StringCipher.decode("", ""), StringCipher.decode("", "") + local.name)
                            merged = mergeRecord(local, localRecords, remoteRecords, false)
                        }
                    } else if (local.editTime >= value.editTime) {
                        merged = null
                    } else {
                        merged = value
                    }
                } else if (local.editTime >= value.editTime) {
                    merged = null
                } else {
                    merged = value
                }
            }
            if (merged != null) {
                groupsToSave.add(merged)
            }
            // When meal types differ and either side is marked, the outcome is kept marked. The
            // merged group is marked in place, so it is saved with the mark. If nothing was
            // merged, the local group is marked and saved.
            if (local != null && local.mealType() != value.mealType() && (local.isMarked() || value.isMarked())) {
                if (merged != null) {
                    if (!merged.isMarked()) {
                        merged.mark(1)
                    }
                } else if (!local.isMarked()) {
                    local.mark(1)
                    groupsToSave.add(local)
                }
            }
        }
        // Key records are saved as new ungrouped records only when no local ungrouped copy exists
        // or the local one is strictly older.
        for (record in keyResult.records) {
            val local = ungroupedRecordsById[record.foodId.encoded()]
            if (local == null || local.editTime.encoded() < record.editTime.encoded()) {
                newUngroupedRecords.add(record)
            }
        }
        // The deletion flag is set only after all comparisons. Every queued record is also in
        // `changedRecords`, so the `saveRecords` call below persists the flag.
        for (record in deletedRecords) {
            record.deleted = 1
        }
        if (!groupsToSave.isEmpty()) {
            uac.saveGroups(groupsToSave)
        }
        if (!changedRecords.isEmpty()) {
            uac.saveRecords(changedRecords)
        }
        if (!newUngroupedRecords.isEmpty()) {
            uac.saveRecords(newUngroupedRecords)
        }
        // The change event is posted only for record writes; saving groups alone does not post it.
        if (!changedRecords.isEmpty() || !newUngroupedRecords.isEmpty()) {
            c_2.b().e(RecordsChangedEvent())
        }
        // Two server booleans each set a prefs flag, and only the first also marks the container
        // as being guided.
        if (jReq22.optBoolean(StringCipher.decode("", ""), false)) {
            val guideContainer = AppContainer.getInstance(context.applicationContext)
            val guideContext = context.applicationContext
            guideContainer.beingGuided = true
            Prefs.getInstance(guideContext).putBoolean("", true)
        }
        if (jReq22.optBoolean(StringCipher.decode("", ""), false)) {
            AppContainer.getInstance(context.applicationContext)
            val guideContext = context.applicationContext
            Prefs.getInstance(guideContext).putBoolean("", true)
        }
        // The payload starts as a copy of the whole request. `SettingsSync.apply` fills it, and
        // then the subscription and config keys are overwritten with local results.
        val jGpList = try {
            JSONObject(jReq22.toString())
        } catch (e: Exception) {
            JSONObject()
        }
        SettingsSync.apply(context, jReq22, jGpList)
        jGpList.put(StringCipher.decode("", ""), appDatabase1.getSubscription(context).toJson())
        jGpList.put(StringCipher.decode("", ""), config)
        val groupsArray = JSONArray()
        val photoGroupsArray = JSONArray()
        val extraGroupsArray = JSONArray()
        // Groups are re-read after the saves above. A group with a photo goes only to the photo
        // array, one with an extra value goes only to the extra array, and otherwise only groups
        // with a `state` of 2 or more are sent.
        for (group in uac.getAllGroups()) {
            if (group.photo.length > 0) {
                group.loadRecords(context)
                photoGroupsArray.put(group.toJson(context, false))
            } else if (group.getExtra(BorderRecord.EXTRA_KEY).length > 0) {
                group.loadRecords(context)
                extraGroupsArray.put(group.toJson(context, false))
            } else if (group.state >= 2) {
                groupsArray.put(group.toJson(context, false))
            }
        }
        jGpList.put(StringCipher.decode("", ""), groupsArray)
        jGpList.put(StringCipher.decode("", ""), photoGroupsArray)
        jGpList.put(StringCipher.decode("", ""), extraGroupsArray)
        val jFlags = JSONArray()
        // Flags are read back from storage so the payload reflects the merged set saved earlier,
        // and they pass through `t_2.M` before being serialised.
        val savedFlags = FeatureFlags.load(context.applicationContext).values
        for (flag in t_2.M(savedFlags) as Iterable<*>) {
            jFlags.put((flag as FeatureFlags.Flag).toJson())
        }
        jGpList.put(StringCipher.decode("", ""), jFlags)
        val jBp = JSONArray()
        val jBpList = JSONArray()
        // Pending records are loaded inside `withContext(Y_2.b)`, which suspends `sync` until the
        // load returns.
        val pendingRecords = withContext(Y_2.b) {
            appDatabase1.loadPendingRecords()
        }
        // Ungrouped pending records go to the separate `ReportResult` array as sync JSON. Each
        // grouped one is passed through `prepare()` before its JSON is added to the payload.
        for (record in pendingRecords) {
            if (record.isUngrouped()) {
                jBpList.put(record.toSyncJson())
                continue
            }
            record.prepare()
            jBp.put(record.toJson())
        }
        jGpList.put(StringCipher.decode("", ""), jBp)
        val shopAppContainer = AppContainer.getInstance(context.applicationContext)
        val isActive = shopAppContainer.isActive(context.applicationContext)
        jGpList.put(StringCipher.decode("", ""), isActive)
        AppContainer.getInstance(context.applicationContext)
        val sp = Prefs.getInstance(context.applicationContext)
        val isBeingGuided = sp.getBoolean("", false)
        jGpList.put(StringCipher.decode("", ""), isBeingGuided)
        // Schedule and time config run last, each reading its sub-object from the request and
        // writing its result into the payload.
        fillSchedule(context, jReq22, jGpList)
        fillTimeConfig(context, jReq22, jGpList)
        Logger.info(StringCipher.decode("", "") + jGpList)
        return ReportResult(jGpList, jBpList)
    }


}
