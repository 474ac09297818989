/*
 * Defines one click listener whose integer descriptor, fixed at construction, picks which action
 * runs on each click. Each action casts host to the type it expects, so a host that does not match
 * its descriptor fails with ClassCastException only when the view is clicked. Descriptors 0
 * through 6 each have their own action, and every other value falls through to the challenge
 * dialog.
 */
package app.ui.dispatch

import android.content.Intent
import android.view.View
import app.dialog.ActionDialog
import app.dialog.TrackedDialogFragment
import app.dialog.WeightInputFragment
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestActivityManager
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.mine.PrivacyActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideFoodAiAllergiesActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePlanSuggestActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.FastingFlagCache
import java.util.Calendar
import java.util.TimeZone

class ClickDispatcher(
    @JvmField val host: Any,
    @JvmField val classifierDescriptor: Int
) : View.OnClickListener {
    /**
     * Drops the activity from the manager's tracked list before finishing it, so the manager never
     * keeps a finished activity.
     */
    private fun closeHungerTestProgress() {
        val activity = host as HungerTestProgressActivity
        HungerTestActivityManager.getInstance().activities.remove(activity)
        activity.finish()
    }

    private fun openPrivacy() {
        val context = host as SettingActivity
        context.startActivity(Intent(context, PrivacyActivity::class.java))
    }

    private fun openGoalGuide() {
        val activity = host as PersonalDataActivity
        // The 2 and true are passed straight to YGuideGoalActivity.start, with the personal data
        // screen as the launching context.
        YGuideGoalActivity.start(2, activity, true)
    }

    private fun nextFromFoodAllergies() {
        (host as YGuideFoodAiAllergiesActivity).goNext(false)
    }

    private fun nextFromPlanSuggest() {
        (host as YGuidePlanSuggestActivity).goNext(false)
    }

    /**
     * The listener is confirmed before the dialog is dismissed, so the callback runs while the
     * dialog is still attached.
     */
    private fun onActionClick() {
        with(host as ActionDialog) {
            listener.onConfirm()
            dismiss()
        }
    }

    /**
     * Turns the adapter's selected day into UTC midnight milliseconds and saves a weight for it
     * through the fragment's callback. It does nothing, not even dismissing, when the fragment is
     * detached from its activity.
     */
    private fun submitWeightInput() {
        val fragment = host as WeightInputFragment
        if (fragment.activity == null) {
            return
        }
        // The selected date is encoded as yyyyMMdd.
        val date = fragment.adapter.getSelectedDate()
        val listener = fragment.callback
        val bodyDataType = fragment.dayData
        // The last two digits give the day, the next two give the one-based month (one is
        // subtracted because Calendar months start at zero), and the digits above those give the
        // year.
        val day = (date % 100L).toInt()
        val month = ((date / 100L) % 100L).toInt() - 1
        val year = ((date / 10000L) % 10000L).toInt()
        val calendar = Calendar.getInstance()
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is exactly
        // midnight of the chosen day.
        calendar.clear()
        // A fixed GMT zone keeps the stored millis the same whatever the device's own time zone
        // is.
        calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
        calendar.set(year, month, day)
        val timeInMillis = calendar.timeInMillis
        // The typed value (else the one stored for that day) is saved for the selected date.
        val value = fragment.weightInput.text.toString().toFloatOrNull() ?: fragment.findEntry(timeInMillis)
        // When the text does not parse and findEntry gives null, nothing is saved, but the dialog
        // is still dismissed.
        if (value != null) listener.onSave(timeInMillis, value)
        fragment.dismiss()
    }

    private fun showChallengeDialog() {
        val activity = host as ChallengeStartActivity
        // While the flag cache is disabled this click does nothing.
        if (FastingFlagCache.getInstance(activity).isEnabled()) {
            val dialog: BaseDialogFragment = TrackedDialogFragment(activity.getChallengeDay())
            dialog.showDialog(activity.supportFragmentManager)
        }
    }

    /**
     * Any descriptor outside 0 to 6 shows the challenge dialog, including negative values.
     */
    override fun onClick(view: View) {
        when (classifierDescriptor) {
            0 -> closeHungerTestProgress()
            1 -> openPrivacy()
            2 -> openGoalGuide()
            3 -> nextFromFoodAllergies()
            4 -> nextFromPlanSuggest()
            5 -> onActionClick()
            6 -> submitWeightInput()
            else -> showChallengeDialog()
        }
    }
}
