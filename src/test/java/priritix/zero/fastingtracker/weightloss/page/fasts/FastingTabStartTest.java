package priritix.zero.fastingtracker.weightloss.page.fasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import app.listeners.FastingPageFragment;
import app.repository.FastingManager;
import app.ui2.PreferenceStore2;
import fastingtab.FastingFragment;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsActivity;
import types.FastingState;
import types.MainTab;

/**
 * The Fasting tab with no fast running: the tab (fastingtab.FastingFragment) shows the fasting page
 * (app/listeners/FastingPageFragment) with its plan view; the page has no start control of its own (the
 * first commit's start action for it, MainActionListener kind 3, is handed to no view), and its edit icon
 * opens the weekly plan editor at the day shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingTabStartTest {
    /** An earlier test may have left a fast running in the store. */
    @Before
    public void noFastRunning() {
        FastingManager.instance = null;
        FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).setState(FastingState.NONE);
    }

    /** The main screen writes under hidden (empty) preference keys; the next test class starts with a new user's store. */
    @After
    public void clearPreferenceStore() {
        PreferenceStore2.Companion.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        FastingManager.instance = null;
    }

    private static FastingPageFragment find(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof FastingPageFragment) return (FastingPageFragment) fragment;
            FastingPageFragment inner = find(fragment.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The main screen's Fasting tab builds the page: the eating-state title and status, no fasting icon, the plan view. */
    @Test
    public void fastingTabShowsThePlanPageWithNoFast() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.Companion.start(from, false, false, false, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity())
                .create().start().postCreate(null).visible().get();
        main.switchTab(MainTab.FASTING, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FastingPageFragment page = find(main.getSupportFragmentManager().getFragments());
        assertNotNull(page);
        assertEquals(main.getString(R.string.fasting_page_fragment_0b0d), page.titleView.getText().toString());
        assertEquals(main.getString(R.string.fasting_page_fragment_03ad), page.statusTitleView.getText().toString());
        assertEquals(View.GONE, page.getStartIconView().getVisibility());
        assertTrue(page.planView.isShown());
        assertNotNull(page.planView.findViewById(R.id.pf7_plans_link));
    }

    /**
     * Shown (the main screen itself stops on resume at the Room database's hidden table SQL, so the tab is resumed in a
     * plain host), the page binds the current plan, which no fast has scheduled, and its edit icon opens the weekly editor.
     */
    @Test
    public void shownPageBindsThePlanAndItsEditIconOpensTheWeeklyEditor() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FastingFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FastingPageFragment page = find(host.getSupportFragmentManager().getFragments());
        assertTrue(page.isPageVisible());
        assertEquals(host.getString(R.string.pf7_text_0762), page.editPeriodView.getText().toString());
        assertEquals(host.getString(R.string.fpf_text_0027), page.mealTimeView.getText().toString());
        page.editPeriodIcon.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WeekEditDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
