package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.medal.FastingPlan2
import java.io.Serializable

/**
 * The medals: what each one is (its key and the names of its pictures, under assets/medal/), which
 * the user has earned (kept in the preferences: earned key -> date code), and the key families
 * that tell the lists apart.
 */
class MedalManager(context: Context) {

    val context: Context = context.applicationContext

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** One medal; its pictures are named after its key. */
    class Medal(val id: String) : Serializable {
        val key: String
            get() = id
        val iconName: String
            get() = "$id.png"
        val altIconName: String
            get() = "${id}_dark.png"
        val frameName: String
            get() = "${id}_locked.png"

        fun key(): String = id
        fun lightIcon(): String = iconName
        fun darkIcon(): String = altIconName
        fun iconLabel(): String = frameName
        fun mainIcon(): String = iconName
        fun defaultIcon(): String = frameName
        fun unlockedIcon(): String = iconName
        fun lockedIcon(): String = frameName
        fun lockedDarkIcon(): String = "${id}_locked_dark.png"
    }

    /** When a medal was earned (a date code) and how many times. */
    class MedalDetail(val durationMillis: Long, val count: Int) : Serializable

    /** A medal as a list shows it: its progress in percent, state (0 locked, 1 earned, 2 under way). */
    class MedalItem(val plan: Medal, val progress: Int, val state: Int, val goal: Int, val detail: MedalDetail?) : Serializable {
        val medal: Medal
            get() = plan
    }

    /** A group of medals on the medal page; dayCount is the days the group's medals count toward. */
    class MedalSection(val title: String, val titleResId: Int, val subtitleResId: Int, val visiblePlans: ArrayList<MedalItem>, val dayCount: Int = 0) : Serializable

    /** A plan medal on the countdown ring: where it sits (fraction of the fast) and whether the fast reached it. */
    class CountdownItem(val plan: Medal, val speedFactor: Float, val completed: Boolean) {
        var bounds: android.graphics.Rect? = null
    }

    /**
     * The countdown ring's plan medals: asked for by the countdown view as the fast goes on. They are
     * handed on by the first commit's [ListDispatcher] once the fasting records have been read (at
     * once when they have been; else the request waits in [pendingRequests] and the read starts).
     */
    fun refreshMedals(state: countdown.CountdownState, listener: priritix.zero.fastingtracker.weightloss.views.countdown.FastingCountdownNewView.MedalUpdateListener?) {
        val dispatcher = ListDispatcher(this, { items: ArrayList<CountdownItem> -> listener?.onMedalsUpdated(items) }, state)
        if (info != null) {
            dispatcher.invoke()
            return
        }
        pendingRequests.add(dispatcher)
        if (!loading) loadCachedResult()
    }

    /**
     * The plan medals along the countdown ring of a fast of the state's length, each marked
     * completed once the elapsed time reaches its hours (this fast's, whatever [info]'s longest fast).
     */
    fun buildCountdownItems(state: countdown.CountdownState, info: FastingInfo): ArrayList<CountdownItem> {
        val items = ArrayList<CountdownItem>()
        if (state.durationMillis > 0) {
            for (plan in FastingPlan2.entries) {
                val millis = plan.hours * 3_600_000L
                if (plan.hours <= 0 || millis > state.durationMillis) continue
                items.add(CountdownItem(plan.medal, millis.toFloat() / state.durationMillis, state.elapsedMillis >= millis))
            }
        }
        return items
    }

    /**
     * The earned plan medals, which the first commit's [WaitFoodLogDispatcher] hands on with the
     * longest fast once the fasting records have been read.
     */
    fun getPlanList(): ArrayList<Medal> =
        FastingPlan2.entries.filter { isEarned(it.medal.key) }.mapTo(ArrayList()) { it.medal }

    /** The earned plan medals. */
    class ProgressState(val unlockedPlans: Set<FastingPlan2>)

    fun getProgressState(): ProgressState =
        ProgressState(FastingPlan2.entries.filter { isEarned(it.medal.key) }.toSet())

    fun isEarned(key: String): Boolean = prefs.contains(key)

    /** The earned medal's detail, or null when it is not earned. */
    fun getDetail(key: String): MedalDetail? =
        if (prefs.contains(key)) MedalDetail(prefs.getLong(key, 0L), prefs.getInt(key + COUNT_SUFFIX, 1)) else null

    /** The longest fast so far (its length in ms), as read from the fasting records. */
    open class FastingInfo(@JvmField val longestFastingMillis: Long)

    /** The same, under the name the achievement page reads it by. */
    class CachedResult(@JvmField val timestamp: Long) : FastingInfo(timestamp)

    /** The longest fast, once read; null before. */
    @JvmField
    var cachedResult: CachedResult? = null

    /** The same read, as the page's waiting dispatchers read it. */
    @JvmField
    var info: FastingInfo? = null

    /** Whether the records are being read. */
    @JvmField
    var loading = false

    /** Pages waiting for the first read, and pages that asked while a read ran. */
    @JvmField
    val pendingRequests = ArrayList<() -> Any?>()

    @JvmField
    val deferredRequests = ArrayList<() -> Any?>()

