/*
 * Drives the article reader's gesture intro, started with an "articles" extra holding two items.
 * One test walks its three guide pages through their buttons and checks that the arrows fade in on
 * the main looper's clock. The other sends a single down event to the intro's pager.
 */
package com.zaldadex.insight.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.model.InsightItem;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** The article reader's gesture intro (no first-commit code starts it): its three guides in turn. */
@RunWith(RobolectricTestRunner.class)
public class DetailIntroActivityTest {
    @Test
    public void theIntroLeadsFromTheTapGuideToTheSlideAndLongPressGuidesAndCloses() {
        ArrayList<InsightItem> articles = new ArrayList<>();
        articles.add(new InsightItem());
        articles.add(new InsightItem());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailIntroActivity.class);
        intent.putExtra("articles", articles);
        // setup() creates, starts and resumes the activity, so page 1 and its arrow animation are
        // already in place.
        DetailIntroActivity intro = Robolectric.buildActivity(DetailIntroActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, intro.page1.getVisibility());
        // The tap arrow starts dimmed at 0.3 alpha and is read with a 0.001 tolerance, because
        // alpha is a float.
        assertEquals(0.3f, intro.rightClickArrow.getAlpha(), 0.001f);
        // Robolectric's main looper is paused, so idleFor moves its clock 800 ms forward and runs
        // the animation frames posted in that time. Without this, the alpha would stay at 0.3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(1f, intro.rightClickArrow.getAlpha(), 0.001f);

        // The next button swaps page 1 for page 2, and the slide arrow then fades in over the same
        // 800 ms.
        intro.findViewById(R.id.rl_next).performClick();
        assertEquals(View.GONE, intro.page1.getVisibility());
        assertEquals(View.VISIBLE, intro.page2.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(1f, intro.slideLeftArrow.getAlpha(), 0.001f);

        // The first got button brings up page 3, the long-press guide.
        intro.findViewById(R.id.rl_got).performClick();
        assertEquals(View.VISIBLE, intro.page3.getVisibility());
        // The second got button ends the activity, which shows as isFinishing.
        intro.findViewById(R.id.rl_got_2).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aFirstTouchOnThePagerDoesNotCrash() {
        ArrayList<InsightItem> articles = new ArrayList<>();
        articles.add(new InsightItem());
        articles.add(new InsightItem());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailIntroActivity.class);
        intent.putExtra("articles", articles);
        DetailIntroActivity intro = Robolectric.buildActivity(DetailIntroActivity.class, intent).setup().get();
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0: a plain first touch at (100,
        // 100).
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0);
        // The test passes if this call throws nothing.
        assertFalse(intro.viewPager.onInterceptTouchEvent(down)); // a down alone is not a drag yet
        // Returns the obtained event to the MotionEvent pool.
        down.recycle();
    }
}
