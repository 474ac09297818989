package guide;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.FastingNewFeedBackHolder;
import app.repository.FastingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;

/** The fasting tab's start guide (FastingNewFeedBackHolder): on a revisit it skips step 2, forward to step 3. */
@RunWith(RobolectricTestRunner.class)
public class StartFastingGuideHelperTest {
    @Test
    public void aRevisitGoesForwardPastStepTwoToStepThree() {
        StartFastingGuideHelper.guideState = 0;
        FastingManager.instance = null;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FastingNewFeedBackHolder page = new FastingNewFeedBackHolder();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        StartFastingGuideHelper helper = page.getGuideHelper();
        helper.setRevisit(true);
        helper.changeStep(2, true, true);
        // step 3 shows the back button at once (step 1 hides it); its animation's asset name is hidden, so no idling
        assertEquals(View.VISIBLE, helper.getRootView().findViewById(R.id.start_fasting_guide_back_group).getVisibility());
    }
}
