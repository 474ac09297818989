package billing

/**
 * The products that the discount dialogs price, by their number in the price look-ups ([PriceManager]'s tiers:
 * 3 the yearly plan, 12 the discounted year). Gap of the first commit, written from its caller
 * (ChristmasDiscountDialogActivity); the offer to a premium user is the same discounted year, the only offer
 * that the price look-ups know.
 */
enum class Product(val id: Int) {
    YEARLY(3),
    YEARLY_OFFER(12),
    PREMIUM_OFFER(12)
}
