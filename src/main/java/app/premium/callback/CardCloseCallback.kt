package app.premium.callback

import android.view.View
import app.listeners.FastingPageFragment

/** Runs when the premium card of a page is closed; kind 1: the fasting page hides the card. */
class CardCloseCallback(private val fragment: FastingPageFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                fragment.premiumCardView.visibility = View.GONE
                fragment.adjustInsightLayout(fragment.premiumCardView.context)
                fragment.updateTitle("")
            }
        }
    }
}
