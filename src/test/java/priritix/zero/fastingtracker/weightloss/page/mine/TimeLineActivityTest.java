/*
 * Exercises the timeline screen by building TimeLineActivity with a time extra and handing it a
 * made-up list of Marker records through WaterDataHandler with a new WaterState. It then inspects
 * the view holders the adapter binds. Each Marker pairs a leading number, a time, a string and a
 * model (WeightModel, HungerDayRecord, HungerLog, FastingHistory or ChallengeModel). The tests
 * check which holder class each record lands in, the text it shows and which page a tap starts.
 * The list gets a fixed 1080 by 1920 layout so the holders exist to inspect.
 */
package priritix.zero.fastingtracker.weightloss.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import app.fasting.ui.WaterDataHandler;
import app.hunger.HungerSymptomType;
import app.hunger.HungerType;
import app.model.ChallengeModel;
import app.model.HungerLog;
import android.os.Looper;
import java.util.HashSet;
import priritix.zero.fastingtracker.weightloss.page.hunger.NewHungerActivity;
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeResultActivity;
import app.model.FastingHistory;
import app.model.HungerDayRecord;
import app.model.Marker;
import app.model.WeightModel;
import app.repository.WaterHistoryRepository;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.SignatureHalt;

/**
 * The timeline (TimeLineActivity, opened as FastingActionHandler opens it): the records handed to the first
 * commit's WaterDataHandler, as the loaded records and the day's water state reach it, are listed by the first
 * commit's MineAdapter: a weigh-in with its change, a day's water against its goal, a hunger entry with its
 * symptoms; a water row opens the water history at its day, a hunger row the hunger page with its entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLineActivityTest {
    /**
     * Opens the page from an explicit intent carrying the given time as EXTRA_TIME, the same way
     * for every test.
     */
    private static TimeLineActivity openPage(long now) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TimeLineActivity.class)
                .putExtra(TimeLineActivity.EXTRA_TIME, now);
        return Robolectric.buildActivity(TimeLineActivity.class, start).setup().get();
    }

    /**
     * Invoking the handler directly with a fresh WaterState gives the page the records without a
     * repository load; measuring and laying out at an exact 1080 by 1920 follows because
     * findViewHolderForAdapterPosition returns null for rows that have no view yet.
     */
    private static RecyclerView show(TimeLineActivity page, ArrayList<Marker> records) {
        new WaterDataHandler(page, records).invoke(new WaterHistoryRepository.WaterState());
        RecyclerView list = page.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void handedRecordsAreListedAndAWaterRowOpensItsDay() {
        long now = System.currentTimeMillis();
        TimeLineActivity page = openPage(now);

        HungerDayRecord water = new HungerDayRecord(now, 0);
        water.setAmount(1500);
        water.setTarget(2000);
        ArrayList<Marker> records = new ArrayList<>();
        // The weigh-in carries "-1.5" as its string and 70.5 as its weight; its row must show
        // "70.5 kg", a trend of "1.5 kg" without the minus sign, and its header.
        Marker weighIn = new Marker(6, now, "-1.5", new WeightModel(now, 70.5f, false, now));
        weighIn.setDirty(true);
        records.add(weighIn);
        // The water day sits an hour before now and holds 1500 of a 2000 target, so its row must
        // read "1500 ml" and "of 2000 ml".
        Marker day = new Marker(1, now - 3_600_000L, "", water);
        records.add(day);
        HashSet<HungerSymptomType> symptoms = new HashSet<>();
        symptoms.add(HungerSymptomType.HEADACHE);
        symptoms.add(HungerSymptomType.GROWLING);
        // The SECONDARY hunger type must be titled "Emotional hunger", and the two symptoms must
        // become two tags, with the note shown as given.
        HungerLog hunger = new HungerLog(7L, symptoms, HungerType.Companion.getSECONDARY(), now - 7_200_000L, now, "after lunch", 0, 0L, "");
        records.add(new Marker(7, hunger.getDate(), "", hunger));
        RecyclerView list = show(page, records);
        // assertSame shows the list uses the page's own adapter, and the hidden loading view shows
        // the handler has finished.
        assertSame(page.getTimeLineAdapter(), list.getAdapter());
        assertEquals(View.GONE, page.getLoadingView().getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        MineAdapter.WeightViewHolder weightRow = (MineAdapter.WeightViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(weightRow);
        assertEquals(View.VISIBLE, weightRow.getHeaderText().getVisibility());
        assertEquals("70.5 kg", weightRow.getWeightValue().getText().toString());
        assertEquals("1.5 kg", weightRow.getTrendText().getText().toString());

        MineAdapter.RecordViewHolder waterRow = (MineAdapter.RecordViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNotNull(waterRow);
        assertEquals("1500 ml", waterRow.getValueText().getText().toString());
        assertEquals("of 2000 ml", waterRow.getDescText().getText().toString());

        MineAdapter.PlanViewHolder hungerRow = (MineAdapter.PlanViewHolder) list.findViewHolderForAdapterPosition(2);
        assertNotNull(hungerRow);
        assertEquals("Emotional hunger", hungerRow.getTitleText().getText().toString());
        assertEquals(2, hungerRow.getTagLayout().getChildCount());
        assertEquals(page.getString(HungerSymptomType.GROWLING.getLabel()),
                ((TextView) hungerRow.getTagLayout().getChildAt(0)).getText().toString());
        assertEquals("after lunch", hungerRow.getNoteText().getText().toString());

        // The water row's tap must pass that record's own time, an hour before now, as
        // EXTRA_START_TIME, not the page's time.
        waterRow.getRoot().performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(TimeLineWaterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(day.getTime(), opened.getLongExtra(TimeLineWaterActivity.EXTRA_START_TIME, 0));

        hungerRow.getRoot().performClick();
        opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NewHungerActivity.class.getName(), opened.getComponent().getClassName());
        // The hunger log travels as a Serializable extra and is compared with equals.
        assertEquals(hunger, opened.getSerializableExtra(NewHungerActivity.EXTRA_LOG));
    }

    /**
     * A fast's length: whole hours show no minutes, and a fast under a minute (rounded seconds) counts as one; a tap
     * opens the fast's result page to edit it, whose opener halts at the app's signature check.
     */
    @Test
    public void aFastShowsWholeHoursAloneAndAtLeastOneMinuteAndATapOpensItsResultPage() {
        long now = System.currentTimeMillis();
        TimeLineActivity page = openPage(now);
        FastingHistory wholeHours = new FastingHistory();
        // 16 h plus 40 s: the 40 seconds make less than a minute, so the row must show "16"
        // "hours" and an empty minutes value.
        wholeHours.setTotalFastingTimestamp(16 * 3_600_000L + 40_000L);
        FastingHistory short_ = new FastingHistory();
        // 59,600 ms rounds to 60 s, and a fast under a minute counts as one, so the hours field is
        // hidden and "1" "minute" is shown.
        short_.setTotalFastingTimestamp(59_600L);
        ArrayList<Marker> records = new ArrayList<>();
        records.add(new Marker(5, now, "16:8", wholeHours));
        records.add(new Marker(4, now - 60_000L, "16:8", short_));
        RecyclerView list = show(page, records);

        MineAdapter.FastingViewHolder first = (MineAdapter.FastingViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertEquals(View.VISIBLE, first.getHoursValue().getVisibility());
        assertEquals("16", first.getHoursValue().getText().toString());
        assertEquals("hours", first.getHoursUnit().getText().toString());
        assertEquals("", first.getMinutesValue().getText().toString());

        MineAdapter.FastingViewHolder second = (MineAdapter.FastingViewHolder) list.findViewHolderForAdapterPosition(1);
        assertNotNull(second);
        assertEquals(View.GONE, second.getHoursValue().getVisibility());
        assertEquals("1", second.getMinutesValue().getText().toString());
        assertEquals("minute", second.getMinutesUnit().getText().toString());
        // The tap must open the result page's opener, and haltsDuring must report that it stopped
        // during the click.
        assertTrue(SignatureHalt.haltsDuring(first.itemView::performClick));
    }

    /** A challenge's medal row: its days (loaded off the main thread) and a tap that opens its result page. */
    @Test
    public void aChallengeMedalRowShowsItsDaysAndOpensItsResult() throws Exception {
        long now = System.currentTimeMillis();
        TimeLineActivity page = openPage(now);
        // its first and last day as yyyyMMddHHmmss codes
        ChallengeModel challenge = new ChallengeModel(20261201L, 3, now, 20261201000000L, 20261207000000L, 0, 0, 0, 0L, 0L, "", "");
        ArrayList<Marker> records = new ArrayList<>();
        records.add(new Marker(8, now, "", challenge));
        RecyclerView list = show(page, records);
        MineAdapter.MedalViewHolder row = (MineAdapter.MedalViewHolder) list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        // Up to 100 rounds of a 50 ms sleep, about five seconds, each idling the main looper so a
        // result posted from the loading thread gets bound, until the medal id appears.
        for (int i = 0; i < 100 && row.getMedalId() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Long.valueOf(20261201L), row.getMedalId());
        String days = row.getSubtitleView().getText().toString();
        // The first and last day codes must come out as "Dec 1" then "Dec 7"; the text is passed
        // as the message so a failure shows it.
        assertTrue(days, days.startsWith("Dec 1") && days.contains("Dec 7"));
        row.getContainer().performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ChallengeResultActivity.class.getName(), opened.getComponent().getClassName());
    }
}
