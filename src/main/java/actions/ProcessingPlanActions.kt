package actions

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7

/** The edit plan text of the processing page (plan view); kind 2 has no action of its own. */
class EditPlanClick(private val fragment: ProcessingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** Posted to the scroll view of the processing page (plan view): kind 2 checks the cards in view. */
class ScrollCheckAction(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> fragment.onScrollChanged(fragment.scrollContainer())
            else -> {}
        }
    }
}

/** Posted to the tip card of the processing page (plan view); kind 1 has no work of its own. */
class TipLayoutAction(private val fragment: ProcessingFragment7, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}

/** Called by the card of the processing page (plan view); kind 5 has no action of its own. */
class LoaderCallback(private val context: android.content.Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

/** "More" of the insight card of the processing page (plan view): kind 5 opens the main page's tab. */
class InsightMoreCallback(private val fragment: ProcessingFragment7, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> fragment.openMainPage()
            else -> {}
        }
    }
}

/** "More" of the recipe card of the processing page (plan view): kind 5 opens the main page's tab. */
class RecipeMoreCallback(private val fragment: ProcessingFragment7, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> fragment.openMainPage()
            else -> {}
        }
    }
}
