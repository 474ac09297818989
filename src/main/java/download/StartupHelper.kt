/*
 * Runs the app's start-up work: challenge and recipe refreshes, a comparison of remote and stored
 * insight versions that schedules downloads for newer entries, a preset food database check, and a
 * sync of the landing configuration. The `initialized` flag guards `startup`, so its body runs
 * once until `routeFromSplash` clears the flag. `routeFromSplash` always syncs challenge
 * resources, then calls `startup` only when a guide page has been shown. `guideGoalShow` launches
 * `GuideGoalShowAction` in the background, and `refresh` repeats the two refresh calls with
 * `false` where `startup` passes `true`.
 */
package download

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import app.fasting.dispatch.DelayedTaskRunnable
import app.repository.AppConstants
import app.repository.AppRegistry
import app.repository.ChallengeManager as RepositoryChallengeManager
import app.ui2.InsightConfig
import app.repository.PresetFoodDbManager
import priritix.zero.fastingtracker.weightloss.page.start.SplashActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import dalvik.system.ZipPathValidator
import guide.EmptyAction
import insight.CacheDirs as InsightDownloader
import insight.FeedbackPrefs as InsightPrefs
import insight.InsightTargetItem
import insight.InsightTargetJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.StringTokenizer

/**
 * Runs the start-up work that is triggered from the activities: challenge sync,
 * insight downloads, preset food database and landing data.
 */
object StartupHelper {

    /**
     * The flag is set before any work runs, so a step that fails later in `startup` does not make
     * the next call run it again.
     */
    private var initialized: Boolean = false

    suspend fun refresh(activity: Activity) {
        ChallengeManager.getInstance(activity.applicationContext).refresh(activity.applicationContext, false)
        RecipeCache.getInstance(activity.applicationContext).refresh(activity.applicationContext, false)
    }

    /** The guide's goal page has shown: runs [startup] in the background (the first commit's GuideGoalShowAction). */
    @Suppress("UNCHECKED_CAST")
    fun guideGoalShow(activity: YGuideGoalActivity) {
        // The action is cast to a suspend block with a receiver and launched in a new
        // Default-dispatcher scope, so nothing ties it to the activity's lifecycle.
        CoroutineScope(Dispatchers.Default).launch(block = GuideGoalShowAction(activity, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun startup(activity: Activity) {
        if (initialized) return
        initialized = true

        ChallengeManager.getInstance(activity.applicationContext).refresh(activity.applicationContext, true)

        // Insight: compare the remote versions with the stored ones and fetch every newer entry.
        val insightConfig = InsightConfig.instance()
        val insightContext = activity.applicationContext
        val firebaseFirst = AppConstants.isFirebasePreferred(insightContext)
        // An empty string here skips the whole version comparison, but the insight load below
        // still runs.
        val remoteVersions = InsightConfig.getRemoteVersions(insightContext).toString()
        val appContext = insightContext.applicationContext
        // Only the ordinal of this value is used in the `when` below to pick how each update is
        // fetched.
        val source = if (firebaseFirst) InsightDownloader.Source.FIREBASE_AWS else InsightDownloader.Source.AWS_FIREBASE
        try {
            InsightDownloader.init(appContext)
            Thread(DelayedTaskRunnable(appContext, 1)).start()
            if (!TextUtils.isEmpty(remoteVersions)) {
                // Stored versions are kept as "key_version" entries separated by '#'
                val localVersions = HashMap<String, Int>()
                // Each stored entry has the form "key_version". For example, "12_3#15_7" gives
                // {12=3, 15=7}. Entries without a second part are skipped. A non-numeric version
                // throws, and the catch below then cancels every download.
                val tokenizer = StringTokenizer(InsightPrefs.getInstance().getLocalVersions(appContext), "#")
                while (tokenizer.hasMoreElements()) {
                    val parts = tokenizer.nextElement().toString().split("_").dropLastWhile { it.isEmpty() }
                    if (parts.size > 1) {
                        localVersions[parts[0]] = parts[1].toInt()
                    }
                }
                val updates = HashMap<String, Int>()
                val json = JSONObject(remoteVersions)
                val keys = json.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val version = json.optInt(key)
                    // A key is queued when it is absent locally or its remote version is higher.
                    // With local 12=3, a remote 12=4 is queued and a remote 12=3 is not. `optInt`
                    // yields 0 for a value that is not a number.
                    if (!localVersions.containsKey(key)) {
                        updates[key] = version
                        continue
                    }
                    if (localVersions.getValue(key) < version) {
                        updates[key] = version
                    }
                }
                val keySet = updates.keys
                // The shared counter is reset before any download is scheduled.
                InsightDownloader.downloadCount.set(0)
                for (key in keySet) {
                    // Keys must be numeric. A non-numeric key throws, and the catch skips the
                    // remaining keys.
                    val id = key.toInt()
                    val version = updates.getValue(key)
                    // Ordinal 1 runs an `InsightTargetItem` coroutine, ordinals 2 and 3 call
                    // `download` with false or true, and any other ordinal runs an
                    // `InsightTargetJob`. The launched coroutines are not awaited.
                    when (source.ordinal) {
                        1 -> {
                            val target = InsightTargetItem(appContext, id, version)
                            CoroutineScope(Dispatchers.IO).launch { target.run() }
                        }
                        2 -> InsightDownloader.download(appContext, id, version, false)
                        3 -> InsightDownloader.download(appContext, id, version, true)
                        else -> {
                            val target = InsightTargetJob(appContext, id, version)
                            CoroutineScope(Dispatchers.IO).launch { target.run() }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure ends only the insight step, and the rest of `startup` still runs.
            e.printStackTrace()
        }
        insightConfig.load(insightContext, EmptyAction(1))

        val presetContext = activity.applicationContext
        // On API 34 and above, this clears the platform's zip path validation callback before the
        // preset database check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ZipPathValidator.clearCallback()
        }
        PresetFoodDbManager.checkFoodPresetDbDownload(presetContext.applicationContext)

        // Resolve the landing file name, then prepare its data
        val ctx = activity.applicationContext
        // The cached name wins, and `getFileName` is used only when no cached name is stored
        // (null).
        val configFileName = ChallengeConfig.readCachedVersion(ctx)
            ?: ChallengeConfig.getFileName()
        val landing = ChallengeConfig.verifyFiles(ctx, configFileName)
        ChallengeConfig.syncResource(ctx, landing)

        RecipeCache.getInstance(activity.applicationContext).refresh(activity.applicationContext, true)
    }

    /**
     * Resets the start-up flag, syncs the challenge data and runs [startup]
     * once one of the guide pages has been shown.
     */
    suspend fun routeFromSplash(activity: SplashActivity, isChallengeApp: Boolean) {
        // Clearing the flag lets the `startup` call below run its body again.
        initialized = false

        // This sync comes before the guide check, so it happens even when `startup` is skipped.
        ChallengeConfig.syncResource(
            activity.applicationContext,
            RepositoryChallengeManager.getInstance(activity.applicationContext).refreshDataComplete()
        )
        // The method returns early only when neither guide page has been shown.
        if (!AppRegistry.getInstance(activity).isShowedGuideIapPage &&
            !AppRegistry.getInstance(activity).isShowedGuidePage2
        ) {
            return
        }
        startup(activity)
    }
}
