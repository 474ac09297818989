package app.premium.ui

import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.IapOffer
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

class ItemSelectionListener(
    private val activity: PremiumYFoodAiActivity,
    private val dataSupplier: ArrayList<IapOffer>
) : ItemClickListener {

    override fun onItemSelected(index: Int, data: IapOffer) {
        if (activity.selectedIndex == data.iconResId) return
        activity.selectedIndex = dataSupplier[index].iconResId
        val rvList = activity.findViewById<RecyclerView>(R.id.rv_list)
        val top: ArrayList<IapOffer> = activity.featureItems.value as ArrayList<IapOffer>
        top.forEachIndexed { idx, item ->
            item.isTrial = idx == index
            item.resetDefaultFlag(false)
        }
        rvList.isFocusableInTouchMode = false
        rvList.isNestedScrollingEnabled = false
        (rvList.adapter as? MealCardStyle)?.updateItems(top)
    }
}
