package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.StartTimePickerDialog;
import app.model.FastingPeriod;
import app.repository.FastingManager;
import app.ui2.PreferenceStore2;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The simple fasting page's start-time step (FastingProcessingFragment2.showEditStartTimeDialog, which the Fasting
 * tab's action code 2 calls): it opens the wheel picker (StartTimePickerDialog, the dialog that the first-commit
 * show step DialogShowAction takes); a picked time moves the fast's start (then stops at the hidden table SQL), and the closed picker is cleared and
 * hands on to the end action. The page is hosted alone: inside MainActivity it is never resumed, since the main
 * screen's resume stops at the hidden table SQL, and the step ends at once there.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleFastingStartTimeTest {

    @Test
    public void startTimeStepOpensTheWheelPickerAndMovesTheStart() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager.instance = null;
        FastingManager manager = FastingManager.Companion.getInstance(host);
        manager.getPlan().getPeriodModelList().add(new FastingPeriod());
        FastingProcessingFragment2 page = new FastingProcessingFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        boolean[] ended = {false};

        page.showEditStartTimeDialog(false, () -> { ended[0] = true; return Unit.INSTANCE; });
        StartTimePickerDialog picker = page.getPendingDialog();
        assertTrue(picker.isShowing());
        assertFalse(ended[0]);

        long picked = System.currentTimeMillis() - 3 * 60 * 60 * 1000L;
        // the moved start is kept, then the fast's state is read again from the main Room database, whose table
        // SQL is hidden: the answer stops there, before it closes the picker
        assertThrows(RuntimeException.class, () -> picker.listener.onTimeSelected(picker, picked));
        assertEquals(picked, manager.getPlan().getPlanStartTimestamp());
        assertEquals(picked, manager.getPlan().getPeriodModelList().get(0).getStartTimestamp());
        picker.dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(page.getPendingDialog());
        assertTrue(ended[0]);
    }

    @After
    public void clear() {
        PreferenceStore2.Companion.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        FastingManager.instance = null;
    }
}
