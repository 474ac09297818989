package app.premium.ui

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * A page that shows the running purchase offer. The offer's countdown calls [onTick] every tick;
 * the page refreshes its offer card in the hook it overrides (the pages name it differently).
 */
interface IapStateObserver {

    fun onTick() {
        onIapStateChanged()
        refreshPurchaseState()
        refreshPremiumState()
        refreshIapState()
    }

    fun onIapStateChanged() {}

    fun refreshPurchaseState() {}

    fun refreshPremiumState() {}

    fun refreshIapState() {}

    /** The activity that hosts the page, if it is attached. */
    fun getHostActivity(): Activity? = (this as? Fragment)?.activity ?: (this as? Activity)
}
