/*
 * Builds the data for an automatic feedback submission and routes insight events to analytics.
 * buildFeedbackUrl hashes the email to hex, uses the first 16 hex characters as both AES key and
 * IV, and encrypts the description followed by the buildSystemInfo device summary. It returns the
 * subject, the encrypted data and the stored version code as one ampersand-joined string.
 * recordInsightEvent reads a tracker from ServiceLocator and, depending on the category, parses a
 * numeric code from the action. It may send a notification once per key in the tracker's
 * shownKeys, may replace the tracker's pendingIds, and finally forwards the event to
 * AnalyticsLogger.
 */
package insight

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.analytics.AnalyticsLogger
import app.analytics.NotificationHelpers
import app.ui2.InsightConfig
import app.text.Strings
import encoding.ByteEncoder
import app.messages.ErrorMessages
import app.format.TextFormatter
import locator.ServiceLocator
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the feedback form submission data and handles insight event analytics.
 */
object FeedbackUtil {

    /**
     * Build the feedback form data with AES-encrypted content.
     * @param context context used for system info and stored version values
     * @param email user's email
     * @param description user's feedback description
     * @return the encoded form data, or null if hashing or encryption fails
     */
    @JvmStatic
    fun buildFeedbackUrl(context: Context, email: String, description: String): String? {
        // Only the subject value is URL-encoded; the data and version values are appended as they
        // are.
        val url = StringBuffer("subject=")
        url.append(URLEncoder.encode(email))
        url.append("&data=")

        val hash = hashEmail(email)
        // Fewer than 16 hex characters, including the empty string hashEmail returns when the
        // algorithm lookup throws, leaves no usable key, so the whole result is null.
        if (TextUtils.isEmpty(hash) || hash.length < 16) return null

        // Hex digits are ASCII, so the same 16 characters become exactly 16 UTF-8 bytes, an
        // AES-128 key, and are reused as the IV.
        val key = hash.substring(0, 16)
        val plainText = "$description\n\n${buildSystemInfo(context)}"

        var encrypted: ByteArray?
        try {
            val instance = Cipher.getInstance("AES/CBC/NoPadding")
            // The plaintext goes through ByteEncoder first; it is this encoded text, not the raw
            // UTF-8 bytes, that is padded and encrypted.
            var data = ByteEncoder.encode(plainText.toByteArray(Charsets.UTF_8))
            // Zero-fill to a whole AES block, as NoPadding requires
            val padding = 16 - data.length % 16
            // When the length is already a multiple of 16, padding is 16 and a whole block of
            // zeros is added; e.g. length 40 gives 16 - 8 = 8 zeros, for 48 in total.
            for (i in 0 until padding) data += '\u0000'

            instance.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
                IvParameterSpec(key.toByteArray(Charsets.UTF_8))
            )
            encrypted = instance.doFinal(data.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            // Any exception from the cipher lookup, init or doFinal is printed and turned into
            // null, which makes the method return null below.
            e.printStackTrace()
            encrypted = null
        }

        if (encrypted == null) return null

        url.append(ByteEncoder.encode(encrypted))
        url.append("&version=")

        val prefs = FeedbackPrefs.getInstance()
        // The version code is kept on the FeedbackPrefs singleton; it is loaded from the stored
        // version_code preference only while that field is empty, with an empty default.
        if (TextUtils.isEmpty(prefs.versionCode)) {
            prefs.versionCode = FeedbackPrefs.getPrefs(context).getString("version_code", "")
        }
        url.append(prefs.versionCode)

        Log.e("AutoFeedback", url.toString())
        return url.toString()
    }

    /**
     * Assembles a device summary under a dashed separator: model, OS release, screen width and
     * height, density, locale, the always_finish_activities setting, the default time zone name,
     * and the stored app version name (not_set if absent). The package name follows on its own
     * line.
     */
    @JvmStatic
    fun buildSystemInfo(context: Context): String {
        val dm = context.resources.displayMetrics
        return buildString {
            append("------------------------------------------------\n")
            append("System info(Model: ")
            append(android.os.Build.MODEL)
            append("")
            append(android.os.Build.VERSION.RELEASE)
            append(", Screen: ")
            append(dm.widthPixels)
            append("")
            // Height comes from DisplayUtils while width comes from displayMetrics.
            append(DisplayUtils.getScreenHeight(context))
            append(", ")
            append(dm.densityDpi)
            append("Dpi,")
            val locale = context.resources.configuration.locale
            append(locale.language).append("_").append(locale.country)
            append(", Don't keep activites: ")
            append(
                if (Settings.Global.getInt(context.contentResolver,
                        "always_finish_activities", 0) == 0) "off" else ""
            )
            append(", ")
            // Arguments false and 0 ask for the standard-time name in TimeZone.SHORT style.
            append(TimeZone.getDefault().getDisplayName(false, 0))
            append(", App:")
            FeedbackPrefs.getInstance()
            append(FeedbackPrefs.getPrefs(context).getString("app_version_name", "not_set"))
            append(")\n")
            append(context.packageName)
        }
    }

