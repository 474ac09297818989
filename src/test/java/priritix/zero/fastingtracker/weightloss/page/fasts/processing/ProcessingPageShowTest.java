package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import app.repository.FastingManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The fasting processing page posts its resume task (app.listeners.DelayedStopRunnable) when it resumes:
 * while the page is shown, the task reports the page and keeps the time it was shown, from which the
 * page's stay time is reckoned when it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessingPageShowTest {
    private AppCompatActivity host;

    @Before
    public void newHost() {
        FastingManager.instance = null;
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void aShownPageKeepsTheTimeItWasShown() {
        long before = System.currentTimeMillis();
        FastingProcessingFragment page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.getPendingStartTime() >= before);
    }

    @Test
    public void aHiddenPageKeepsNoTime() {
        FastingProcessingFragment page = new FastingProcessingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).hide(page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, page.getPendingStartTime());
    }
}
