package app.fasting.widget

import Fc.g_2
import app.analytics.AnalyticsLogger2
import android.text.TextUtils
import android.view.View
import priritix.zero.fastingtracker.weightloss.dialog.ActionDialog
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import daily.DailyActions
import app.repository.AppPreferences
import app.repository.AppPreferences3
import app.repository.HungerRepository
import app.dialog.InfoDialogFragment3
import app.dialog.SimpleDialogFragment2
import app.ui2.PreferenceStore2
import md.o_2
import model.HungerTestStep
import model.HungerType
import od.Y_2
import od.h_2
import plans.PlanActions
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
        if (hungerGroup.hungerType == HungerType.PHYSICAL) activity.currentRecord()
            .hungerType = HungerType.NONE else activity.currentRecord()
            .hungerType = HungerType.PHYSICAL
        activity.updateHungerType()
      }

      2 -> {
        val activity = target as HungerTestEatActivity
        val text = o_2.T(activity.inputView().text.toString()).toString()
        if (!TextUtils.isEmpty(text)) {
          PreferenceStore2.getInstance(HungerRepository.getInstance(activity).appContext)
              .putString("ps_hdle", text)
        }
        HungerTestProgressActivity.start(
          activity, activity.startTime, HungerTestStep.INITIAL, 0,
          activity.hungerRecord, activity.testInfo
        )
      }

      3 -> {
        val activity = target as NotificationsActivity
        activity.checkPermissions(
          DailyActions(activity, 10),
          WidgetActions(activity, 3), PlanActions(activity, 2)
        )
      }

      4 -> {
        val dialog = target as InfoDialogFragment3
        val callback = dialog.listener
        callback?.onConfirm()
        dialog.m0()
      }

      5 -> {
        val dialog = target as SimpleDialogFragment2
        dialog.m0()
      }

      6 -> {
        val dialog = target as ActionDialog
        val callback = dialog.listener
        callback?.onConfirm()
        dialog.m0()
      }

      else -> {
        val activity = target as FoodReminderSettingActivity
        if (!ReminderScheduler.isAllowedByConfig(activity)) {
          AppPreferences3.firstRunDone = true
          AppPreferences.instance.setFirstRunDone(true)
          activity.resumeCheckPending = true
          ReminderScheduler.requestExactAlarmPermission(activity)
        } else {
          val toggle = activity.reminderSwitch
          if (toggle.isChecked()) {
            AppPreferences.instance.setFirstRunDone(true)
            if (!ReminderScheduler.canScheduleExact(activity)) return
          } else {
            AppPreferences.instance.setFirstRunDone(false)
          }
          activity.updateReminderViews()
          h_2.b(
            g_2.f(activity), Y_2.b,
            FoodReminderSettingActivity.SettingsSyncCoroutine(activity, null), 2
          )
        }
      }
    }
  }
}
