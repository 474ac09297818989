package cards

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment3

/** Tap on the premium card of the processing page; kind 1 has no action of its own (the card opens the offer). */
class PromoCallback(private val fragment: ProcessingFragment3, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            else -> {}
        }
        return kotlin.Unit
    }
}
