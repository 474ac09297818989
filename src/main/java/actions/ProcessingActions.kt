package actions

import android.content.Context
import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** Clicks on the insight card of the processing page; kind 1 has no action of its own (the card opens its articles). */
class ActionListener(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** Called by the calendar card of the processing page; kind 2 has no action of its own. */
class CalendarViewInit(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

/** The feedback entry of the processing page: kind 1 opens the fasting feedback page. */
class FeedbackClickAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> fragment.activity?.let { FastingNewFeedBackActivity.start(it) }
            else -> {}
        }
        return kotlin.Unit
    }
}

/** "More" of the recipe card of a processing page: kind 3 (ProcessingFragment3) and 6 (ProcessingScreenFragment) open the main page's recipe tab. */
class RecipeMoreAction(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> (fragment as ProcessingFragment3).openMainPage()
            6 -> (fragment as priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment).switchToMainTab()
            else -> {}
        }
    }
}

/** "More" of the insight card of the processing screen: kind 4 opens the main page's tab. */
class InsightMoreAction(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> fragment.switchToMainTab()
            else -> {}
        }
    }
}

/** Called by the calendar card of the processing screen; kind 2 has no action of its own. */
class CardTrackerCallback(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {}
        }
    }
}

/** The tips card of the processing screen; kind 2 has no action of its own. */
class TipsClickAction(private val fragment: priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
