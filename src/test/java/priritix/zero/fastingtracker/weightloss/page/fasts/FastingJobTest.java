package priritix.zero.fastingtracker.weightloss.page.fasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Looper;
import android.widget.TextView;
import app.dialog.DateTimePickerDialog;
import app.model.FastingPeriod;
import app.analytics.ShownTipsStore;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import app.repository.FastingManager;
import android.view.View;
import app.dialog.FastingInfoDialog;
import org.robolectric.shadows.ShadowDialog;
import types.FastingState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment5;

/**
 * The Fasting tab's daily page (ProcessingFragment5, which the tab's ProcessingFragment adds to its
 * container): starting a fast.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingJobTest {
    /** The fasting timer's state is the app's one FastingManager: each test starts with none. */
    @Before
    public void newFastingManager() {
        FastingManager.instance = null;
    }

    private static ProcessingFragment5 dailyPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProcessingFragment5 page = new ProcessingFragment5();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * The start button starts the current plan: FastingManager.startPlan records the start in the tips
     * store, then reads the store's switch under a preference key that the app hides (the stand-in
     * decoder gives every hidden key as ""), where the start time was just written as a number; the
     * start stops there.
     */
    @Test
    public void startButtonStartsThePlanUpToItsHiddenPreferenceKey() {
        ProcessingFragment5 page = dailyPage();
        long before = System.currentTimeMillis();
        assertThrows(ClassCastException.class, () -> page.getView().findViewById(R.id.btn_daily_fast).performClick());
        long started = ShownTipsStore.Companion.getInstance(page.requireContext()).getStartTime();
        assertTrue(started >= before && started <= System.currentTimeMillis());
    }

    /** The tab shows its daily page for the app's default plan, a beginner plan whose fast fits in a day. */
    @Test
    public void tabShowsTheDailyPageForTheDefaultPlan() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProcessingFragment tab = new ProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.updateFragmentForPlan();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.getMainFragment() != null);
        assertNull(tab.getFragmentSix());
    }

    /**
     * The fasting processing page (FastingProcessingFragment, a page of the tab's ProcessingFragment) opens
     * with its challenge card and shows the current plan's fasting and eating hours.
     */
    @Test
    public void processingPageShowsTheCurrentPlansHours() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager.Companion.getInstance(host).getPlan().setPlanType(FastingPlanType.QUICK_FAST_18_6);
        FastingProcessingFragment page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("18:6", ((TextView) page.getView().findViewById(R.id.title_plan)).getText().toString());
    }

    /**
     * The processing page's start button asks to start the timer; its OK starts the current plan, which stops at the
     * tips store's hidden key after it records the start. On a running fast, the end button's OK ends it: its end is
     * set, and the end stops at the same key.
     */
    @Test
    public void processingPageStartsAndEndsTheFast() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager manager = FastingManager.Companion.getInstance(host);
        FastingProcessingFragment page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        long before = System.currentTimeMillis();
        confirm(page, R.id.btn_start);
        assertTrue(ShownTipsStore.Companion.getInstance(host).getStartTime() >= before);

        manager.setState(FastingState.ACTIVE);
        manager.setUserStartTime(before - 6 * 3600_000L);
        manager.getPlan().setPlanEndTimestamp(before + 10 * 3600_000L);
        confirm(page, R.id.btn_end_fast);
        assertTrue(manager.getEndTime() >= before);
    }

    private static void confirm(FastingProcessingFragment page, int button) {
        page.getView().findViewById(button).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The processing page's start-time label opens the start-time picker; a time picked there becomes the
     * start of the plan and of its first period, the picker closes (its dismiss listener clears the page's
     * picker), and the new start stops at the main Room database's hidden table SQL.
     */
    @Test
    public void startTimePickerMovesThePlansStart() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager manager = FastingManager.Companion.getInstance(host);
        manager.getPlan().getPeriodModelList().add(new FastingPeriod());
        FastingProcessingFragment page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.view_time_start).performClick();
        DateTimePickerDialog picker = page.getTimePickerDialog();
        assertTrue(picker.isShowing());
        long picked = System.currentTimeMillis() - 3 * 60 * 60 * 1000L;
        assertThrows(RuntimeException.class, () -> picker.getListener().onTimeSelected(picker, picked));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, manager.getPlan().getPlanStartTimestamp());
        assertEquals(picked, manager.getPlan().getPeriodModelList().get(0).getStartTimestamp());
        assertNull(page.getTimePickerDialog());
    }

    /**
     * While a fast runs, the button opens the fast's info dialog (FastingInfoDialog); its button hands over to
     * FastingDoneCallback: after an earlier finished fast it ends this one (its end is set, then the end stops
     * where it reads the tips store's switch under its hidden preference key, which holds a number, as the start
     * does); before the user's first finished fast it asks again, and the answer ends it through ProcessingDialogCallback.
     */
    @Test
    public void endButtonEndsTheFastThroughItsInfoDialog() {
        ProcessingFragment5 page = dailyPage();
        FastingManager manager = FastingManager.Companion.getInstance(page.requireContext());
        manager.setState(FastingState.ACTIVE);

        manager.getPlan().setPlanEndTimestamp(System.currentTimeMillis() + 3600_000L); // the plan's end is still ahead
        manager.setLongestFastMillis(0L);
        infoDialogButton(page).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(0L, manager.getEndTime());
        // its end button hands over to ProcessingDialogCallback, which ends the fast (the same stop)
        long before = System.currentTimeMillis();
        assertThrows(ClassCastException.class, () -> {
            ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        });
        assertTrue(manager.getEndTime() >= before);

        manager.setEndTime(0L);
        manager.setLongestFastMillis(16 * 3600_000L);
        View endButton = infoDialogButton(page);
        assertThrows(ClassCastException.class, endButton::performClick);
        assertTrue(manager.getEndTime() >= before);
    }

    /** A finished fast's record keeps the periods that a one-day break took out of its plan. */
    @Test
    public void finishedFastKeepsThePlansPeriodsTakenOutForAOneDayBreak() {
        FastingManager manager = FastingManager.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        manager.getPlan().getOneDayBreakRemovedPeriodModelList().add(new FastingPeriod());
        assertEquals(1, manager.buildFastingModel().getFastingPlanModel().getOneDayBreakRemovedPeriodModelList().size());
    }

    private static View infoDialogButton(ProcessingFragment5 page) {
        page.getView().findViewById(R.id.btn_daily_fast).performClick();
        page.getChildFragmentManager().executePendingTransactions();
        FastingInfoDialog dialog = (FastingInfoDialog) page.getChildFragmentManager().getFragments().get(
                page.getChildFragmentManager().getFragments().size() - 1);
        return dialog.requireDialog().findViewById(R.id._fasting_btn);
    }
}
