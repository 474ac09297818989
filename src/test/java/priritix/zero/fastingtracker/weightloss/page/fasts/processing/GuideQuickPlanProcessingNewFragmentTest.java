/*
 * Robolectric tests of the quick-plan processing fragment, each hosted in a bare
 * AppCompatActivity. The tests share state through the FastingManager instance and the static
 * QuickPlanGuide.lastStep, so every test sets what it needs and reset puts both back afterwards.
 * One test reads the goal text and steps through the guide overlay, one destroys an over-goal page
 * before its delayed question, and one checks the event-bus registration.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.model.FastingPlanModel;
import app.repository.FastingManager;
import guide.QuickPlanGuide;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import priritix.zero.fastingtracker.weightloss.R;
import types.FastingState;

/**
 * The guide's quick-plan page (the first commit's version; no first-commit code creates it, so the test hosts it):
 * it shows the running fast's share of its goal, and lays its three-step guide over the window, which skip closes
 * for good. While shown it hears the app's events; past its goal it asks, three seconds on, whether to end the fast,
 * unless the page is gone by then.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideQuickPlanProcessingNewFragmentTest {
    /**
     * One hour in milliseconds: 3600 × 1000.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Restores no fast, an empty plan, zero times and guide step 0, so a test that leaves an
     * active fast or a finished guide cannot change the next one.
     */
    @After
    public void reset() {
        FastingManager manager = FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.setState(FastingState.NONE);
        manager.setPlan(new FastingPlanModel());
        manager.setElapsedMillis(0L);
        manager.setPlannedMillis(0L);
        QuickPlanGuide.lastStep = 0;
    }

    /** The guide is inflated off the main thread, then added on it. */
    private static View awaitGuide(AppCompatActivity host) throws InterruptedException {
        // Polls up to 100 times with 50 ms between tries, about five seconds of real time. Each
        // round drains the main looper so that a posted add can run, then searches the decor view,
        // because the guide sits over the window and not inside the fragment's view. It returns
        // null on timeout, which assertNotNull then reports.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View next = host.getWindow().getDecorView().findViewById(R.id.tv_guide_next);
            if (next != null) return next;
            // A real sleep, since the background inflation runs on a real thread that idling the
            // paused looper does not advance.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void showsTheRunningFastAndItsGuide() throws InterruptedException {
        FastingManager manager = FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.setState(FastingState.ACTIVE);
        manager.setUserStartTime(System.currentTimeMillis() - 2 * HOUR);
        manager.setElapsedMillis(2 * HOUR);
        manager.setPlannedMillis(16 * HOUR);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GuideQuickPlanProcessingNewFragment page = new GuideQuickPlanProcessingNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        View view = page.requireView();
        assertEquals(host.getString(R.string.quick_start_fast_title), ((TextView) view.findViewById(R.id.gv_headline)).getText().toString());
        // 16 h planned minus 2 h elapsed leaves 12, which is passed as the string "12" to the
        // vigour_youve format.
        assertEquals(host.getString(R.string.vigour_youve, "12"), ((TextView) view.findViewById(R.id.guideview_div)).getText().toString());

        View next = awaitGuide(host);
        assertNotNull(next);
        // 300 ms of looper time lets the delayed work posted when the guide was added run before
        // the first step's visibility is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_intro_title).getVisibility());
        next.performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_time_title).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.tv_intro_title).getVisibility());

        host.findViewById(R.id.tv_guide_skip).performClick();
        // After skip the overlay is gone from the decor view, and lastStep 3 is the value that
        // marks the guide as done.
        assertNull(host.getWindow().getDecorView().findViewById(R.id.tv_guide_next));
        assertEquals(3, QuickPlanGuide.lastStep);
    }

    @Test
    public void leavingAnOverGoalFastAsksNothingAfterwards() {
        // Starting at lastStep 3, the value a skip leaves, keeps the guide overlay out of this
        // test.
        QuickPlanGuide.lastStep = 3;
        FastingManager manager = FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        manager.setState(FastingState.ACTIVE);
        manager.setUserStartTime(System.currentTimeMillis() - 17 * HOUR);
        // 17 h elapsed against 16 h planned puts the fast past its goal, which arms the end-fast
        // question.
        manager.setElapsedMillis(17 * HOUR);
        manager.setPlannedMillis(16 * HOUR);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GuideQuickPlanProcessingNewFragment()).commitNow();
        host.pause().stop().destroy(); // within the three seconds ahead of the end-fasting question
        // Four seconds of looper time outruns the three-second delay, so a null latest dialog
        // shows that the delayed question was dropped along with the page.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hearsTheAppsEventsWhileShown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GuideQuickPlanProcessingNewFragment page = new GuideQuickPlanProcessingNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Checked straight after commitNow, while the fragment is shown and its view exists.
        assertTrue(EventBus.getDefault().isRegistered(page));
    }
}
