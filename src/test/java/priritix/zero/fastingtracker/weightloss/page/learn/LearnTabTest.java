package priritix.zero.fastingtracker.weightloss.page.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.galnevel.WaterLearnTabsFragment;
import app.repository.WaterHistoryRepository;
import fastingtab.TabHostFragment;
import java.time.Duration;
import kotlin.Unit;
import lanredor.dao.LanreDorPrefs;
import lanredor.dao.WaterRecord;
import lanredor.dao.WaterRecordDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.views.LearnTabFactory;

/**
 * The Learn tab as the bottom bar's tab switch makes it (LearnTabFactory, past switchTo's signature check): the first
 * commit's WaterLearnTabsFragment opens on its water side, whose progress shows today's drinks (in the user's unit) from
 * the water store's day state; its learn switch marks the learn side, hides the water progress and adds the learn page.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnTabTest {
    @Test
    public void theWaterSideShowsTodaysDrinksAndTheLearnSwitchShowsTheLearnPage() throws Exception {
        WaterHistoryRepository water = WaterHistoryRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        Thread writer = new Thread(() -> { // the store is written off the main thread, as the app does
            WaterRecordDao dao = water.getRecordDao();
            dao.clearAll();
            WaterRecord drink = new WaterRecord();
            drink.identity = now;
            drink.recordDate = now;
            drink.recordTime = now;
            drink.capacityVolume = 250;
            dao.insert(drink);
        });
        writer.start();
        writer.join();
        boolean[] updated = new boolean[1]; // the day's state brought up to date, as a drink's save does
        water.loadWaterState(RuntimeEnvironment.getApplication(), true, state -> {
            updated[0] = true;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && !updated[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String today = String.valueOf(WaterHistoryRepository.Companion.convertAmount(LanreDorPrefs.getCapacityUnit(), 0, 250));

        WaterLearnTabsFragment.Companion.setSelectedTab(0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = new LearnTabFactory(1).invoke();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WaterLearnTabsFragment tabs = (WaterLearnTabsFragment) ((TabHostFragment) tab).getPage();
        View root = tabs.requireView();
        TextView drinks = root.findViewById(R.id.drink_count_tv);
        for (int i = 0; i < 500 && !today.contentEquals(drinks.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(today, drinks.getText().toString());
        assertTrue(root.findViewById(R.id.tab_water).isSelected());
        int pages = tabs.getChildFragmentManager().getFragments().size();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tabs take one tap per half second
        root.findViewById(R.id.tab_learn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(R.id.tab_learn).isSelected());
        assertFalse(root.findViewById(R.id.tab_water).isSelected());
        assertEquals(View.GONE, root.findViewById(R.id.waterProgress).getVisibility());
        assertEquals(pages + 1, tabs.getChildFragmentManager().getFragments().size());
        assertEquals(1, WaterLearnTabsFragment.Companion.getSelectedTab());
    }
}
