/*
 * Saves a share card's bitmap as a share image, first posting a plain notice built from the
 * fragment's entry and, in one entry case, removing a stored notice keyed by the entry's
 * timestamp. The save runs in an IO coroutine, so share() returns without waiting for it;
 * exceptions thrown before the launch are printed and sent to the crash reporter.
 */
package app.dialog

import app.analytics.NoticeHelper
import app.analytics.NotifyHub
import app.crashlog.CrashReporter
import app.text.Strings
import app.ui2.saveShareImage
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.ShareCardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareFoodImageJob(
    private val cardView: ShareCardView,
    private val fragment: ShareCardDialogFragment
) {

    fun share() {
        try {
            // Returns silently when the card has no bitmap or the fragment has no activity, so
            // nothing is posted or saved.
            val bitmap = cardView.bitmap ?: return
            val context = fragment.activity ?: return
            val fakeEntry = fragment.entry
            if (fakeEntry != null) {
                val mealType = if (fakeEntry.statusCode == 2) Strings.joinParts("", "") else Strings.joinParts(
                    "",
                    ""
                )
                val sb = StringBuilder().apply {
                    append(Strings.joinParts("", ""))
                    append(mealType)
                }
                NotifyHub.helper.notifyPlain(context, sb.toString())
                // Removal needs calories of exactly 11.0 and share text that differs from the
                // joined string; the timestamp is passed as text.
                if (fakeEntry.calories == 11.0 && fragment.shareText != Strings.joinParts("", "")) {
                    val value = Strings.joinParts("", "")
                    NoticeHelper.NoticeSaver.removeNotice(
                        context,
                        value,
                        fakeEntry.timestamp.toString(),
                        false
                    )
                }
            }
            // The current millisecond time is appended so successive shares get distinct file
            // names.
            val fileName = Strings.joinParts("", "") + System.currentTimeMillis()
            val subject = context.getString(R.string.share_image_title)
            val message = context.getString(R.string.share_image_message, "https://share.example/food")
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    saveShareImage(context, fileName, bitmap, subject, message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (t: Exception) {
            t.printStackTrace()
            CrashReporter.report(t, 6)
        }
    }
}
