package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.HorizontalProgressView;

/**
 * The onboarding questionnaire as the splash starts it for a new user (behind its integrity check):
 * the intro's start button leads to the first question, the goal page, which stops while its top view inflates
 * (its progress bar parses its two colours from hidden strings).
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

        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(XGuideGoalActivity.class, next).setup());
        while (stop.getCause() != null) stop = stop.getCause();
        List<String> frames = Arrays.stream(stop.getStackTrace()).map(f -> f.getClassName() + "." + f.getMethodName()).collect(Collectors.toList());
        assertEquals(HorizontalProgressView.class.getName() + ".<init>", frames.get(frames.indexOf("android.graphics.Color.parseColor") + 1));
    }

    /** The intro of the other version shows its pages' texts, written there with string ids of that version. */
    @Test
    public void otherVersionIntroShowsItsTexts() {
        Application app = RuntimeEnvironment.getApplication();
        YGuideIntroActivity intro = Robolectric.buildActivity(YGuideIntroActivity.class, new Intent(app, YGuideIntroActivity.class)).setup().get();
        View first = intro.getViewPager().getChildAt(0);
        assertEquals(app.getString(R.string.y_guide_intro_0469), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.y_guide_intro_01b7), ((TextView) first.findViewById(R.id.tv_hint)).getText().toString());
    }

    /**
     * The intro's pages slide on every three seconds; a touch holds them for three seconds. The touch listener and
     * the slide task read System.currentTimeMillis, which is the test's looper clock in their instrumented packages.
     */
    @Test
    @Config(instrumentedPackages = {"guide.", "m1."})
    public void introPagesSlideOnUnlessTouched() {
        Application app = RuntimeEnvironment.getApplication();
        GuideIntroActivity intro = Robolectric.buildActivity(GuideIntroActivity.class, new Intent(app, GuideIntroActivity.class)).setup().get();
        ViewPager pager = intro.getViewPager();
        assertEquals(0, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertTrue(intro.touched);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
    }

    /** The auto-scroll (guide/PagerAutoScrollRunnable) turns at the last of the four pages and slides them back. */
    @Test
    @Config(instrumentedPackages = {"guide.", "m1."})
    public void introPagesTurnBackAfterTheLast() {
        Application app = RuntimeEnvironment.getApplication();
        GuideIntroActivity intro = Robolectric.buildActivity(GuideIntroActivity.class, new Intent(app, GuideIntroActivity.class)).setup().get();
        ViewPager pager = intro.getViewPager();
        for (int page : new int[] {1, 2, 3, 2, 1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
        }
    }
}
