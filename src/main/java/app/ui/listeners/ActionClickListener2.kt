/*
 * Runs one of several click actions, picked by actionType, on target, which each branch casts to
 * the type it needs; a target of another type throws ClassCastException. Codes 0 to 5 each have
 * their own action, and any other value opens the custom reminder time picker. The theme branch
 * flips the stored theme, updates the switch from the stored value, and then posts a
 * ThemeChangedEvent on the default EventBus.
 */
package app.ui.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import org.greenrobot.eventbus.EventBus as EventHub
import app.ui.lookup.ClickDispatcher2
import dialogs.EntryOptionsDialog
import app.dialog.FastRecordDialog
import dialogs.NoticeDialog
import app.dialog.TimePickerDialog as ReminderDialog
import app.ui.callbacks.ClickHandler4
import app.model.ThemeType
import app.events.ThemeChangedEvent
import app.galnevel.DinnerTimeListener
import app.repository.UserProfileStore

/**
 * target is typed Any, so the code has to match the cast that its branch makes.
 */
class ActionClickListener2(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> (target as ChooseEatView).applyPlanType(FastingPlanType.QUICK_FAST_CUSTOM)
            1 -> (target as NewHungerActivity).openRecord(-1L)
            2 -> {
                val activity = target as SettingActivity
                val preferences = UserProfileStore.getInstance(activity)
                val current = UserProfileStore.getInstance(activity).themeType
                // A DARK theme turns LIGHT, and any other stored theme turns DARK.
                preferences.setThemeType(activity, if (current == ThemeType.DARK) ThemeType.LIGHT else ThemeType.DARK)
                // The switch state is read back from the store after the write, not from the value
                // that was just computed, so the UI shows what was saved.
                activity.darkModeSwitch.isChecked = UserProfileStore.getInstance(activity).themeType == ThemeType.DARK
                // The event is posted only after the store and the switch have been updated.
                EventHub.getDefault().post(ThemeChangedEvent())
            }
            3 -> (target as FastRecordDialog).dismissDialog()
            4 -> (target as NoticeDialog).dismissDialog()
            5 -> {
                val activity = target as GalneVelManualEntryNewActivity
                // The options dialog has three actions, and each is a listener with its own target
                // and code. The primary and secondary actions are code 3 in ManualEntryAction and
                // code 9 in ClickDispatcher2. The close action is code 7 in ClickHandler4.
                val dialog = EntryOptionsDialog.create(activity)
                dialog.setPrimaryAction(ManualEntryAction(activity, 3))
                dialog.setSecondaryAction(ClickDispatcher2(activity, 9))
                dialog.setCloseAction(ClickHandler4(activity, 7))
                dialog.show()
            }
            else -> {
                val activity = target as FoodReminderSettingActivity
                // The picker gets the custom-time title, the activity's breakfastMinute and
                // lunchHour, DinnerTimeListener as its callback, and a true flag.
                ReminderDialog.create(activity, activity.getString(R.string.custom_time), activity.breakfastMinute, activity.lunchHour, DinnerTimeListener(activity), true).show()
            }
        }
    }
}
