package model;

/** Goals the user can pick in the newer guide. */
public enum PrimaryGoal {
    LOSE_WEIGHT,
    IMPROVE_HEALTH,
    LOOK_BETTER,
    MORE_ENERGETIC,
    DETOX,
    IMPROVE_IMMUNE,
    MENTAL_CLARITY
}
