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

    /** A challenge joined today that ends in 20 days has only begun: its result is below 100% (not finished). */
    @Test
    public void aChallengeFromTodayToTwentyDaysOnIsNotYetDone() {
        long now = System.currentTimeMillis();
        long today = app.ui2.DateHelpers.DateHelper.toDateCode(now);
        long end = app.ui2.DateHelpers.DateHelper.toDateCode(app.ui2.DateHelpers.DateHelper.addDays(20, now));
        app.model.ChallengeModel joined = new app.model.ChallengeModel(today, 3, now, today, end, 0, 0, 0, 0L, 0L, "", "");
        float[] progress = {-1f};
        app.repository.ChallengeManager.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .checkResult(joined, p -> { progress[0] = p; return kotlin.Unit.INSTANCE; });
        assertTrue("progress " + progress[0], progress[0] >= 0f && progress[0] < 100f);
    }
}
