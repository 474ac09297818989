/*
 * Keeps diary entries, their templates and their linked logs consistent in AppDatabase2 when an
 * entry is saved or refreshed. syncEntry is the main path. It may first clear an ended entry's
 * ongoing link after validateEntry reports a change. It then releases a template and its logs,
 * calls removeStale for an earlier extension, or saves a split copy of a still-ongoing entry and
 * posts a SyncErrorEvent. Finally it writes the entry through addOrUpdateLogAndFood. The methods
 * share no in-memory state; they coordinate only through the stored ongoingState, status, parentId
 * and extendedEntryId fields.
 */
package app.food.coroutines

import android.content.Context
import app.galnevel.FoodReminderScheduler
import app.analytics.Logger
import app.events.SyncErrorEvent
import base.BaseActivity as ActivityHost
import app.ui2.parseJsonObject
import app.model.DiaryEntry
import app.repository.addOrUpdateLogAndFood
import app.repository.AppDatabase2
import app.repository.FoodLogsByTemplateIdQuery
import app.repository.FoodTemplateByOriginQuery
import app.analytics.Logger as RunLog
import kotlinx.coroutines.CoroutineScope
import app.text.Strings
import app.ui2.DateHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Holds no fields, so each call fetches the database again through
 * AppDatabase2.getInstance(context).
 */
object SyncHelper {

    /**
     * Runs [DeleteFoodLogAction] for the entry on the IO dispatcher and returns its result.
     */
    suspend fun launchSync(context: Context, entry: DiaryEntry?) = withContext(Dispatchers.IO) { DeleteFoodLogAction(context, entry, false).run() }
    /**
     * Returns true if the stored entry is missing or differs from [entry], false if it is unchanged.
     */
    suspend fun validateEntry(context: Context, entry: DiaryEntry): Boolean {
        // reload the stored copy of the entry
        val reloaded = AppDatabase2.getInstance(context).getEntry(entry.timestamp)?:return true
        // The checks run in a fixed order (note, scale, macros, then foods), and the first
        // difference found returns true.
        if(reloaded.note != entry.note) {
            Logger.debug(Strings.decode("", ""))
            return true
        }
        if(reloaded.scale != entry.scale) {
            return true
        }
        if(reloaded.calories != entry.calories || reloaded.protein != entry.protein ||
            reloaded.fat != entry.fat || reloaded.carbs != entry.carbs) {
            Logger.debug(Strings.decode("", ""))
            return true
        }
        //validate foods
        for(fa in reloaded.saveEntryChildren(context)) {
            // Only the stored foods are walked, matched by foodId. A stored food with no match or
            // a different syncStatus counts as a change, but a food present only in entry does not
            // by itself return true.
            val match = entry.saveEntryChildren(context).find { it.foodId == fa.foodId }
            if(match != null && match.syncStatus == fa.syncStatus) {
                continue
            }
            Logger.debug(Strings.decode("", ""))
            return true
        }

        Logger.debug(Strings.decode("", ""))
        // Reached only when every stored food found a match with equal syncStatus.
        return false
    }

    /**
     * Resets the ongoing entry [entryId] and its logs (except the one with [excludeTimestamp])
     * when neither its parent nor any of those logs is still active.
     *
     * returns true if the reset was done
     */
    suspend fun removeStale(context: Context, entryId: Long, excludeTimestamp: Long): Boolean {
        Logger.log(Strings.decode("", "") + entryId)
        // A non-positive id means there is no extended entry, so nothing is read or written.
        if(entryId <= 0) {
            return false
        }
        val old = AppDatabase2.getInstance(context).getEntry(entryId)?:return false
        Logger.log("" + old.ongoingState + "" + Strings.decode("", "") + old.status)
        // The reset goes on only for an entry whose ongoingState is 1 and whose status is not 1.
        if(old.ongoingState != 1 || old.status == 1) {
            Logger.debug(Strings.decode("", ""))
            return false
        }
        val orig = AppDatabase2.getInstance(context).getEntry(old.parentId)
        // A missing parent does not block the reset, because null?.status == 0 is false; only a
        // parent with status 0 does.
        if(orig?.status == 0) {
            Logger.debug(Strings.decode("", ""))
            return false
        }
        // The caller's own log is left out through excludeTimestamp, so the entry being synced
        // cannot block its own reset.
        val logs = withContext(Dispatchers.IO, FoodLogsByTemplateIdQuery(old.timestamp, null, AppDatabase2.getInstance(context)) as suspend CoroutineScope.() -> List<DiaryEntry>).filter { it.timestamp!=excludeTimestamp }
        // Any other log still ongoing with status 0 keeps the entry active.
        for(on in logs) {
            if(on.ongoingState == 1 && on.status == 0) {
                Logger.debug(Strings.decode("", ""))
                return false
            }
        }
        Logger.debug(Strings.decode("", ""))

        val db = AppDatabase2.getInstance(context)
        // All writes happen only after every check has passed, so a false result leaves the
        // database untouched.
        db.resetEntry(old.timestamp)
        for(on in logs) {
            on.ongoingState = 0
            on.extendedEntryId = 0L
            db.updateEntry(on, false)
        }
        return true
    }

