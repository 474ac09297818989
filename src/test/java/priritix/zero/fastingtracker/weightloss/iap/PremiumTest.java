package priritix.zero.fastingtracker.weightloss.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.billing.PurchaseConfig;
import app.billing.PurchaseSyncer;
import app.premium.ui.CloudRecipeTab;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelEditGoalNewActvitiy;

/** The premium page as the settings page opens it: its tiers' prices, and a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * The app's preference store outlives each test: a goal weight left by an earlier test would have the premium
     * page weigh it against the current weight, which it reads from the database (hidden table SQL). Start with none.
     */
    @Before
    public void noGoalWeight() {
        app.repository.WeightRepository.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setGoalWeight((Float) null);
    }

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
        // the price struck beside it is the one before the 60% saving (29.99 / 0.4001)
        TextView yearlyBefore = page.findViewById(R.id.layout_iap_price_top).findViewById(R.id.tv_price_three_original_price);
        assertEquals(true, yearlyBefore.getText().toString().endsWith("74.96"));

        page.findViewById(R.id.layout_iap_price_top).findViewById(R.id.tv_bt_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(page.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
    }

    /** A store that connects (test code alone: the billing stand-in never does). */
    @Implements(BillingResult.class)
    public static class ConnectingStore {
        @Implementation
        protected int getResponseCode() {
            return BillingClient.BillingResponseCode.OK;
        }
    }

    /** Keeps the product of the purchase that the app starts. */
    @Implements(PurchaseSyncer.class)
    public static class StartedPurchase {
        static String sku;

        @Implementation
        protected void startPurchase(Activity activity, String sku, CloudRecipeTab product, String from, String scene) {
            StartedPurchase.sku = sku;
        }
    }

    /** Where the store connects, Continue starts the purchase of the picked tier (the yearly plan, tier 3). */
    @Test
    @Config(shadows = {ConnectingStore.class, StartedPurchase.class},
            instrumentedPackages = {"com.android.billingclient.api", "app.billing"})
    public void continueBuysThePickedTierWhereTheStoreConnects() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumActivity.Companion.launch(from, false, PremiumActivity.Origin.ORIGIN_OTHER, "");
        PremiumActivity page = Robolectric.buildActivity(PremiumActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View prices = page.findViewById(R.id.layout_iap_price_top);
        prices.findViewById(R.id.view_price_three_bg).performClick();
        prices.findViewById(R.id.tv_bt_continue).performClick();
        assertEquals(PurchaseConfig.yearly.getSku(), StartedPurchase.sku);
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
    }

    /**
     * The food-AI premium page as the nutrition goal page opens it for a free user: buying ends unpaid. The page
     * closes itself as it opens, since the first commit's UserDataRepository.isSupportedOnDevice, which it asks,
     * answers true for every user.
     */
    @Test
    public void foodAiPremiumPageFromTheGoalPagePurchaseEndsUnpaid() {
        GalneVelEditGoalNewActvitiy goalPage = Robolectric.buildActivity(GalneVelEditGoalNewActvitiy.class).setup().get();
        goalPage.openAdjustGoal(1, true);
        Intent intent = shadowOf(goalPage).getNextStartedActivity();
        assertEquals(PremiumYFoodAiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, goalPage.getSelectedIndex());
        PremiumYFoodAiActivity page = Robolectric.buildActivity(PremiumYFoodAiActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(R.id.tv_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.premium_y_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
        page.findViewById(R.id.tv_restore_purchase).performClick();
        assertEquals(page.getString(R.string.restore_purchase_checking), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
        assertEquals(true, page.isFinishing());
    }

    /**
     * The premium page as a fasting page's premium card opens it (the tap reported first by the card's tracker,
     * app.premium.ui.EventTracker, for the card's source): Continue buys the yearly plan, which ends unpaid.
     */
    @Test
    public void premiumCardOpensThePremiumPageWherePurchaseEndsUnpaid() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.view.View card = new android.view.View(from);
        IapCardPresenter presenter = new IapCardPresenter(from, card, app.premium.ui.CloudRecipeTab.PROCESSING_CARD);
        presenter.setup(true);
        card.performClick();
        assertEquals(true, org.robolectric.shadows.ShadowLog.getLogsForTag("AnalyticsLogger").stream()
                .anyMatch(log -> log.msg.equals("discount_normal processing_card")));
        Intent intent = shadowOf(from).getNextStartedActivity();
        PremiumYActivity page = Robolectric.buildActivity(PremiumYActivity.class, intent).setup().get();
        assertEquals(app.premium.ui.CloudRecipeTab.PROCESSING_CARD, page.getSource());

        page.findViewById(R.id.ctl_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.premium_y_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
    }
}
