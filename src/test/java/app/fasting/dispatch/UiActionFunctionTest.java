package app.fasting.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy;

/** The goal page's confirm (kind 6): an empty calorie field shows the range error and keeps the page open; the page's save button runs it. */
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

    @Test
    public void theSaveButtonRunsTheConfirm() {
        GalneVelAdjustGoalActvitiy page = Robolectric.buildActivity(GalneVelAdjustGoalActvitiy.class).setup().get();
        page.getCaloriesInput().setText("1800"); // the input's watcher, with its hidden separator, keeps "18"
        page.getProteinInput().setText("30");
        page.getCarbsInput().setText("40");
        page.getFatInput().setText("30");
        page.findViewById(R.id.save_btn).performClick();
        assertEquals(View.VISIBLE, page.getTv_error().getVisibility());
        assertFalse(page.isFinishing());
    }
}
