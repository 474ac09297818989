package priritix.zero.fastingtracker.weightloss.page.streak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideStreakGoalConfirmedActivity;

/** The streak page, started as the main page starts it: its week row is bound and its button goes on. */
@RunWith(RobolectricTestRunner.class)
public class StreakGetActivityTest {
    @Test
    public void weekRowShowsDaysAndButtonOpensGoalConfirmed() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StreakGetActivity.Companion.start2(from, false, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        StreakGetActivity streak = Robolectric.buildActivity(StreakGetActivity.class, intent).setup().get();

        assertTrue(((TextView) streak.findViewById(R.id.tv_sunday)).getText().length() > 0);
        streak.getBottomButton().performClick();
        assertEquals(YGuideStreakGoalConfirmedActivity.class.getName(), shadowOf(streak).getNextStartedActivity().getComponent().getClassName());
        assertTrue(streak.isFinishing());
    }

    /** The page's spacers share its height by the weights that it gives them (the first one 62 on the plain page). */
    @Test
    public void spacersGetTheirWeights() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StreakGetActivity.Companion.start2(from, false, false);
        StreakGetActivity streak = Robolectric.buildActivity(StreakGetActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals(62f, ((ConstraintLayout.LayoutParams) streak.getSpaceOne().getLayoutParams()).verticalWeight, 0f);
    }
}
