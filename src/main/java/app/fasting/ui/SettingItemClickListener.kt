/*
 * Handles four settings clicks chosen by type: opening the reminder screen, announcing a quick
 * plan, picking a gender, or dismissing a bottom sheet. target is a KeyEvent.Callback, which
 * Activity, View and Dialog all implement, and each branch casts it to the class it needs, so a
 * mismatched pair throws ClassCastException. The gender branch builds a ValuePickerDialog seeded
 * with the stored gender and a GenderSelectListener, fills its picker, and shows it.
 */
package app.fasting.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.analytics.AnalyticsHelper
import app.click.handlers.GenderSelectListener
import app.clicks.DialogViewClickListener
import app.dialog.BottomSheetDialog
import app.dialog.ValuePickerDialog
import app.events.QuickPlanEvent
import model.GenderType as Gender
import app.picker.NumberPickerUtils
import app.repository.UserProfileStore
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import priritix.zero.fastingtracker.weightloss.page.mine.setting.StartEndReminderActivity
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView
import org.greenrobot.eventbus.EventBus

class SettingItemClickListener(val target: KeyEvent.Callback, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val target = this.target
        when (type) {
            0 -> {
                val activity = target as SettingActivity
                activity.startActivity(Intent(activity, StartEndReminderActivity::class.java))
            }
            1 -> {
                val context = (target as View).context
                AnalyticsHelper.log(context, AnalyticsHelper.Event.QUICK_PLAN)
                // This branch does nothing with the plan itself. After the analytics event is
                // logged, the event goes to whatever subscribers are registered on the default
                // EventBus.
                EventBus.getDefault().post(QuickPlanEvent())
            }
            2 -> {
                val activity = target as PersonalDataActivity
                val storeProvider = UserProfileStore.storeProvider
                val defaultGender = storeProvider.getInstance(activity).getGender()
                val listener = GenderSelectListener(activity)
                val dialog = ValuePickerDialog(activity, defaultGender, listener)
                dialog.setCancelable(true)
                // The content view must be set before the findViewById calls below, which search
                // this layout.
                dialog.setContentView(R.layout.dialog_gender_picker)
                dialog.picker = dialog.findViewById<NumberPickerView>(R.id.npv_gender)
                dialog.tipView = dialog.findViewById(R.id.tv_gender_tip)
                val closeView = dialog.findViewById<View>(R.id.iv_close)
                closeView?.setOnClickListener(DialogViewClickListener(dialog, 8))
                val picker = dialog.picker
                if (picker != null) {
                    NumberPickerUtils.applyStyle(dialog.context, picker)
                    // The display order male, female, other has to match the positions chosen
                    // below. Ordinals 0 and 1 map to positions 0 and 1, and every other ordinal
                    // maps to position 2.
                    val values = arrayOf(
                        dialog.context.resources.getString(R.string.male),
                        dialog.context.resources.getString(R.string.female),
                        dialog.context.resources.getString(storeProvider.getInstance(dialog.context).getGenderTextRes(Gender.OTHER)),
                    )
                    NumberPickerUtils.setDisplayedValues(picker, values)
                    when (dialog.gender.ordinal) {
                        0 -> {
                            picker.setValue(0)
                            dialog.tipView?.visibility = View.INVISIBLE
                        }
                        1 -> {
                            picker.setValue(1)
                            dialog.tipView?.visibility = View.INVISIBLE
                        }
                        else -> {
                            picker.setValue(2)
                            // Only the third option shows the tip, while the first two hide it.
                            dialog.tipView?.visibility = View.VISIBLE
                        }
                    }
                    picker.setOnValueChangedListener(com.google.firebase.storage.GenderPickerValueListener(dialog))
                }
                // If the layout has no picker, the dialog still shows but has no values, no
                // selection and no change listener.
                dialog.show()
            }
            else -> {
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
        }
    }
}
