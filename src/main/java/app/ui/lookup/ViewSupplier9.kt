package app.ui.lookup

import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/**
 * A tap on the "add photo" cell (kind 4, [target] a FastingNewFeedBackActivity): ask for photo access,
 * then open the picker. Other kinds (24: the food-scan guide's finish step) do nothing here.
 */
class ViewSupplier9(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            val activity = target as FastingNewFeedBackActivity
            activity.selectedIndex = -1
            activity.mPermissionUtil.request(activity)
        }
    }
}
