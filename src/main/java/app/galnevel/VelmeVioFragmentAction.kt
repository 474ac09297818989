package app.galnevel

import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/**
 * Gap of the first commit (no file holds it), written from its one use: `VelmeVioItemClickHandler` hands
 * kind 1 to the day page's delete question as what its closing does: the page lets the dialog go.
 */
class VelmeVioFragmentAction(val fragment: VelmeVioFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.confirmDialog = null
    }
}
