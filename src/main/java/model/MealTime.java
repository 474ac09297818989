package model;

/** Which meal a meal time is for (the last meal page's names; see {@link PrefEntity}). */
public enum MealTime {
    FIRST_MEAL,
    LAST_MEAL
}
