package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AnalysisItem;
import app.galnevel.NutritionAnalysisAdapter;
import nutrition.NutritionAnalyzer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/**
 * The nutrition analysis page weighs today's logged foods against the user's goals. The food log keeps
 * its entries as JSON whose keys are hidden strings, so no logged value can be read back: the page
 * shows each goal from the user's calories and macro shares against nothing eaten.
 */
@RunWith(RobolectricTestRunner.class)
public class NutritionAnalysisTest {

    @Test
    public void goalsComeFromCaloriesAndMacroShares() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataRepository repo = UserDataRepository.getInstance(context);
        repo.setGoalCalories(2000, context);
        repo.setCarbsPercent(context, 50f);
        repo.setProteinPercent(context, 20f);
        repo.setFatPercent(context, 30f);

        GalneVelNutritionalAnalysisActivity page = Robolectric.buildActivity(GalneVelNutritionalAnalysisActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(R.id.rv_analysis);
        java.util.List<?> rows = ((NutritionAnalysisAdapter) list.getAdapter()).getList();

        // a header, the four goals, a header, the four nutrients
        assertEquals(10, rows.size());
        AnalysisItem calories = (AnalysisItem) rows.get(1);
        assertEquals(NutritionAnalyzer.NutrientGoal.RANGE, calories.getGoal());
        assertEquals("0 / 2000", calories.getCode());
        assertEquals(-1, calories.getCalories());
        AnalysisItem carbs = (AnalysisItem) rows.get(2);
        assertEquals("0 / 250", carbs.getCode());
        assertEquals(0, carbs.getCalories());
        AnalysisItem protein = (AnalysisItem) rows.get(3);
        assertEquals("0 / 100", protein.getCode());
        assertEquals(-1, protein.getCalories());
        AnalysisItem fat = (AnalysisItem) rows.get(4);
        assertEquals("0 / 67", fat.getCode());
        assertEquals(0, fat.getCalories());
    }
}
