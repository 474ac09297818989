package guide

/**
 * Step 2 of the start-fasting guide: lights up the countdown's fire icon (fat burning) and places the step's bubble, once the
 * page (scrolled by [scrollY]) is laid out. Gap of the first commit, posted by StartFastingGuideHelper.
 */
class DelayedAnimRunnable(
    private val helper: StartFastingGuideHelper,
    private val scrollY: Int,
    private val delayMillis: Long,
) : Runnable {
    override fun run() {
        val target = helper.host.countdownView().countdownFireView
        target.postDelayed({ helper.highlightStep(2, target) }, delayMillis)
    }
}