    /**
     * Digests the text email=<address> and renders each byte as two lowercase hex characters, high
     * nibble first, e.g. byte 0x3C gives 3c. A NoSuchAlgorithmException yields an empty string.
     */
    private fun hashEmail(email: String): String {
        return try {
            val digest = java.security.MessageDigest.getInstance("")
            val data = "email=$email"
            digest.update(data.toByteArray(), 0, data.toByteArray().size)
            val hash = digest.digest() ?: return ""

            val sb = StringBuffer(hash.size * 2)
            val chars = "0123456789abcdef"
            for (b in hash) {
                // The Int is sign-extended, but masking with 0xf after the shift keeps only the
                // high nibble, so byte 0xA5 (Int -91) still gives a and then 5.
                sb.append(chars[b.toInt() shr 4 and 0xf])
                sb.append(chars[b.toInt() and 0xf])
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /** Logs an insight page event: [category] with the [action] text. */
    @JvmStatic
    fun logEvent(context: Context?, category: String?, action: String?) = recordInsightEvent(context, category, action)

    /**
     * The category blocks below are separate ifs, not else-ifs, so several can run for one call.
     * Every early return on a missing or non-numeric code also skips the analytics call at the
     * end.
     */
    @JvmStatic
    fun recordInsightEvent(context: Context?, category: String?, action: String?) {
        val tracker = ServiceLocator.getInstance().application
        if (tracker == null || context == null || category == null || action == null) return

        if (category == Strings.decode("", "")) {
            // Setting pendingFlag arms the one-time notification that the flow block checks.
            tracker.pendingFlag = true
        }

        val isFlow = category == Strings.decode("", "")
        val helper = InsightConfig

        // For the first matching item, notifies once per key while pendingFlag is set
        if (isFlow) {
            val flowParts = action.split(Strings.decode("", ""))
            // The code is the second piece of the split action; if it is missing or not a number,
            // the method returns without logging.
            val flowCode = flowParts.getOrNull(1) ?: return
            val flowCodeInt = flowCode.toIntOrNull() ?: return
            helper.getInstance()
            // Only codes that InsightConfig reports as not enabled are checked against the stored
            // insights. The first entry with this id and status 1 ends the loop, whether or not a
            // notification was sent.
            if (!InsightConfig.isEnabled(flowCodeInt)) {
                val errorCodes = FeedbackPrefs.getInstance().getInsights(context)
                for (entry in errorCodes) {
                    if (entry.id == flowCodeInt && entry.status == 1) {
                        val key = TextFormatter.concat("", "", ErrorMessages.forCode(flowCodeInt))
                        if (!tracker.shownKeys.contains(key) && tracker.pendingFlag) {
                            tracker.shownKeys.add(key)
                            NotificationHelpers.NotificationBuilders.sendDeduped(context, Strings.decode("", ""), false)
                            // Clearing the flag allows at most one notification per arming, even
                            // if a later call brings a new key.
                            tracker.pendingFlag = false
                        }
                        break
                    }
                }
            }
        }

        // Notifies once per key, depending on the state part of the action
        if (category == Strings.decode("", "")) {
            // The state is the text before the first separator, and the code is the piece after
            // it; e.g. an action state<sep>12<sep>... gives code 12.
            val splashState = action.substringBefore(Strings.decode("", ""))
            val splashParts = action.split(Strings.decode("", ""))
            val splashCodeStr = splashParts.getOrNull(1) ?: return
            val splashCode = splashCodeStr.toIntOrNull() ?: return
            helper.getInstance()
            val isEnabled = InsightConfig.isEnabled(splashCode)

            // Both state branches act alike: when the code is not enabled, they notify once and
            // add the key to shownKeys so the notice is not repeated.
            if (splashState == Strings.decode("", "")) {
                val errorMsg = ErrorMessages.forCode(splashCode)
                val key = TextFormatter.concat("", "", errorMsg)
                if (!isEnabled && !tracker.shownKeys.contains(key)) {
                    tracker.shownKeys.add(key)
                    NotificationHelpers.NotificationBuilders.sendDeduped(context, Strings.decode("", ""), false)
                }
            } else if (splashState == Strings.decode("", "")) {
                val errorMsg = ErrorMessages.forCode(splashCode)
                val key = TextFormatter.concat("", "", errorMsg)
                if (!isEnabled && !tracker.shownKeys.contains(key)) {
                    tracker.shownKeys.add(key)
                    NotificationHelpers.NotificationBuilders.sendDeduped(context, Strings.decode("", ""), false)
                }
            }
        }

        // Keeps the parsed ids in the range 1..5
        if (category == Strings.decode("", "")) {
            // Pieces from the third on are parsed, e.g. pieces a, b, 3, 9, x, 5 leave [3, 5],
            // which then replaces the whole contents of pendingIds.
            @Suppress("UNCHECKED_CAST")
            val pending = action.split(Strings.decode("", "")).drop(2)
            val filtered = pending.mapNotNull { it.toIntOrNull() }.filter { it in 1..5 }
            tracker.pendingIds.clear()
            tracker.pendingIds.addAll(filtered)
        }

        // Two categories are logged through logEventWithFirebase, all others through logEventSafely
        val useFirebase = category == Strings.decode("", "")
                || category == Strings.decode("", "")
        if (useFirebase) {
            AnalyticsLogger.logEventWithFirebase(context, category, action, true)
        } else {
            AnalyticsLogger.logEvent(context, category, action, false)
        }
    }
}
