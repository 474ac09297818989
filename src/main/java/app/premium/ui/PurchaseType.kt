package app.premium.ui

/** Selection state of an offer card on the premium screen, trial offers apart. */
enum class PurchaseType {
    SELECTED,
    UNSELECTED,
    SELECTED_TRIAL,
    UNSELECTED_TRIAL,
}
