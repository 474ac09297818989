package priritix.zero.fastingtracker.weightloss.page.start

/**
 * The step of the launcher icon's attention strategy (kept under "pi_icstr"): above 0 while the app
 * marks something new for the user (the explore red point); 0 once the user has seen it.
 */
object IconStrategy {
    @JvmStatic
    var step = 0
}
