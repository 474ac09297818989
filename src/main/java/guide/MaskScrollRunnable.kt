package guide

/**
 * Step 3 of the start-fasting guide: lights up the time-set row and places the step's bubble, once the
 * page (scrolled by [scrollY]) is laid out. Gap of the first commit, posted by StartFastingGuideHelper.
 */
class MaskScrollRunnable(
    private val helper: StartFastingGuideHelper,
    private val scrollY: Int,
) : Runnable {
    override fun run() {
        helper.highlightStep(3, helper.host.timeSetView())
    }
}
