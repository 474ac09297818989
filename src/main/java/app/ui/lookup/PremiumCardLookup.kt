package app.ui.lookup

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R
import android.view.View
/** The fasting page's premium_card view, looked up once; [kind] is the lookup's slot in the page. */
class PremiumCardLookup(val fragment: FastingPageFragment, val kind: Int) : () -> View {
    override fun invoke(): View = fragment.requireView().findViewById(R.id.premium_card)
}
