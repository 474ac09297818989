/*
 * Packs several click handlers into one View.OnClickListener class. The integer tag given at
 * construction picks a branch in onClick, and the stored object is cast to the type that branch
 * expects. The branches close a celebration screen, toggle streak notification settings, validate
 * and submit a water amount, or dismiss a sync dialog. Instances share no state, and a tag paired
 * with an object of the wrong type fails with a ClassCastException on the first click.
 */
package app.ui.callbacks

import android.app.Activity
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.daily.EventChallengeCelebrateActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SyncLoadingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StreakNotificationsActivity
import com.inmobi.ads.InMobiNative
import data.StreakNotificationStore
import dialog.SyncDialog
import dialog.WaterInputDialog
import dialog.WaterInputType
import model.UnitSystem
import utils.InputUtils

/**
 * init copies tag and obj into the fields. Tag 0 expects an EventChallengeCelebrateActivity, 1 a
 * StreakNotificationsActivity, 2 a WaterInputDialog and 3 a SyncDialog, while any other tag casts
 * obj to InMobiNative.
 */
class ClickActionListener(obj: Any, tag: Int) : View.OnClickListener {
    val tag: Int
    val obj: Any

    override fun onClick(view: View) {
        val obj = this.obj
        when (tag) {
            0 -> {
                (obj as EventChallengeCelebrateActivity).finish()
                return
            }
            1 -> {
                val activity = obj as StreakNotificationsActivity
                // When notifications are off, the click turns them on and also turns the reminder
                // on if it was off. When they are already on, the click only flips the reminder.
                if (!StreakNotificationStore.isNotificationEnabled(activity)) {
                    if (!StreakNotificationStore.isReminderEnabled(activity)) {
                        StreakNotificationStore.setReminderEnabled(System.currentTimeMillis(), activity, true)
                    }
                    StreakNotificationStore.setNotificationEnabled(System.currentTimeMillis(), activity, true)
                } else {
                    val enable = !StreakNotificationStore.isReminderEnabled(activity)
                    StreakNotificationStore.setReminderEnabled(System.currentTimeMillis(), activity, enable)
                }
                // The status write and the switch refresh run after both paths.
                StreakNotificationStore.setStatus(4, activity)
                activity.refreshSwitches()
                return
            }
            2 -> {
                val dialog = obj as WaterInputDialog
                // The keyboard is hidden before validation and shown again only on the failure
                // path below.
                dialog.hideKeyboard()
                val value = dialog.value
                // accepted ranges depend on the input type and the unit system
                val valid: Boolean = if (dialog.mode == WaterInputType.GOAL) {
                    // The bounds are inclusive. An imperial goal of 33 or 169 passes and 32 fails,
                    // while a metric non-goal entry of 1000 passes and 1001 fails.
                    if (dialog.unitSystem == UnitSystem.METRIC) {
                        value in 1000..5000
                    } else {
                        value in 33..169
                    }
                } else {
                    if (dialog.unitSystem == UnitSystem.METRIC) {
                        value in 50..1000
                    } else {
                        value in 1..33
                    }
                }
                // On success the listener, if set, gets the unit system and value before the
                // dialog is dismissed. On failure the dialog stays open with the range text
                // recoloured.
                if (valid) {
                    dialog.listener?.onValueSet(dialog.unitSystem, dialog.value)
                    dialog.dismiss()
                    return
                }
                dialog.rangeText.setTextColor(-65536)
                if (dialog.l() != null) {
                    InputUtils.showKeyboard(dialog.input)
                }
                return
            }
            3 -> {
                val syncDialog = obj as SyncDialog
                // The dialog is dismissed first, then the Activity returned with it is finished
                // only when it is a SyncLoadingActivity.
                syncDialog.dismiss()
                val activity: Activity? = syncDialog.l()
                if (activity != null && activity is SyncLoadingActivity) {
                    activity.finish()
                }
                return
            }
            else -> {
                obj as InMobiNative
                return
            }
        }
    }

    init {
        this.tag = tag
        this.obj = obj
    }
}
