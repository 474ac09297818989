package app.fasting.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy;

/** The goal page's confirm (kind 6) with the calorie field left empty shows the range error and keeps the page open. */
@RunWith(RobolectricTestRunner.class)
public class UiActionFunctionTest {
    @Test
    public void anEmptyCalorieFieldShowsTheRangeError() {
        GalneVelAdjustGoalActvitiy page = Robolectric.buildActivity(GalneVelAdjustGoalActvitiy.class).setup().get();
        page.getCaloriesInput().setText("");
        new UiActionFunction(page, 6).invoke(null);
        assertEquals(View.VISIBLE, page.getTv_error().getVisibility());
        assertFalse(page.isFinishing());
    }
}
