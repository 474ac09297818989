package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.repository.AppDatabase2;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * A logged food's details page, opened as the recent foods list opens it: for a user who has not paid
 * (the billing stand-in answers unpaid), its nutrients are shown blurred under their lock.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodDetailsTest {

    @Test
    public void unpaidUserSeesNutrientsBlurred() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 0, 1, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        GalneVelDetailsActivity page = Robolectric.buildActivity(GalneVelDetailsActivity.class, intent).setup().get();

        ImageView blur = page.findViewById(R.id.iv_nutrients_blur);
        for (int i = 0; i < 100 && page.getBlurSourceView().getTag() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100); // the blur is made on a thread: up to ten seconds of the wall clock
        }
        assertEquals(1, page.getBlurSourceView().getTag());
        assertNotNull(((BitmapDrawable) blur.getDrawable()).getBitmap());
        assertEquals(View.GONE, page.getShape_nutrients_tv_up().getVisibility());
    }

    /**
     * The save control runs the first commit's ViewClickListener kind 8, the page's main action, which runs the
     * first commit's SaveFoodDataJob: the food is stored in the food log (AppDatabase2.saveEntry) under its id, and
     * the page closes.
     */
    @Test
    public void saveStoresTheFoodAndClosesThePage() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_500_000L, "", 1_700_000_500_000L, false, 0, 1, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        GalneVelDetailsActivity page = Robolectric.buildActivity(GalneVelDetailsActivity.class, intent).setup().get();

        page.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100); // the save runs on a thread: up to ten seconds of the wall clock
        }
        assertTrue(page.isFinishing());
        // Stored under the food's id; its values are kept under hidden keys, so none is compared.
        assertNotNull(AppDatabase2.getInstance(page).getEntry(1_700_000_500_000L));
    }

    /** The back arrow runs the first commit's ClickHandler kind 3 (GalneVelDetailsBackCoroutine): the page closes. */
    @Test
    public void backArrowClosesThePage() {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 0, 1, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        GalneVelDetailsActivity page = Robolectric.buildActivity(GalneVelDetailsActivity.class, intent).setup().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the controls' double-tap guard
        page.findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
    }
}
