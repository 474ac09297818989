/*
 * Checks the custom fast page's start-time pick against one logged fast kept in the startup
 * manager's shared history list. Before each test, that list is cleared and a single fast is put
 * in, running from 18 hours to 2 hours before the test object was made; after each test the list
 * is cleared again. Each test opens CustomDetailActivity and taps the start-time row. It then
 * feeds a time straight to the DateTimePickerDialog's listener and idles the main looper, so the
 * page's answer runs. Finally it reads the confirm dialog by its tag and checks the page's first
 * record.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.dialog.ConfirmDialogFragment;
import app.dialog.DateTimePickerDialog;
import app.model.FastingHistory;
import app.repository.AppStartupManager;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The custom fast page's start time (the page is started past its opener's signature check): a time inside a logged
 * fast opens the confirm dialog, whose answer goes back to the page (DialogSelectionListener, DurationListener).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomStartTimeConflictTest {
    /**
     * One hour in milliseconds, 3600 × 1000.
     */
    private static final long HOUR = 3600_000L;
    /**
     * JUnit makes a new test object for each test, so this is two hours before each test starts. A
     * pick at loggedEnd - HOUR (three hours ago) falls inside the logged fast; loggedEnd + HOUR
     * (one hour ago) falls after it.
     */
    private final long loggedEnd = System.currentTimeMillis() - 2 * HOUR;
    private final FastingHistory logged = new FastingHistory();

    @Before
    public void logAFast() {
        // Clearing first leaves exactly this one fast in the list, whatever an earlier test left
        // in the singleton.
        histories().clear();
        logged.setUserStartTimestamp(loggedEnd - 16 * HOUR);
        logged.setUserEndTimestamp(loggedEnd);
        histories().add(logged);
    }

    @After
    public void dropIt() {
        // The list outlives the test, so the fast is removed before a later test can meet it.
        histories().clear();
    }

    /**
     * The tests edit the returned list itself, so the page sees only what these tests put there.
     */
    private static List<FastingHistory> histories() {
        return AppStartupManager.Companion.getInstance(RuntimeEnvironment.getApplication()).getHistories();
    }

    /**
     * The time is handed to the picker's listener as if the user had chosen it. The looper is then
     * idled so the page has either set the time or shown its confirm dialog before the caller
     * checks.
     */
    private static DateTimePickerDialog pick(CustomDetailActivity page, long time) {
        page.findViewById(R.id.view_start_fasting_edit_view).performClick();
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        picker.getListener().onTimeSelected(picker, time);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Returns null when the dialog was never shown, or once it has been dismissed and the looper
     * has run.
     */
    private static ConfirmDialogFragment confirmDialog(CustomDetailActivity page) {
        return (ConfirmDialogFragment) page.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
    }

    @Test
    public void aTimeInsideALoggedFastIsAskedAndTheConfirmSetsIt() {
        CustomDetailActivity page = Robolectric.buildActivity(CustomDetailActivity.class).setup().get();
        long picked = loggedEnd - HOUR;
        DateTimePickerDialog picker = pick(page, picked);

        ConfirmDialogFragment dialog = confirmDialog(page);
        assertNotNull(dialog);
        // The length is taken before the confirm, so the test can check that the end moves with
        // the start. For example, an 8-hour record picked at 3 hours ago must then end 5 hours
        // from now.
        long duration = page.config.records.get(0).endTime - page.config.records.get(0).startTime;

        dialog.requireView().findViewById(R.id._confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(confirmDialog(page));
        // One answer closes both dialogs: the confirm and the picker behind it.
        assertFalse(picker.isShowing());
        assertEquals(picked, page.config.records.get(0).startTime);
        assertEquals(picked + duration, page.config.records.get(0).endTime);
        assertEquals(page.tvStartTime.getText().toString(),
                common.CommonUtils.formatTime(page, picked).toString());
    }

    @Test
    public void theOtherAnswerKeepsTheStartTime() {
        CustomDetailActivity page = Robolectric.buildActivity(CustomDetailActivity.class).setup().get();
        // The start time before any pick, which the other answer must leave unchanged.
        long before = page.config.records.get(0).startTime;
        DateTimePickerDialog picker = pick(page, loggedEnd - HOUR);

        confirmDialog(page).requireView().findViewById(R.id._retake).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(confirmDialog(page));
        assertFalse(picker.isShowing());
        assertEquals(before, page.config.records.get(0).startTime);
    }

    @Test
    public void aTimeOutsideTheLoggedFastsIsSetWithoutAsking() {
        CustomDetailActivity page = Robolectric.buildActivity(CustomDetailActivity.class).setup().get();
        // One hour after the logged fast ended lies outside it, so no confirm dialog is made and
        // the time is set at once.
        pick(page, loggedEnd + HOUR);
        assertNull(confirmDialog(page));
        assertEquals(loggedEnd + HOUR, page.config.records.get(0).startTime);
    }
}
