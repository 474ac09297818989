/*
 * Runs one of six click actions picked by the type number: closing one of two screens, opening the
 * system share chooser from the plan quick-start screen, opening notification settings, saving the
 * imperial weight unit, or dismissing a bottom sheet. Each branch casts target to the class it
 * expects, so a mismatched pair throws ClassCastException. Any type number other than 0 to 4 takes
 * the bottom sheet branch.
 */
package app.fasting.widget

import android.content.Intent
import android.view.View
import app.dialog.BottomSheetDialog
import app.model.WeightUnit
import data.AppSettings as AppSettingsFactory
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailQuickStartActivity
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationsActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity

class MenuClickListener(val target: Any, val type: Int) : View.OnClickListener{    override fun onClick(v: View) {
    when (type) {
        0 -> {
            // WidgetSettingActivity
            val androidActivity = target as WidgetSettingActivity

            androidActivity.finish()
        }

        1 -> {
            // DailyBodyDataActivity
            val androidActivity = target as DailyBodyDataActivity
            androidActivity.finish()
        }

        2 -> {
            // PlanDetailQuickStartActivity — share via system share sheet
            val androidActivity = target as PlanDetailQuickStartActivity

            // The intent action, MIME type and extra key all come from Strings.decode; the shared
            // text is the share_content string formatted with one fixed argument.
            val shareIntent = Intent(Strings.decode("", ""))
            shareIntent.setType(Strings.decode("", ""))
            shareIntent.putExtra(Strings.decode("", ""), androidActivity.getString(R.string.share_content, "https://share.example/app"))
            // The flag goes on the inner intent, which the chooser then wraps under the
            // share_plain_text title.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            androidActivity.startActivity(
                Intent.createChooser(shareIntent, androidActivity.getString(R.string.share_plain_text))
            )
        }

        3 -> {
            // SettingActivity
            val androidActivity = target as SettingActivity

            androidActivity.startActivity(Intent(androidActivity, NotificationsActivity::class.java))
        }

        4 -> {
            // PersonalDataActivity
            val androidActivity = target as PersonalDataActivity

            // Only the unit choice is saved here; this branch refreshes no view itself.
            AppSettingsFactory.getInstance(androidActivity).saveUnit(androidActivity, WeightUnit.IMPERIAL)
        }

        else -> {
            // BottomSheetDialog
            val dialog = target as BottomSheetDialog

            dialog.dismiss()
        }
    }
}
}
