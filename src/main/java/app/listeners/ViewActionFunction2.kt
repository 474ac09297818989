package app.listeners

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment2

/** Tap on the premium card of the processing page (timer page 2); kind 0 has no action of its own (the card opens the offer). */
class ViewActionFunction2(private val fragment: ProcessingFragment2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
