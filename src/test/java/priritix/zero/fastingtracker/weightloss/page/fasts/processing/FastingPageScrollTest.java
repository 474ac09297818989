package priritix.zero.fastingtracker.weightloss.page.fasts.processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import app.listeners.ScrollFlashListener;
import app.repository.FastingManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The simple fasting page's scroll listener (the first commit's ScrollFlashListener, which the page hands its scroll
 * view): scrolled past the page's bottom inset, the message row and the timing note show; above it the row is hidden.
 * The page is hosted alone, as in SimpleFastingStartTimeTest.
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
}
