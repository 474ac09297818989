package app.fasting.widget

import actions.ScreenActions
import app.ads2.AdGate
import app.analytics.AnalyticsLogger2
import android.view.View
import android.view.inputmethod.InputMethodManager
import priritix.zero.fastingtracker.weightloss.dialog.ActionDialog
import priritix.zero.fastingtracker.weightloss.page.MainActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.start.XGuideFastsActivity
import priritix.zero.fastingtracker.weightloss.widgets.FastingVelmeVioWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import app.dialog.InfoDialogFragment3
import dialogs.MedalDetailDialog
import app.dialog.SimpleDialogFragment2
import events.EventActions
import app.ui.listeners.CallbackDispatcher
import app.ui.listeners.DetailFragment
import app.ui2.PermissionHelper
import steps.StepActions
import text.StringDecoder

class WidgetRouteClickListener(
  val target: Any, val kind: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val activity = target as WidgetSettingActivity
        AnalyticsLogger2.trackWidgetAddClick(13, activity)
        activity.requestAddWidget(13, FastingVelmeVioWidgetProvider::class.java)
      }

      1 -> {
        val fragment = target as DetailFragment
        val fragmentActivity = fragment.l()
        if (fragmentActivity == null) return
        if (fragmentActivity !is FastsActivity) {
          val activity =
            if (fragmentActivity is XGuideFastsActivity) fragmentActivity as XGuideFastsActivity else return
          (activity as XGuideFastsActivity).finish()
          return
        }
        if (fragment.openFrom == 1) {
          if (AdGate.loadAndShow(
              fragmentActivity, StringDecoder.decode("", ""),
              CallbackDispatcher(fragmentActivity, 0)
            )
          ) return
        }
        fragmentActivity.finish()
      }

      2 -> {
        val fragment = target as GuideQuickPlanProcessingFragment
        if (fragment.l() !is MainActivity) return
        (fragment.l() as MainActivity).dismissProcessing()
      }

      3 -> {
        val activity = target as HungerTestEatActivity
        val view = activity.inputView()
        try {
          val imm =
            view.getContext().getSystemService(StringDecoder.decode("", "")) as InputMethodManager
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      4 -> {
        val activity = target as SettingActivity
        PermissionHelper.checkAndRequest(activity, activity.resultLauncher, null)
      }

      5 -> {
        val activity = target as NotificationsActivity
        activity.checkPermissions(
          ScreenActions(activity, 11),
          StepActions(activity, 0), EventActions(activity, 1)
        )
      }

      6 -> {
        val dialog = target as InfoDialogFragment3
        val callback = dialog.listener
        callback?.onCancel()
        dialog.m0()
      }

      7 -> {
        val dialog = target as SimpleDialogFragment2
        val callback = dialog.listener
        callback?.onAction()
        dialog.m0()
      }

      8 -> {
        val dialog = target as MedalDetailDialog
        dialog.m0()
      }

      else -> {
        val dialog = target as ActionDialog
        val callback = dialog.listener
        dialog.m0()
      }
    }
  }
}
