package priritix.zero.fastingtracker.weightloss.iap

import android.view.View
import android.widget.Toast
import app.billing.PurchaseSyncer
import priritix.zero.fastingtracker.weightloss.R

/** "Restore purchase" on the premium page: asks the store for the user's purchases again. */
class RestorePurchaseClickListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        PurchaseSyncer.getInstance(activity).refresh()
        Toast.makeText(activity, R.string.restore_purchase_checking, Toast.LENGTH_SHORT).show()
    }
}
