package listeners

import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

/** Scroll jobs posted to a page's scroll view; [kind] selects the job (3: the food-AI page back to its top). */
class ScrollPostAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as PremiumYFoodAiActivity).scrollView.scrollTo(0, 0)
        }
    }
}
