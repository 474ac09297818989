/*
 * Checks that the Me tab leads to a challenge list showing the right challenges with the right
 * title text. It hosts the MineFragment built by MineTabFactory in a bare FragmentActivity and
 * clicks the challenge control on a freshly created profile-card holder. It then builds
 * ChallengeListActivity from the intent that click recorded, and checks the adapter's challenges
 * by id and in order. Finally it lays the list out by hand so rows exist, and waits for the second
 * row's title to be filled.
 */
package priritix.zero.fastingtracker.weightloss.page.challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.types.ChallengeType;
import bean.Challenge;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/**
 * The challenge list, opened from the Me tab's profile card (its challenge row), lists the built-in challenges of
 * ChallengeConfigProvider (the summer event is dated and over, so it is not listed) under their titles.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeListActivityTest {
    @Test
    public void theListShowsTheBuiltInChallenges() throws Exception {
        // The activity is only created and started, and commitNow adds the fragment at once, so
        // its RecyclerView and adapter exist on the next line.
        androidx.fragment.app.FragmentActivity from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).create().start().get();
        priritix.zero.fastingtracker.weightloss.page.mine.MineFragment me =
                (priritix.zero.fastingtracker.weightloss.page.mine.MineFragment) new app.helpers.MineTabFactory(1).invoke();
        from.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        RecyclerView cards = me.getRecyclerView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // past the controls' double-tap guard
        // View type 3 is asked for directly rather than found on screen, so the holder is newly
        // inflated; its click still starts the list through the hosting activity.
        cards.getAdapter().onCreateViewHolder(cards, 3).itemView.findViewById(R.id.tv_profile_challenges).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        ChallengeListActivity list = Robolectric.buildActivity(ChallengeListActivity.class, intent).setup().get();

        List<Integer> ids = new ArrayList<>();
        // getStyles gives the adapter's challenges in list order, and the assertion expects
        // exactly nine ids in that order.
        for (Challenge challenge : list.adapter.getStyles()) {
            ids.add(challenge.id);
        }
        assertEquals(Arrays.asList(ChallengeType.DEFAULT.getId(), ChallengeType.WEIGHT_7.getId(),
                ChallengeType.CHALLENGE_168_7.getId(), ChallengeType.CHALLENGE_16_28.getId(),
                ChallengeType.CHALLENGE_204_8.getId(), ChallengeType.DAY_28_300.getId(),
                ChallengeType.DAY_28_240.getId(), ChallengeType.CHALLENGE_14_100.getId(),
                ChallengeType.FOOD_7.getId()), ids);

        // Without an exact measure and layout the RecyclerView creates no child rows, and
        // getChildAt would return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.challenge_rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Child 1 is the second row, which matches WEIGHT_7, the second expected id, hence the
        // weight_7 title string.
        TextView title = rows.getChildAt(1).findViewById(R.id.tv_title);
        // The title is filled asynchronously, so this polls up to 500 times with 10 ms sleeps,
        // about five seconds at most, and stops as soon as text appears.
        for (int i = 0; i < 500 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(list.getString(R.string.challenge_title_weight_7_1), title.getText().toString());
    }
}
