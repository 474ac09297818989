package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.InputDialog;
import app.repository.FoodLogDatabaseTest;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView;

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
     * first commit's SaveFoodDataJob: the food goes to the food log (AppDatabase2.saveEntry, the first commit's
     * AddFoodLogTask), whose database stops at its hidden table SQL, so the page stays open.
     */
    @Test
    public void saveStopsAtTheFoodLogDatabasesHiddenTableSql() throws Exception {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_500_000L, "", 1_700_000_500_000L, false, 0, 1, 0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        GalneVelDetailsActivity page = Robolectric.buildActivity(GalneVelDetailsActivity.class, intent).setup().get();

        FoodLogDatabaseTest.assertStopsAtHiddenTableSql("app.repository.AddFoodLogTask",
                () -> page.findViewById(R.id.tv_save).performClick());
        assertFalse(page.isFinishing());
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

    private static GalneVelDetailsActivity open(boolean custom) {
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_000_000L, "", 1_700_000_000_000L, custom, 0, 1, 0);
        GalneVelDetailsActivity page = Robolectric.buildActivity(GalneVelDetailsActivity.class, shadowOf(recent).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the controls' double-tap guard
        return page;
    }

    /** The name of a custom food takes the first commit's ActivityActionHandler kind 3: the name typed in its input is the food's. */
    @Test
    public void customFoodIsRenamedThroughItsNameInput() {
        GalneVelDetailsActivity page = open(true);
        page.getFoodNameView().performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("  Oat porridge ");
        input.getConfirmBtn().performClick();
        assertEquals("Oat porridge", page.getDiaryEntry().getName());
        assertEquals("Oat porridge", page.getFoodNameView().getText().toString());
        assertTrue(!input.isShowing());
    }

    /** A logged food's name is not edited: its name opens no input. */
    @Test
    public void loggedFoodsNameOpensNoInput() {
        GalneVelDetailsActivity page = open(false);
        page.getFoodNameView().performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * The time row takes the first commit's ViewActionHandler kind 3: its time picker (arrow turned up) sets the
     * food's time to the hour and minute picked (DateTimePickedListener), shows it, and turns the arrow back down.
     */
    @Test
    public void timeRowSetsTheFoodsTime() {
        GalneVelDetailsActivity page = open(false);
        page.findViewById(R.id.ll_time).performClick();
        assertEquals(-1f, page.findViewById(R.id.iv_time_arrow).getScaleY(), 0f);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        List<NumberPickerView> wheels = new ArrayList<>();
        TextView ok = null;
        for (View v : views) {
            if (v instanceof NumberPickerView) wheels.add((NumberPickerView) v);
            if (v instanceof TextView && page.getString(R.string.confirm).contentEquals(((TextView) v).getText())) ok = (TextView) v;
        }
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(30);
        ok.performClick();
        ShadowLooper.idleMainLooper();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(page.getDiaryEntry().getStartTime());
        assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        assertEquals(app.ui2.DateFormats.DateFormatter.formatTimeWithAmPm(page, page.getDiaryEntry().getStartTime()),
                ((TextView) page.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(1f, page.findViewById(R.id.iv_time_arrow).getScaleY(), 0f);
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
