package listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment

/** Posted after the premium banner of the processing screen shows: kind 0 sets the title again around it. */
class DelayedBannerTask(private val kind: Int, private val fragment: ProcessingScreenFragment, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        when (kind) {
            0 -> if (fragment.isAdded) fragment.setTitleText("")
            else -> {}
        }
    }
}

/** The detail text of the processing screen; kind 0 has no action of its own. */
class DetailClickHandler(private val fragment: ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The insight card of the processing screen; kind 1 has no action of its own (the card opens its articles). */
class InsightCardClickHandler(private val fragment: ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** The recipe card of the processing screen; kind 1 has no action of its own (the card opens its recipes). */
class RecipeCardClickHandler(private val fragment: ProcessingScreenFragment, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}

/** Posted when the processing screen refreshed; kind 0 has no work of its own. */
class PostRefreshTask(private val kind: Int, private val fragment: ProcessingScreenFragment, private val activity: FragmentActivity) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}

/** Posted to the scroll view of the processing screen; kind 1 has no work of its own. */
class ScrollPostTask(private val fragment: ProcessingScreenFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {}
        }
    }
}
