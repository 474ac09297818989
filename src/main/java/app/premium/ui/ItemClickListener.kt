package app.premium.ui

import priritix.zero.fastingtracker.weightloss.iap.SubFeatureItem

/** Told which feature card was tapped. */
interface ItemClickListener {
    fun onItemSelected(index: Int, data: SubFeatureItem)
}
