package app.binding

import android.view.View
import app.dialog.BottomSheetActivity
import app.premium.ui.CloudRecipeTab
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

/** A sheet's button bound to a page; kind 6: the limited offer sheet's submit opens the premium page for the offer. */
class BindingClickListener(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            6 -> {
                val sheet = target as BottomSheetActivity
                PremiumYFoodAiActivity.start(sheet.activity, CloudRecipeTab.YEARLY_DISCOUNT)
                sheet.dismiss()
            }
        }
    }
}