    /** Reads the longest fast from the fasting records, then answers the pages that waited. */
    fun loadCachedResult() {
        loading = true
        val longest = AppStartupManager.getInstance(context).getRecords().maxOfOrNull { it.totalFastingTimestamp } ?: 0L
        cachedResult = CachedResult(longest)
        info = cachedResult
        loading = false
        val waiting = ArrayList(pendingRequests)
        waiting.addAll(deferredRequests)
        pendingRequests.clear()
        deferredRequests.clear()
        waiting.forEach { it() }
    }

    /**
     * The medals [items] brought up to the longest fast: an hours medal (key hours_N) is N hours of
     * fasting, earned (state 1) once a fast lasted that long, else under way (state 2); others stay.
     * [duration] is the longest fast the page knew of.
     */
    fun buildMedals(duration: Long, cached: FastingInfo, items: ArrayList<MedalItem>): ArrayList<MedalItem> {
        val longest = maxOf(duration, cached.longestFastingMillis)
        val result = ArrayList<MedalItem>()
        for (item in items) {
            val hours = if (isHoursMedal(item.plan.id)) item.plan.id.removePrefix("hours_").toIntOrNull() else null
            if (hours == null || hours <= 0) {
                result.add(item)
            } else {
                val progress = minOf(100L, longest * 100 / (hours * 3_600_000L)).toInt()
                result.add(MedalItem(item.plan, progress, if (progress >= 100) 1 else 2, item.goal, item.detail))
            }
        }
        return result
    }

    /** [buildMedals] under the name the page's waiting dispatchers call it by. */
    fun collectRemainingMedalList(duration: Long, info: FastingInfo, items: ArrayList<MedalItem>): ArrayList<MedalItem> =
        buildMedals(duration, info, items)

    /**
     * Reads the longest fast again and hands [callback] the plan medals that it reached and that were
     * not earned yet; each is kept as earned, with that fast's length.
     */
    fun checkNewMedals(callback: (ArrayList<MedalItem>) -> Any?) {
        loadCachedResult()
        val longest = cachedResult?.timestamp ?: 0L
        val earned = ArrayList<MedalItem>()
        for (plan in FastingPlan2.entries) {
            if (plan.hours <= 0 || isEarned(plan.medal.key) || longest < plan.hours * 3_600_000L) continue
            prefs.edit().putLong(plan.medal.key, longest).apply()
            earned.add(MedalItem(plan.medal, 100, 1, plan.hours, getDetail(plan.medal.key)))
        }
        callback(earned)
    }

    object MedalHelper {
        fun getInstance(context: Context): MedalManager = Companion.getInstance(context)

        fun isChallengeKey(key: String): Boolean = Companion.isChallengeKey(key)
        fun isBadgeKey(key: String): Boolean = Companion.isBadgeKey(key)
        fun isSpecialMedalKey(key: String): Boolean = Companion.isSpecialMedalKey(key)

        fun loadMedalBitmap(context: Context, name: String): Bitmap? =
            try {
                context.assets.open("medal/$name").use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }

        /** The medal's name: a string resource named after its key, else the key. */
        fun getMedalText(context: Context, key: String, withStage: Boolean): String {
            val res = context.resources.getIdentifier(key, "string", context.packageName)
            return if (res != 0) context.getString(res) else key
        }

        /** What the medal is for: a string resource named after its key with _desc, else empty. */
        fun getMedalDescription(context: Context, key: String): String {
            val res = context.resources.getIdentifier(key + "_desc", "string", context.packageName)
            return if (res != 0) context.getString(res) else ""
        }
    }

    companion object {
        private const val PREFS = "medals"
        private const val COUNT_SUFFIX = "_count"

        @Volatile
        private var instance: MedalManager? = null

        @JvmStatic
        fun getInstance(context: Context): MedalManager =
            instance ?: synchronized(this) {
                instance ?: MedalManager(context).also { instance = it }
            }

        @JvmStatic
        fun isChallengeKey(key: String): Boolean = key.startsWith("challenge_")

        @JvmStatic
        fun isBadgeKey(key: String): Boolean = key.startsWith("badge_")

        @JvmStatic
        fun isSpecialMedalKey(key: String): Boolean = key.startsWith("special_medal_")

        @JvmStatic
        fun isLevelKey(key: String): Boolean = key.startsWith("level_")

        @JvmStatic
        fun isCountMedal(key: String): Boolean = key.startsWith("count_")

        @JvmStatic
        fun isHoursMedal(key: String): Boolean = key.startsWith("hours_")

        @JvmStatic
        fun isDurationMedal(key: String): Boolean = isHoursMedal(key)

        @JvmStatic
        fun isSpecialMedal(key: String): Boolean = isSpecialMedalKey(key)

        @JvmStatic
        fun isEventMedal(key: String): Boolean = isSpecialMedalKey(key) || isChallengeKey(key)

        /** A section title: its string resource, with the number of earned medals where it takes one. */
        @JvmStatic
        fun getLocalizedTitle(context: Context, resId: Int, section: MedalSection): String {
            val earned = section.visiblePlans.count { it.progress >= 100 }
            return context.getString(resId, earned)
        }

        /** The medal picture, or an empty one when it is missing. */
        @JvmStatic
        fun loadMedalBitmap(context: Context, name: String): Bitmap =
            MedalHelper.loadMedalBitmap(context, name) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
