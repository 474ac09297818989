package priritix.zero.fastingtracker.weightloss.views.countdown

/** Called when the fire's progress ring has filled: the fire goes back to its resting look. */
class FireProgressCallback(val view: FastingCountdownNewView) : () -> Unit {
    override fun invoke() {
        view.fireAnimating = false
        view.updateFireLayout()
    }
}
