/*
 * Routes the options dialog's choices for the processing fragment. Ending the fast calls
 * endFastingSession(1), a still-fasting answer updates a stored flag and may show a tip, and
 * dismissal does nothing.
 */
package app.listeners

import androidx.fragment.app.FragmentActivity
import app.dialog.FastingTipDialog
import app.dialog.OptionsDialogFragment
import app.util.PreferenceStore
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

internal class ProcessingDialogCallback(
    private val fragment: FastingProcessingFragment,
    private val appContext: FragmentActivity,
) : OptionsDialogFragment.Listener {

    override fun onEndFasting() {
        fragment.endFastingSession(1)
    }

    override fun onStillFasting(isStillActive: Boolean) {
        // The stored flag is the negation of isStillActive. Only an active answer opens a
        // FastingTipDialog, with auto-dismiss off and the fragment's theme.
        PreferenceStore.getInstance(appContext).putBoolean("pb_isstillfd", !isStillActive)
        if (isStillActive) {
            val themeType = fragment.themeType
            val tipDialog = FastingTipDialog()
            tipDialog.autoDismiss = false
            tipDialog.themeType = themeType
            tipDialog.show(fragment.childFragmentManager)
        }
    }

    override fun onDismiss() {
        // no-op
    }
}
