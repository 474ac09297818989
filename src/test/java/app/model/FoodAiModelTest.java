/*
 * Checks that a food built empty, set to data version 2 and given one unit, derives its per-100
 * nutrient list from that unit when fillNutrientsFromUnit runs.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recognised food's values per 100 of its amount, from its unit's values. */
@RunWith(RobolectricTestRunner.class)
public class FoodAiModelTest {
    @Test
    public void per100ValuesComeFromAUnitOf50() {
        FoodAiModel food = FoodAiModel.FoodModelSerializer.createEmpty(1L);
        food.setDataVersion(2);
        food.setFoodUnitList(new ArrayList<>(List.of(new Nutrient("g", 50.0, 100.0, 10.0, 20.0, 5.0, 0.0))));
        food.fillNutrientsFromUnit();
        // The unit holds 100.0 for an amount of 50.0, so scaled to an amount of 100 the first
        // nutrient's score is 100 × 100 / 50 = 200.
        assertEquals(200.0, food.getNutrientList().get(0).getScore(), 0.001);
    }
}
