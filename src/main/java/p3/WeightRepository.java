package p3;

import android.content.Context;

import data.GuideDataStore;
import kotlin.jvm.functions.Function1;
import store.WeightManager;

/** The current and goal weights of the guide's goal page (kept by {@link WeightManager} and {@link GuideDataStore}). */
public final class WeightRepository {
    public static final Companion Companion = new Companion();

    private final Context context;

    private WeightRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public WeightRepository getInstance(Context context) {
            return new WeightRepository(context);
        }
    }

    /** Gives {@code onLoaded} the weight logged last (any id below 0 asks for the latest), or null. */
    public void loadWeightRecord(long id, Function1 onLoaded) {
        WeightManager.Companion.getInstance(context).loadWeight(id, onLoaded);
    }

    /** The goal weight in kg, or null before it is given. */
    public Float getGoalWeight() {
        return GuideDataStore.Companion.get(context).getTargetWeight();
    }

    /** Whole weeks to go from {@code weightKg} to the goal at {@code weeklyLossKg} a week (at least 1). */
    public int calcWeeksToGoal(Float weightKg, float weeklyLossKg) {
        Float goal = getGoalWeight();
        if (weightKg == null || goal == null || weeklyLossKg <= 0f) {
            return 1;
        }
        return Math.max(1, (int) Math.ceil(Math.abs(weightKg - goal) / weeklyLossKg));
    }
}
