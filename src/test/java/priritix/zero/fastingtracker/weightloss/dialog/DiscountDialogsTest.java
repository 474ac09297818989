package priritix.zero.fastingtracker.weightloss.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.billing.PurchaseConfig;
import app.billing.PurchaseListCallback;
import app.billing.PurchaseSyncer;
import app.premium.ui.CloudRecipeTab;
import com.android.billingclient.api.Purchase;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import events.PurchaseStateChangedEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.iap.PremiumedActivity;
import priritix.zero.fastingtracker.weightloss.iap.PriceManager;
import priritix.zero.fastingtracker.weightloss.iap.PurchaseManager;
import priritix.zero.fastingtracker.weightloss.views.DiscountTextView;
import priritix.zero.fastingtracker.weightloss.views.ProgressHorizontalView;

/** The discount dialogs (no first-commit code opens them): their offer's prices, a purchase that ends unpaid, closing. */
@RunWith(RobolectricTestRunner.class)
public class DiscountDialogsTest {
    @Test
    public void summerOfferShowsYearPriceBuyEndsUnpaidCloseLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummerDiscountDialogActivity.class);
        SummerDiscountDialogActivity page = Robolectric.buildActivity(SummerDiscountDialogActivity.class, intent).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        // no store price is known: the discounted year shows its product's fallback price, the yearly plan's struck beside it
        String year = PriceManager.getInstance(page).getPrice(4);
        assertTrue(year.endsWith("9.98"));
        assertEquals(page.getString(R.string.money_per_year, year), ((TextView) page.findViewById(R.id.year_tv)).getText().toString());
        assertEquals("(" + PriceManager.getInstance(page).getPrice(3) + ")", ((TextView) page.findViewById(R.id.default_year_tv)).getText().toString());
        assertTrue(PriceManager.getInstance(page).getPrice(3).endsWith("29.99"));
        assertEquals(page.getString(R.string.get_the_offer) + "!", ((TextView) page.findViewById(R.id.buy_now_tv)).getText().toString());

        page.findViewById(R.id.buy_now_tv).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(page.getString(R.string.premium_y_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.close_iv).performClick();
        assertTrue(page.isFinishing());
    }

    /** The new-year offer as the X guide's why-choose-us page opens it: the discounted year's price, a purchase that ends unpaid. */
    @Test
    public void newYearOfferShowsDiscountedYearAndBuyEndsUnpaid() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewYearDiscountDialogActivity.Companion.start(from, false, false, true, CloudRecipeTab.GUIDE);
        Intent intent = shadowOf(from).getNextStartedActivity();
        NewYearDiscountDialogActivity page = Robolectric.buildActivity(NewYearDiscountDialogActivity.class, intent).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        String year = PriceManager.getInstance(page).getPrice(12);
        assertTrue(year.endsWith("9.98"));
        assertEquals(page.getString(R.string.money_per_year, year), ((TextView) page.findViewById(R.id.year_tv)).getText().toString());

        page.findViewById(R.id.buy_now_tv).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(page.getString(R.string.premium_y_billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
    }

    /** The Christmas offer stops while its layout inflates: its discount digits' view parses its colours from hidden strings. */
    @Test
    public void christmasOfferStopsAtItsDigitsHiddenColours() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChristmasDiscountDialogActivity.class);
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(ChristmasDiscountDialogActivity.class, intent).setup());
        while (stop.getCause() != null) stop = stop.getCause();
        List<String> frames = Arrays.stream(stop.getStackTrace()).map(f -> f.getClassName() + "." + f.getMethodName()).collect(Collectors.toList());
        assertEquals(DiscountTextView.class.getName() + ".<init>", frames.get(frames.indexOf("android.graphics.Color.parseColor") + 1));
    }

    /**
     * Purchases handed back without the store's signature leave the user unpaid and the offer open; once the user
     * is premium (set here, by the test alone) the offer closes as bought and thanks the user.
     * The thanks page's clock (System.currentTimeMillis in the page and its bar listener) is the test's looper clock.
     */
    @Test
    @Config(instrumentedPackages = {"app.premium.ui", "priritix.zero.fastingtracker.weightloss.iap"})
    public void summerOfferClosesOnlyForAPremiumUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummerDiscountDialogActivity.class);
        SummerDiscountDialogActivity page = Robolectric.buildActivity(SummerDiscountDialogActivity.class, intent).setup().get();
        ArrayList<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase("{\"productId\":\"uniyear_new\",\"orderId\":\"test-1\"}", ""));
        new PurchaseListCallback(PurchaseSyncer.Companion.getInstance(page), CloudRecipeTab.YEARLY_DISCOUNT,
                PurchaseConfig.yearly, PurchaseConfig.yearly.getSku(), page.getPackageName(), null).invoke(purchases);
        assertEquals(-1, PurchaseManager.Companion.getInstance(page).getPurchaseState());
        assertFalse(page.isFinishing());

        PurchaseManager.Companion.getInstance(page).setPurchaseState(PurchaseConfig.UNIYEAR_NEW.getType());
        EventBus.getDefault().post(new PurchaseStateChangedEvent());
        assertTrue(page.isFinishing());
        Intent thanks = shadowOf(page).getNextStartedActivity();
        assertEquals(PremiumedActivity.class.getName(), thanks.getComponent().getClassName());

        // the thanks page turns its pages as each one's bar fills, and stays on the last (frames at the looper's pace)
        ShadowChoreographer.setPaused(true);
        PremiumedActivity premiumed = Robolectric.buildActivity(PremiumedActivity.class, thanks).setup().get();
        ViewPager pager = premiumed.findViewById(R.id.vp_premiumed);
        frames(PremiumedActivity.PAGE_MILLIS / 2);
        assertEquals(0, pager.getCurrentItem());
        frames(PremiumedActivity.PAGE_MILLIS);
        assertEquals(1, pager.getCurrentItem());
        ViewGroup bars = premiumed.findViewById(R.id.ll_premiumed_progress);
        assertEquals(1f, ((ProgressHorizontalView) bars.getChildAt(0)).getProgress(), 0f);
        frames(PremiumedActivity.PAGE_MILLIS * 6);
        assertEquals(3, pager.getCurrentItem());
    }

    /** Lets {@code millis} of frames pass, a tenth of a second at a time. */
    private static void frames(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        }
    }

    @After
    public void unpaidAgain() {
        PurchaseManager.Companion.getInstance(RuntimeEnvironment.getApplication()).setPurchaseState(-1);
    }
}
