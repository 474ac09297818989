package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.dialog.ActionDialog
import app.dialog.FastingInfoDialog
import app.model.ExploreType
import app.repository.FastingManager
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * The fasting tab's page for daily plans (classic style): the plan's title and state and one button
 * that starts the current plan or, while fasting, opens the fast's info dialog, from which the fast is ended.
 */
class ProcessingFragment5 : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_daily

    override fun setupViews() {
        findView<View>(R.id.btn_daily_fast).setOnClickListener { onFastButtonClick() }
        showPremiumState()
    }

    override fun refreshContent() {
        showPremiumState()
    }

    /** Shows the current plan and fasting state. */
    fun showPremiumState() {
        val activity = activity ?: return
        if (view == null) return
        val manager = FastingManager.getInstance(activity)
        findView<TextView>(R.id.tv_daily_title).text = manager.getTitleText(activity)
        findView<TextView>(R.id.tv_daily_subtitle).text = manager.getSubtitleText(activity)
        findView<TextView>(R.id.btn_daily_fast).setText(
            if (manager.isFasting()) R.string.button_end_fast else R.string.start_fasting_string
        )
    }

    fun onFastButtonClick() {
        val activity = activity ?: return
        val manager = FastingManager.getInstance(activity)
        if (manager.isFasting()) {
            // The fast's info dialog; its button hands over to FastingDoneCallback, which ends the fast.
            val dialog = FastingInfoDialog()
            dialog.listener = FastingDoneCallback(activity, this)
            dialog.showDialog(childFragmentManager)
        } else {
            val plan = manager.plan
            manager.startPlan(activity, plan, System.currentTimeMillis(), ExploreType.PROCESSING)
            showPremiumState()
        }
    }

    /** Asks before ending the fast; [autoEnd] ends it without asking. */
    fun showConfirmDialog(autoEnd: Boolean) {
        val activity = activity ?: return
        if (autoEnd) {
            endFast()
            return
        }
        askEnd(activity, ProcessingDialogCallback(false, activity, this))
    }

    /** The end-fast question; its answer goes to [callback] (ProcessingDialogCallback). */
    private fun askEnd(activity: FragmentActivity, callback: ActionDialog.ActionListener) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.would_you_like_to_continue)
            .setPositiveButton(R.string.button_end_fast) { _, _ -> callback.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onCancel() }
            .show()
    }

    /** Offers to end the fast; [onDone] runs when the dialog is closed either way. */
    fun showEndDialog(onDone: () -> Unit) {
        val activity = activity
        if (activity == null || !FastingManager.getInstance(activity).isFasting()) {
            onDone()
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.would_you_like_to_continue)
            .setPositiveButton(R.string.button_end_fast) { _, _ -> endFast() }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener { onDone() }
            .show()
    }

    /** The page came back to the front after a fast: bring its state up to date. */
    fun showAdIfNeeded() {
        showPremiumState()
    }

    /** The discount banner of the page (hidden for good once the user closes it). */
    fun getPremiumBanner(): View = findView(R.id.premium_banner)

    /** Brings the plan and fasting state up to date ([animate], [scroll]: the page shows them at once). */
    fun updateFastingUi(animate: Boolean, scroll: Boolean) {
        showPremiumState()
    }

    /** Shows [hint] under the button; an empty hint hides the line. */
    fun updateHint(hint: String) {
        val tip = findView<TextView>(R.id.tv_daily_tip)
        tip.text = hint
        tip.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun endFast() {
        stopFasting(1)
    }

    /** Ends the running fast with [status] (1 asked and confirmed, 4 confirmed before the user's first finished
     *  fast, 5 ended from the fast's info dialog). */
    fun stopFasting(status: Int) {
        val activity = activity ?: return
        FastingManager.getInstance(activity).endFasting(status, activity)
        showPremiumState()
    }

    /** Before the user's first finished fast, ending one is asked again (the confirmation dialog). */
    fun showInfoDialog() {
        val activity = activity ?: return
        askEnd(activity, ProcessingDialogCallback(true, activity, this))
    }
}
