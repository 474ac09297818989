/*
 * Handles clicks for six kinds of target, chosen by kind, and each branch casts target to its
 * expected type; every kind above 4 reaches the else branch. Most branches forward to a single
 * method. Kind 2 builds a number picker dialog step by step: content view first, then view
 * lookups, then picker setup, then show, because findViewById only finds views after
 * setContentView.
 */
package app.ui.callbacks

import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.analytics.AnalyticsLogger2
import app.fasting.ui.ChallengeDialog
import app.dialog.NoteDialog
import app.dialog.PickerDialog
import app.listeners.DialogClickListener
import app.click.handlers.PersonalDataHolder
import app.picker.NumberPickerUtils
import app.repository.AppContainer
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeShareActivity
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class MenuClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as DailyBodyDataActivity).onAddClick()
            1 -> {
                val activity = target as SettingActivity
                WaterSettingActivity.Launcher.launch(3, -1L, activity)
            }
            2 -> {
                val activity = target as PersonalDataActivity
                val current = AppContainer.getInstance(activity).getNumberValue()
                val listener = PersonalDataHolder(activity)
                val dialog = PickerDialog(activity, current, listener)
                dialog.setCancelable(true)
                dialog.setContentView(2131427829)
                dialog.picker = dialog.findViewById<NumberPickerView>(2131232960)
                dialog.findViewById<View>(2131231948)?.setOnClickListener(DialogClickListener(dialog, 5))
                // Picker setup is skipped when the picker view is not found, but the dialog is
                // still shown.
                dialog.picker?.let { picker ->
                    NumberPickerUtils.setDefaultFont(dialog.context, picker)
                    NumberPickerUtils.setIntRange(picker, 0, 200)
                    // Clamps the start value into the picker's 0..200 range: 250 becomes 200, -5
                    // becomes 0, and 75 stays 75.
                    val value = dialog.initialValue
                    val capped = if (value <= 200) value else 200
                    picker.setValue(if (capped >= 0) capped else 0)
                }
                dialog.show()
            }
            // Dismisses even after the host's state has been saved, where a plain dismiss would
            // throw.
            3 -> (target as NoteDialog).dismissAllowingStateLoss()
            4 -> {
                val dialog = target as ChallengeDialog
                AnalyticsLogger2.trackMedalChallenge(dialog.context, Strings.decode("", ""))
                val ctx = view.context
                val origin = ChallengeStartActivity.ChallengeOrigin.DIALOG
                // The share screen is started from the clicked view's context, and the dialog is
                // dismissed only after the start call returns.
                ChallengeShareActivity.start(ctx, dialog.challenge, dialog.day, origin)
                dialog.dismiss()
            }
            else -> (target as FeedbackActivity.b).a()
        }
    }
}
