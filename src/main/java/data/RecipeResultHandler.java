package data;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Turns the loaded recipe plan (a list of meals a day) into the recipe page's pages ("Day 1", "Day 2", ...) and
 *  hands them to the page's callback on the main thread. */
public final class RecipeResultHandler implements Function1<Object, Object> {
    public final Function1 callback;
    public final Activity activity;
    public final RecipeRepository repository;

    public RecipeResultHandler(Function1 callback, Activity activity, RecipeRepository repository) {
        this.callback = callback;
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object cache) {
        ArrayList<ArrayList<RecipeRepository.Meal>> days = (ArrayList<ArrayList<RecipeRepository.Meal>>) cache;
        final ArrayList<RecipeRepository.RecipePage> pages = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            pages.add(new RecipeRepository.RecipePage("Day " + (i + 1), days.get(i)));
        }
        activity.runOnUiThread(() -> callback.invoke(pages));
        return Unit.INSTANCE;
    }
}
