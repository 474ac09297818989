/*
 * Answers OptionsDialogFragment callbacks for a FastingProcessingFragment. An action records
 * fasting action 1. The check callback stores the opposite of checked under pb_isstillfd and, when
 * checked, opens a dark ThemeDialogFragment with the fragment's themeType. Dismissal does nothing.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import dialogs.StillFastingDialog as OptionsDialogFragment
import app.dialog.ThemeDialogFragment
import app.ui2.PreferenceStore as PreferenceStore2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

class ThemeDialogListener(
    private val activity: FragmentActivity?,
    private val fragment: FastingProcessingFragment
) : OptionsDialogFragment.Listener {
    override fun onAction() {
        fragment.recordFastingAction(1)
    }

    override fun onChecked(checked: Boolean) {
        // activity must be non-null here, since the !! throws NullPointerException otherwise.
        PreferenceStore2.factory.getInstance(activity!!).putBoolean("pb_isstillfd", !checked)
        if (checked) {
            ThemeDialogFragment().also { themeDialogFragment ->
                themeDialogFragment.lightTheme = false
                themeDialogFragment.themeType = fragment.themeType
                themeDialogFragment.showDialog(fragment.childFragmentManager)
            }
        }
    }

    override fun onDismiss() {

    }
}
