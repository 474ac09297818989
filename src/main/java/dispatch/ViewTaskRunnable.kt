/*
 * Runs one of four actions chosen by kind on a view-related target. Kind 0 forwards a WebView to a
 * static helper, kind 1 sets the vertical position of a sheet dialog's content, kind 2 does
 * start-up work for the main screen, and any other value adjusts a share card for the challenge
 * year. Exceptions in kinds 1 and 2 are printed and swallowed, so a failure never escapes run().
 */
package dispatch

import reminder2.StreakReminderScheduler
import app.dialog.ConfirmSheetDialog
import app.base.BaseDialog
import app.keys.AnnualChallengeKey
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import app.repository.AppStartupManager

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.inmobi.media.q2_2

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runnable shared by several call sites; [kind] selects the action run on [target].
 */
class ViewTaskRunnable(
    val target: KeyEvent.Callback,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> q2_2.a(target as WebView)

            1 -> {
                val dialog = target as ConfirmSheetDialog
                try {
                    // Returns null if the dialog's layout has no view with this id, and then
                    // nothing changes.
                    val dialogRoot = dialog.findViewById<View>(2131233865)
                    if (dialogRoot != null) {
                        val params = dialogRoot.layoutParams as ConstraintLayout.LayoutParams
                        // If scaledFraction returned 0.75, the bias would be 0.25, placing the
                        // view a quarter of the way down its free space.
                        params.verticalBias = 1 - BaseDialog.scaledFraction(
                            dialog.context,
                            if (dialog.useAltText) 0.77f else 0.75f
                        )
                        // Setting layoutParams again triggers a new layout, so the changed bias
                        // takes effect.
                        dialogRoot.layoutParams = params
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val activity = target as MainActivity
                // With lightweight true this returns at once if reminders are already scheduled in
                // this process.
                StreakReminderScheduler.rescheduleAll(activity, true)
                // The load runs on the IO dispatcher, in the activity's lifecycle scope, at the
                // same time as the day check below, and is cancelled when the activity is
                // destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    activity.loadStartupData()
                }
                val repo = AppStartupManager.FastingLogRepositoryProvider.getInstance(activity)
                try {
                    val lastMillis = repo.lastActiveMillis
                    // A value of zero or less means no time is stored, so no day change is
                    // checked.
                    if (lastMillis > 0L) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = lastMillis
                        val now = Calendar.getInstance()
                        now.timeInMillis = currentTimeMillis
                        // Fields are read in the default time zone. Last active at 23:50 and now
                        // at 00:10 differ in DAY_OF_YEAR, so onNewDay runs. YEAR is needed because
                        // the same day of year in two different years would otherwise match.
                        if (cal.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
                            || cal.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                            || cal.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                        ) {
                            // The stored time is not from today.
                            repo.onNewDay(activity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val activity = target as ChallengeShareActivity
                var layoutType: AnnualChallengeKey? = null
                // Only 2023 to 2026 have keys; any other year leaves layoutType null.
                when (activity.getChallengeYear()) {
                    2023 -> layoutType = AnnualChallengeKey.ANNUAL_2023
                    2024 -> layoutType = AnnualChallengeKey.ANNUAL_2024
                    2025 -> layoutType = AnnualChallengeKey.ANNUAL_2025
                    2026 -> layoutType = AnnualChallengeKey.ANNUAL_2026
                }
                // The card's weight changes only for an unmapped year whose share root is shorter
                // than the dimension resource.
                if (layoutType == null && (activity.shareRoot.value as View).height < activity.resources.getDimension(2131100164)) {
                    val params = activity.getShareCard().layoutParams as ConstraintLayout.LayoutParams
                    params.verticalWeight = 420f
                    activity.getShareCard().layoutParams = params
                }
            }
        }
    }
}
