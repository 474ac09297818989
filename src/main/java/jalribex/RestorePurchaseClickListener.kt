package jalribex

import android.view.View
import android.widget.Toast
import app.billing.PurchaseSyncer
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYFoodAiActivity

/** "Restore purchase" taps; [kind] 3 is the food-AI premium page: asks the store for the user's purchases again. */
class RestorePurchaseClickListener(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            3 -> {
                val activity = target as PremiumYFoodAiActivity
                PurchaseSyncer.getInstance(activity).refresh()
                Toast.makeText(activity, R.string.restore_purchase_checking, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
