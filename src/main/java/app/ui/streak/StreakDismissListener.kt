package app.ui.streak

import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity

/** Forgets the streak page's tab dialog once it is closed. */
class StreakDismissListener(private val activity: StreakDetailsActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.streakDialog = null
    }
}
