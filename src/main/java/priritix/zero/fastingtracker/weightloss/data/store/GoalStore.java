package priritix.zero.fastingtracker.weightloss.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.challenge.MealTimeStore;
import app.meal.FastingMode;
import app.meal.MealTimeMode;
import app.model.MealDurations;
import entity.MealTimes;
import app.model.WeightUnit;
import fasting.app.common.lib.data.model.UserProfile;
import model.UnitSystem;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;

/**
 * The guide's answers about the user's day: the usual meal times (milliseconds after midnight,
 * for work days and weekends) and the medical history, kept in shared preferences.
 */
public final class GoalStore {
    private static final String PREFS = "goal_store";
    private static final String KEY_MEDICAL_HISTORY = "medical_history";
    private static final String KEY_GOALS = "goals";
    private static final String KEY_FASTING_FAMILIARITY = "fasting_familiarity";
    private static final String KEY_ACTIVITY_LEVEL = "activity_level";
    private static final String KEY_PLAN_SHOWN = "plan_shown";
    private static final String KEY_CURRENT_WEIGHT = "current_weight";
    private static final String KEY_WEEKLY_LOSS_PROGRESS = "weekly_loss_progress";
    private static final String KEY_USER_PROFILE = "user_profile";
    private static final String KEY_WEIGHT_UNIT = "weight_unit";

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    private static GoalStore instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    /** The user's weight in kilograms, or null while unknown. */
    public Float currentWeight;

    private GoalStore(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        currentWeight = prefs.contains(KEY_CURRENT_WEIGHT) ? prefs.getFloat(KEY_CURRENT_WEIGHT, 0f) : null;
    }

    public static final class Companion {
        private Companion() {
        }

        public GoalStore getInstance(Context context) {
            return GoalStore.getInstance(context);
        }

        public GoalStore getGoalStore(Context context) {
            return GoalStore.getInstance(context);
        }

        public GoalStore get(Context context) {
            return GoalStore.getInstance(context);
        }

        /** Notes that the guide has shown the user their plan. */
        public void markShown(Context context) {
            GoalStore.getInstance(context).prefs.edit().putBoolean(KEY_PLAN_SHOWN, true).apply();
        }
    }

    public static GoalStore get(Context context) {
        return getInstance(context);
    }

    public static synchronized GoalStore getInstance(Context context) {
        if (instance == null) {
            instance = new GoalStore(context);
        }
        return instance;
    }

    /** Meal times live in the app's meal-time store (work days and weekends, milliseconds after midnight). */
    private static MealTimeMode mealTimeMode(DayType dayType) {
        return dayType == DayType.WORKDAY ? MealTimeMode.WEEKDAY : MealTimeMode.DEFAULT;
    }

    public long getMealTime(DayType dayType, MealType mealType) {
        MealDurations times = MealTimeStore.Access.INSTANCE.loadMealTimes(appContext, mealTimeMode(dayType));
        return times.getValue(FastingMode.values()[mealType.ordinal()]);
    }

    public void setMealTime(Context context, DayType dayType, MealType mealType, long time) {
        MealDurations times = MealTimeStore.Access.INSTANCE.loadMealTimes(context, mealTimeMode(dayType));
        times.setValue(FastingMode.values()[mealType.ordinal()], time);
        MealTimeStore.Access.INSTANCE.saveMealTimes(context, times);
    }

    /** The usual meal times of work days. */
    public MealTimes getWorkDayMealTimes() {
        return new MealTimes(getMealTime(DayType.WORKDAY, MealType.BREAKFAST), getMealTime(DayType.WORKDAY, MealType.LUNCH),
                getMealTime(DayType.WORKDAY, MealType.DINNER));
    }

    /** The usual meal times of weekends. */
    public MealTimes getWeekendMealTimes() {
        return new MealTimes(getMealTime(DayType.WEEKEND, MealType.BREAKFAST), getMealTime(DayType.WEEKEND, MealType.LUNCH),
                getMealTime(DayType.WEEKEND, MealType.DINNER));
    }

    public void saveMealTime(Context context, DayType dayType, MealType mealType, long time) {
        setMealTime(context, dayType, mealType, time);
    }

    /** The ticked medical conditions as a JSON object text, or "" when none was saved. */
    public String loadMedicalHistory(Context context) {
        return prefs.getString(KEY_MEDICAL_HISTORY, "");
    }

    public String getMedicalHistory(Context context) {
        return loadMedicalHistory(context);
    }

    public void saveMedicalHistory(Context context, String history) {
        prefs.edit().putString(KEY_MEDICAL_HISTORY, history).apply();
    }

    /** The chosen goals, in the order they were picked. */
    public ArrayList<GoalType> getGoals() {
        ArrayList<GoalType> goals = new ArrayList<>();
        String saved = prefs.getString(KEY_GOALS, "");
        for (String name : saved.split(",")) {
            for (GoalType type : GoalType.values()) {
                if (type.name().equals(name)) {
                    goals.add(type);
                }
            }
        }
        return goals;
    }

