package guide

/**
 * Step 1 of the start-fasting guide: lights up the countdown (start fasting) and places the step's bubble, once the
 * page (scrolled by [scrollY]) is laid out. Gap of the first commit, posted by StartFastingGuideHelper.
 */
class MaskRangeRunnable(
    private val helper: StartFastingGuideHelper,
    private val scrollY: Int,
) : Runnable {
    override fun run() {
        helper.highlightStep(1, helper.host.countdownView())
    }
}
