/*
 * Sends AnalyticsLogger events that pair a decoded title with content text. Three senders first
 * gate on AppPreferences2 flags. Every sender builds a dedupe key from the title and content, then
 * returns if UserProfileStore already holds the key. Otherwise it records the key and then logs
 * the event. Only postReminder can skip the check, with cache false, and it still records the key.
 * getStatusText maps the current streak plan to a text.
 */
package app.analytics

import android.content.Context
import app.ads2.TextBuilder
import app.repository.AppPreferences2
import app.repository.StreakRepository
import app.repository.UserProfileStore
import app.ads2.TextBuilder as TextAppender
import app.texture.KeyBuilder
import app.encoding.Base64Helper
import app.text.Strings

object ReminderNotifier {
    /**
     * Returns unless isVersionAtLeast135 is true and isGuideLoginUser is false. The title is
     * fixed, so the dedupe key varies only with content.
     */
    fun postPendingReminder(context: Context, content: String) {
        if (!AppPreferences2.instanceProvider.getInstance(context).isVersionAtLeast135 || AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser) return
        val title = Strings.decode("", "")
        val dedupeKey = KeyBuilder.build("", "", content, Base64Helper.builderOf(title))
        // A key already in the set means an earlier call recorded it, so nothing is logged. The
        // key is recorded before logging.
        if (UserProfileStore.storeProvider.getInstance(context).foodAiYGuideAnalysisSet2.contains(dedupeKey)) return
        UserProfileStore.storeProvider.getInstance(context).addFoodYGuideEntry(dedupeKey)
        // Built but never read.
        val builder = StringBuilder()
        TextBuilder.append("", "", title, builder)
        TextAppender.append("", "", content, builder)
        AnalyticsLogger.provider.getInstance(context)
        AnalyticsLogger.logEventWithFirebase(context, title, content, true)
    }

    /**
     * Runs only after the guide page was shown. The version and login check that gates the other
     * senders only picks the title here, so an event is logged in both cases.
     */
    fun postStatusReminder(context: Context) {
        if (!AppPreferences2.instanceProvider.getInstance(context).isShowedGuidePage2) return
        val content = Strings.decode("", "")
        val title = if (AppPreferences2.instanceProvider.getInstance(context).isVersionAtLeast135 && !AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser) {
            Strings.decode("", "")
        } else {
            Strings.decode("", "")
        }
        val dedupeKey = KeyBuilder.build("", "", content, Base64Helper.builderOf(title))
        if (UserProfileStore.storeProvider.getInstance(context).foodAiYGuideAnalysisSet2.contains(dedupeKey)) return
        UserProfileStore.storeProvider.getInstance(context).addFoodYGuideEntry(dedupeKey)
        val builder = StringBuilder()
        TextBuilder.append("", "", title, builder)
        TextAppender.append("", "", content, builder)
        AnalyticsLogger.provider.getInstance(context)
        AnalyticsLogger.logEventWithFirebase(context, title, content, true)
    }

    /**
     * Same gate and flow as postPendingReminder, with its own decoded title.
     */
    fun postEnabledReminder(context: Context, content: String) {
        if (!AppPreferences2.instanceProvider.getInstance(context).isVersionAtLeast135 || AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser) return
        val title = Strings.decode("", "")
        val dedupeKey = KeyBuilder.build("", "", content, Base64Helper.builderOf(title))
        if (UserProfileStore.storeProvider.getInstance(context).foodAiYGuideAnalysisSet2.contains(dedupeKey)) return
        UserProfileStore.storeProvider.getInstance(context).addFoodYGuideEntry(dedupeKey)
        val builder = StringBuilder()
        TextBuilder.append("", "", title, builder)
        TextAppender.append("", "", content, builder)
        AnalyticsLogger.provider.getInstance(context)
        AnalyticsLogger.logEventWithFirebase(context, title, content, true)
    }

    /**
     * Maps plan ordinals 0 to 3 to a decoded text. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    fun getStatusText(context: Context): String = when (StreakRepository.getCurrentPlan(context).ordinal) {
        0 -> Strings.decode("", "")
        1 -> Strings.decode("", "")
        2 -> Strings.decode("", "")
        3 -> Strings.decode("", "")
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * No flag gate here, because the flags only pick between two titles. With cache false the key
     * check is skipped and the event is always logged, but the key is still added.
     */
    fun postReminder(context: Context, content: String, cache: Boolean) {
        val title = if (AppPreferences2.instanceProvider.getInstance(context).isVersionAtLeast135 && !AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser) {
            Strings.decode("", "")
        } else {
            Strings.decode("", "")
        }
        val dedupeKey = KeyBuilder.build("", "", content, Base64Helper.builderOf(title))
        if (cache && UserProfileStore.storeProvider.getInstance(context).foodAiYGuideAnalysisSet2.contains(dedupeKey)) return
        UserProfileStore.storeProvider.getInstance(context).addFoodYGuideEntry(dedupeKey)
        val builder = StringBuilder()
        TextBuilder.append("", "", title, builder)
        TextAppender.append("", "", content, builder)
        AnalyticsLogger.provider.getInstance(context)
        AnalyticsLogger.logEventWithFirebase(context, title, content, true)
    }
}
