package prompts

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3

/** Posted after the premium banner of the processing page shows: the page title is set again around it. */
class DelayedRunnable(private val context: Context, private val fragment: ProcessingFragment3) : Runnable {
    override fun run() {
        if (fragment.isAdded) fragment.setTitle("")
    }
}

/** The plan time message of the processing page; kind 0 has no action of its own. */
class PlanTimeClickAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The food and water progress text of the processing page; kind 0 has no action of its own. */
class PromoTapAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The recipe card of the processing page; kind 0 has no action of its own (the card opens its recipes). */
class RatingClickListener(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
