/*
 * Dispatches clicks by the integer type given at construction, casting target to the class each
 * type expects; types above 5 go to the bottom-sheet branch. The largest branch turns the insight
 * feedback screen's reason selections and free text into an analytics event and a prefilled
 * plain-text email. It prefers Gmail, retries with any sender app, and finally shows a toast.
 * Other branches finish the onboarding guide and route onward, validate and report a weight entry,
 * start a sync with a tip dialog, or log an event before running a bottom sheet's action.
 */
package app.listeners

import android.content.Intent
import android.content.pm.PackageInfo
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.lp.insight.ui.feedack.InsightFeedbackDialogActivity
import app.premium.ui.CloudRecipeTab
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.repository.AppPreferences2
import app.analytics.AnalyticsLogger2
import app.analytics.GuideEvents
import app.analytics.ReminderSender
import app.analytics.NotifyHub
import app.analytics.NotificationTracker
import app.ui2.PreferenceStore2
import app.ui2.ViewUtils
import app.backup.SyncManager
import app.dialog.BottomSheetDialog2
import app.dialog.TipDialog
import app.dialog.WeightEntryFragment
import insight.FeedbackUtil
import insight.FeedbackPrefs
import app.ads2.AdGate as AdManager
import types.FastingState
import app.text.Strings

class FeedbackClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val processingFragment = target as ProcessingFragment7
                val activity = processingFragment.activity
                // Acts only while the fragment is attached and no fast is active: the plan view is
                // refreshed, a reminder status is posted and an interstitial is requested with the
                // current plan.
                if (activity != null && processingFragment.isFastingActive.not()) {
                    processingFragment.fastingPlanView.refresh()
                    ReminderSender.SenderActions.postWithStatus(activity, Strings.decode("", ""))
                    AdManager.getInstance().showInterstitial(
                            activity,
                            FastingManager.getInstance(activity).plan, true, 0L, 1
                    )
                }
            }

            1 -> {
                val activity = target as YGuideIapActivity
                AnalyticsLogger2.EventLogger.trackNewUserNextPage(activity, Strings.decode("", ""))
                GuideEvents.track(activity, Strings.decode("", ""))

                NotifyHub.notifyGuideForActivity(activity)
                GuideEvents.EventLogger.refreshScreen(activity)
                // Both the guide-cancel flag and the pb_isgip preference are written before
                // leaving, so they are stored whichever screen comes next.
                AppPreferences2.getInstance(activity).isCancelGuide1 = true

                PreferenceStore2.getInstance(activity).putBoolean("pb_isgip", true)

                UserProfileStore.getInstance(activity)
                val isUserProfileStore = UserProfileStore.isSupportedOnDevice(activity)

                // Devices passing isSupportedOnDevice go to MainActivity with a slide-in
                // transition, passing a flag for whether a fast is under way (state not NONE);
                // other devices go to the premium screen with the GUIDE tab.
                if (isUserProfileStore) {
                    MainActivity.Companion.start(
                            activity, true, true,
                            FastingManager.getInstance(activity).state != FastingState.NONE, false
                    )
                    activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out)
                } else {
                    PremiumYActivity.start(activity, CloudRecipeTab.GUIDE)
                }

                // The guide activity is finished on both routes.
                activity.finish()
            }

            2 -> {
                (target as com.my.target.s0_2).g.a(v, 2)
            }

            3 -> {
                val scale = target as DebugLanguageActivity
                // The sync is started before the tip dialog is built and shown, anchored to a view
                // looked up by resource id.
                SyncManager.getInstance(scale).startSync(scale)
                scale.findViewById<View>(R.id.parent_ll).height
                val message = Strings.decode("", "")
                val callback = DebugLanguageActivity.ConfirmCallback()
                val anchor = scale.findViewById<View>(2131233057)
                TipDialog.create(scale, "", message, callback, anchor).show()
            }

            4 -> {
                val activity = target as InsightFeedbackDialogActivity
                // Feedback is sent only if at least one reason is selected or the trimmed text is
                // non-empty; otherwise the click does nothing and the screen stays open.
                if (activity.reason1Selected || activity.reason2Selected || activity.reason3Selected
                        || activity.reason4Selected || activity.reason5Selected
                        || !TextUtils.isEmpty(activity.feedbackInput.text.toString().trim())) {
                    // Example: insight id 42 with reasons 1 and 3 gives the event label id_42_1_3.
                    val builder = StringBuilder("id_" + activity.insight.id)
                    if (activity.reason1Selected) {
                        builder.append("_1")
                    }
                    if (activity.reason2Selected) {
                        builder.append("_2")
                    }
                    if (activity.reason3Selected) {
                        builder.append("_3")
                    }
                    if (activity.reason4Selected) {
                        builder.append("_4")
                    }
                    if (activity.reason5Selected) {
                        builder.append("_5")
                    }
                    FeedbackUtil.logEvent(activity, "insight_bad_click_reason_send", builder.toString())
                    // -1 is Activity.RESULT_OK, and it is set for the caller before the email is
                    // attempted.
                    activity.setResult(-1)
                    val tracker = activity.feedbackTracker
                    if (tracker != null) {
                        tracker.trackUnhelpfulReason(7, activity, activity.insight, activity.source)
                    }
                    (activity.getSystemService("input_method") as InputMethodManager)
                            .hideSoftInputFromWindow(activity.feedbackInput.windowToken, 0)
                    // The body order is: trimmed user text plus three newlines (only when text
                    // exists), then #insight, one line per selected reason string, system info,
                    // the home launcher package, and finally the tag line.
                    val content = StringBuilder()
                    if (!TextUtils.isEmpty(activity.feedbackInput.text.toString().trim())) {
                        content.append(activity.feedbackInput.text.toString().trim())
                        content.append("\n\n\n")
                    }
                    content.append("#insight\n")
                    // Tags mirror the reasons, with a trailing comma after each one except 5. For
                    // example, reasons 2 and 5 on insight 42 give #feedback insight_42:2,5, while
                    // reasons 1 and 3 give #feedback insight_42:1,3,.
                    val tags = StringBuilder("#feedback insight_")
                    tags.append(activity.insight.id)
                    tags.append(":")
                    if (activity.reason1Selected) {
                        tags.append("1,")
                        content.append(activity.getString(2131821832))
                        content.append("\n")
                    }
                    if (activity.reason2Selected) {
                        tags.append("2,")
                        content.append(activity.getString(2131821830))
                        content.append("\n")
                    }
                    if (activity.reason3Selected) {
                        tags.append("3,")
                        content.append(activity.getString(2131821823))
                        content.append("\n")
                    }
                    if (activity.reason4Selected) {
                        tags.append("4,")
                        content.append(activity.getString(2131821828))
                        content.append("\n")
                    }
                    if (activity.reason5Selected) {
                        tags.append("5")
                        content.append(activity.getString(2131821843))
                        content.append("\n")
                    }
                    val text = content.toString()
                    val tagText = tags.toString()
                    val buffer = StringBuffer()
                    buffer.append(text)
                    buffer.append(FeedbackUtil.buildSystemInfo(activity))
                    try {
                        // The launcher is found by resolving a HOME intent. If nothing resolves,
                        // the !! throws, the catch prints the exception, and the launcher line is
                        // left out of the body.
                        val intent = Intent("android.intent.action.MAIN")
                        intent.addCategory("android.intent.category.HOME")
                        buffer.append("\nLauncher: " + activity.packageManager.resolveActivity(intent, 65536)!!.activityInfo.packageName
                                + "\n")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (!TextUtils.isEmpty(tagText)) {
                        buffer.append(tagText)
                    }
                    var info: PackageInfo? = null
                    val subject: String? = if (TextUtils.isEmpty(null)) {
                        activity.getString(2131821825)
                    } else {
                        null
                    }
                    try {
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        // The recipient address is cached on the FeedbackPrefs singleton. It is
                        // read from the email_feedback preference, defaulting to empty, only when
                        // the cached value is empty.
                        val prefs = FeedbackPrefs.getInstance()
                        if (TextUtils.isEmpty(prefs.feedbackEmail)) {
                            prefs.feedbackEmail = FeedbackPrefs.getPreferences(activity).getString("email_feedback", "")
                        }
                        intent.putExtra("android.intent.extra.EMAIL", arrayOf(prefs.feedbackEmail))
                        intent.putExtra("android.intent.extra.SUBJECT", subject)
                        intent.putExtra("android.intent.extra.TEXT", buffer.toString())
                        try {
                            // getPackageInfo throws when Gmail is absent, which leaves info null
                            // so the intent is not tied to a package.
                            info = activity.packageManager.getPackageInfo("com.google.android.gm", 8192)
                        } catch (e: Exception) {
                            // Gmail is not installed; any mail app may handle the intent
                        } catch (e: Error) {
                            // Gmail is not installed; any mail app may handle the intent
                        }
                        if (info != null) {
                            intent.setPackage("com.google.android.gm")
                        }
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            val prefs = FeedbackPrefs.getInstance()
                            if (TextUtils.isEmpty(prefs.feedbackEmail)) {
                                prefs.feedbackEmail = FeedbackPrefs.getPreferences(activity).getString("email_feedback", "")
                            }
                            intent.putExtra("android.intent.extra.EMAIL", arrayOf(prefs.feedbackEmail))
                            intent.putExtra("android.intent.extra.SUBJECT", subject)
                            intent.putExtra("android.intent.extra.TEXT", buffer.toString())
                            activity.startActivity(intent)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                            Toast.makeText(activity.applicationContext, activity.getString(2131821824), 0)
                                    .show()
                        }
                    }
                    // The screen finishes after any of the three outcomes, including the toast.
                    activity.finish()
                }
            }

            5 -> {
                val dialog = target as WeightEntryFragment
                // The keyboard is hidden before validation and shown again on the error path, but
                // only while the fragment has an activity.
                dialog.hideKeyboard()
                if (ViewUtils.isValidNumber(dialog.inputValue)) {
                    val number = dialog.inputValue
                    if (number != null) {
                        val floatValue = number.toFloat()
                        val listener = dialog.listener
                        if (listener != null) {
                            // The listener receives the unit system and the date selected in the
                            // adapter along with the parsed value. A null listener or null input
                            // skips the report, but the dialog still closes.
                            listener.onValueChanged(dialog.unitSystem, dialog.adapter.getSelectedDate(), floatValue)
                        }
                    }
                    dialog.dismiss()
                    dialog.errorText.visibility = View.GONE
                } else {
                    // On invalid input the dialog stays open and the error text is made visible.
                    dialog.errorText.visibility = View.VISIBLE
                    dialog.errorText.text = dialog.getString(2131823195)
                    if (dialog.activity != null) {
                        ViewUtils.showKeyboard(dialog.valueInput)
                    }
                }
            }

            else -> {
                val holder = target as BottomSheetDialog2
                // The page-shown record is made before onAction runs, and the sheet is dismissed
                // only after onAction returns.
                NotificationTracker.getInstance(holder.context).recordPageShown(Strings.decode("", ""), Strings.decode("", ""))
                holder.onAction.invoke()
                holder.dismiss()
            }
        }
    }
}
