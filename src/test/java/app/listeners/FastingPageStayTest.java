package app.listeners;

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
 * The Fasting tab's page (FastingPageFragment) times the user's stay: shown, it posts its visible task
 * (DeferredCallbackRunnable kind 0), which starts the stay; when the fast starts or ends it posts its switch
 * task (DeferredActionRunnable kind 0), which, while the page is shown, closes the stay of the state before
 * and starts the stay of the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingPageStayTest {
    private FastingPageFragment page;

    @Before
    public void showPage() {
        FastingManager.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page = new FastingPageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShownPageStartsAStay() {
        assertTrue(page.getStayStartTime() > 0L);
    }

    private void switchState() {
        page.setLastFastingState(!FastingManager.Companion.getInstance(page.requireContext()).isFasting());
        page.setStayStartTime(1L);
        page.refreshFastingState(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSwitchOnTheShownPageStartsANewStay() {
        long before = System.currentTimeMillis();
        switchState();
        assertTrue(page.getStayStartTime() >= before);
    }

    @Test
    public void aSwitchOnAHiddenPageLeavesTheStay() {
        page.getParentFragmentManager().beginTransaction().hide(page).commitNow();
        switchState();
        assertEquals(1L, page.getStayStartTime());
    }
}
