/*
 * Routes one click to an action chosen by the integer kind given at construction, casting the
 * stored target to the type that branch expects, so a kind paired with the wrong target throws
 * ClassCastException only when the click happens. The branches toggle a recipe list, request a
 * permission, restart a fasting plan, advance guide pages, upload a backup file to Firebase
 * Storage for the signed-in user, confirm dialogs and validate a typed weight. Any other kind logs
 * a series of analytics events and then starts a yearly purchase. Nothing is kept between clicks
 * except the two constructor fields.
 */
package app.ui.lookup

import android.net.Uri
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.analytics.ChallengeAnalytics
import app.analytics.EventLogger
import app.analytics.EventTracker2
import app.analytics.EventTrackerHelpers
import app.analytics.GuideEvents
import app.analytics.GuideTracker
import app.analytics.NotifyHub
import app.analytics.ReminderNotifier
import app.analytics.ShownTipsStore
import app.backup.BackupConstants
import app.billing.PurchaseConfig
import app.billing.PurchaseSyncer
import app.dialog.ActionDialogFragment
import app.dialog.InputHost
import app.dialog.SimpleDialogFragment2 as PromptDialogFragment
import app.helpers.ToastOnCompleteListener
import app.premium.ui.CloudRecipeTab
import app.repository.FastingManager
import app.text.Strings
import app.ads2.TextBuilder
import app.ui2.formatDecimal
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import priritix.zero.fastingtracker.weightloss.dialog.NewYearDiscountDialogActivity
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeAdapter
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingStepAltListener
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiHealthConcernsActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideIapActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideLoseWeightTrackActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugSettingsFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import java.io.File

