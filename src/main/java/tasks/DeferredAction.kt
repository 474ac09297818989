package tasks

import priritix.zero.fastingtracker.weightloss.views.RulerView

/** Tells a ruler's listener the ruler's current value; posted after the ruler moves or resets. */
class DeferredAction(
    val listener: RulerView.OnValueChangeListener,
    val rulerView: RulerView,
    val reset: Boolean
) : Runnable {
    override fun run() {
        listener.onValueChanged(rulerView.getSelectedValue())
    }
}
