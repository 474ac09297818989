/*
 * Callback that decides whether to show the food recognition result dialog now or defer it, then
 * builds and shows it. On a MainActivity host it defers, by setting the fragment's dialogDeferred
 * flag and returning, while the popup queue, the fragment's popup flag or the streak permission
 * request is active. It also defers for a new install whose recorded install time is within 2
 * seconds of now and on the same calendar day. A previously deferred dialog skips the readiness
 * and page-visibility checks on its next run. Showing clears the deferral and pending flags, marks
 * the preference as shown, logs an event and wires the dialog's buttons before show().
 */
package app.galnevel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.t_2
import app.analytics.EventLogger2
import app.analytics.Logger
import app.codec.StringCodec
import app.dialog.GalneVelDialog
import app.dialog.DialogCancelListener
import app.food.coroutines.FoodRecognitionManager
import app.listeners.ClickListener
import app.listeners.DialogClickListener2
import app.repository.AnalyticsConfig
import app.repository.AppPreferences3
import app.repository.UserProfileStore
import app.ui.listeners.DispatchClickListener2
import app.ui.listeners.ViewClickListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioDialogController
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment
import priritix.zero.fastingtracker.weightloss.page.streak.StreakBanner
import priritix.zero.fastingtracker.weightloss.page.streak.StreakGetActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class VelmeVioDialogLauncher(
    val owner: VelmeVioDialogController,
    val activity: FragmentActivity,
    val countRef: Ref.IntRef,
    val titleRef: Ref.ObjectRef<*>,
) : Function1<t_2?, Unit> {
    override fun invoke(actionContext: t_2?) {
        // A null argument ends the call before any flag changes.
        if (actionContext == null) return
        val controller = owner
        val hostActivity = controller.fragment.activity
        val fragment = controller.fragment
        // When the fragment is detached or its host is not a MainActivity, the popup and install
        // checks are skipped and only the checks further down apply.
        if (hostActivity != null && fragment.activity is MainActivity) {
            val mainActivity = fragment.activity as MainActivity
            val popupShowing = mainActivity.popupQueue().isShowing()
            val fragmentPopupShowing = VelmeVioFragment.isPopupShowing
            val permissionRequested = StreakBanner.permissionRequested
            val streakOpened = StreakGetActivity.isOpened
            Logger.debug(
                StringCodec.decode("", "") + popupShowing +
                    StringCodec.decode("", "") + fragmentPopupShowing +
                    StringCodec.decode("", "") + permissionRequested +
                    StringCodec.decode("", "") + streakOpened
            )
            // Postpone the dialog while another popup is in the way
            val defer: Boolean
            // Any one of these three being true is enough to defer.
            if (mainActivity.popupQueue().isShowing() || VelmeVioFragment.isPopupShowing || StreakBanner.permissionRequested) {
                defer = true
            } else {
                val installInfo = UserProfileStore.getInstallInfo(mainActivity)
                val currentTimeMillis = System.currentTimeMillis()
                val createdToday: Boolean
                // The same-day test runs only when the install time is within 2000 ms of now in
                // either direction. An install 1500 ms ago passes; one 2500 ms ago gives
                // createdToday false.
                if (abs(System.currentTimeMillis() - installInfo.time) < 2000L) {
                    val createdAt = installInfo.time
                    val created = Calendar.getInstance()
                    created.timeInMillis = createdAt
                    val now = Calendar.getInstance()
                    now.timeInMillis = currentTimeMillis
                    // Days are compared in the default Calendar time zone. Two instants 1 second
                    // apart across midnight are within 2000 ms, yet give false.
                    createdToday = created.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) &&
                        created.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                        created.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                } else {
                    createdToday = false
                }
                // Both conditions must hold: a new install alone, or a same-day match alone, does
                // not defer.
                defer = UserProfileStore.isNewInstall(mainActivity) && createdToday
                val newInstall = UserProfileStore.isNewInstall(mainActivity)
                Logger.debug(StringCodec.decode("", "") + newInstall + StringCodec.decode("", "") + createdToday)
            }
            if (defer) {
                // The flag stays set, so the next invocation skips the readiness and visibility
                // checks below.
                fragment.dialogDeferred = true
                return
            }
        }
        // A previously deferred dialog goes straight to showing. A fresh one returns silently,
        // with no flag set, unless recognition is ready and the page is visible.
        if (!fragment.dialogDeferred) {
            if (!FoodRecognitionManager.isReady) return
            if (!VelmeVioFragment.isPageVisible) return
        }
        // Cleared before showing so that a later call runs the full checks again.
        fragment.dialogDeferred = false
        AppPreferences3.galneVelDialogShown = true
        VelmeVioFragment.pendingResultDialog = false
        val count = countRef.element
        // When logging is enabled, a new user always gets the first event whatever the count.
        // Other users get an event only when the count is positive, with the count appended to the
        // name, so 3 adds "3" and 0 logs nothing.
        if (AnalyticsConfig.shouldLogEvents(activity)) {
            if (EventLogger2.isNewUser(activity)) {
                EventLogger2.logEvent(activity, StringCodec.decode("", ""))
            } else if (count > 0) {
                EventLogger2.logEvent(activity, StringCodec.decode("", "") + count)
            }
        }
        // Unchecked cast: titleRef must hold a String at this point or the call throws.
        val title = titleRef.element as String
        GalneVelDialog(activity, title, countRef.element, VelmeVioDialogController.DialogListener(activity)).apply {
            // The content view is set before the title and button views are read, and each of
            // those is used only if non-null.
            setContentView(R.layout.dialog_food_recognition)
            val titleTextView = titleView
            if (titleTextView != null) {
                titleTextView.text = this.title
            }
            // Each button gets a listener bound to this dialog with its own numeric kind, and
            // those listener classes interpret the kind.
            closeView?.setOnClickListener(ClickListener(this, 7))
            actionView?.setOnClickListener(DialogClickListener2(this, 4))
            positiveView?.setOnClickListener(DispatchClickListener2(this, 10))
            negativeView?.setOnClickListener(ViewClickListener(this, 6))
            setOnCancelListener(DialogCancelListener(this))
            // Stored on the controller before show(), so the controller holds the instance by the
            // time the dialog appears.
            controller.dialog = this
            show()
        }
    }
}
