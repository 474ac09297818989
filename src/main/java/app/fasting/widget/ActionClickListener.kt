/*
 * Runs one click action picked by the kind value given at construction, and casts target to the
 * class that branch expects, so a caller that pairs the wrong kind and target gets a
 * ClassCastException. The actions are: request a widget pin, open a share chooser, toggle the
 * emotional hunger type, hide the soft keyboard, open widget settings after logging an event, ask
 * for the notification permission, and close a page or dialog. Any kind outside 0 to 7, negative
 * values included, falls through to the dialog-dismiss branch.
 */
package app.fasting.widget

import app.analytics.AnalyticsLogger2
import app.analytics.EventLogger
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestEatActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity
import priritix.zero.fastingtracker.weightloss.widgets.VelmeVioMediumWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity
import app.dialog.InputDialog
import app.dialog.SimpleDialogFragment2
import app.hunger.HungerType
import codec.StringDecoder

/**
 * An instance holds only its two constructor values, so the same listener repeats the same action
 * on every click.
 */
class ActionClickListener(
  val target: Any, val kind: Int
) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val activity = target as WidgetSettingActivity
        // The value 9 goes to both the analytics call and the add request, so keep the two in step
        // if either changes.
        AnalyticsLogger2.trackWidgetAddClick(9, activity)
        activity.requestAddWidget(9, VelmeVioMediumWidgetProvider::class.java)
      }

      1 -> {
        val launcher = target as GuideQuickPlanProcessingFragment
        // A fragment that is not attached to an activity has no context to start from, so the
        // click is dropped.
        val context: Context = launcher.activity ?: return
        val intent = Intent(StringDecoder.decode("", ""))
        intent.setType(StringDecoder.decode("", ""))
        intent.putExtra(
          StringDecoder.decode("", ""),
          context.getString(R.string.app_click_msg, "https://share.example/app")
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // createChooser makes the system show a picker titled with the share string, instead of
        // going straight to a default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
      }

      2 -> {
        val activity = target as NewHungerActivity
        // A second press on the emotional option clears it back to NONE. A press while any other
        // type is set switches to EMOTIONAL, so PHYSICAL becomes EMOTIONAL.
        if (activity.currentRecord().hungerType == HungerType.EMOTIONAL) {
          activity.currentRecord().hungerType = HungerType.NONE
        } else {
          activity.currentRecord().hungerType = HungerType.EMOTIONAL
        }
        // The record is changed in place first, and updateHungerType then refreshes the screen
        // from it.
        activity.updateHungerType()
      }

      3 -> {
        val view = (target as HungerTestEatActivity).getEditText()
        // Any exception from getting the service or hiding the keyboard is printed and kept inside
        // this branch, so it does not escape onClick.
        try {
          val imm = view
            .getContext()
            .getSystemService(StringDecoder.decode("", "")) as InputMethodManager
          // A flags value of 0 asks for no special hide conditions.
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      4 -> {
        val context = target as SettingActivity
        Log.e(
          "WIDGETS_TRACK_EVENTS",
          "sendTrackCardSettingsWidgetClick: trackcard_all settings_widget_click"
        )
        // initialize runs right before logEvent on every click, and the event is logged before the
        // settings screen starts.
        EventLogger.initialize(context)
        EventLogger.logEvent(context, "trackcard_all", "settings_widget_click", true)
        context.startActivity(Intent(context, WidgetSettingActivity::class.java))
      }

      5 -> {
        val activity = target as NotificationsActivity
        // the notification settings need the notification permission: ask for it when missing
        if (app.ui2.PermissionHelper.PermissionChecker.shouldRequest(activity)) app.ui2.PermissionHelper.PermissionChecker.request(activity, 0, null)
      }

      // Kinds 6 and 7 each make one closing call: 6 exits the week edit page with true, and 7
      // dismisses the input dialog.
      6 -> (target as WeekEditDetailsActivity).exitPage(true)
      7 -> (target as InputDialog).dismiss()
      else -> {
        val dialog = target as SimpleDialogFragment2
        val callback = dialog.listener
        dialog.dismiss()
      }
    }
  }
}
