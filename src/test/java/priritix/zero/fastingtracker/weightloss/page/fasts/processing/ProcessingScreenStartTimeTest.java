package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import java.time.Duration;
import androidx.appcompat.app.AppCompatActivity;
import app.dialog.StartTimePickerDialog;
import app.repository.FastingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The custom plan's processing page (ProcessingScreenFragment): its bottom panel opens the start-time picker
 * (app.ui.callbacks.SwitchedUiAction kind 2) once at a time; closing it (app.listeners.DismissListener, handed
 * ConstantProvider kind 0) lets the panel open it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessingScreenStartTimeTest {
    /** The panel takes one click in half a second: each click comes a second later. */
    private static void click(ProcessingScreenFragment page) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.getView().findViewById(R.id.ll_bottom_panel).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomPanelOpensTheStartPickerOnceUntilItCloses() {
        FastingManager.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProcessingScreenFragment page = new ProcessingScreenFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        click(page);
        StartTimePickerDialog picker = page.getFastStartDialog();
        assertTrue(picker.isShowing());
        click(page);
        assertSame(picker, page.getFastStartDialog());

        picker.dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getFastStartDialog());
        click(page);
        assertTrue(page.getFastStartDialog().isShowing());
    }
}
