/*
 * Handles clicks for several screens and dialogs from one View.OnClickListener, choosing the
 * behaviour by the integer kind given at construction. Each branch casts the shared target to the
 * one type it works with, so a listener built with a kind that does not match its target throws
 * ClassCastException only when clicked. The fragment branches first check that the fragment is
 * still attached to an activity, then log or post something and open a share chooser or a dialog.
 * The dialog branches act on the dialog itself: notify and dismiss, toggle an options panel, or
 * dismiss at once.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import app.repository.FastingManager
import app.repository.UserProfileStore
import app.dialog.ConfirmDialog2
import app.dialog.DismissableDialog
import app.dialog.TextActionDialogFragment
import app.dialog.ExpandableDialogFragment
import app.dialog.SelectDialogFragment
import app.fasting.ui.DialogCallback
import app.fasting.ui.PremiumDialogListener
import app.fasting.ui.SelectDialogListener
import app.fasting.ui.TextDialogListener
import app.analytics.AnalyticsLogger2
import app.analytics.ReminderSender
import app.analytics.ReminderSender.SenderActions
import app.decode.Strings
import app.util.BundleHolder
import com.my.target.s0_2

/**
 * Kinds 0 to 6 each have their own branch; every other value is treated as a ConfirmDialog2
 * target.
 */
class ClickActionListener2(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity: Context?
        when (kind) {
            0 -> {
                (target as DailyBodyDataActivity).finish()
            }
            1 -> {
                // Fragment.activity is null once the fragment is detached, and then this branch
                // does nothing at all.
                activity = (target as ProcessingFragment5).activity
                if (activity != null) {
                    AnalyticsLogger2.EventLogger.trackFastingClickDetails(
                        activity,
                        Strings.decode("", "")
                    )
                    SenderActions.postNotification(
                        activity,
                        Strings.decode("", "")
                    )
                    // The intent's action, MIME type and extra key all come from decoded strings;
                    // the extra holds the localized invite text.
                    val intent = Intent(Strings.decode("", ""))
                    intent.type = Strings.decode("", "")
                    val extra = Strings.decode("", "")
                    intent.putExtra(extra, activity.getString(
                        R.string.invite_share_text,
                        "https://share.example/invite"
                    ))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Wrapping the intent in a chooser lets the user pick the receiving app, with
                    // a localized chooser title.
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.invite_share_chooser)
                        )
                    )
                }
            }
            2 -> {
                activity = (target as ProcessingFragment7).activity
                if (activity != null) {
                    ReminderSender.factory.postUnlessSnoozed(
                        activity,
                        Strings.decode("", ""),
                        false
                    )
                    // A started plan leads to the pause-content text dialog; otherwise the premium
                    // check below picks between two other dialogs. Both paths refresh
                    // fastingPlanView before any dialog is shown.
                    if (FastingManager.instances.getInstance(activity).plan.isStarted()) {
                        target.fastingPlanView.refresh()
                        val activity2 = target.activity
                        // target.activity is read again here, and no dialog is shown if it is
                        // null.
                        if (activity2 != null) {
                            val s = target.getString(R.string.config_subscription_pause_content)
                            // The TextDialogListener is both the receiver of run and the dialog's
                            // listener, and the dialog is hosted in the fragment's child fragment
                            // manager.
                            TextDialogListener(activity2, target).run {
                                val it2 = TextActionDialogFragment()
                                it2.content = s
                                it2.listener = this
                                val manager = target.childFragmentManager
                                it2.showDialog(manager)
                            }
                        }
                    } else {
                        target.fastingPlanView.refresh()
                        val activity2 = target.activity
                        if (activity2 != null) {
                            UserProfileStore.storeProvider.create(activity2)
                            if (UserProfileStore.isPremiumUser(activity2)) {
                                // For premium users the dialog is seeded with the current plan's
                                // start time.
                                val planUnlockBehavior = FastingManager.instances.getInstance(activity2).plan.startTime
                                PremiumDialogListener(activity2, target).let {
                                    // run returns the configured dialog itself, so the next let
                                    // receives the dialog rather than the listener.
                                    DismissableDialog().run {
                                        listener = it
                                        this.startTime = planUnlockBehavior
                                        this
                                    }
                                }.let {
                                    val manager = target.childFragmentManager
                                    it.showDialog(manager)
                                }
                            } else {
                                SelectDialogListener(activity2, target).run {
                                    val it2 = SelectDialogFragment()
                                    it2.listener = this
                                    val manager = target.childFragmentManager
                                    it2.showDialog(manager)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val targetBanner = target as s0_2
                targetBanner.g.a(v, 1)
            }
            4 -> {
                val debugActivity = target as DebugLanguageActivity
                val height = debugActivity.window.decorView.height
                // The DialogCallback(2) instance is passed as the callback to the fasting-time
                // dialog, along with a new empty BundleHolder.
                DialogCallback(2).run {
                    val bundleHolder = BundleHolder()
                    FastingTimeDialog.Companion.create(debugActivity, true, this, bundleHolder).show()
                }
            }
            5 -> {
                val expandableDialogFragment = target as ExpandableDialogFragment
                // The listener is told about the action before the dialog is dismissed; if it is
                // null, the dialog is still dismissed.
                expandableDialogFragment.listener?.onAction()
                expandableDialogFragment.dismissDialog()
            }
            6 -> {
                val dismissableDialog = target as DismissableDialog
                // Each click toggles the panel. Hiding leaves the option views as they are, while
                // showing first refreshes every option's text and colour.
                if (dismissableDialog.optionsPanel.visibility == View.VISIBLE) {
                    dismissableDialog.optionsPanel.visibility = View.GONE
                } else {
                    // optionTexts must have at least as many entries as optionViews. For example,
                    // with three options and selectedIndex 1, view 1 gets selectedColor and views
                    // 0 and 2 get normalColor.
                    for (checkItem in dismissableDialog.optionViews.withIndex()) {
                        checkItem.value.text = dismissableDialog.optionTexts[checkItem.index]
                        if (checkItem.index == dismissableDialog.selectedIndex) {
                            checkItem.value.setTextColor(dismissableDialog.selectedColor)
                        } else {
                            checkItem.value.setTextColor(dismissableDialog.normalColor)
                        }
                    }
                    dismissableDialog.optionsPanel.visibility = View.VISIBLE
                }
            }
            else -> {
                (target as ConfirmDialog2).dismissNow()
            }
        }
    }
}
