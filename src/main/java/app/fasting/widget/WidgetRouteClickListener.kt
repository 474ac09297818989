/*
 * Runs one routing action chosen by kind, and casts target to the type each branch needs. The
 * branches request a widget pin, leave a fasts detail page (possibly showing an ad first), remove
 * a guide fragment, hide the keyboard, start permission requests from settings screens, and notify
 * dialog listeners before dismissing. Unlike the other click listeners here, onClick takes a
 * non-null View.
 */
package app.fasting.widget

import app.ads2.AdGate
import app.analytics.AnalyticsLogger2
import android.view.View
import android.view.inputmethod.InputMethodManager
import priritix.zero.fastingtracker.weightloss.dialog.BottomInfoDialog as ActionDialog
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
import app.dialog.MedalDialogFragment as MedalDetailDialog
import app.dialog.SimpleDialogFragment2
import app.ui.listeners.CallbackDispatcher
import app.ui.listeners.DetailFragment
import app.ui2.PermissionHelper
import codec.StringDecoder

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
        val fragmentActivity = fragment.activity
        // A fragment with no activity attached has nothing to close, so the click does nothing.
        if (fragmentActivity == null) return
        // Outside FastsActivity, only an XGuideFastsActivity host is finished. Any other host
        // activity leaves the click with no effect.
        if (fragmentActivity !is FastsActivity) {
          val activity =
            if (fragmentActivity is XGuideFastsActivity) fragmentActivity as XGuideFastsActivity else return
          (activity as XGuideFastsActivity).finish()
          return
        }
        // When openFrom is 1, an ad is tried first. If loadAndShow returns true, the handler
        // returns without finishing. If it returns false, or openFrom is anything else, the
        // activity finishes below.
        if (fragment.openFrom == 1) {
          if (AdGate.launcher.loadAndShow(
              fragmentActivity, StringDecoder.decode("", ""),
              CallbackDispatcher(fragmentActivity, 0)
            )
          ) return
        }
        fragmentActivity.finish()
      }

      2 -> {
        val fragment = target as GuideQuickPlanProcessingFragment
        // The fragment is removed only when MainActivity hosts it. commitAllowingStateLoss lets
        // the removal go through even after the activity has saved its state, though that removal
        // is then not part of the saved state.
        if (fragment.activity !is MainActivity) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
      }

      3 -> {
        val activity = target as HungerTestEatActivity
        val view = activity.getEditText()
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
        // The settings activity's own resultLauncher is passed along with the request.
        PermissionHelper.checkAndRequest(activity, activity.resultLauncher, null)
      }

      5 -> {
        val activity = target as NotificationsActivity
        // the notification settings need the notification permission: ask for it when missing
        if (PermissionHelper.PermissionChecker.shouldRequest(activity)) PermissionHelper.PermissionChecker.request(activity, 0, null)
      }

      6 -> {
        val dialog = target as InfoDialogFragment3
        val callback = dialog.listener
        // This branch sends onCancel, while kind 4 in MultiActionClickListener sends onConfirm to
        // the same dialog type. In both, the listener is notified before dismiss.
        callback?.onCancel()
        dialog.dismiss()
      }

      7 -> {
        val dialog = target as SimpleDialogFragment2
        val callback = dialog.listener
        // The listener gets onAction first, and the dialog is dismissed whether or not a listener
        // is set.
        callback?.onAction()
        dialog.dismiss()
      }

      8 -> {
        val dialog = target as MedalDetailDialog
        dialog.dismiss()
      }

      else -> {
        val dialog = target as ActionDialog
        val callback = dialog.listener
        dialog.dismiss()
      }
    }
  }
}
