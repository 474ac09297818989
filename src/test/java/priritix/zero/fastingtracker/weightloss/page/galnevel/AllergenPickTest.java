package priritix.zero.fastingtracker.weightloss.page.galnevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import priritix.zero.fastingtracker.weightloss.R;
import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType;
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository;

/**
 * The allergen page, opened from the food details page: a row's tap is the first commit's FoodItemClickListener, and the picks are kept as the user's
 * allergens. Picking "none" clears the other picks, and picking another allergen clears "none".
 */
@RunWith(RobolectricTestRunner.class)
public class AllergenPickTest {

    @After
    public void forgetPicks() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository.Companion.getInstance(app).setAllergySet(app, new LinkedHashSet<>());
    }

    @Test
    public void noneClearsTheOtherPicksAndAnotherPickClearsNone() {
        Application app = RuntimeEnvironment.getApplication();
        UserDataRepository store = UserDataRepository.Companion.getInstance(app);
        store.setAllergySet(app, new LinkedHashSet<>());
        // Opened as the app opens it: the food details page (as the recent foods list opens it), its "Set allergens"
        // control (the first commit's UiActionHandler kind 4).
        Activity recent = Robolectric.buildActivity(Activity.class).setup().get();
        GalneVelDetailsActivity.Companion.launch(recent, 1_700_000_000_000L, "", 1_700_000_000_000L, false, 0, 1, 0);
        GalneVelDetailsActivity details = Robolectric.buildActivity(GalneVelDetailsActivity.class,
                shadowOf(recent).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the control's double-tap guard
        details.findViewById(R.id.tv_set_allergens).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(SetAllergensActivity.class.getName(), opened.getComponent().getClassName());
        SetAllergensActivity page = Robolectric.buildActivity(SetAllergensActivity.class, opened).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_allergens);

        tap(list, AllergenType.DAIRY);
        tap(list, AllergenType.EGGS);
        assertEquals(new LinkedHashSet<>(Arrays.asList(AllergenType.DAIRY, AllergenType.EGGS)), store.getAllergySet());
        assertTrue(list.findViewHolderForAdapterPosition(AllergenType.EGGS.ordinal()).itemView.isSelected());

        tap(list, AllergenType.NONE);
        assertEquals(new LinkedHashSet<>(Arrays.asList(AllergenType.NONE)), store.getAllergySet());

        tap(list, AllergenType.SOY);
        assertEquals(new LinkedHashSet<>(Arrays.asList(AllergenType.SOY)), store.getAllergySet());

        tap(list, AllergenType.SOY); // a second tap takes the pick back
        assertTrue(store.getAllergySet().isEmpty());
    }

    private static void tap(RecyclerView list, AllergenType type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the rows' double-tap guard, and laid out again
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
    }
}
