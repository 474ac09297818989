/*
 * Reacts to a feature tap by marking only the tapped row as trial, clearing each row's default
 * flag and pushing the list to the feature adapter.
 */
package app.premium.ui

import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import premium.FeatureAdapter
import priritix.zero.fastingtracker.weightloss.iap.SubFeatureItem
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class ItemSelectionListener(
    private val activity: PremiumYFoodAiActivity,
    private val dataSupplier: ArrayList<SubFeatureItem>
) : ItemClickListener {

    override fun onItemSelected(index: Int, data: SubFeatureItem) {
        // selectedIndex holds an icon resource id, so tapping the feature that is already selected
        // does nothing; the new id is read from dataSupplier at the tapped index.
        if (activity.selectedIndex == data.iconResId) return
        activity.selectedIndex = dataSupplier[index].iconResId
        val rvList = activity.findViewById<RecyclerView>(R.id.rv_features)
        val top: ArrayList<SubFeatureItem> = activity.featureItems
        top.forEachIndexed { idx, item ->
            item.isTrial = idx == index
            item.resetDefaultFlag(false)
        }
        rvList.isFocusableInTouchMode = false
        rvList.isNestedScrollingEnabled = false
        (rvList.adapter as? FeatureAdapter)?.updateItems(top)
    }
}
