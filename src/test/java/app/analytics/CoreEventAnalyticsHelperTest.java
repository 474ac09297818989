package app.analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model.ExploreType;
import app.repository.AppPreferences2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new user's first fast is reported once: the mark that it was is kept for the app's next start. */
@RunWith(RobolectricTestRunner.class)
public class CoreEventAnalyticsHelperTest {
    @Test
    public void theFirstFastingStartIsStillMarkedAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences2.InstanceProvider.getInstance(app).setFirstOpenAppVersionCode(200L);
        new CoreEventAnalyticsHelper(app).logFirstFastingStart(false, false, ExploreType.HOME);
        assertTrue(new CoreEventAnalyticsHelper(app).getEventJson().has("firstfasting_start_"));
    }
}
