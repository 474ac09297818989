package priritix.zero.fastingtracker.weightloss.iap

/** A page that shows the discount's countdown; told every second while the countdown runs. */
interface DiscountCountdownListener {
    fun updateCountdown()
}
