/*
 * Builds a feedback email on the UI thread and hands it to a mail app through a SEND_MULTIPLE
 * intent. It adds a device summary in brackets to the user's text: app version, model, OS release,
 * screen size, locale, time zone, an optional reason and a store-install flag. It first tries an
 * intent tied to an installed mail package, then, if starting that throws, an untied one. Both use
 * the same subject, body and attachments. onFinished runs once the launch attempts are over,
 * whether or not they worked.
 */
package app.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import app.feedback3.FeedbackSubmitter
import app.mail.MailApp
import java.util.TimeZone

class EmailIntentLauncher(
    private val feedbackForm: FeedbackSubmitter,
    private val activity: Activity,
    private val appName: String,
    private val body: String,
    private val reason: String,
    private val attachments: ArrayList<Uri>,
    private val onFinished: Function0<Unit>
) : Runnable {

    override fun run() {
        feedbackForm.javaClass
        // The user's text comes first and is set apart from the generated summary by a blank line.
        val builder = StringBuilder(body)
        builder.append("\n\n")
        builder.append(activity.getString(2131821468))
        builder.append("(App ${FeedbackUtils.getAppVersion(activity)}")
        builder.append(", Model ${Build.MODEL}")
        builder.append(", OS v${Build.VERSION.RELEASE}")
        builder.append(", Screen ")
        builder.append("${activity.resources.displayMetrics.widthPixels}x${activity.resources.displayMetrics.heightPixels}")
        builder.append(", ")
        val locale = activity.resources.configuration.locale
        // The locale is written with spaces around the underscore, so an en/US locale gives "en _
        // US" and a locale with no country gives "en _ ".
        builder.append("${locale.language} _ ${locale.country}")
        builder.append(", ")
        // Uses the short, non-daylight-saving display name of the device's default zone.
        builder.append(TimeZone.getDefault().getDisplayName(false, 0))
        // The reason and its comma are added only when a reason was given, so an empty reason
        // leaves no stray separator.
        if (!TextUtils.isEmpty(reason)) { builder.append(", "); builder.append(reason) }
        builder.append(", ")
        // Writes "G1" when the installer is one of the recognised store packages, otherwise "G0".
        builder.append("G${if (FeedbackUtils.isInstalledFromStore(activity)) "1" else "0"}")
        builder.append(")")

        val subject = activity.getString(2131821466, appName)

        // Approach 1: SEND_MULTIPLE with Gmail or the stock email app if installed
        try {
            val intent = Intent("android.intent.action.SEND_MULTIPLE")
            intent.setType("application/octet-stream")
            intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@mail.example"))
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", builder.toString())
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments)
            // The first installed package wins; when neither is found, no package is set and the
            // system resolves the intent as in the fallback.
            when {
                FeedbackUtils.isAppInstalled(activity, MailApp.GMAIL) -> intent.setPackage("com.google.android.gm")
                FeedbackUtils.isAppInstalled(activity, MailApp.EMAIL_APP) -> intent.setPackage("com.android.email")
            }
            // If this throws, for example because the chosen package cannot take the intent,
            // control passes to the untied retry below.
            activity.startActivityForResult(intent, 171)
        } catch (e: Exception) {
            e.printStackTrace()
            // Approach 2: SEND_MULTIPLE without package
            try {
                val intent = Intent("android.intent.action.SEND_MULTIPLE")
                intent.setType("application/octet-stream")
                intent.putExtra("android.intent.extra.EMAIL", arrayOf("support@mail.example"))
                intent.putExtra("android.intent.extra.SUBJECT", subject)
                intent.putExtra("android.intent.extra.TEXT", builder.toString())
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", attachments)
                activity.startActivityForResult(intent, 171)
            } catch (e2: Exception) {
                // Only a missing handler shows a message to the user; any other failure is just
                // logged.
                if (e2 is ActivityNotFoundException) {
                    Toast.makeText(activity, activity.getString(2131821483), 0).show()
                }
                e2.printStackTrace()
            } catch (e2: Error) { e2.printStackTrace() }
        } catch (e: Error) { e.printStackTrace() }

        onFinished()
    }
}
