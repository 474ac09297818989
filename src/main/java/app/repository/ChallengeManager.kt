package app.repository

import android.content.Context
import app.challenge.ChallengeDataHelper
import app.model.ChallengeModel
import app.fasting.ui.FastingRecord
import app.ui2.DateHelper
import app.ui2.PreferenceStore2
import org.json.JSONObject
import kotlinx.coroutines.launch

/**
 * The user's challenge: which one is in progress (a ChallengeModel kept as JSON in the
 * preferences), its days and whether it is over.
 */
class ChallengeManager(context: Context) {

    val appContext: Context = context.applicationContext

    /** [appContext], under the name that the challenge progress page's origin lookup (DeferredInitializer kind 1) reads. */
    val applicationContext: Context get() = appContext

    private val prefs = PreferenceStore2.getInstance(appContext)

    /** The dated challenges' date ranges by challenge id (JSON arrays of two date codes), kept as one JSON object. */
    val timeRanges: HashMap<String, String> by lazy {
        val ranges = HashMap<String, String>()
        try {
            val json = JSONObject(AppPrefs.getInstance(appContext).getString(KEY_TIME_RANGES, "{}"))
            for (key in json.keys()) ranges[key] = json.getString(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ranges
    }

    /** A dated challenge's first and last day. */
    class DateRange(val start: Long, val end: Long)

    /** The challenge in progress; challengeId -1 when there is none. */
    fun getProcessChallenge(): ChallengeModel {
        val json = prefs.getString(KEY_CURRENT, "")
        if (json.isEmpty()) return none()
        return try {
            val model = ChallengeModel.ChallengeModelParser.fromJson(JSONObject(json))
            if (model.isDeleted != 0) none() else model
        } catch (e: Exception) {
            none()
        }
    }

    fun getCurrentChallenge(): ChallengeModel = getProcessChallenge()

    /** The challenge in progress, under the name that a cloud challenge's join (`app.binding.ActionClickListener` kind 1) reads. */
    val current: ChallengeModel get() = getProcessChallenge()

    /** Keeps [model] as the challenge in progress. */
    fun update(model: ChallengeModel) = prefs.putString(KEY_CURRENT, model.toJson().toString())

    /** The user's challenges that are kept: the one in progress, if any (the timeline lists it). */
    fun getChallengeList(): ArrayList<ChallengeModel> =
        getProcessChallenge().let { if (it.challengeId >= 0) arrayListOf(it) else ArrayList() }

    /** The id of the challenge a challenge medal's key names (its last '_' part), or -1. */
    fun parseChallengeId(medalKey: String): Int = parseSpecialMedalId(medalKey)

    @JvmName("parseSpecialMedalIdOf")
    fun parseSpecialMedalId(medalKey: String): Int = Companion.parseSpecialMedalId(medalKey)

    /** Whether the challenge [challengeId] is the one the user is in now. */
    fun isInProgress(challengeId: Int): Boolean {
        val current = getProcessChallenge()
        return current.challengeId >= 0 && current.challengeId == challengeId
    }

    /** The first challenge offered that the user is not in now, or -1. */
    fun getNextChallengeId(context: Context): Int {
        val current = getProcessChallenge().challengeId
        return getChallengeIdsToShow(context).firstOrNull { it != current } ?: -1
    }

    /** Gives [callback] how far through its days the challenge [challenge] is, 0..100. */
    fun loadChallengeResult(context: Context, challenge: ChallengeModel, callback: (Float) -> Unit) {
        val start = if (challenge.challengeStartTime <= 0L) 0L
            else DateHelper.calendarForDateCode(challenge.challengeStartTime, true).timeInMillis
        val end = if (challenge.challengeEndTime <= 0L) 0L
            else DateHelper.addDays(1, DateHelper.calendarForDateCode(challenge.challengeEndTime, true).timeInMillis)
        val span = end - start
        val done = System.currentTimeMillis() - start
        val progress = if (span <= 0L) 0f else (done * 100f / span).coerceIn(0f, 100f)
        callback(progress)
    }

    /**
     * The timeline's medal rows: [callback] gets the stats of [challenge] (its days, how many have gone and its
     * progress, 0..100) on the main thread; the returned job lets a recycled row drop a load it no longer needs.
     */
    @JvmName("loadChallengeStats")
    fun loadChallengeResult(context: Context, challenge: ChallengeModel, callback: (ChallengeStats) -> Unit): kotlinx.coroutines.Job =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            loadProgress(context, challenge) { progress ->
                val stats = ChallengeStats(progress.goal)
                stats.dayCount = progress.current
                loadChallengeResult(context, challenge) { percent: Float -> stats.progressPercent = percent }
                callback(stats)
            }
        }

    /** How the challenge [challenge] ended: [callback] gets its progress, 0..100 (100: done). */
    fun checkResult(context: Context, challenge: ChallengeModel, callback: (Float) -> Unit) =
        loadChallengeResult(context, challenge, callback)

    /** As checkResult(context, ...), with the manager's context. */
    fun checkResult(challenge: ChallengeModel, callback: (Float) -> Unit) =
        loadChallengeResult(appContext, challenge, callback)

    /** What the progress page shows: [current] of [goal] days done; [details]: the days done (from 0). */
    class Progress(@JvmField val goal: Int, @JvmField val current: Int, @JvmField val details: ArrayList<Int>)

    /** Works out the progress of [challenge] (its days gone of its day count) and gives it to [callback]. */
    fun loadProgress(context: Context, challenge: ChallengeModel, callback: (Progress) -> Unit) {
        val config = ChallengeDataHelper.getChallengeOrDefault(challenge.challengeId, appContext)
        val start = DateHelper.calendarForDateCode(challenge.challengeStartTime, true).timeInMillis
        val goal = if (config.dayCount > 0) config.dayCount else maxOf(1, config.goal)
        val gone = if (challenge.challengeStartTime <= 0L) 0
            else DateHelper.daysBetween(start, System.currentTimeMillis()) + 1
        val current = gone.coerceIn(0, goal)
        val details = ArrayList<Int>()
        for (day in 0 until current) details.add(day)
        callback(Progress(goal, current, details))
    }

    /** Leaves the challenge in progress (its progress is not kept). */
    fun quitChallenge() {
        prefs.putString(KEY_CURRENT, "")
    }

    /** The ids of the challenge medals the user has earned. */
    fun getEarnedMedalIds(): ArrayList<Int> =
        prefs.getString(KEY_MEDALS, "").split(',').mapNotNullTo(ArrayList()) { it.trim().toIntOrNull() }

    /** Keeps [medalId] as earned. */
    fun addEarnedMedal(medalId: Int) {
        val ids = getEarnedMedalIds()
        if (medalId in ids) return
        ids.add(medalId)
        prefs.putString(KEY_MEDALS, ids.joinToString(","))
    }

    private fun none(): ChallengeModel = ChallengeModel(-1L, -1, 0L, 0L, 0L, 0, 0, 0, 0L, 0L, "", "")

    /** Joins a challenge today; its end is its definition's day count later, or open for dated ones. */
    fun startChallenge(challengeId: Int) {
        val now = System.currentTimeMillis()
        val today = DateHelper.toDateCode(now)
        val config = ChallengeDataHelper.getChallengeOrDefault(challengeId, appContext)
        val end = if (config.endTime > 0) config.endTime
            else if (config.dayCount > 0) DateHelper.toDateCode(DateHelper.addDays(config.dayCount - 1, now))
            else 0L
        val model = ChallengeModel(today, challengeId, now, today, end, 0, 0, 0, 0L, 0L, "", "")
        prefs.putString(KEY_CURRENT, model.toJson().toString())
    }

    /** The running challenge as stored (after a restore: read back from the restored preferences). */
    fun loadChallenge(context: Context): ChallengeModel = getProcessChallenge()

    /** Brings the running challenge up to today: once past its end it is marked to show its finish dialog. */
    fun updateProgress(context: Context) {
        val model = getProcessChallenge()
        if (model.challengeId < 0 || !isChallengeExpired(model) || model.isShowFinishDialog != 0) return
        model.isShowFinishDialog = 1
        model.lastEditTime = System.currentTimeMillis()
        prefs.putString(KEY_CURRENT, model.toJson().toString())
    }

    /** Brings the running challenge's data up to date before the start's downloads run; answers whether one runs. */
    fun refreshDataComplete(): Boolean {
        updateProgress(appContext)
        return isChallengeActive(appContext)
    }

    /** Whether a challenge is in progress and not over. */
    fun isChallengeActive(context: Context): Boolean {
        val model = getProcessChallenge()
        return model.challengeId >= 0 && !isChallengeExpired(model)
    }

    /** A challenge is over once the day after its last day has come. */
    fun isChallengeExpired(model: ChallengeModel): Boolean =
        model.challengeEndTime > 0 && DateHelper.toDateCode(System.currentTimeMillis()) > model.challengeEndTime

    /** The day of the challenge in progress, from 0; -1 without one. */
    fun getCurrentDay(context: Context): Int {
        val model = getProcessChallenge()
        if (model.challengeId < 0 || isChallengeExpired(model)) return -1
        val start = DateHelper.calendarForDateCode(model.challengeStartTime, true).timeInMillis
        return DateHelper.daysBetween(start, System.currentTimeMillis())
    }

    fun getChallengeIdsToShow(context: Context): List<Int> =
        ChallengeDataHelper.getSortedChallengeIds(context, true, true)

    /** The joined count a card shows: the given count, plus the user when this is their challenge. */
    fun addExtraDays(extraDays: Long, challengeId: Int, useRecommended: Boolean): Long {
        val current = getProcessChallenge()
        return if (useRecommended && current.challengeId == challengeId) extraDays + 1 else extraDays
    }

    /** What a challenge page shows of the user's progress. */
    /** Starts the challenge over from today and, when [open], shows its start page again. */
    fun openTryAgain(context: Context, challenge: ChallengeModel, open: Boolean) {
        startChallenge(challenge.challengeId)
        if (open) {
            priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.start(
                context,
                challenge.challengeId,
                priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.Source.JOINED,
            )
        }
    }

    open class ChallengeStats(val totalDays: Int) {
        /** How far the challenge has come, in percent (at most 100 when shown). */
        var progressPercent = 0f

        /** The challenge's days gone so far. */
        var dayCount = 0
    }

    /** The fasts of the challenge's days, for the day strip. */
    class WeekStats(totalDays: Int, val weekDayRecords: ArrayList<FastingRecord>) : ChallengeStats(totalDays)

    /** Fasting counts of the challenge so far, with one record a day, for the week progress view. */
    class FastingStats(
        totalDays: Int,
        val startCount: Int,
        val fastedDays: Int,
        val totalFasted: Long,
        val fastingRecords: ArrayList<FastingRecord>,
    ) : ChallengeStats(totalDays)

    /** Fasted time of each week of the challenge in milliseconds, for the durations view. */
    class DurationStats(totalDays: Int, val dayDurations: ArrayList<Long>) : ChallengeStats(totalDays)

    /** The weights logged during the challenge, for the summary chart. */
    class ActivityStats(totalDays: Int, val activityRecords: ArrayList<app.model.WeightModel>) : ChallengeStats(totalDays)

    companion object {
        private const val KEY_CURRENT = "challenge_current"
        private const val KEY_MEDALS = "challenge_medals"
        private const val KEY_TIME_RANGES = "event_challenge_time_range"

        @Volatile
        private var instance: ChallengeManager? = null

        @JvmStatic
        fun getInstance(context: Context): ChallengeManager =
            instance ?: synchronized(this) {
                instance ?: ChallengeManager(context).also { instance = it }
            }

        @JvmStatic
        fun get(context: Context): ChallengeManager = getInstance(context)

        val holder: Companion
            get() = this

        val pool: Companion
            get() = this

        /** Joins the challenge [challengeId] from today (again, when [retry]: after one that ended). */
        @JvmStatic
        fun joinChallenge(context: Context, challengeId: Int, retry: Boolean) {
            getInstance(context).startChallenge(challengeId)
        }

        /** Whether the challenge [challenge] is over (its last day has passed). */
        @JvmStatic
        fun isFinished(challenge: ChallengeModel): Boolean =
            challenge.challengeEndTime > 0 &&
                DateHelper.toDateCode(System.currentTimeMillis()) > challenge.challengeEndTime

        /** Medal keys of dated challenges end with the challenge id after the last '_'; -1 otherwise. */
        @JvmStatic
        fun parseSpecialMedalId(medalKey: String): Int =
            medalKey.substringAfterLast('_', "").toIntOrNull() ?: -1
    }
}
