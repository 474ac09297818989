/*
 * Maps a click to one of seven actions picked by type, with target cast to the class that action
 * works on, so a target of the wrong class throws ClassCastException on click. Most branches
 * close, dismiss or advance a screen or dialog, while type 0 toggles the theme and type 4 clears a
 * text field.
 */
package app.fasting.ui

import android.view.View
import app.dialog.WeightInputFragment
import app.model.ThemeType
import app.repository.UserProfileStore
import app.ui.lookup.ViewFinder
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StartEndReminderActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideSleepDurationActivity

class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val target = this.target
        when (type) {
            0 -> {
                val activity = target as SettingActivity
                // Only LIGHT and DARK are flipped, and any other stored theme is left unchanged.
                when (UserProfileStore.storeProvider.getInstance(activity).getThemeType2()) {
                    ThemeType.LIGHT -> {
                        UserProfileStore.storeProvider.getInstance(activity).setThemeType(activity, ThemeType.DARK)
                    }
                    ThemeType.DARK -> {
                        UserProfileStore.storeProvider.getInstance(activity).setThemeType(activity, ThemeType.LIGHT)
                    }
                }
                // The switch is set from the stored theme after the write, so it shows what was
                // saved rather than its own toggled state.
                activity.darkModeSwitch.setChecked(UserProfileStore.storeProvider.getInstance(activity).isDarkTheme())
            }
            1 -> (target as StartEndReminderActivity).finish()
            2 -> (target as ViewFinder).invoke()
            3 -> (target as YGuideSleepDurationActivity).nextStep(false)
            4 -> {
                val delegate = target as android.widget.EditText
                val editText = delegate
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshDrawableState()
                }
            }
            // The dialog is dismissed first, then its close listener runs.
            5 -> (target as FastingTimeDialog).let { it.dismiss(); it.closeListener() }
            else -> (target as WeightInputFragment).dismissAllowingStateLoss()
        }
    }
}
