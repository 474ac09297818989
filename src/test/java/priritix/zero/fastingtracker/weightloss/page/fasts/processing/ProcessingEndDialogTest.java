package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import types.FastingState;
import app.repository.FastingManager;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Fasting tab's end-fast question on the daily page (ProcessingFragment.handleActionCode(1) calls
 * ProcessingFragment6.showDialog with the tab's refresh): closing it runs the first commit's
 * ProcessingDismissListener, which clears the page's dialog and hands on to the caller. The page is hosted alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessingEndDialogTest {

    @Test
    public void closedEndDialogIsClearedAndHandsOn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager.instance = null;
        ProcessingFragment6 page = new ProcessingFragment6();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FastingManager.Companion.getInstance(host).setState(FastingState.ACTIVE);
        boolean[] handedOn = {false};

        page.showDialog(() -> { handedOn[0] = true; return Unit.INSTANCE; });
        Dialog dialog = page.sheetDialog;
        assertTrue(dialog.isShowing());
        assertFalse(handedOn[0]);

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(page.sheetDialog);
        assertTrue(handedOn[0]);
    }

    @After
    public void clear() {
        FastingManager.instance = null;
    }
}
