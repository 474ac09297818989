package app.listeners

/**
 * A purchase's result callback that captures nothing; [kind] selects which. Kind 1 is the premium card's buy
 * (app.premium.ui.ClickActionHandler): the card is redrawn by the purchase's finish callback, so the result
 * itself changes nothing more (no file shows another body).
 */
class DefaultClickListener(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(bought: Boolean) {
    }
}
