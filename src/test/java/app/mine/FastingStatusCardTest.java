/*
 * Each test builds the Me tab's MineFragment through MineTabFactory(1) on a started
 * FragmentActivity. It then creates the holder for the type at position 1 straight from the
 * adapter, without binding it. Fasts are added to the history list held by the AppStartupManager
 * singleton, and bind(LIGHT) reads that list. The card therefore shows whatever the list holds at
 * bind time, so each test fills the list first and binds after. The list is cleared around every
 * test because the singleton outlives each test.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.challenge.FastingPlanHelper;
import app.helpers.MineTabFactory;
import app.model.FastingHistory;
import app.model.FastingPlanModel;
import app.repository.AppStartupManager;
import app.ui2.DateFormats;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.mine.MineFragment;

/**
 * The Me tab's fasting card (the first commit's FastingStatusHolder, the page's second card): the total fasting time
 * of the stored fasts and the fast that ended last; its tap opens that fast's result page, which halts at the
 * signature check. The fasts are put where the repository's load (hidden table SQL) puts them.
 */
@RunWith(RobolectricTestRunner.class)
public class FastingStatusCardTest {
    private static final long HOUR = 3_600_000L;
    private FragmentActivity host;

    @Before
    @After
    public void forgetFasts() {
        AppStartupManager.getInstance(RuntimeEnvironment.getApplication()).getHistories().clear();
    }

    private FastingStatusHolder showCard() {
        host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        MineFragment page = (MineFragment) new MineTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getRecyclerView();
        RecyclerView.Adapter<MineFragment.MineViewHolder> adapter = list.getAdapter();
        // createViewHolder, unlike bindViewHolder, leaves the card unbound, so the test controls
        // when bind reads the histories.
        return (FastingStatusHolder) adapter.createViewHolder(list, adapter.getItemViewType(1));
    }

    /**
     * Builds a stored fast whose end is start plus the given hours and whose total time equals
     * that length. For example, 16 hours gives a total of 57,600,000 ms.
     */
    private static FastingHistory fast(long id, long start, long hours, FastingPlanType plan) {
        FastingPlanModel model = new FastingPlanModel();
        model.setPlanType(plan);
        model.setPlanStartTimestamp(start);
        FastingHistory history = new FastingHistory();
        history.setIdentity(id);
        history.setUserStartTimestamp(start);
        history.setUserEndTimestamp(start + hours * HOUR);
        history.setTotalFastingTimestamp(hours * HOUR);
        history.setFastingPlanModel(model);
        return history;
    }

    @Test
    public void showsTheTotalAndTheLastFastAndOpensItsResult() {
        FastingStatusHolder card = showCard();
        // Both fasts lie in the past. Fast 3 runs from start to start+16h, and fast 7 from
        // start+30h to start+50h, ending 22 hours before now.
        long start = System.currentTimeMillis() - 72 * HOUR;
        AppStartupManager.getInstance(host).getHistories().add(fast(7L, start + 30 * HOUR, 20, FastingPlanType.QUICK_FAST_16_8));
        AppStartupManager.getInstance(host).getHistories().add(fast(3L, start, 16, FastingPlanType.QUICK_FAST_18_6));

        card.bind(app.model.ThemeType.LIGHT);

        View view = card.itemView;
        // The total is 16h + 20h = 36h. It is shown as "1 day", so the 12 leftover hours do not
        // appear in this text.
        assertEquals("1 day", ((TextView) view.findViewById(R.id.duration_text)).getText().toString());
        assertEquals(View.VISIBLE, card.getCardView().getVisibility());
        // The status text "16:8" comes from fast 7's plan. Fast 7 is the one that ended last, not
        // fast 3 with its 18:6 plan.
        assertEquals("16:8", ((TextView) view.findViewById(R.id.status_text)).getText().toString());
        // Fast 7's 20 hours, with zero minutes, read "20h 0m".
        assertEquals("20h 0m", ((TextView) view.findViewById(R.id.time_text)).getText().toString());
        // The expected date is fast 7's end: start + 30h + 20h = start + 50h. It is formatted by
        // the same formatter, so the check holds under any locale.
        assertEquals(DateFormats.DateFormatter.formatShortDateTime(host, start + 50 * HOUR),
                ((TextView) view.findViewById(R.id.date_text)).getText().toString());
        // With a quick-fast plan the day-part image stays hidden; only the monthly plan in the
        // next test shows it.
        assertEquals(View.GONE, view.findViewById(R.id.img_left).getVisibility());
        // haltsDuring runs the click and reports whether it stopped at the signature check, so the
        // result page never actually opens here.
        assertTrue("the result page opens behind the signature check",
                SignatureHalt.haltsDuring(() -> view.findViewById(R.id.bg_start).performClick()));
    }

    @Test
    public void showsAMonthlyPlansDayPartsAndWeek() {
        FastingStatusHolder card = showCard();
        // A single 18-hour monthly-plan fast that started 30 hours ago and ended 12 hours ago.
        AppStartupManager.getInstance(host).getHistories()
                .add(fast(5L, System.currentTimeMillis() - 30 * HOUR, 18, FastingPlanType.MONTHLY_MEDIUM_WEEK_2));

        card.bind(app.model.ThemeType.LIGHT);

        View view = card.itemView;
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_left).getVisibility());
        // Two day-part images are fully opaque and the middle one is dimmed to 0.2. The card tells
        // the week-2 plan's parts apart this way.
        assertEquals(1.0f, view.findViewById(R.id.img_left).getAlpha(), 0.001f);
        assertEquals(1.0f, view.findViewById(R.id.img_right).getAlpha(), 0.001f);
        assertEquals(0.2f, view.findViewById(R.id.imageView).getAlpha(), 0.001f);
        assertEquals(FastingPlanHelper.INSTANCE.getWeekLabel(host, FastingPlanType.MONTHLY_MEDIUM_WEEK_2),
                ((TextView) view.findViewById(R.id.detail_text)).getText().toString());
        // For a monthly plan the status text is empty; the plan's week label goes to detail_text
        // instead.
        assertEquals("", ((TextView) view.findViewById(R.id.status_text)).getText().toString());
    }

    @Test
    public void hidesTheLastFastWhenThereIsNone() {
        FastingStatusHolder card = showCard();

        card.bind(app.model.ThemeType.LIGHT);

        // With an empty list, bind hides the card view.
        assertEquals(View.GONE, card.getCardView().getVisibility());
    }
}
