package q2;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** The remove-ads purchase of a page: refresh() reads the purchase state again and tells the page. */
public final class PurchaseHelper {
    public final Activity activity;
    public final Function0<?> onChanged;

    public PurchaseHelper(Activity activity, Function0<?> onChanged) {
        this.activity = activity;
        this.onChanged = onChanged;
    }

    public void refresh() {
        priritix.zero.fastingtracker.weightloss.iap.PurchaseManager.Companion.getInstance(activity.getApplication());
        onChanged.invoke();
    }
}
