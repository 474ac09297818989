package app.analytics

import a5.AppContextHolder
import android.content.Context
import app.repository.AppPreferences2
import app.repository.UserProfileStore

/** Reports which retention test group (A/B) the user is in, and which features a returning user has used. */
object RetentionTracker {
    @JvmStatic
    fun logGroup(context: Context, group: String) {
        AnalyticsLogger.logEvent(context, "retention_group", group, true)
    }

    /**
     * The features that the user has used so far, joined by "_" (fasting, challenge, foodai, learn,
     * scanner), or "none": each app open is reported with it, so that retention can be read by feature.
     */
    @JvmStatic
    fun featureSummary(): String {
        val context = AppContextHolder.context
        val prefs = AppPreferences2.getInstance(context)
        val profile = UserProfileStore.getInstance(context)
        val used = ArrayList<String>()
        if (prefs.isFirstStartFasting) used.add("fasting")
        if (prefs.isChallengeStarted()) used.add("challenge")
        if (prefs.hasUsedFoodAi()) used.add("foodai")
        if (profile.learnTabOpened) used.add("learn")
        if (profile.scannerShown) used.add("scanner")
        return if (used.isEmpty()) "none" else used.joinToString("_")
    }
}
