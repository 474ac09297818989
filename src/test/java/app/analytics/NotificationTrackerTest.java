package app.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tracker records that notifications were enabled on the first report that says so, and not on a disabled one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTrackerTest {
    @Test
    public void theFirstEnabledReportIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationTracker tracker = new NotificationTracker(app);
        tracker.updateEnabled(false);
        assertFalse(tracker.getSettingsJson().optBoolean(NotificationTracker.KEY_ENABLED, false));
        tracker.updateEnabled(true);
        assertTrue(tracker.getSettingsJson().optBoolean(NotificationTracker.KEY_ENABLED, false));
    }
}
