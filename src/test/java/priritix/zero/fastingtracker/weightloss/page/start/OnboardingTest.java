package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The onboarding questionnaire as the splash starts it for a new user (behind its integrity check):
 * the intro's start button leads to the first question, the goal page.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void introStartOpensTheGoalQuestion() {
        Application app = RuntimeEnvironment.getApplication();
        GuideIntroActivity intro = Robolectric.buildActivity(GuideIntroActivity.class, new Intent(app, GuideIntroActivity.class)).setup().get();
        intro.findViewById(R.id.tv_bt_start).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(XGuideGoalActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
