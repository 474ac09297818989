package guide

/**
 * Step 5 of the start-fasting guide: lights up the fasting time texts and places the step's bubble, once the
 * page (scrolled by [scrollY]) is laid out. Gap of the first commit, posted by StartFastingGuideHelper.
 */
class ScrollLinearRunnable(
    private val helper: StartFastingGuideHelper,
    private val scrollY: Int,
) : Runnable {
    override fun run() {
        helper.highlightStep(5, helper.host.fastingTimeLayout.value)
    }
}
