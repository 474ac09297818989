package priritix.zero.fastingtracker.weightloss.page.plan.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;

/**
 * The explore top-5 page (no first-commit code opens it) opens and fills its cards; a quick fast's card opens that
 * plan's quick start page and the 5:2 card the weekly plan's details, each of which runs the app's signature check
 * first and halts there (the test turns the halt into an exception).
 */
@RunWith(RobolectricTestRunner.class)
public class ExplorePlanTop5ActivityTest {
    /** Opens the page, checks its filled title card and waits until its cards let a click through. */
    private static ExplorePlanTop5Activity open() {
        ExplorePlanTop5Activity page = Robolectric.buildActivity(ExplorePlanTop5Activity.class).setup().get();
        assertFalse(page.isFinishing());
        assertEquals(page.getString(R.string.explore_plan_top5_0ad8),
                ((TextView) page.findViewById(R.id.explore_plan_top5_0e99)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the cards let one click through per half second
        return page;
    }

    @Test
    public void aQuickFastCardOpensItsPlanWhichHaltsAtTheSignatureCheck() {
        ExplorePlanTop5Activity page = open();
        assertTrue(SignatureHalt.haltsDuring(() -> page.findViewById(R.id.explore_plan_top5_015b).performClick())); // 18:6
    }

    @Test
    public void theFiveTwoCardOpensTheWeeklyPlanWhichHaltsAtTheSignatureCheck() {
        ExplorePlanTop5Activity page = open();
        assertTrue(SignatureHalt.haltsDuring(() -> page.findViewById(R.id.explore_plan_top5_013d).performClick())); // 5:2
    }
}
