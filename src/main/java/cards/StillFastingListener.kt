package cards

import androidx.fragment.app.FragmentActivity
import dialogs.StillFastingDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The fasting processing page's answer to "still fasting?": going on keeps the fast, else the fast ends. */
class StillFastingListener(private val activity: FragmentActivity, private val fragment: FastingProcessingFragment) : StillFastingDialog.Listener {
    override fun onContinue() {
        fragment.refreshFastingState(false)
    }

    override fun onEnd() {
        fragment.recordFastingAction(1)
    }
}
