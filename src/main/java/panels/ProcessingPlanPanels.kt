package panels

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The fasting icon of the processing page (plan view); kind 0 has no action of its own. */
class FastingIconClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The left nav button of the processing page (plan view); kind 0 has no action of its own. */
class NavLeftClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The plans link of the processing page (plan view); kind 1 has no action of its own. */
class PlansLinkClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The view-all link of the processing page (plan view); kind 1 has no action of its own. */
class ViewAllClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The recipe card of the processing page (plan view); kind 0 has no action of its own (the card opens its recipes). */
class RecipeCardClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The right panel of the processing page (plan view); kind 0 has no action of its own. */
class RightPanelClick(private val fragment: ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/**
 * Posted to the plan view of the processing page (plan view) once it is laid out: kind 1 moves the plan view's time
 * mark to now, as the left-out first-commit `app/listeners/RunnableDispatcher` kind 1 (this task under another name,
 * which can't be built: its kind 2 needs the left-out `MineDietHistoryViewHolder`) does (its `updateTime`).
 */
class PlanLayoutTask(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.fastingPlanView.updateCurrentTimeIndicator(System.currentTimeMillis())
            else -> {}
        }
    }
}

/** Posted to the scroll view of the processing page (plan view): kind 0 checks the cards in view. */
class ScrollCheckTask(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.onScrollChanged(fragment.scrollContainer())
            else -> {}
        }
    }
}

/** Posted when the fast started or ended of the processing page (plan view): kind 1 shows the insights of the new state. */
class FastingChangedTask(private val fragment: ProcessingFragment7, private val context: android.content.Context, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (fragment.isAdded) fragment.refreshInsights(false)
            else -> {}
        }
    }
}

/** Posted after the premium banner of the processing page (plan view) shows: the message is laid out again around it. */
class IapShowTask(private val context: android.content.Context, private val fragment: ProcessingFragment7) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.setMessageText("")
    }
}

/** The answer to the confirm dialog of the processing page (plan view): the plan view is reset. */
class ConfirmDialogListener(private val fragment: ProcessingFragment7) : dialogs.ConfirmDialog.Listener {
    override fun onConfirm() {
        fragment.resetFastingPlan()
    }
}

/** Launched when the processing page (plan view) shows again: its fasting info is brought up to date. */
class HiddenChangedJob(
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val fragment: ProcessingFragment7,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (fragment.isAdded) fragment.refreshFastingInfo()
    }
}
