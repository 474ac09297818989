package priritix.zero.fastingtracker.weightloss.page.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * Joining a challenge from its start page (opened as the daily card opens it): the start button stores a
 * running challenge from today and opens its progress page with it; that page stops where it cuts its
 * progress text at hidden markers (README).
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJoinTest {
    @Test
    public void theStartButtonJoinsTheChallengeAndOpensItsProgressPage() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChallengeStartActivity.Companion.start(from, 3, ChallengeStartActivity.ChallengeOrigin.DAILY_CARD);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChallengeStartActivity start = Robolectric.buildActivity(ChallengeStartActivity.class, intent).setup().get();
        TextView title = start.findViewById(R.id.tv_title);
        for (int i = 0; i < 500 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(title.getText().length() > 0);

        start.findViewById(R.id.tv_start).performClick();

        // stored as the running challenge from today; the model's other JSON keys (its id among them) are hidden
        // strings, which the stand-in decoder makes one empty key, so the model is not read back whole
        org.json.JSONObject stored = new org.json.JSONObject(
                app.ui2.PreferenceStore2.getInstance(start).getString("challenge_current", ""));
        assertEquals(app.ui2.DateHelpers.DateHelper.toDateCode(System.currentTimeMillis()), stored.getLong("jn_date"));
        assertEquals(0, stored.getInt("jn_del"));
        assertTrue(start.isFinishing());
        Intent progress = shadowOf(start).getNextStartedActivity();
        assertEquals(ChallengeProcessActivity.class.getName(), progress.getComponent().getClassName());
        try {
            Robolectric.buildActivity(ChallengeProcessActivity.class, progress).setup();
            fail("the progress page cut its text at hidden markers");
        } catch (StringIndexOutOfBoundsException expected) {
            // the markers are hidden strings: the page stops there
        }
    }
}