    /**
     * Saves [entry] with its foods; an ended entry is reset first and an ongoing one is split into a copy.
     * @param skipValidation when true an ended entry is reset without comparing it to the stored copy
     */
    suspend fun syncEntry(context: Context, entry: DiaryEntry, skipValidation: Boolean = false, isUpdate: Boolean = true, notifyAfter: Boolean = true, keepEmpty: Boolean = false) {

        // value before the entry may be reset below
        val extendedEntryId = entry.extendedEntryId

        // With skipValidation true, validateEntry is short-circuited and is not called in the
        // condition.
        if(entry.isEnded()) {
            if(skipValidation || this.validateEntry(context, entry)) {
                Logger.log(Strings.decode("", "") + entry.isEnded() + " " + validateEntry(context, entry))
                entry.extendedEntryId = 0L
                entry.ongoingState = 0
            }
        }

        // The check reads ongoingState after the possible reset above, so an ended entry that
        // changed always takes this branch.
        if(entry.ongoingState != 1) {
            // This uses the captured value, not the field. Example: an ended entry with
            // extendedEntryId 42 that changed now has the field set to 0, yet 42 still routes it
            // to removeStale(42, its timestamp).
            if(extendedEntryId <= 0) {
                // With no earlier extension, the template whose origin is this entry is looked up,
                // and it and all of its logs are released.
                val queryTemplate = withContext(Dispatchers.IO, FoodTemplateByOriginQuery(entry.timestamp, null, AppDatabase2.getInstance(context)) as suspend CoroutineScope.() -> DiaryEntry?)

                if (queryTemplate != null) {
                    queryTemplate.ongoingState = 0
                    AppDatabase2.getInstance(context).updateEntry(queryTemplate, false)
                    for (on in withContext(Dispatchers.IO, FoodLogsByTemplateIdQuery(queryTemplate.timestamp, null, AppDatabase2.getInstance(context)) as suspend CoroutineScope.() -> List<DiaryEntry>)) {
                        on.ongoingState = 0
                        on.extendedEntryId = 0L
                        AppDatabase2.getInstance(context).updateEntry(on, false)
                    }
                }
            }
            else {
                // The entry's own link is cleared only when removeStale actually reset the old
                // entry.
                if (removeStale(context, extendedEntryId, entry.timestamp)) {
                    entry.extendedEntryId = 0L
                }
            }
        }
        else {
            Logger.debug(Strings.decode("", ""))
            // An ended entry reaches here only when it is unchanged and validation was not
            // skipped, and this check then leaves it alone. So only entries that have not ended
            // are split.
            if (!entry.isEnded()) {
                Logger.debug(Strings.decode("", ""))
                // split the ongoing entry into a new copy
                val ongoingLogType = DiaryEntry.EntryFactory.copyEntry(context, entry, newIds = true)
                ongoingLogType.prepareAsCopy()
                // reset the type keys of the copy
                try {
                    // If parsing or editing throws, the copy keeps its original typesJson and the
                    // save below still runs.
                    val insightTypesObj = ongoingLogType.typesJson.parseJsonObject()
                    insightTypesObj.put(Strings.decode("", ""), "")
                    insightTypesObj.remove(Strings.decode("", ""))
                    insightTypesObj.remove(Strings.decode("", ""))
                    insightTypesObj.remove(Strings.decode("", ""))
                    ongoingLogType.typesJson = insightTypesObj.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ongoingLogType.startTime = System.currentTimeMillis()
                // The copy points back to the entry through parentId and starts with no cid or
                // extension.
                ongoingLogType.parentId = entry.timestamp
                ongoingLogType.cid = 0
                ongoingLogType.extendedEntryId = 0L
                val queryTemplate = withContext(Dispatchers.IO, FoodTemplateByOriginQuery(entry.timestamp, null, AppDatabase2.getInstance(context)) as suspend CoroutineScope.() -> DiaryEntry?)
                if (queryTemplate != null) {
                    // The copy takes the template's timestamp, the same key getEntry uses for
                    // lookups in this file.
                    ongoingLogType.timestamp = queryTemplate.timestamp
                    val templateFoodItems = queryTemplate.saveEntryChildren(context)
                    templateFoodItems.forEach { foodItem ->
                        foodItem.id = 0
                        // Each template food gets id 0 and syncStatus 1 before the foods are
                        // written back with updateFoods.
                        foodItem.syncStatus = 1
                    }
                    AppDatabase2.getInstance(context)
                        .updateFoods(queryTemplate.saveEntryChildren(context))
                    val trackableFoods = queryTemplate.saveEntryChildren(context)
                    ongoingLogType.saveEntryChildren(context).forEach {
                        // Each food of the copy has its id set to the copy's timestamp.
                        it.id = ongoingLogType.timestamp
                    }
                    // A cid is carried over only when it is nonzero.
                    if (queryTemplate.cid != 0) {
                        ongoingLogType.cid = queryTemplate.cid
                    }
                    // The template's start time is kept only when the template is not ongoing;
                    // otherwise the current time set above remains.
                    if(queryTemplate.ongoingState == 0) {
                        ongoingLogType.startTime = queryTemplate.startTime
                    }
                }
                // The event is posted only after the copy has been saved, and it carries that
                // copy.
                AppDatabase2.getInstance(context).saveEntry(context, ongoingLogType, false)
                EventBus.getDefault().post(SyncErrorEvent(ongoingLogType, Strings.decode("", "")))

            }
        }
        run {
            RunLog.log("", "", entry.toJsonString(context), StringBuilder())
            // The entry itself is written on the IO dispatcher in every branch, stamped with the
            // current time.
            val result = withContext(Dispatchers.IO) {
                addOrUpdateLogAndFood(
                    AppDatabase2.getInstance(context),
                    entry, isUpdate, System.currentTimeMillis(),
                    context, keepEmpty, notifyAfter) }
        }
        // Reminders are rescheduled only when the entry starts today. Example: an entry from
        // yesterday has an earlier day start than now, so no rescheduling happens.
        if(DateHelpers.dayStart(entry.startTime) == DateHelpers.dayStart(System.currentTimeMillis()))
            FoodReminderScheduler.instance.rescheduleAllReminders(context)
    }

    /**
     * Resets the parent and the logs of an ended entry, then saves the entry.
     */
    suspend fun refreshEntry(activity: ActivityHost, entry: DiaryEntry, force: Boolean) {
        //find logs and update
        if(entry.ongoingState == 0) {
            // This runs only for an entry whose ongoingState is 0; a missing parent is skipped.
            AppDatabase2.getInstance(activity).getEntry(entry.parentId)?.let {

                it.ongoingState = 0
                AppDatabase2.getInstance(activity).updateEntry(it, false)
            }
            // The logs are found by this entry's timestamp, and each one has both its ongoing
            // state and its extension cleared.
            for (on in withContext(Dispatchers.IO, FoodLogsByTemplateIdQuery(entry.timestamp, null, AppDatabase2.getInstance(activity)) as suspend CoroutineScope.() -> List<DiaryEntry>)) {
                on.ongoingState = 0
                on.extendedEntryId = 0L
                AppDatabase2.getInstance(activity).updateEntry(on, false)
            }
        }
        // The entry is saved whatever its ongoingState, with force passed through.
        AppDatabase2.getInstance(activity).saveEntry(activity, entry, force)
    }
}
