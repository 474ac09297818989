package listeners

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2

/** The insight card of the fasting page (new); kind 1 has no action of its own (the card opens its articles). */
class InsightCardClickListener(private val fragment: FastingProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The message label of the fasting page (new); kind 3 has no action of its own. */
class MessageLabelClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The share button of the fasting page (new); kind 2 has no action of its own. */
class ShareClickAction(private val fragment: FastingProcessingFragment2, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** Posted to the scroll view of the fasting page (new): kind 1 reports the insight and recipe cards in view. */
class ScrollCheckRunnable(private val fragment: FastingProcessingFragment2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> reportCards(fragment)
            else -> {}
        }
    }
}

/** Posted to the scroll view of the fasting page (new) when it resumes: kind 2 reports the cards in view. */
class ScrollPostRunnable(private val fragment: FastingProcessingFragment2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> reportCards(fragment)
            else -> {}
        }
    }
}

/** Called by the progress stages card of the fasting page (new); kind 4 has no action of its own. */
class StageClickListener(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

internal fun reportCards(fragment: FastingProcessingFragment2) {
    if (!fragment.isAdded) return
    fragment.insightCard.reportExposure(fragment.scrollContainer)
    fragment.recipeCardField.trackVisibleRecipeViews(fragment.scrollContainer)
}
