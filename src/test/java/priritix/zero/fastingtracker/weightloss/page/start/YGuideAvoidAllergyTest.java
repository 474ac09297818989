/*
 * Checks that the avoid-allergy page, started through its companion start method from a plain host
 * activity, shows its animation view when the stored allergy set holds one allergen; an after-step
 * empties that set again.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import java.util.Arrays;
import java.util.LinkedHashSet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/** The avoid-allergy guide page in the normal flow: its animation shows for the user's own allergies. */
@RunWith(RobolectricTestRunner.class)
public class YGuideAvoidAllergyTest {
    /**
     * Empties the stored allergy set after the test, so the DAIRY entry set below does not reach
     * later tests that use the same repository.
     */
    @After
    public void forgetAllergies() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository.Companion.getInstance(app).setAllergySet(app, new LinkedHashSet<>());
    }

    @Test
    public void animationShowsForTheUsersAllergy() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository store = UserDataRepository.Companion.getInstance(app);
        // The goal setting's allergen list is cleared first, so the test starts with no allergens
        // there besides the DAIRY one it stores next.
        store.getFoodAiGoalSetting2().getAllergens().clear();
        store.setAllergySet(app, new LinkedHashSet<>(Arrays.asList(AllergenType.DAIRY)));
        // The companion start method needs an activity to start from; the page is then built from
        // the intent that host started, as the normal flow would open it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        YGuideFoodAiAvoidAllergyActivity.Companion.start(1, from, true);
        YGuideFoodAiAvoidAllergyActivity page = Robolectric.buildActivity(YGuideFoodAiAvoidAllergyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertEquals(View.VISIBLE, page.findViewById(R.id.lottie_view).getVisibility());
    }
}
