package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import guide.GuideOptionAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/**
 * The food-scan guide's health question: the concerns ticked are kept for the user, the page goes on
 * to the eating-habit page, and when it opens again it shows them ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class YGuideHealthConcernsTest {
    @Test
    public void concernsAreKeptAndShownAgain() {
        Application app = RuntimeEnvironment.getApplication();
        YGuideFoodAiHealthConcernsActivity page = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        RecyclerView list = page.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        list.getChildAt(0).performClick(); // PCOS
        list.getChildAt(3).performClick(); // thyroid
        page.findViewById(R.id.yguide_bottom_button_text).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(YGuideStartEatingHabitActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals("[PCOS, THYROID]", new java.util.TreeSet<>(UserDataRepository.Companion.getInstance(app).getHealthConcerns()).toString());

        YGuideFoodAiHealthConcernsActivity again = Robolectric.buildActivity(YGuideFoodAiHealthConcernsActivity.class,
                new Intent(app, YGuideFoodAiHealthConcernsActivity.class)).setup().get();
        GuideOptionAdapter adapter = (GuideOptionAdapter) ((RecyclerView) again.findViewById(R.id.yguide_food_ai_health_concerns_activity_00e2)).getAdapter();
        assertEquals(2, adapter.getCheckedItems().size());
        assertTrue(adapter.getItems().get(0).getChecked() && adapter.getItems().get(3).getChecked());
    }
}
