package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.galnevel.NutritionAnalysisAdapter;
import app.repository.FoodLogDatabaseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import priritix.zero.fastingtracker.weightloss.R;

/**
 * The nutrition analysis page weighs today's logged foods against the user's goals: it reads today's logs
 * through the food log's day query (the first commit's FoodLogsByDayQuery), whose database stops at its
 * hidden table SQL, so the page lists no goal.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionAnalysisTest {

    @Test
    public void todaysLogsAreReadThroughTheDayQueryAndStopAtTheHiddenTableSql() throws Exception {
        GalneVelNutritionalAnalysisActivity[] page = new GalneVelNutritionalAnalysisActivity[1];
        FoodLogDatabaseTest.assertStopsAtHiddenTableSql("app.repository.FoodLogsByDayQuery",
                () -> page[0] = Robolectric.buildActivity(GalneVelNutritionalAnalysisActivity.class).setup().get());
        RecyclerView list = page[0].findViewById(R.id.rv_analysis);
        assertEquals(0, ((NutritionAnalysisAdapter) list.getAdapter()).getList().size());
    }
}
