package guide

/**
 * Step 4 of the start-fasting guide: lights up the end-fasting button (complete fasting) and places the step's bubble, once the
 * page (scrolled by [scrollY]) is laid out. Gap of the first commit, posted by StartFastingGuideHelper.
 */
class ScrollDelayedRunnable(
    private val helper: StartFastingGuideHelper,
    private val scrollY: Int,
) : Runnable {
    override fun run() {
        helper.highlightStep(4, helper.host.endFastingView())
    }
}
