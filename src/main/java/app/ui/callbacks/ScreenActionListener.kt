/*
 * A third dispatcher of the same shape, keyed by action instead of type. Code 0 raises a pending
 * counter and launches a body-data refresh coroutine on the main dispatcher, 1 opens notification
 * bar settings, and 2 opens a weight picker filled from the stored profile. Code 3 confirms and
 * closes a profile sheet, 4 submits a weight input, and any other code dismisses widget as a
 * BaseDialog.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import kotlinx.coroutines.launch
import app.click.handlers.PersonalDataUnitListener
import app.base.BaseDialog
import app.dialog.ProfileBottomSheet
import app.dialog.WeightInputFragment
import app.dialog.WeightPickerDialog
import app.repository.UserProfileStore
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity

/**
 * Click listener that dispatches on [action] to the action of the screen held in [widget].
 */
class ScreenActionListener(
    @JvmField val widget: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                val activity = widget as DailyBodyDataActivity

                // The counter goes up before the job is launched, so it already includes this
                // refresh when the coroutine runs.
                activity.pendingCount++

                // Runs the refresh job in a new coroutine scope
                kotlinx.coroutines.CoroutineScope(
                    kotlinx.coroutines.Dispatchers
                        .Main
                ).launch(
                    kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    RefreshBodyDataJob(
                        null,
                        activity,
                        null
                    )
                )
            }

            1 -> {
                val activity = widget as SettingActivity

                activity.startActivity(
                    Intent(
                        activity,
                        NotificationBarActivity::class.java
                    )
                )
            }

            2 -> {
                val activity = widget as PersonalDataActivity

                // Both values come from the UserProfileStore singleton; a null stored heightCm
                // becomes 0f.
                val userUnit = UserProfileStore.getInstance(activity).getDefaultUnit(activity)
                val weight = UserProfileStore.getInstance(activity).heightCm ?: 0f
                val listener = PersonalDataUnitListener(activity)

                // Unit, value and listener are set before showDialog so the dialog has them when
                // it opens; PersonalDataUnitListener receives the result.
                val dialog = WeightPickerDialog()
                dialog.userUnit = userUnit
                dialog.weight = weight
                dialog.listener = listener
                dialog.showDialog(activity.supportFragmentManager)
            }

            3 -> {
                val sheet = widget as ProfileBottomSheet

                // The listener is optional: when it is null, confirmation is skipped but the sheet
                // still closes.
                sheet.listener?.onConfirm()

                // isActionPending is cleared before the sheet closes.
                sheet.isActionPending = false
                sheet.closeSheet()
            }

            4 -> {
                val input = widget as WeightInputFragment

                // Submits the text of the fragment's own edit field.
                input.submitInput(input.editText)
            }

            else -> {
                (widget as BaseDialog).dismiss()
            }
        }
    }
}
