package priritix.zero.fastingtracker.weightloss.views.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import app.repository.MedalManager;
import countdown.CountdownState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The fasting countdown ring's plan medals: the view asks the medal store, whose first-commit ListDispatcher hands
 * the medals of plans no longer than the fast back to the view, those whose hours have passed marked completed.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownMedalsTest {
    private static final long HOUR = 3_600_000L;

    @Test
    public void aFastOfSixteenHoursShowsThePlansUpToItAndMarksThoseItHasPassed() {
        Context context = RuntimeEnvironment.getApplication();
        FastingCountdownNewView view = new FastingCountdownNewView(context, null);
        CountdownState state = new CountdownState();
        state.setDurationMillis(16 * HOUR);
        state.setElapsedMillis(14 * HOUR + 1);

        view.updateProgress(state, false);

        assertEquals(4, view.getMedals().size()); // 12:12, 14:10, 15:9, 16:8
        for (MedalManager.CountdownItem item : view.getMedals()) {
            String key = item.getPlan().getKey();
            boolean passed = key.equals("plan_12_12") || key.equals("plan_14_10");
            assertEquals(key, passed, item.getCompleted());
            assertTrue(key, item.getSpeedFactor() <= 1f);
        }
    }

    /** A state in dark mode draws the ring on the dark gradient. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDarkStateDrawsTheDarkBackground() {
        Context context = RuntimeEnvironment.getApplication();
        FastingCountdownNewView view = new FastingCountdownNewView(context, null);
        CountdownState state = new CountdownState();
        state.setDarkMode(true);

        view.updateProgress(state, false);

        assertTrue(view.getBackgroundBitmap().sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_gradiant)));
    }
}
