package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.ProcessingDismissListener
import app.model.ExploreType
import app.repository.FastingManager
import app.repository.UserProfileStore
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity

/**
 * The fasting tab's page for daily plans (new style): plan title and state, one button that starts
 * the plan or ends the fast, a tip line and a link to the plan list.
 */
class ProcessingFragment6 : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_daily

    override fun setupViews() {
        findView<View>(R.id.btn_daily_fast).setOnClickListener { onFastButtonClick() }
        findView<View>(R.id.tv_daily_title).setOnClickListener { openPlanPage() }
        refreshIapBanner()
    }

    override fun refreshContent() {
        refreshIapBanner()
    }

    /** The bell beside the title: shown while a fast runs, a tap switches the fasting alert. */
    val arrowView: View
        get() = findView(R.id.iv_arrow)

    fun refreshUi(scrollTop: Boolean, animate: Boolean) = refreshIapBanner()

    /** Shows the current plan and fasting state. */
    fun refreshIapBanner() {
        val activity = activity ?: return
        if (view == null) return
        val manager = FastingManager.getInstance(activity)
        findView<TextView>(R.id.tv_daily_title).text = manager.getTitleText(activity)
        findView<TextView>(R.id.tv_daily_subtitle).text = manager.getSubtitleText(activity)
        findView<TextView>(R.id.btn_daily_fast).setText(
            if (manager.isFasting()) R.string.button_end_fast else R.string.start_fasting_string
        )
        arrowView.visibility = if (manager.isFasting()) View.VISIBLE else View.GONE
        arrowView.alpha = if (UserProfileStore.getInstance(activity).isFastingAlertEnabled) 1f else 0.4f
        arrowView.setOnClickListener(app.fasting.view.ViewClickHandler(this, 1))
    }

    /** The user accepted a start time past the fasting log's limit. */
    var guardFlag: Boolean = false

    /** Moves the running fast's start to [startMillis]; [confirmed]: accepted past the log's limit. */
    fun applyDuration(startMillis: Long, confirmed: Boolean) {
        val activity = activity ?: return
        val manager = FastingManager.getInstance(activity)
        manager.userStartTime = startMillis
        manager.savePlanToPrefs(activity)
        manager.refresh(activity)
        guardFlag = false
        refreshIapBanner()
    }

    fun onFastButtonClick() {
        val activity = activity ?: return
        val manager = FastingManager.getInstance(activity)
        if (manager.isFasting()) {
            showDialog { }
        } else {
            manager.startPlan(activity, manager.plan, System.currentTimeMillis(), ExploreType.PROCESSING)
            refreshIapBanner()
        }
    }

    /** Ends the running fast with [status] (as the end dialog does) and shows the page again. */
    fun finishFasting(status: Int) {
        val activity = activity ?: return
        FastingManager.getInstance(activity).endFasting(status, activity)
        refreshIapBanner()
    }

    /** The end-fast dialog while it is shown; its dismiss listener clears it. */
    @JvmField
    var sheetDialog: Dialog? = null

    /**
     * Offers to end the fast; [onDone] runs when the dialog is closed either way (the first commit's
     * ProcessingDismissListener, which also clears [sheetDialog]).
     */
    fun showDialog(onDone: () -> Unit) {
        val activity = activity
        if (activity == null || !FastingManager.getInstance(activity).isFasting()) {
            onDone()
            return
        }
        sheetDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.would_you_like_to_continue)
            .setPositiveButton(R.string.button_end_fast) { _, _ ->
                FastingManager.getInstance(activity).endFasting(1, activity)
                refreshIapBanner()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener(ProcessingDismissListener(this, onDone))
            .show()
    }

    /** The tip line under the button, as the tip's close handler (ViewActionDispatcher kind 2) names it. */
    val popupView: Lazy<View>
        get() = lazy { findView<View>(R.id.tv_daily_tip) }

    fun showPopup(show: Boolean, animate: Boolean) {
        val tip = findView<View?>(R.id.tv_daily_tip) ?: return
        tip.animate().cancel()
        if (animate) {
            tip.alpha = if (show) 0f else 1f
            tip.visibility = View.VISIBLE
            tip.animate().alpha(if (show) 1f else 0f).withEndAction { if (!show) tip.visibility = View.GONE }.start()
        } else {
            tip.alpha = 1f
            tip.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /** The tip line under the button, as the hint toggle (ActionClickListener3 kind 0) names it. */
    val hintTextView: View
        get() = findView(R.id.tv_daily_tip)

    fun setPopupText(text: String) {
        findView<TextView?>(R.id.tv_daily_tip)?.text = text
    }

    /** Shows the tip line under the button. */
    fun showTipView() {
        val tip = findView<TextView?>(R.id.tv_daily_tip) ?: return
        tip.setText(R.string.change_fasting_time_tips)
        tip.visibility = View.VISIBLE
    }

    /** While the fast runs past its plan, says so on the tip line. */
    fun showOverFastingHint() {
        val activity = activity ?: return
        val tip = findView<TextView?>(R.id.tv_daily_tip) ?: return
        val manager = FastingManager.getInstance(activity)
        if (manager.isFasting() && manager.plannedMillis > 0L && manager.fastedMillis >= manager.plannedMillis) {
            tip.setText(R.string.keep_going)
            tip.visibility = View.VISIBLE
        }
    }

    /** The page came back to the front after a fast: bring its state up to date. */
    fun maybeShowRating() {
        refreshIapBanner()
    }

    fun openPlanPage() {
        val activity = activity ?: return
        startActivity(android.content.Intent(activity, FastingPlanListActivity::class.java))
    }
}
