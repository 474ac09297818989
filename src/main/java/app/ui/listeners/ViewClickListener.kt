/*
 * A second caseIndex dispatcher for click events. Each branch casts target to the type it needs,
 * so a mismatched pairing throws only when clicked. The branches close pages, open a share
 * chooser, return RESULT_OK, show a toast, run and clear a dialog's secondary action, record a
 * weight unit, delegate to an action helper, or, for any index above 8, switch the camera screen's
 * mode.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.dialog.GalneVelDialog
import app.dialog.InfoDialogFragment2
import app.dialog.PrimaryRadioChoiceDialog
import app.analytics.ReminderHelper
import app.text.Strings
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelDetailsActivity
import priritix.zero.fastingtracker.weightloss.page.galnevel.CameraScanFoodActivity3
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment4
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity
import priritix.zero.fastingtracker.weightloss.page.mine.PrivacyActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity
import priritix.zero.fastingtracker.weightloss.views.ShapeTextView

class ViewClickListener(
    private val target: Any,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val activity = target as FragmentActivity
                // Unlike branch 0 of DispatchClickListener2, this branch closes the FastsActivity
                // without setting a result code.
                if (activity is FastsActivity) activity.closePage()
            }
            1 -> {
                (target as ProcessingFragment4).activity?.let { context ->
                    context.startActivity(Intent.createChooser(Intent(Strings.decode("", "")).apply {
                        type = Strings.decode("", "")
                        putExtra(
                            Strings.decode("", ""),
                            context.getString(2131821429, "https://app.example/share")
                        )
                        // FLAG_ACTIVITY_NEW_TASK is set on the inner share intent passed to the
                        // chooser.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }, context.getString(R.string.common_shear_to)))
                }
            }
            2 -> (target as Fasting24OutStatusActivity).apply {
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
            3 -> (target as PrivacyActivity).finish()
            4 -> {
                val context = target as DebugLanguageActivity
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, context.getString(R.string.debug_custom_api_saved), 1).show()
            }
            5 -> {
                val infoDialog = target as InfoDialogFragment2
                val listener = infoDialog.secondaryAction
                listener?.onClick(view)
                // Clearing secondaryAction after running it drops the dialog's reference to the
                // listener before the dialog is dismissed.
                infoDialog.secondaryAction = null
                infoDialog.dismiss()
            }
            6 -> {
                val dialog = target as GalneVelDialog
                // This branch tracks the click with code 1 and only dismisses, whereas branch 10
                // of DispatchClickListener2 tracks code 3 and opens the reminder settings.
                ReminderHelper.track(dialog.context, 1, dialog.sourceType)
                dialog.dismiss()
            }
            7 -> {
                val unit = WeightUnit.KG
                (target as PrimaryRadioChoiceDialog).apply {
                    // The dialog shows KG as selected before the listener saves it, and the dialog
                    // closes after the save call returns.
                    selection = unit
                    updateSelection()
                    listener.saveUserUnit(unit)
                    dismiss()
                }
            }
            8 -> {
                val activity = target as GalneVelDetailsActivity
                activity.getActionHelper().handleAction(activity)
            }
            else -> {
                val activity = target as CameraScanFoodActivity3
                // Mode switching is ignored while the activity is processing.
                if (!activity.isProcessing) {
                    activity.selectMode(0)
                    view?.isSelected = true
                    (view as? ShapeTextView)?.setTextColor(-0x1)
                }
            }
        }
    }
}
