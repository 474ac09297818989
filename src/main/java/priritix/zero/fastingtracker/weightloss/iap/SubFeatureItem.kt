package priritix.zero.fastingtracker.weightloss.iap

/** One feature card of the food-AI premium page: its picture and text; [isTrial] marks the card picked. */
class SubFeatureItem(val iconResId: Int, val textResId: Int) {
    var isTrial: Boolean = false

    /** Whether the card still shows as the page's default pick. */
    var isDefault: Boolean = true

    fun resetDefaultFlag(flag: Boolean) {
        isDefault = flag
    }
}
