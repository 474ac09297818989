package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import app.listeners.ScrollFlashListener;
import app.repository.FastingManager;
import app.type.FastingPhase;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The simple fasting page's scroll listener (the first commit's ScrollFlashListener, which the page hands its scroll
 * view): scrolled past the page's bottom inset, the message row and the timing note show; above it the row is hidden.
 * Past a day of fasting its stage section appears and is scrolled back to its start (the first commit's
 * MultiTaskRunnable kind 0, which the page posts to it). The page is hosted alone, as in SimpleFastingStartTimeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingPageScrollTest {

    @Test
    public void scrollPastTheBottomInsetShowsTheMessageRow() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager.instance = null;
        FastingProcessingFragment2 page = new FastingProcessingFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        NestedScrollView scroll = page.getScrollContainer();
        Field field = NestedScrollView.class.getDeclaredField("mOnScrollChangeListener");
        field.setAccessible(true);
        NestedScrollView.OnScrollChangeListener listener = (NestedScrollView.OnScrollChangeListener) field.get(scroll);
        assertTrue(listener instanceof ScrollFlashListener);
        View messageRow = page.requireView().findViewById(R.id.message_container);
        int inset = (int) page.getBottomInset();
        assertTrue(inset > 0);

        listener.onScrollChange(scroll, 0, inset - 1, 0, 0);
        assertEquals(View.INVISIBLE, messageRow.getVisibility());

        listener.onScrollChange(scroll, 0, inset, 0, inset - 1);
        assertEquals(View.VISIBLE, messageRow.getVisibility());
        assertEquals(View.VISIBLE, page.getNoteText().getVisibility());
        FastingManager.instance = null;
    }

    @Test
    public void theStageSectionScrollsBackToItsStartAsItAppears() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingManager.instance = null;
        FastingManager manager = FastingManager.Companion.getInstance(host);
        FastingProcessingFragment2 page = new FastingProcessingFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        manager.setPhase(FastingPhase.FASTING);
        manager.setFastedMillis(2 * 86400000L);
        View stages = page.getProgressContainer();
        stages.setVisibility(View.GONE);
        stages.scrollTo(40, 0);

        page.refreshUi(false);
        assertEquals(View.VISIBLE, stages.getVisibility());
        assertEquals(40, stages.getScrollX());
        ShadowLooper.idleMainLooper();
        assertEquals(0, stages.getScrollX());
        FastingManager.instance = null;
    }
}
