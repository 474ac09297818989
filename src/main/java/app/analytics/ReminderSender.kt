/*
 * Turns screen events into AnalyticsLogger events. The title depends on canPost and on
 * AppSettings.isEnabled. Most SenderActions helpers build a content string and pass it to
 * postNotification, which logs only after the guide page was shown. postDeduped adds an optional
 * FastingState key check. postElapsed throttles calls through the shared lastPostMillis.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads2.TextBuilder
import app.repository.AppPreferences2
import app.repository.AppSettings
import app.repository.FastingManager
import app.repository.FastingState
import app.repository.UserProfileStore
import app.texture.KeyBuilder
import app.text.Strings
import goaltext.GoalTextFormatter

object ReminderSender {
    /**
     * Time of the last accepted SenderActions.postElapsed call. It starts at 0, so the first call
     * passes.
     */
    var lastPostMillis = 0L

    /** Reports how long a page stayed open since [startMillis]; [flag]: the fast's state when it opened. */
    fun postElapsed(startMillis: Long, context: android.content.Context, flag: Boolean) {
        // Goes to EventLogger with no throttle, unlike SenderActions.postElapsed.
        EventLogger.logStayTime(startMillis, context, flag)
    }

    /** Reports [content] (the name that app/jalribex/ViewActionHandler kind 1 gives SenderActions.postNotification). */
    fun send(context: Context, content: String) = SenderActions.postNotification(context, content)

    object SenderActions {
        // Logs two events: the content with a suffix that depends on whether a fast is running,
        // then the content with a fixed decoded suffix.
        fun postWithStatus(context: FragmentActivity, content: String) {
            val status = if (FastingManager.getInstance(context).isFasting()) Strings.decode("", "") else Strings.decode("", "")
            postNotification(context, "" + content + status)
            postNotification(context, content + Strings.decode("", ""))
        }

        fun postProgress(context: Activity, percent: Int) {
            val title = Strings.decode("", "") + percent
            postNotification(context, title)
        }

        // If not paused and UserProfileStore reports support on the device, nothing is logged. If
        // paused, the call goes straight to postNotification.
        fun postWithCondition(context: FragmentActivity, content: String, isPaused: Boolean) {
            if (!isPaused) {
                UserProfileStore.storeProvider.getInstance(context)
                if (UserProfileStore.isSupportedOnDevice(context)) return
            }
            postNotification(context, content)
        }

        // There are four title variants: canPost picks the pair and AppSettings.isEnabled picks
        // within it. There is no dedupe, so every call past the guide-page gate logs.
        fun postNotification(context: Context, content: String) {
            if (!AppPreferences2.instanceProvider.getInstance(context).isShowedGuidePage2) return
            val showTitle = if (canPost(context)) {
                if (AppSettings.isEnabled(context)) Strings.decode("", "") else Strings.decode("", "")
            } else {
                if (AppSettings.isEnabled(context)) Strings.decode("", "") else Strings.decode("", "")
            }
            // Built but never read.
            val builder = StringBuilder()
            TextBuilder.append("", "", showTitle, builder)
            TextBuilder.append("", "", content, builder)
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, showTitle, content, true)
        }

        // True only for non-guide-login users with isVersionAtLeast150 set.
        fun canPost(context: Context): Boolean =
            !AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser &&
            AppPreferences2.instanceProvider.getInstance(context).isVersionAtLeast150

        // Sends two events: a decoded prefix followed by n, then a fixed decoded text.
        // postNumbered does the same with its own strings.
        fun postDaysCount(n: Int, context: Context) {
            postNotification(context, Strings.decode("", "") + n)
            postNotification(context, Strings.decode("", ""))
        }

        fun postNumbered(number: Int, context: Context) {
            postNotification(context, Strings.decode("", "") + number)
            postNotification(context, Strings.decode("", ""))
        }

        // Same gate and title as postNotification, but the key joins the content with the title.
        // With cache true, a key already in FastingState stops the call, and a new key is stored.
        // With cache false, nothing is checked or stored.
        fun postDeduped(context: Context, content: String, cache: Boolean) {
            if (!AppPreferences2.instanceProvider.getInstance(context).isShowedGuidePage2) return
            val showTitle = if (canPost(context)) {
                if (AppSettings.isEnabled(context)) Strings.decode("", "") else Strings.decode("", "")
            } else {
                if (AppSettings.isEnabled(context)) Strings.decode("", "") else Strings.decode("", "")
            }
            val builder = StringBuilder()
            TextBuilder.append("", "", showTitle, builder)
            val combinedKey = KeyBuilder.build("", "", content, builder)
            if (cache && FastingState.provider.getInstance(context).getKeys().contains(combinedKey)) return
            if (cache) FastingState.provider.getInstance(context).addKey(combinedKey)
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, showTitle, content, true)
        }

        fun postElapsed(startMillis: Long, context: Context, isRecovery: Boolean) {
            val nowMillis = System.currentTimeMillis()
            // Drops calls within 500 ms of the last accepted one. For example, a last call at
            // 10_000 and now at 10_300 returns.
            if (nowMillis - lastPostMillis < 500L) return
            lastPostMillis = nowMillis
            // Whole minutes since startMillis, at least 1. For example, 30_000 ms gives 0, raised
            // to 1, and 150_000 ms gives 2.
            val elapsedMinutes = ((System.currentTimeMillis() - startMillis) / 60000).toInt().coerceAtLeast(1)
            val title = if (isRecovery) {
                GoalTextFormatter.format(elapsedMinutes, "", "", StringBuilder())
            } else {
                GoalTextFormatter.format(elapsedMinutes, "", "", StringBuilder())
            }
            // With cache false, elapsed events skip the FastingState dedupe.
            postDeduped(context, title, false)
        }

        // Logs only when canPost holds. The event body is a key built from id.
        fun postForId(context: Context, id: String) {
            if (!canPost(context)) return
            val prefix = if (AppSettings.isEnabled(context)) Strings.decode("", "") else Strings.decode("", "")
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, prefix, KeyBuilder.build("", "", id, StringBuilder()), true)
        }
    }

    /**
     * Exposes SenderActions as a property value.
     */
    val factory = SenderActions
}