/**
 * A [View.OnClickListener] shared by several screens; [kind] selects the action run on [target].
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The expanded flag is flipped and refreshItems is called before notifyDataSetChanged,
            // which makes the RecyclerView rebind all visible rows from the refreshed state.
            0 -> {
                val adapter = target as CloudRecipeAdapter
                adapter.expanded = !adapter.expanded
                adapter.refreshItems()
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val activity = target as FastingNewFeedBackActivity
                activity.mPermissionUtil.request(activity)
            }
            2 -> {
                val fragment = target as ProcessingFragment7
                val activity = fragment.activity
                // A detached fragment has no activity, so the click does nothing in that case.
                if (activity != null) {
                    fragment.resetFastingPlan()
                    // The plan is reset before either branch. A start timestamp at or below zero
                    // shows the prompt dialog with a listener bound back to this fragment; a
                    // positive timestamp shows the fragment's own confirmation dialog instead.
                    if (FastingManager.getInstance(activity).startTimestampSeconds <= 0L) {
                        val listener = ProcessingStepAltListener(fragment)
                        val dialog = PromptDialogFragment()
                        dialog.listener = listener
                        dialog.showDialog(fragment.childFragmentManager)
                    } else {
                        fragment.showConfirmDialog()
                    }
                }
            }
            // Kinds 3 to 5 each forward to a single method on their screen, passing false as
            // given.
            3 -> (target as YGuideFoodAiHealthConcernsActivity).nextPage(false)
            4 -> (target as YGuideIapActivity).onCloseClicked()
            5 -> (target as YGuideLoseWeightTrackActivity).nextPage(false)
            6 -> {
                val activity = (target as DebugSettingsFragment).activity
                if (activity != null) {
                    val auth = FirebaseAuth.getInstance()
                    // Without a signed-in user only a toast is shown and no upload starts;
                    // durations 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
                    if (auth.currentUser == null) {
                        Toast.makeText(activity, Strings.decode("", ""), 0).show()
                    } else {
                        Toast.makeText(activity, Strings.decode("", ""), 1).show()
                        val reference = FirebaseStorage.getInstance().reference
                        // Prepare the local file that is uploaded to the user's backup folder
                        val file: File? = try {
                            // mkdir creates only the last path segment, so the parent must already
                            // exist. Any exception while preparing the directory or file leaves
                            // file null.
                            val path = activity.filesDir.path + Strings.decode("", "")
                            val dir = File(path)
                            if (!dir.exists()) {
                                dir.mkdir()
                            }
                            val path2 = activity.filesDir.path + Strings.decode("", "")
                            File(path2).also {
                                // deleteOnExit only registers removal for when the JVM exits, and
                                // createNewFile returns false without error when the file already
                                // exists.
                                it.deleteOnExit()
                                it.createNewFile()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // The storage path is built in one StringBuilder as folder, then uid, then
                        // a suffix, so each upload lands under the current user's uid.
                        val folder = BackupConstants.folder
                        val user = auth.currentUser
                        val uid = user?.uid
                        val builder = StringBuilder()
                        TextBuilder.appendTo("", "", folder, builder)
                        TextBuilder.appendTo("", "", uid, builder)
                        val child = reference.child(builder.append(Strings.decode("", "")).toString())
                        // putFile starts the upload asynchronously; the completion listener
                        // receives the activity so it can react once the task finishes.
                        val uploadTask = child.putFile(Uri.fromFile(file))
                        (uploadTask as com.google.android.gms.tasks.Task<Any>).addOnCompleteListener(ToastOnCompleteListener(activity))
                    }
                }
            }
            7 -> {
                // The settings callback runs only when a listener is set, but the dialog is
                // dismissed in either case.
                val dialog = target as ActionDialogFragment
                val listener = dialog.listener
                if (listener != null) {
                    listener.onOpenSettings()
                }
                dialog.dismiss()
            }
            8 -> {
                val dialog = target as InputHost
                // The keyboard is hidden first so it does not stay open after dismissal or cover
                // the error text.
                dialog.hideKeyboard()
                var weight = dialog.weight
                // Formatting to one decimal and parsing may throw; the empty catch then keeps the
                // unformatted weight for the range check.
                try {
                    weight = weight.formatDecimal(1).toFloat()
                } catch (e: Exception) {
                }
                // Both bounds are exclusive: 20.0 and 350.0 are rejected, while 70.0 passes.
                if (weight > 20f && weight < 350f) {
                    val listener = dialog.listener
                    if (listener != null) {
                        listener.onConfirm(dialog.unit, dialog.weight)
                    }
                    dialog.dismiss()
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the error line appears
                    // only after a rejected entry.
                    dialog.errorText.visibility = 8
                } else {
                    dialog.errorText.visibility = 0
                    dialog.errorText.text = dialog.getString(R.string.enter_valid_weight)
                }
            }
            else -> {
                // Any kind not listed above lands here and treats the target as the discount
                // dialog activity. It logs the click, then extra events depending on whether the
                // screen was opened from a push, from tips, from a reminder or by continuing a
                // discount, before the purchase starts.
                val first = Strings.decode("", "")
                val activity = target as NewYearDiscountDialogActivity
                EventLogger.logClick(activity, first)
                if (activity.isFromPush()) {
                    EventLogger.logPushClick(activity, Strings.decode("", ""))
                }
                if (activity.isFromTips()) {
                    ShownTipsStore.getInstance(activity).markShownOnce(Strings.decode("", ""))
                }
                if (activity.continueDiscount) {
                    EventLogger.logEvent(GuideTracker.getInstance(activity).applicationContext, "continue_discount")
                }
                // Challenge products also record an IAP click against the challenge currently
                // stored on ChallengeStartActivity.
                if (activity.productType() == CloudRecipeTab.CHALLENGE) {
                    ChallengeAnalytics.getInstance(activity).logIapClick(priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity.currentChallenge, false)
                }
                // Special offers log a larger set of events for the yearly discount product than
                // for other products. Entries that are not special offers log a purchase click
                // tagged with the page name.
                if (activity.isSpecialOffer()) {
                    if (activity.productType() == CloudRecipeTab.YEARLY_DISCOUNT) {
                        EventLogger.logSpecialClick(activity, Strings.decode("", ""))
                        EventLogger.logPurchaseClick(activity.applicationContext, Strings.decode("", ""))
                        EventLogger.logGuideEvent(activity.applicationContext, Strings.decode("", ""))
                        EventLogger.logIapEvent(activity.applicationContext, Strings.decode("", ""))
                    } else {
                        EventLogger.logPurchaseClick(activity.applicationContext, Strings.decode("", ""))
                    }
                } else {
                    EventLogger.logPurchaseClick(activity.applicationContext,
                        "${activity.pageName()}${Strings.decode("", "")}")
                }
                val productType = activity.productType()
                val yearlyDiscount = CloudRecipeTab.YEARLY_DISCOUNT
                // For the yearly discount product, the guide event is skipped in debug mode and a
                // pending reminder is posted. Other products log their position as computed by
                // positionOf.
                if (productType == yearlyDiscount) {
                    AnalyticsLogger.logEvent(activity, Strings.decode("", ""))
                    if (!DebugFlags.debugMode) {
                        GuideEvents.track(activity, Strings.decode("", ""))
                    }
                    ReminderNotifier.postPendingReminder(activity, Strings.decode("", ""))
                    val content = Strings.decode("", "")
                    val key = Strings.decode("", "")
                    AnalyticsLogger.getInstance(activity)
                    AnalyticsLogger.logEvent(activity, key, content, true)
                } else {
                    val position = EventTrackerHelpers.positionOf(activity.productType())
                    EventTrackerHelpers.log(activity, Strings.decode("", "") + position)
                }
                if (activity.isFromReminder()) {
                    EventLogger.logReminderClick(activity.applicationContext, Strings.decode("", ""))
                }
                if (activity.productType() == CloudRecipeTab.MONTHLY) {
                    EventLogger.logDiscountEvent(activity, Strings.decode("", ""))
                } else {
                    EventLogger.logDiscountEvent(activity, Strings.decode("", ""))
                }
                // The discounted yearly product is purchased as the regular yearly one
                val purchaseType = if (activity.productType() == yearlyDiscount) CloudRecipeTab.YEARLY else activity.productType()
                // Special offers buy the SPECIALYEAR sku and all other entries buy the
                // YEARDISCOUNT2023 sku. Both calls pass the mapped purchase type together with the
                // activity's source page and scene.
                if (activity.isSpecialOffer()) {
                    PurchaseSyncer.getInstance(activity).startPurchase(
                        activity,
                        PurchaseConfig.SPECIALYEAR.sku,
                        purchaseType,
                        from = activity.fromPage,
                        scene = activity.scene
                    )
                } else {
                    PurchaseSyncer.getInstance(activity).startPurchase(
                        activity,
                        PurchaseConfig.YEARDISCOUNT2023.sku,
                        purchaseType,
                        from = activity.fromPage,
                        scene = activity.scene
                    )
                }
                // A last event is logged after the purchase flow starts, and its text differs for
                // lifetime products.
                if (activity.isLifetime()) {
                    EventTracker2.log(activity, Strings.decode("", ""))
                } else {
                    EventTracker2.log(activity, Strings.decode("", ""))
                }
            }
        }
    }
}
