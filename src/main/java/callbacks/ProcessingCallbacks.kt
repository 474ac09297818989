package callbacks

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import dialogs.PlanSetupDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2

/** Called by the card of the processing page (timer page 2); kind 4 has no action of its own. */
class CardLoadCallback(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

/** The plan button of the processing page (timer page 2): kind 1 asks to start the fast now. */
class PlanClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val dialog = PlanSetupDialog()
                dialog.listener = ProcessingFragment2.StartFastingListener(fragment)
                dialog.showDialog(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}

/** Posted after the premium card of the processing page (timer page 2) shows: the message and banner are laid out again. */
class PurchaseRefreshRunnable(private val context: FragmentActivity, private val fragment: ProcessingFragment2) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.updateMessage("")
    }
}

/** The feed hint of the processing screen; kind 3 has no action of its own. */
class FeedHintClickHandler(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The action view of the processing screen; kind 2 has no action of its own. */
class TargetClickHandler(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/**
 * The premium card of a fasting page: closed on the fasting page (new), kind 2 lays the page out again
 * without it; tapped on the processing page (plan view), kind 2 has no action of its own (the card opens the offer).
 */
class IapBannerCallback(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (fragment as? priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2)?.onIapStateChanged()
            else -> {}
        }
    }
}

/** "More" of the insight card of the fasting page (new): kind 4 opens the discover tab. */
class InsightMoreCallback(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> fragment.openDiscover()
            else -> {}
        }
    }
}

/** "More" of the recipe card of the fasting page (new): kind 3 opens the discover tab. */
class RecipeMoreCallback(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.openDiscover()
            else -> {}
        }
    }
}

/** The recipe card of the fasting page (new); kind 3 has no action of its own (the card opens its recipes). */
class RecipeCardClickAction(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The info (medal) icon of the processing page (plan view); kind 2 has no action of its own. */
class InfoIconClick(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The status icon of the fasting page (new); kind 3 has no action of its own. */
class StatusIconClickListener(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** Posted when the fasting page (new) resumes: kind 1 shows the premium card if it is offered. */
class PaywallPositionRunnable(private val kind: Int, private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2, private val context: Context) : Runnable {
    override fun run() {
        when (kind) {
            1 -> if (fragment.isAdded) fragment.updatePaywall()
            else -> {}
        }
    }
}
