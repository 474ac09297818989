package discount

/**
 * The kinds of discount offer that a discount dialog shows (its intent's extra). Gap of the first commit, written
 * from its caller (ChristmasDiscountDialogActivity): the main offer (to a premium user too, and opened with the page
 * it came from), the secondary offer (the default), the special and themed (seasonal) offers, which carry an offer
 * key of their own, and the two test variants.
 */
enum class DiscountType(val offerKey: String) {
    MAIN(""),
    SECONDARY(""),
    SPECIAL("special"),
    THEMED("themed"),
    VARIANT_A(""),
    VARIANT_B("");

    /** Whether the dialog was opened with the page it came from. */
    fun hasSource(): Boolean = this == MAIN

    /** Whether the offer has its own key (its bought and closed events). */
    fun hasOffer(): Boolean = offerKey.isNotEmpty()
}
