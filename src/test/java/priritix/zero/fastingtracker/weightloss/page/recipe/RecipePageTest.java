/*
 * Tests the recipe pages in two groups. RecipeActivity is built from a plain intent, and
 * pageTitled finds its pages in pagerAdapter.activePages by their title string.
 * CloudRecipeActivity is reached through openRecipeFromTheRow: a tap on a ProcessingRecipeCardView
 * row in a plain Activity, whose started intent is used to build the page. Some tests fill
 * RecipeRepository's cachedRecipes or RecipeCache's recipes, both taken from getInstance on the
 * application, so @After clears both lists.
 */
package priritix.zero.fastingtracker.weightloss.page.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.listeners.AdapterItemClickListener;
import app.model.Template;
import data.RecipeRepository;
import download.RecipeCache;
import app.premium.ui.CloudRecipeTab;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeActivity;
import priritix.zero.fastingtracker.weightloss.views.ProcessingRecipeCardView;

/**
 * The recipe page, opened as MainActivity opens it (a plain intent): it pages through the recipe plan that
 * data/RecipeRepository holds, a week of days from today (the first commit's PlanActionHandler kind 1 and
 * UiActionHandler kind 2), a day a page with its breakfast, lunch and dinner: the shipped placeholder plan
 * (assets/recipes.json), or one that the test gives. A recipe of the processing card's recipe row (the downloaded
 * recipes) opens that recipe's own page, whose controls run the first commit's handlers of that page.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipePageTest {
    @After
    public void forgetThePlan() {
        // Both lists come from instances fetched from the application, so what one test adds would
        // be seen by the next one.
        RecipeRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).cachedRecipes.clear();
        RecipeCache.Companion.getInstance(RuntimeEnvironment.getApplication()).getRecipes().clear();
    }

    @Test
    public void recipePageShowsTheShippedPlan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class);
        RecipeActivity page = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        // Runs work posted during setup so the pages are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Seven pages either way: the shipped plan here, and only two plan days in the next test.
        assertEquals(7, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        LinearLayout dinner = (LinearLayout) pageTitled(page, R.string.food_search_adapter2_09c9).dinnerLayout.getValue();
        assertEquals("Dinner", ((TextView) dinner.getChildAt(0)).getText().toString());
    }

    @Test
    public void recipePageDatesThePlanADayAPageFromToday() {
        ArrayList<ArrayList<RecipeRepository.Meal>> plan =
                RecipeRepository.Companion.getInstance(RuntimeEnvironment.getApplication()).cachedRecipes;
        // Two days of three meals each; each meal gets its name padded with spaces, such as "
        // Salad 1  ", and a blank entry " ".
        for (int day = 1; day <= 2; day++) {
            ArrayList<RecipeRepository.Meal> meals = new ArrayList<>();
            for (String name : new String[] {"Oats", "Salad", "Soup"}) {
                RecipeRepository.Meal meal = new RecipeRepository.Meal("");
                meal.ingredients.add("  " + name + " " + day + "  ");
                meal.ingredients.add(" ");
                meals.add(meal);
            }
            plan.add(meals);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class);
        RecipeActivity page = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // a week of pages, today's first, the plan's days in turn
        assertEquals(7, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        LinearLayout today = (LinearLayout) pageTitled(page, R.string.food_search_adapter2_09c9).launchLayout.getValue();
        // The lunch layout (launchLayout) is expected to hold one child: the blank entry is
        // dropped and "  Salad 1  " shows trimmed as "Salad 1".
        assertEquals(1, today.getChildCount());
        assertEquals("Salad 1", ((TextView) today.getChildAt(0)).getText().toString());
        // The page with the second title string shows the plan's second day, "Salad 2".
        LinearLayout tomorrow = (LinearLayout) pageTitled(page, R.string.food_search_adapter2_09cd).launchLayout.getValue();
        assertEquals("Salad 2", ((TextView) tomorrow.getChildAt(0)).getText().toString());
    }

    /** The shown page whose title is the string {@code titleRes}. */
    private static RecipeActivity.PageHolder pageTitled(RecipeActivity page, int titleRes) {
        // Only pages the adapter holds live are searched; if none matches, get() throws
        // NoSuchElementException and the test fails there.
        return page.pagerAdapter.activePages.values().stream()
                .filter(h -> page.getString(titleRes).contentEquals(((TextView) h.titleTextView.getValue()).getText()))
                .findFirst().get();
    }

    @Test
    public void recipeRowTapOpensTheTappedRecipe() {
        Intent opened = openRecipeFromTheRow().getIntent();

        assertEquals(CloudRecipeActivity.class.getName(), opened.getComponent().getClassName());
        // The recipe's name "12" arrives as EXTRA_ID 12; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(12, opened.getIntExtra(CloudRecipeActivity.EXTRA_ID, -1));
    }

    private CloudRecipeActivity openRecipeFromTheRow() {
        // A plain Activity hosts the card, so its next started activity is the intent produced by
        // the tap.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProcessingRecipeCardView card = new ProcessingRecipeCardView(from, null);
        Template recipe = new Template();
        recipe.setName("12");
        card.getAdapter().setRecipes(Collections.singletonList(recipe));
        // Fires the row listener for position 0 directly; it is given a null view.
        new AdapterItemClickListener(card.getAdapter(), 0).onClick(null);
        CloudRecipeActivity page = Robolectric.buildActivity(CloudRecipeActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the controls' double-tap guard
        return page;
    }

    /** The page shows the downloaded recipe of its id (where RecipeCache keeps the downloaded recipes): title and list row. */
    @Test
    public void recipePageShowsTheRecipeOfItsId() {
        Template recipe = new Template();
        recipe.setName("12");
        recipe.setBucket("Lentil soup");
        // Added before the page opens, so the page finds the recipe named "12" and shows its
        // bucket "Lentil soup" as the title and in the first list row.
        RecipeCache.Companion.getInstance(RuntimeEnvironment.getApplication()).getRecipes().add(recipe);
        CloudRecipeActivity page = openRecipeFromTheRow();

        assertEquals("Lentil soup", ((TextView) page.findViewById(R.id.recipe_title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rvRecipes);
        assertEquals("Lentil soup", ((TextView) list.getChildAt(0).findViewById(R.id.component_2f)).getText().toString());
    }

    @Test
    public void recipePagePremiumButtonOpensThePremiumPage() {
        CloudRecipeActivity page = openRecipeFromTheRow();

        page.findViewById(R.id.cloud_recipe_premium_button).performClick();

        // The premium button is expected to start PremiumYActivity for a result, with request code
        // 3 and CloudRecipeTab.SELECTED as its source.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PremiumYActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(3, opened.requestCode);
        assertEquals(CloudRecipeTab.SELECTED, opened.intent.getSerializableExtra(PremiumYActivity.EXTRA_SOURCE));
    }

    @Test
    public void recipePageOfferShowsTheFreeTrialAndTheFoldControlFoldsTheList() {
        CloudRecipeActivity page = openRecipeFromTheRow();
        View trial = page.findViewById(R.id.cloud_recipe_trial_text);
        View list = page.findViewById(R.id.rvRecipes);
        // The trial text starts GONE; the offer button sets showPremium and shows it.
        assertEquals(View.GONE, trial.getVisibility());

        page.findViewById(R.id.cloud_recipe_offer_button).performClick();
        assertTrue(page.getShowPremium());
        assertEquals(View.VISIBLE, trial.getVisibility());

        View fold = page.findViewById(R.id.cloud_recipe_fold_button);
        // Each click toggles expanded: the first shows the list, the second hides it with GONE.
        fold.performClick();
        assertTrue(page.getExpanded());
        assertEquals(View.VISIBLE, list.getVisibility());
        fold.performClick();
        assertFalse(page.getExpanded());
        assertEquals(View.GONE, list.getVisibility());
    }
}
