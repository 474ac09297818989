package processingui

import app.ui2.PreferenceStore
import android.content.Context
import android.content.DialogInterface
import android.view.View
import app.base.BaseDialog
import app.dialog.StartTimePickerDialog
import app.listeners.RatingPromptHelper
import dialogs.EndFastingConfirmDialog
import dialogs.StillFastingDialog
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The default end action of the start time picker of the fasting page (new); kind 0 has nothing to do. */
class DefaultEndAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

/** The water reminder of the fasting page (new); kind 0 has no action of its own. */
class DrinkReminderClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The over-fast status of the fasting page (new); kind 0 has no action of its own. */
class OverFastStatusClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The tips layout of the fasting page (new); kind 0 has no action of its own. */
class TipLayoutClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The end of a fast that has just begun was confirmed: the fast ends. */
class EndFastingConfirmListener(private val fragment: FastingProcessingFragment2) : EndFastingConfirmDialog.Listener {
    override fun onConfirm() {
        fragment.endFastingSession(4)
    }
}

/** Posted when the bottom label of the fasting page (new) showed: kind 0 hides it again. */
class HideBottomLabelRunnable(private val fragment: FastingProcessingFragment2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (fragment.isAdded) fragment.bottomLabel.visibility = View.GONE
            else -> {}
        }
    }
}

/** The hint at the fasting page (new): shown as the pages' prompt is. */
object HintHelper {
    fun shouldShow(fragment: BaseFragment): Boolean = RatingPromptHelper.canShow(fragment)

    fun show(context: Context, anchor: View) = RatingPromptHelper.show(context, anchor)
}

/** Posted after the fasting page (new) refreshed; kind 0 has no work of its own. */
class PaywallPositionTask(private val kind: Int, private val fragment: FastingProcessingFragment2, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}

/** A start time was picked on the fasting page (new): a changed time moves the fast's start. */
class StartTimeChangedCallback(private val fragment: FastingProcessingFragment2, private val startTime: Long, private val context: Context) : StartTimePickerDialog.Listener {
    override fun onTimeSelected(dialog: BaseDialog?, time: Long) {
        if (time != startTime) fragment.updateFastingStartTime(time, false)
        dialog?.dismiss()
    }

    /** The picker's done button hands on the picked time alone (onTimeSelected); nothing else to confirm. */
    override fun onConfirm() {}
}

/** The start time picker of the fasting page (new) closed: it may open again, then [onEnd] runs. */
class StartTimeDialogDismissListener(private val fragment: FastingProcessingFragment2, private val onEnd: () -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.pendingDialog = null
        onEnd()
    }
}

/** The fasting page's (new) answer to "still fasting?": going on keeps the fast (a ticked box stops the question), else the end is asked for. */
class StillFastingDialogListener(private val fragment: FastingProcessingFragment2, private val context: Context) : StillFastingDialog.Listener {
    override fun onChecked(checked: Boolean) {
        PreferenceStore.getInstance(context).putBoolean("pb_isstillfd", !checked)
        fragment.refreshUi(false)
    }

    override fun onAction() {
        fragment.showEndFastingDialog()
    }

    override fun onDismiss() {}
}
