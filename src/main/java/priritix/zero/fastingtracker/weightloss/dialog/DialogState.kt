package priritix.zero.fastingtracker.weightloss.dialog

/**
 * State shared by the discount dialogs. Gap of the first commit, written from its caller
 * (ChristmasDiscountDialogActivity skips its signal and conversion events while tracking is off).
 */
object DialogState {
    @JvmStatic
    var isTrackingDisabled: Boolean = false
}
