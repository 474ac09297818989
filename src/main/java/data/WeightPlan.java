package data;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import store.WeightManager;

/**
 * The X guide's weight plan: the current weight (kept by {@link WeightManager}), the goal weight (kept by
 * {@link GuideDataStore}) and the time to go from one to the other at a weekly pace in kg.
 */
public final class WeightPlan {
    public static final Holder holder = new Holder();
    private static WeightPlan instance;

    private final Context context;

    private WeightPlan(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Holder {
        private Holder() {
        }

        public synchronized WeightPlan get(Context context) {
            if (instance == null) {
                instance = new WeightPlan(context);
            }
            return instance;
        }
    }

    /** Hands the weight logged last ({@code id} below 0: the latest), or null, to {@code onLoaded}. */
    public void loadCurrentWeight(long id, Function1<Object, Unit> onLoaded) {
        WeightManager.Companion.getInstance(context).loadWeight(id, onLoaded);
    }

    /** The goal weight in kg, or null before it is given. */
    public Float getGoalWeight() {
        return GuideDataStore.Companion.get(context).getTargetWeight();
    }

    /** Days to go from {@code current} to {@code goal} at {@code pace} kg a week (0 without both). */
    public static int daysToGoal(float pace, Float current, Float goal) {
        if (current == null || goal == null || pace <= 0f) {
            return 0;
        }
        return (int) Math.ceil(Math.abs(current - goal) / pace * 7f);
    }

    /** Whole weeks to go from {@code current} to the goal weight at {@code pace} kg a week (0 without both). */
    public int monthsToGoal(Float current, float pace) {
        Float goal = getGoalWeight();
        if (current == null || goal == null || pace <= 0f) {
            return 0;
        }
        return (int) Math.ceil(Math.abs(current - goal) / pace);
    }
}
