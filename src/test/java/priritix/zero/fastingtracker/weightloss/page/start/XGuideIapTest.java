package priritix.zero.fastingtracker.weightloss.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import priritix.zero.fastingtracker.weightloss.R;
import app.repository.AppPrefs;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import data.GuideDataStore;
import model.GuideGoal;
import model.UnitSystem;
import store.WeightManager;

/**
 * The X guide's commitment page (no first-commit code opens it): it reads the weight and goal weight that the
 * guide's weight pages keep and the goals of its goal page, and its next button goes on to the activity question
 * (behind that page's signature check).
 */
@RunWith(RobolectricTestRunner.class)
public class XGuideIapTest {
    private static final Executor LOTTIE_EXECUTOR = LottieTask.EXECUTOR;

    @Before
    @After
    public void forgetStores() throws Exception {
        LottieTask.EXECUTOR = LOTTIE_EXECUTOR;
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication());
        for (Class<?> store : new Class<?>[]{WeightManager.class, GuideDataStore.class, data.WeightPlan.class, AppPrefs.class}) {
            Field instance = store.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * The page's animation is named by a hidden string: Lottie fails to load it and throws on the main thread
     * (the page stops there). The test holds Lottie's loading so that it sees what the page shows first.
     */
    @Test
    public void goalAboveTheWeightShowsNoLossAndGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        List<Runnable> heldLoads = new ArrayList<>();
        LottieTask.EXECUTOR = heldLoads::add;
        WeightManager.Companion.getInstance(app).saveWeight(app, 0L, 80f, UnitSystem.METRIC, () -> kotlin.Unit.INSTANCE);
        GuideDataStore.Companion.get(app).saveTargetWeight(app, 85f, UnitSystem.METRIC);
        AppPrefs.Companion.getInstance(app).saveGoals(app, Arrays.asList(GuideGoal.IMPROVE_HEALTH));

        XGuideIapActivity page = Robolectric.buildActivity(XGuideIapActivity.class, new Intent(app, XGuideIapActivity.class)).setup().get();
        // nothing to lose: no loss chart, no weekly and no people-like-you cards
        assertEquals(View.GONE, page.findViewById(R.id.change_weight_tv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.two_cardview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.three_cardview).getVisibility());
        // the goal line first, then the user's own goal (improve health), then the first of the others
        assertTrue(text(page, R.id.chart_des_one_tv).startsWith(page.getString(R.string.x_guide_iap_01f7)));
        assertTrue(text(page, R.id.chart_des_one_tv).contains("85"));
        assertEquals(page.getString(R.string.x_guide_iap_0321), text(page, R.id.chart_des_two_tv));
        assertEquals(page.getString(R.string.x_guide_iap_00b2), text(page, R.id.chart_des_three_tv));
        // no weight-loss goal picked
        assertEquals(page.getString(R.string.x_guide_iap_079e), text(page, R.id.get_des_three_tv));

        // next goes on to the activity question, whose launcher checks the app's signature first: it stays in force
        assertThrows(SecurityException.class, () -> page.findViewById(R.id.tv_bt_next).performClick());
        assertNull(shadowOf(page).getNextStartedActivity());

        assertEquals(1, heldLoads.size());
        IllegalStateException stop = assertThrows(IllegalStateException.class, heldLoads.get(0)::run);
        assertTrue(stop.getCause() instanceof java.io.FileNotFoundException);
    }

    /** A goal below the weight: the chart shows the loss, then the weekly card cuts its text between two hidden markers. */
    @Test
    public void goalBelowTheWeightChartsTheLossThenStopsAtTheHiddenMarkers() {
        Application app = RuntimeEnvironment.getApplication();
        LottieTask.EXECUTOR = command -> { };
        WeightManager.Companion.getInstance(app).saveWeight(app, 0L, 80f, UnitSystem.METRIC, () -> kotlin.Unit.INSTANCE);
        GuideDataStore.Companion.get(app).saveTargetWeight(app, 75f, UnitSystem.METRIC);

        ActivityController<XGuideIapActivity> controller =
                Robolectric.buildActivity(XGuideIapActivity.class, new Intent(app, XGuideIapActivity.class));
        assertThrows(StringIndexOutOfBoundsException.class, controller::setup);
        XGuideIapActivity page = controller.get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.change_weight_tv).getVisibility());
        assertEquals("-5 " + page.getString(R.string.kg), text(page, R.id.change_weight_tv));
        assertEquals("80 " + page.getString(R.string.kg), text(page, R.id.chart_current_weight_tv));
        assertEquals("75 " + page.getString(R.string.kg), text(page, R.id.chart_goal_weight_tv));
        assertEquals("80 " + page.getString(R.string.x_guide_weight_0376), text(page, R.id.current_weight_tv));
    }

    private static String text(XGuideIapActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
