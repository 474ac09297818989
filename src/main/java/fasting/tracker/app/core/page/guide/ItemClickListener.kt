package fasting.tracker.app.core.page.guide

import android.view.View
import priritix.zero.fastingtracker.weightloss.data.model.MedicalConditionType
import priritix.zero.fastingtracker.weightloss.page.start.NewGuideActivityActivity

/**
 * Ticks or unticks a health condition: "have none" unticks every condition, and a condition
 * unticks "have none". The page hears of each change.
 */
class ItemClickListener(
    private val adapter: NewGuideActivityActivity.GuideActivityAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val item = adapter.items[position]
        item.isSelect = !item.isSelect
        if (item.isSelect) {
            val none = item.userType == MedicalConditionType.DONT_HAVE_ANY_THESR
            adapter.items.forEach {
                if (it !== item && (none || it.userType == MedicalConditionType.DONT_HAVE_ANY_THESR)) {
                    it.isSelect = false
                }
            }
        }
        adapter.notifyDataSetChanged()
        adapter.onListChanged(adapter.items)
    }
}