    public ArrayList<GoalType> getGoalTypes() {
        return getGoals();
    }

    public void saveGoals(Context context, List<GoalType> goals) {
        StringBuilder names = new StringBuilder();
        for (GoalType goal : goals) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(goal.name());
        }
        prefs.edit().putString(KEY_GOALS, names.toString()).apply();
    }

    public void setGoals(Context context, List<GoalType> goals) {
        saveGoals(context, goals);
    }

    public void saveGoalTypes(Context context, List<GoalType> goals) {
        saveGoals(context, goals);
    }

    /** The goal weight in kilograms, or null while unknown (the app's one goal weight, WeightRepository's). */
    public Float getGoalWeight() {
        return app.repository.WeightRepository.Companion.getInstance(appContext).getGoalWeight();
    }

    /** Keeps the user's weight in kilograms, with the unit that the user shows weights in. */
    public void saveCurrentWeight(Context context, float weightKg, UnitSystem unit) {
        prefs.edit().putFloat(KEY_CURRENT_WEIGHT, weightKg).apply();
        currentWeight = weightKg;
        saveWeightUnit(context, unit);
    }

    /** The height in centimetres (the app's setting), 0 while unknown. */
    public float getHeightCm() {
        return data.AppSettings.Companion.getInstance(appContext).getHeight();
    }

    /** Keeps the height in the app's settings, with the unit system it was given in. */
    public void saveHeight(Context context, float heightCm, UnitSystem unit) {
        data.AppSettings.Companion.getInstance(appContext).setHeight(context, heightCm);
        saveHeightUnit(context, unit);
    }

    public UnitSystem getHeightUnit(Context context) {
        return data.AppSettings.Companion.getInstance(appContext).getUnitSystem(context);
    }

    public void saveHeightUnit(Context context, UnitSystem unit) {
        data.AppSettings.Companion.getInstance(appContext).setUnit(context, WeightUnit.values()[unit.ordinal()]);
    }

    /** Keeps the goal weight in kilograms, with the unit that the user shows weights in. */
    public void saveGoalWeight(Context context, float weightKg, UnitSystem unit) {
        app.repository.WeightRepository.Companion.getInstance(appContext).setGoalWeight(weightKg);
        saveWeightUnit(context, unit);
    }

    /** The chosen unit system (the weight unit's, by order). */
    public UnitSystem getWeightUnit(Context context) {
        return UnitSystem.values()[getUserUnitWithDefault(context).ordinal()];
    }

    public void saveWeightUnit(Context context, UnitSystem unit) {
        prefs.edit().putString(KEY_WEIGHT_UNIT, WeightUnit.values()[unit.ordinal()].name()).apply();
    }

    /** The weekly-loss slider's position, 0 to 100; the pace is position / 100 + 0.5 kg a week. */
    public int getRatio() {
        return prefs.getInt(KEY_WEEKLY_LOSS_PROGRESS, 0);
    }

    public void setRatio(int progress) {
        prefs.edit().putInt(KEY_WEEKLY_LOSS_PROGRESS, progress).apply();
    }

    /** Whole weeks to go from the current to the goal weight at {@code pace} kg a week. */
    public int getPlanWeeks(Context context, float pace) {
        if (currentWeight == null || getGoalWeight() == null || pace <= 0f) {
            return 0;
        }
        return (int) Math.ceil(Math.abs(currentWeight - getGoalWeight()) / pace);
    }

    /** Days to go from the current to the goal weight at {@code pace} kg a week. */
    public int getPlanDays(Context context, float pace) {
        if (currentWeight == null || getGoalWeight() == null || pace <= 0f) {
            return 0;
        }
        return (int) Math.ceil(Math.abs(currentWeight - getGoalWeight()) / pace * 7f);
    }

    /** Man or woman as the user answered, or null before the answer. */
    public UserProfile getUserProfile() {
        String saved = prefs.getString(KEY_USER_PROFILE, null);
        return saved == null ? null : UserProfile.valueOf(saved);
    }

    /** The chosen weight unit; kilograms until one is chosen. */
    public WeightUnit getUserUnitWithDefault(Context context) {
        String saved = prefs.getString(KEY_WEIGHT_UNIT, null);
        return saved == null ? WeightUnit.KG : WeightUnit.valueOf(saved);
    }

    /** The name of the user's FamiliarityType, or "" before the answer. */
    public String getFastingFamiliarity(Context context) {
        return prefs.getString(KEY_FASTING_FAMILIARITY, "");
    }

    public void setFastingFamiliarity(Context context, String familiarity) {
        prefs.edit().putString(KEY_FASTING_FAMILIARITY, familiarity).apply();
    }

    /** How active the user is, 0 (sitting most of the day) to 3 (very active); -1 before the answer. */
    public int getActivityLevel() {
        return prefs.getInt(KEY_ACTIVITY_LEVEL, -1);
    }

    public void setActivityLevel(int level) {
        prefs.edit().putInt(KEY_ACTIVITY_LEVEL, level).apply();
    }
}
