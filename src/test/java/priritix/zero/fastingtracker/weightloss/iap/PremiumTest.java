package priritix.zero.fastingtracker.weightloss.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import priritix.zero.fastingtracker.weightloss.R;

/** The premium page as the settings page opens it: its tiers' prices, and a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Test
    public void premiumPageShowsTierPricesAndPurchaseEndsUnpaid() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumActivity.Companion.launch(from, false, PremiumActivity.Origin.ORIGIN_OTHER, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        PremiumActivity page = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // no store price is known: each tier shows its product's fallback price
        TextView yearly = page.findViewById(R.id.layout_iap_price_top).findViewById(R.id.tv_price_three);
        assertEquals(PriceManager.getInstance(page).getPrice(3), yearly.getText().toString());
        assertEquals(true, yearly.getText().toString().endsWith("29.99"));

        page.findViewById(R.id.layout_iap_price_top).findViewById(R.id.tv_bt_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(page.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
    }
}
