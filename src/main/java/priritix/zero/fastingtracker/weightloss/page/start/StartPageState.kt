package priritix.zero.fastingtracker.weightloss.page.start

/** Run-wide state of the start pages: [startFlag] of the start article (-2: not read from the preferences yet). */
object StartPageState {
    @JvmField
    var startFlag: Int = -2
}
