package app.ui.lookup

import android.view.View
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3

/** The fasting button of the processing page: kind 1 starts the fast. */
class ViewClickAction(private val fragment: ProcessingFragment3, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            1 -> fragment.startFasting()
            else -> {}
        }
        return kotlin.Unit
    }
}
