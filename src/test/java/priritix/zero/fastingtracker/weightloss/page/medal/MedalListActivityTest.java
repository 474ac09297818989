package priritix.zero.fastingtracker.weightloss.page.medal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.repository.ChallengeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;

/** Medals: an earned medal counts in its group's progress on the medal list. */
@RunWith(RobolectricTestRunner.class)
public class MedalListActivityTest {
    @Test
    public void anEarnedMedalCountsInItsGroupsProgress() {
        ChallengeManager.Companion.getInstance(RuntimeEnvironment.getApplication()).addEarnedMedal(58);
        MedalListActivity screen = Robolectric.buildActivity(MedalListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView firstGroup = (TextView) list.getChildAt(0);
        TextView secondGroup = (TextView) list.getChildAt(4);
        assertEquals(true, firstGroup.getText().toString().endsWith("1/3"));
        assertEquals(true, secondGroup.getText().toString().endsWith("0/4"));
    }
}
