package priritix.zero.fastingtracker.weightloss.page.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.model.ChallengeModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The challenge result page, started as ChallengeResultActivity.Launcher.start starts it. The launcher puts
 * the challenge and the from-share flag under two hidden extra keys, which the stand-in decoder makes one
 * key, so the page reads the flag where it looks for its challenge and stops there (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeResultActivityTest {
    @Test
    public void stopsWhereItReadsItsChallengeUnderAHiddenKey() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeModel challenge = new ChallengeModel(20261217L, 3, 0L, 1L, 2L, 0, 0, 0, 0L, 0L, "", "");
        ChallengeResultActivity.Launcher.start(from, challenge, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChallengeResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        try {
            Robolectric.buildActivity(ChallengeResultActivity.class, intent).setup();
            fail("the page read a challenge under a hidden key");
        } catch (ClassCastException e) {
            assertTrue(e.getMessage().contains(ChallengeModel.class.getName()));
        }
    }
}
