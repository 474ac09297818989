/*
 * Runs one click action chosen by kind, and casts target to the type that branch needs, so a
 * mismatched pair throws ClassCastException. The actions are: request the medium fasting widget,
 * toggle the physical hunger type, save a typed note and move to the hunger test progress screen,
 * ask for the notification permission, confirm or dismiss dialogs, and turn food reminders on or
 * off. Any kind above 6, or any negative kind, reaches the reminder branch, which may start
 * background work on the activity's lifecycle scope.
 */
package app.fasting.widget

import app.analytics.AnalyticsLogger2
import android.text.TextUtils
import android.view.View
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog as ActionDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import app.repository.AppPreferences
import app.repository.AppPreferences3
import app.repository.HungerRepository
import app.dialog.InfoDialogFragment3
import app.dialog.SimpleDialogFragment2
import app.ui2.PreferenceStore2

import priritix.zero.fastingtracker.weightloss.data.enumerate.HungerFromType
import app.hunger.HungerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import reminder.ReminderScheduler

class MultiActionClickListener(
  val target: Any, val kind: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val activity = target as WidgetSettingActivity
        AnalyticsLogger2.trackWidgetAddClick(2, activity)
        activity.requestAddWidget(1, FastingProgressMediumWidgetProvider::class.java)
      }

      1 -> {
        val activity = target as NewHungerActivity
        val hungerGroup = activity.currentRecord()
        // Works like the emotional toggle: a second press on physical returns to NONE, and any
        // other current type becomes PHYSICAL.
        if (hungerGroup.hungerType == HungerType.PHYSICAL) activity.currentRecord()
            .hungerType = HungerType.NONE else activity.currentRecord()
            .hungerType = HungerType.PHYSICAL
        activity.updateHungerType()
      }

      2 -> {
        val activity = target as HungerTestEatActivity
        // The text is trimmed, so input made only of whitespace counts as empty and leaves the
        // stored note unchanged.
        val text = activity.getEditText().text.toString().trim().toString()
        if (!TextUtils.isEmpty(text)) {
          PreferenceStore2.getInstance(activity.applicationContext)
              .putString("ps_hdle", text)
        }
        // recordLazy.value is cast to HungerLog twice, once for its date and once as the record
        // itself. The navigation happens whether or not a note was saved.
        HungerTestProgressActivity.start(
          activity, (activity.recordLazy.value as app.model.HungerLog).date, HungerFromType.SECOND, 0,
          activity.recordLazy.value as app.model.HungerLog, HungerFromType.DAILY
        )
      }

      3 -> {
        val activity = target as NotificationsActivity
        // the notification settings need the notification permission: ask for it when missing
        if (app.ui2.PermissionHelper.PermissionChecker.shouldRequest(activity)) app.ui2.PermissionHelper.PermissionChecker.request(activity, 0, null)
      }

      4 -> {
        val dialog = target as InfoDialogFragment3
        val callback = dialog.listener
        // The listener is told before the dialog closes. A null listener just skips that call, and
        // the dialog is dismissed either way.
        callback?.onConfirm()
        dialog.dismiss()
      }

      5 -> {
        val dialog = target as SimpleDialogFragment2
        dialog.dismiss()
      }

      6 -> {
        val dialog = target as ActionDialog
        val callback = dialog.listener
        callback?.onConfirm()
        dialog.dismiss()
      }

      else -> {
        val activity = target as FoodReminderSettingActivity
        // While the config does not allow the reminder, the branch sets the enabled and first-run
        // flags and resumeCheckPending, then requests the exact alarm permission. It does not
        // update the state or sync.
        if (!ReminderScheduler.isAllowedByConfig(activity)) {
          AppPreferences3.enabled = true
          AppPreferences.instance.setFirstRunDone(true)
          activity.resumeCheckPending = true
          ReminderScheduler.requestExactAlarmPermission(activity)
        } else {
          val toggle = activity.reminderSwitch
          // With the switch on, the first-run flag is set true, and the handler stops early if
          // exact alarms cannot be scheduled. With the switch off, the flag is set false and the
          // branch goes on to update and sync.
          if (toggle.isChecked()) {
            AppPreferences.instance.setFirstRunDone(true)
            if (!ReminderScheduler.canScheduleExact(activity)) return
          } else {
            AppPreferences.instance.setFirstRunDone(false)
          }
          activity.updateReminderState()
          // syncSettings runs on Dispatchers.IO inside lifecycleScope, so the work is cancelled if
          // the activity's lifecycle ends first.
          activity.lifecycleScope.launch(
            Dispatchers.IO, CoroutineStart.DEFAULT,
            { activity.syncSettings(activity) }
          )
        }
      }
    }
  }
}
