/*
 * Drives the five-star rating prompt from four entry points under Robolectric: built directly
 * through ConfirmationDialog, on the main screen's starts, from the settings page's rate row, and
 * from the fasting tab's processing page. Each test clicks a star, then checks whether the dialog
 * closed, whether a store page was started, and the stored rateUsShowType, which becomes -1 once
 * any star is chosen. The tests share the application's preference store and the static
 * FastingManager, so an @After step wipes both after every test.
 */
package rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dialog.ConfirmationDialog;
import app.model.FastingHistory;
import app.repository.AppStartupManager;
import app.repository.FastingManager;
import app.repository.AppPreferences2;
import app.ui2.ActivityCallback;
import app.ui2.FloatCallback;
import app.ui2.MaskClickListener;
import app.ui2.PreferenceStore2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment;
import priritix.zero.fastingtracker.weightloss.page.mine.SettingActivity;
import types.FastingState;
import types.MainTab;

/** The rating prompt as the processing page opens it: each star choice does what RateClickListener says. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host page
     * and its own flag.
     */
    private final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One flag is shared by both callbacks, so the tests can read whether either of them marked
     * the app rated. It starts false.
     */
    private final Ref.BooleanRef isRated = new Ref.BooleanRef();

    /**
     * Builds the prompt itself and checks that it shows with the rate title, so each star test
     * starts from the same visible state.
     */
    private Dialog open() {
        Dialog dialog = ConfirmationDialog.INSTANCE.create(page,
                new ActivityCallback(isRated, page, () -> Unit.INSTANCE),
                new FloatCallback(isRated, page, new MaskClickListener(), () -> Unit.INSTANCE));
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.rate_us_tip), ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
        return dialog;
    }

    /**
     * Four stars take the close-only branch: the dialog goes away, no activity starts and isRated
     * stays false. Even so, rateUsShowType becomes -1, the same value the other star choices
     * leave.
     */
    @Test
    public void fewerStarsOnlyCloseThePrompt() {
        Dialog dialog = open();
        dialog.findViewById(R.id.rate_star4).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(isRated.element);
        assertEquals(-1, AppPreferences2.InstanceProvider.from(page).getRateUsShowType());
    }

    /** The main screen writes under hidden (empty) preference keys; the next test class starts with a new user's store and no fast. */
    @After
    public void clearPreferenceStore() {
        // commit writes synchronously, so the cleared store is in place before any later test
        // reads it.
        PreferenceStore2.Companion.getInstance(RuntimeEnvironment.getApplication()).getPrefs().edit().clear().commit();
        // Dropping the singleton makes the next getInstance build a new manager instead of keeping
        // the ACTIVE state that processingPage sets.
        FastingManager.instance = null;
    }

    /**
     * Depth-first search over each fragment and then its child fragments. It returns the first
     * ProcessingFragment met, or null when none is nested anywhere, so the page is found however
     * deep it sits.
     */
    private static ProcessingFragment find(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ProcessingFragment) return (ProcessingFragment) fragment;
            ProcessingFragment inner = find(fragment.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The fasting tab's processing page (a fast is running) inside the main screen, with {@code records} finished fasts. */
    private static ProcessingFragment processingPage(int records) {
        // The old manager is discarded first, so the ACTIVE state is set on a fresh instance built
        // from the application.
        FastingManager.instance = null;
        FastingManager.Companion.getInstance(RuntimeEnvironment.getApplication()).setState(FastingState.ACTIVE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the plain activity. MainActivity is then built from that
        // saved intent, so it sees exactly the extras that start put there.
        MainActivity.Companion.start(from, false, false, false, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity())
                .create().start().postCreate(null).visible().get();
        ShadowLooper.idleMainLooper();
        main.switchTab(MainTab.FASTING, false);
        ShadowLooper.idleMainLooper();
        ProcessingFragment page = find(main.getSupportFragmentManager().getFragments());
        // A show type of 1 keeps the prompt allowed. Each added FastingHistory counts as a
        // finished fast, so with the running one, records 1 makes the second fast and records 2
        // the third.
        AppPreferences2.InstanceProvider.from(main).setRateUsShowType(1); // not rated yet
        AppStartupManager.Companion.getInstance(main).getHistories().clear();
        for (int i = 0; i < records; i++) AppStartupManager.Companion.getInstance(main).getHistories().add(new FastingHistory());
        return page;
    }

    /**
     * The main screen asks on its third start (ui.RateHelper) with the same five-star prompt; the answer is kept where the
     * prompt keeps it (rateUsShowType -1), so the settings page hides its rate row and a later start asks no more.
     */
    @Test
    public void theMainScreenAsksOnItsThirdStartAndTheAnswerHidesTheSettingsRateRow() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pass builds a new MainActivity from a fresh start intent. The latest dialog counts
        // as the prompt only if it is showing and holds rate_title, and that must be true on start
        // 3 alone.
        for (int start = 1; start <= 3; start++) {
            MainActivity.Companion.start(from, false, false, false, true);
            Robolectric.buildActivity(MainActivity.class, shadowOf(from).getNextStartedActivity()).create().start().postCreate(null).visible();
            ShadowLooper.idleMainLooper();
            Dialog latest = ShadowDialog.getLatestDialog();
            boolean asked = latest != null && latest.isShowing() && latest.findViewById(R.id.rate_title) != null;
            assertEquals("start " + start, start == 3, asked);
        }
        // Before any answer, a newly built settings page still shows its rate row.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_rate_us).getVisibility());

        // Three stars are still an answer: the show type becomes -1, and the next settings page
        // built reads it and hides the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_star3).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(-1, AppPreferences2.InstanceProvider.from(from).getRateUsShowType());
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_rate_us).getVisibility());
    }

    /** The settings page's rate row opens the same prompt; five stars open the store page, and the row is gone on the next visit. */
    @Test
    public void theSettingsRateRowOpensThePromptAndFiveStarsOpenTheStore() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_star5).performClick();
        ShadowLooper.idleMainLooper();

        // Five stars start a market details intent for this package. The settings page is rebuilt
        // because only a new instance reads the updated show type.
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertEquals(View.GONE, Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_rate_us).getVisibility());
    }

    /** After the second, fifth and tenth fast the processing page asks for a rating; five stars open the store page. */
    @Test
    public void processingPageAsksAfterTheSecondFast() {
        ProcessingFragment page = processingPage(1);
        page.maybeShowDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FragmentActivity main = page.requireActivity();
        assertEquals(main.getString(R.string.rate_us_tip), ((TextView) dialog.findViewById(R.id.rate_title)).getText().toString());
        dialog.findViewById(R.id.rate_star5).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        // The intent is aimed at the Play Store app by its package name, not left to any handler
        // of market links.
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(-1, AppPreferences2.InstanceProvider.from(main).getRateUsShowType());
    }

    @Test
    public void processingPageDoesNotAskAfterTheThirdFast() {
        ProcessingFragment page = processingPage(2);
        page.maybeShowDialog();
        ShadowLooper.idleMainLooper();
        // Other dialogs may show on this page. Only one carrying the rate title would break the
        // test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.rate_title));
    }
}
