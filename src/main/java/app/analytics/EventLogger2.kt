/*
 * Sends analytics events through AnalyticsLogger, most of them once per key. A deduplicating
 * method builds a key and returns if FastingState's shown-key set already holds it; otherwise it
 * adds the key before reporting. The wrapper methods funnel into reportSimple or
 * reportConditional, which check a settings switch and then hand a type and action to reportEvent.
 * reportEvent is the only method here that calls the logger.
 */
package app.analytics

import android.content.Context
import app.repository.AppConstants
import app.repository.AppPreferences2
import app.repository.FastingState
import app.text.Strings
import app.analytics.AnalyticsLogger as EventSender

object EventLogger2 {
    /**
     * True only when the version flag is set and the user is not a guide-login user.
     */
    fun isEligibleForPromo(context: Context): Boolean {
        return AppPreferences2.getInstance(context).isVersionAtLeast154 && !AppPreferences2.getInstance(context).isGuideLoginUser
    }


    fun reportEvent(context: Context, eventType: String, eventAction: String) {
        val eventName = buildString {
            append(eventType) // Type first
            append("")
            append(eventAction) // Action second
        }

        EventSender.getInstance(context)
        EventSender.logEvent(context, eventType, eventAction, true)
    }

    /**
     * The key ends with the timestamp, so each timestamp reports once. The key is stored before
     * reportSimple runs, so if that method's switch is off, the timestamp is still used up and a
     * later call with it sends nothing.
     */
    fun reportOnceByTime(context: Context, timestamp: Long) {
        val timeKey = buildString {
            append("")
            append("")
            append(timestamp)
        }

        if (FastingState.getInstance(context).getShownKeys().contains(timeKey)) return

        FastingState.getInstance(context).addKey(timeKey)
        reportSimple(context, Strings.get("", ""))
    }

    /**
     * Keys start with fromType, so one timestamp can report once for each distinct fromType.
     */
    fun reportOnceWithType(context: Context, content: String, timestamp: Long, fromType: String) {
        val timeKey = buildString {
            append(fromType)
            append("")
            append(timestamp)
        }

        if (FastingState.getInstance(context).getShownKeys().contains(timeKey)) return

        FastingState.getInstance(context).addKey(timeKey)
        reportSimple(context, content)
    }
    /**
     * The key joins the eligibility-dependent type with content, so the same content can report
     * once per eligibility state.
     */
    fun reportDeduplicated(context: Context, content: String) {
        val eventType = buildString {
            append(
                if (isEligibleForPromo(context))
                    Strings.get("", "")
                else Strings.get("", "")
            )
            append("")
            append("")
        }
        val uniqueKey = buildString {
            append("")
            append(eventType)
            append("")
            append(content)
            append("")
        }
        if (FastingState.getInstance(context).getShownKeys().contains(uniqueKey)) return

        FastingState.getInstance(context).addKey(uniqueKey)
        reportEvent(context, eventType, content)
    }

    /**
     * With the promo switch off, nothing is sent or stored. The group joins two independent picks,
     * one by promo eligibility and one by the second switch, so four groups are possible. Only a
     * true skipFlag checks and stores the key; false reports on every call.
     */
    fun reportConditional(context: Context, content: String, skipFlag: Boolean) {
        if (!AppConstants.AppSettings.isPromoEnabled(context)) return

        val promoMain = if (isEligibleForPromo(context))
            Strings.get("", "")
        else
            Strings.get("", "")

        val promoSub = if (AppConstants.AppSettings.isPromoEnabled2(context))
            Strings.get("", "")
        else
            Strings.get("", "")

        val actionGroup = buildString {
            append("")
            append(promoMain)
            append("")
            append(promoSub)
        }

        val eventKey = buildString {
            append(actionGroup)
            append("")
            append(content)
            append("")
        }

        if (skipFlag) {
            if (FastingState.getInstance(context).getShownKeys().contains(eventKey)) return
            FastingState.getInstance(context).addKey(eventKey)
        }

        reportEvent(context, actionGroup, content)
    }

    fun reportTimedFlag(context: Context, timestamp: Long) {
        val stampKey = buildString {
            append("")
            append("")
            append(timestamp)
        }

        if (FastingState.getInstance(context).getShownKeys().contains(stampKey)) return

        FastingState.getInstance(context).addKey(stampKey)
        // False here because the timestamp key above already deduplicates, and that key is stored
        // even when reportConditional returns early.
        reportConditional(context, Strings.get("", ""), false)
    }

    fun reportTimedOnce(context: Context, timestamp: Long) {
        val keyString = buildString {
            append("")
            append("")
            append(timestamp)
        }

        if (FastingState.getInstance(context).getShownKeys().contains(keyString)) return

        FastingState.getInstance(context).addKey(keyString)
        reportConditional(context, Strings.get("", ""), false)
    }

    fun reportRaw(context: Context, content: String) {
        reportEvent(context, Strings.get("", ""), content)
    }

    fun reportSimple(context: Context, content: String) {
        if (!AppConstants.AppSettings.isPromoEnabled2(context)) return

        val eventType = Strings.get("", "")
        val shownMessage = buildString {
            append(eventType)
            append("")
            append(content)
            append("")
        }
        reportEvent(context, eventType, content)
    }
}
