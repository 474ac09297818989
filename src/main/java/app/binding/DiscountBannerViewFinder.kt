package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/** Looks up the Me tab's premium card's discount banner (app.mine.GoPremiumCard). */
class DiscountBannerViewFinder(private val view: View, private val kind: Int) : () -> View {
    override fun invoke(): View = view.findViewById(R.id.in_discount_banner_new)
}
