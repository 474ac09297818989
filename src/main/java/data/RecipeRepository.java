package data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;

/** The recipe plan of the recipe page: one list of meals (breakfast, lunch, dinner) a day. It reads them from the
 *  app's asset "recipes.json" (an array of days, each an array of {"image": ..., "ingredients": [...]}; the shipped
 *  one is a placeholder plan, as no first-commit line gives the plan's content); with no such asset the plan is empty.
 *  Its days are counted from today ({@link repository.Clock}, as the page's load result, PlanActionHandler kind 1, reads it). */
public final class RecipeRepository extends repository.Clock {
    public static final Companion Companion = new Companion();
    private static RecipeRepository instance;

    private final Context context;
    private long lastLoadTime;
    public final ArrayList<ArrayList<Meal>> cachedRecipes = new ArrayList<>();

    private RecipeRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public long getLastLoadTime() {
        return lastLoadTime;
    }

    /** Reads the recipe plan into cachedRecipes when it holds none (later calls keep what it holds). */
    public synchronized void load() {
        if (!cachedRecipes.isEmpty()) {
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        try (InputStream in = context.getAssets().open("recipes.json")) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            JSONArray days = new JSONArray(new String(bytes, 0, Math.max(read, 0), "UTF-8"));
            for (int d = 0; d < days.length(); d++) {
                JSONArray dayMeals = days.getJSONArray(d);
                ArrayList<Meal> meals = new ArrayList<>();
                for (int m = 0; m < dayMeals.length(); m++) {
                    JSONObject item = dayMeals.getJSONObject(m);
                    Meal meal = new Meal(item.optString("image"));
                    JSONArray ingredients = item.optJSONArray("ingredients");
                    for (int i = 0; ingredients != null && i < ingredients.length(); i++) {
                        meal.ingredients.add(ingredients.getString(i));
                    }
                    meals.add(meal);
                }
                cachedRecipes.add(meals);
            }
        } catch (Exception e) {
            // no recipe plan shipped: the page stays empty
        }
    }

    /** One day of the plan as the page shows it. */
    public static class RecipePage {
        public final String title;
        public final ArrayList<Meal> meals;

        public RecipePage(String title, ArrayList<Meal> meals) {
            this.title = title;
            this.meals = meals;
        }
    }

    /** One meal: its picture and its ingredient lines. */
    public static final class Meal {
        public final String image;
        public final ArrayList<String> ingredients = new ArrayList<>();

        public Meal(String image) {
            this.image = image;
        }
    }

    public static final class Companion {
        public RecipeRepository getInstance(Context context) {
            synchronized (RecipeRepository.class) {
                if (instance == null) {
                    instance = new RecipeRepository(context);
                }
                return instance;
            }
        }

        /** The meal picture (a file path, URL or asset path) through Glide. */
        public RequestBuilder<android.graphics.drawable.Drawable> loadImage(Context context, String image) {
            return Glide.with(context).load(image);
        }

        /** The text shown for one ingredient line (the line without surrounding blanks). */
        public String getIngredientText(String text) {
            return text == null ? "" : text.trim();
        }
    }
}
