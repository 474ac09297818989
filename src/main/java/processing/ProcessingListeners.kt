package processing

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2

/** Clicks on the processing page (timer page 2); kind 0 of the banner has no action of its own. */
class BannerClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The countdown ring of the processing page (timer page 2): kind 0 redraws it with the current figures. */
class CountdownClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.refreshFastingDisplay()
            else -> {}
        }
    }
}

/** The plan text of the processing page (timer page 2); kind 0 has no action of its own. */
class PlanTextClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The status text of the processing page (timer page 2); kind 0 has no action of its own. */
class StatusClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** The plan summary of the processing page (timer page 2); kind 0 has no action of its own. */
class SummaryClickListener(private val fragment: ProcessingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {}
        }
    }
}

/** Posted when the processing page (timer page 2) resumes: kind 0 checks the cards in view (their exposure was reset). */
class ResumeRunnable(private val kind: Int, private val fragment: ProcessingFragment2, private val context: FragmentActivity) : Runnable {
    override fun run() {
        when (kind) {
            0 -> checkCards(fragment)
            else -> {}
        }
    }
}

/** Posted to the scroll view of the processing page (timer page 2): kind 0 checks the cards in view. */
class ScrollCheckRunnable(private val fragment: ProcessingFragment2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> checkCards(fragment)
            else -> {}
        }
    }
}

internal fun checkCards(fragment: ProcessingFragment2) {
    val scrollView = fragment.scrollView ?: return
    fragment.checkCardVisibility(scrollView.scrollY, scrollView.height)
    fragment.trackCardView(scrollView)
    fragment.trackBannerView(scrollView.scrollY, scrollView.height)
}
